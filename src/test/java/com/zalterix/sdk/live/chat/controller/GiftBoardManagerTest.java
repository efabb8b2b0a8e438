/*
 * Builds a GiftBoard whose listener setter is overridden to capture the listener that
 * GiftBoardManager installs, then drives that listener the way a user would: select a gift, begin
 * sending, click, end. Manager callbacks and state callbacks go into one events list, so each test
 * asserts their exact interleaving. The singleton manager is cleared after every test.
 */
package com.zalterix.sdk.live.chat.controller;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.Gson;
import com.zalterix.sdk.live.chat.model.GiftModel;
import com.zalterix.sdk.live.chat.ui.widget.GiftBoard;
import com.zalterix.sdk.live.lib.LiveLibManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The gift board's points rule: a gift goes out only while the balance covers it. */
@RunWith(RobolectricTestRunner.class)
public class GiftBoardManagerTest {
    private final List<String> events = new ArrayList<>();
    private GiftBoardContract.OnGiftBoardListener board;

    @After
    public void tearDown() {
        // Clearing the singleton keeps one test's points and listeners out of the next test.
        GiftBoardManager.getInstance().clear();
    }

    private void init(int points) {
        Context context = RuntimeEnvironment.getApplication();
        LiveLibManager.init(context, "android", true);
        // When the manager registers with the view, this override saves the listener in board,
        // giving the test direct access to the manager's board callbacks.
        GiftBoard view = new GiftBoard(context) {
            @Override
            public void setOnGiftBoardListener(GiftBoardContract.OnGiftBoardListener listener) {
                board = listener;
                super.setOnGiftBoardListener(listener);
            }
        };
        GiftBoardManager.getInstance().init(view, new GiftBoardContract.OnGiftManagerListener() {
            public void onPointLack() { events.add("lack"); }
            public void onPointEnough() { events.add("enough"); }
            public void onSendSuccess() { events.add("sent"); }
            public void onSendFailure() { events.add("failed"); }
        }, "me", points);
        GiftBoardManager.getInstance().setOnStateListener(new GiftBoardContract.OnStateListener() {
            public void onSendBegin(String pid) { events.add("begin " + pid); }
            public void onSendComplete(GiftModel gift, int count) { events.add("complete " + gift.getPid() + " x" + count); }
        });
    }

    private static GiftModel gift(String pid, int point) {
        // Only pid, name and point are filled in; the rest of GiftModel keeps Gson's defaults.
        return new Gson().fromJson("{\"pid\":\"" + pid + "\",\"name\":\"rose\",\"point\":" + point + "}", GiftModel.class);
    }

    @Test
    public void sendsWhileThePointsCoverTheGift() {
        init(7);
        GiftModel rose = gift("rose", 3);
        board.onGiftSelected(rose);
        board.onSendBegin(rose);
        board.onSendClick();
        board.onSendClick();
        board.onSendClick();
        board.onSendEnd();
        // Three clicks at 3 points each against a balance of 7: completion counts two gifts,
        // because 3 + 3 fits in 7 but a third 3 would need 9.
        assertEquals("[enough, begin rose, sent, lack, lack, complete rose x2]", events.toString());
    }

    @Test
    public void aGiftAboveTheBalanceIsNotSent() {
        init(2);
        GiftModel car = gift("car", 10);
        board.onGiftSelected(car);
        board.onSendBegin(car);
        board.onSendClick();
        board.onSendEnd();
        // 10 exceeds 2 already at selection, so lack comes before begin, the click adds another
        // lack, and completion reports zero gifts.
        assertEquals("[lack, begin car, lack, complete car x0]", events.toString());
    }
}
