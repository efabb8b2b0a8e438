/*
 * Renders chat messages in a list. For each message it picks the view class registered for that
 * message's content type and fills the view with the message. Recycled views are reused only when
 * their class matches the registered one exactly.
 */
package com.zalterix.sdk.live.pull.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.zalterix.sdk.live.chat.LiveKit;
import com.zalterix.sdk.live.chat.controller.ChatListAdapter;
import com.zalterix.sdk.live.chat.ui.message.BaseMsgView;
import com.zalterix.sdk.live.chat.ui.message.UnknownMsgView;

import io.rong.imlib.model.Message;

import java.util.ArrayList;

public class MessageListAdapter extends ChatListAdapter {

    public MessageListAdapter() {
        super();
        // msgList is inherited. It starts here as an empty list that the count and item lookups
        // read from.
        msgList = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return msgList.size();
    }

    @Override
    public Object getItem(int index) {
        return msgList.get(index);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Assumes that any recycled view passed in is a BaseMsgView.
        BaseMsgView baseMsgView = (BaseMsgView) convertView;
        Message message = msgList.get(position);
        Class viewClass = LiveKit.getRegisterMessageView(message.getContent().getClass());
        if (viewClass == null) {
            // An unregistered content type gets a fresh UnknownMsgView every time, never a
            // recycled one.
            baseMsgView = new UnknownMsgView(parent.getContext());
        } else {
            // If the recycled view is missing or has another class, a new view is built through
            // its Context constructor. Any reflection failure is turned into a RuntimeException.
            if (baseMsgView == null || baseMsgView.getClass() != viewClass) {
                try {
                    baseMsgView = (BaseMsgView) viewClass.getConstructor(Context.class).newInstance(parent.getContext());
                } catch (Exception e) {
                    throw new RuntimeException("baseMsgView newInstance failed.");
                }
            }
        }
        baseMsgView.setContent(message);
        return baseMsgView;
    }
}
