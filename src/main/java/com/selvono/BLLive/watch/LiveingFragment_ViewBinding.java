/*
 * Connects a LiveingFragment to its inflated layout. The constructor assigns the null_text,
 * live_list and swipeToLoadLayout views from source to the matching fields, and fails if one is
 * not found or has an unexpected type. unbind resets all three fields to null.
 */
package com.selvono.BLLive.watch;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.selvono.kaoyanzhijia.R;
import com.selvono.widget.NoScrollListView;

public class LiveingFragment_ViewBinding implements Unbinder {
  private LiveingFragment target;

  public LiveingFragment_ViewBinding(LiveingFragment target, View source) {
    this.target = target;

    target.nullText = Utils.findRequiredViewAsType(source, R.id.null_text, "field 'nullText'", TextView.class);
    target.liveList = Utils.findRequiredViewAsType(source, R.id.live_list, "field 'liveList'", NoScrollListView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
  }

  @Override
  public void unbind() {
    LiveingFragment target = this.target;
    // A null target means unbind already ran; the field is cleared right after this check so only
    // the first call succeeds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nullText = null;
    target.liveList = null;
    target.swipeToLoadLayout = null;
  }
}
