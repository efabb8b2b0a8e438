/*
 * Keeps the application context and test flag in static fields and registers the three custom chat
 * message types with RongIMClient, so the IM library can decode them when they arrive.
 */
package com.zalterix.sdk.live.chat;

import android.content.Context;

import com.zalterix.sdk.live.chat.ui.message.GiftMessage;
import com.zalterix.sdk.live.chat.ui.message.OfficialMessage;
import com.zalterix.sdk.live.chat.ui.message.QuestionMessage;

import io.rong.imlib.RongIMClient;

/**
 * Sets up the live room's IM client: registers the SDK's own message types with RongIMClient.
 */
public class LiveChatManager {
    private static Context context;
    private static boolean testEnvironment;

    private LiveChatManager() {
    }

    public static void init(Context context, boolean testEnvironment) {
        // The application context is stored, not the caller's, so a static field does not hold on
        // to an Activity.
        LiveChatManager.context = context.getApplicationContext();
        LiveChatManager.testEnvironment = testEnvironment;
        RongIMClient.registerMessageType(GiftMessage.class);
        RongIMClient.registerMessageType(QuestionMessage.class);
        RongIMClient.registerMessageType(OfficialMessage.class);
    }
}
