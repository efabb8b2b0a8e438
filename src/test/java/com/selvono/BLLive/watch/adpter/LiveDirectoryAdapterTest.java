/*
 * Parses four sessions from JSON, builds the adapter over them and renders each row through
 * `getView`. Each row is reduced to one pipe-joined string of its label, time text and entry
 * button visibility. Status 3 gives `[回放]` or `[已结束]` according to `isLookBack`. Status 1 hides
 * the label and shows the button. Status 2 shows `[直播]` with the begin time.
 */
package com.selvono.BLLive.watch.adpter;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selvono.entity.EntityLive;
import com.selvono.kaoyanzhijia.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** A live's directory rows take their label and entry button from the session's play status. */
@RunWith(RobolectricTestRunner.class)
public class LiveDirectoryAdapterTest {
    @Test
    public void rowsFollowThePlayStatus() {
        // The anonymous `TypeToken` subclass keeps the generic `List<EntityLive>` type for Gson.
        // Session `b` has no minute, so its row reads `0分钟`.
        List<EntityLive> sessions = new Gson().fromJson("[{towLiveName:'a', livePlayStatu:3, isLookBack:1, minute:45},"
                + "{towLiveName:'b', livePlayStatu:3, isLookBack:0}, {towLiveName:'c', livePlayStatu:1, towLiveBeginTime:'19:00'},"
                + "{towLiveName:'d', livePlayStatu:2, towLiveBeginTime:'20:00'}]", new TypeToken<List<EntityLive>>() { }.getType());
        // Robolectric's application context lets the adapter inflate its row layout.
        LiveDirectoryAdapter adapter = new LiveDirectoryAdapter(RuntimeEnvironment.getApplication(), sessions);

        assertEquals("[回放]|45分钟|" + View.GONE, row(adapter, 0));
        assertEquals("[已结束]|0分钟|" + View.GONE, row(adapter, 1));
        assertEquals("|19:00  直播中|" + View.VISIBLE, row(adapter, 2));
        assertEquals("[直播]|20:00|" + View.GONE, row(adapter, 3));
    }

    /** The row's visible label, its time and its entry button's visibility. */
    private static String row(LiveDirectoryAdapter adapter, int position) {
        // A null convert view makes every row inflate fresh, so no state carries over from another
        // position.
        View row = adapter.getView(position, null, null);
        TextView label = row.findViewById(R.id.see_text);
        // A hidden label adds an empty string, which is why the live row's expected text begins
        // with `|`.
        return (label.getVisibility() == View.VISIBLE ? label.getText() : "") + "|"
                + ((TextView) row.findViewById(R.id.time)).getText() + "|" + row.findViewById(R.id.get_into).getVisibility();
    }
}
