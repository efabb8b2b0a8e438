/*
 * Backs a chat list with an ArrayList of messages and builds each row from the view class that
 * LiveKit has registered for the message content's class. A recycled row view is kept only when it
 * is already of that class; otherwise a new one is made through reflection. Content types with no
 * registered class get an UnknownMsgView.
 */
package com.zalterix.sdk.live.chat.controller;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zalterix.sdk.live.chat.LiveKit;
import com.zalterix.sdk.live.chat.ui.message.BaseMsgView;
import com.zalterix.sdk.live.chat.ui.message.UnknownMsgView;

import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.Collection;

public class ChatListAdapter extends BaseAdapter {

    protected ArrayList<Message> msgList;

    public ChatListAdapter() {
        msgList = new ArrayList<Message>();
    }

    @Override
    public int getCount() {
        return msgList.size();
    }

    @Override
    public Object getItem(int position) {
        return msgList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @SuppressWarnings("unchecked")
    @Override
    public View getView(int position, View v, ViewGroup p) {
        BaseMsgView baseMsgView = (BaseMsgView) v;
        Message msg = msgList.get(position);
        Class baseMsgViewClass = LiveKit.getRegisterMessageView(msg.getContent().getClass());
        // With no registered class, a new UnknownMsgView is built on each call, even when the
        // recycled view already is one.
        if (baseMsgViewClass == null) {
            baseMsgView = new UnknownMsgView(p.getContext());
        } else if (baseMsgView == null || baseMsgView.getClass() != baseMsgViewClass) {
            try {
                // The registered class must be a BaseMsgView with a public constructor taking a
                // Context; otherwise this throws a RuntimeException.
                baseMsgView =
                        (BaseMsgView) baseMsgViewClass.getConstructor(Context.class)
                                .newInstance(p.getContext());
            } catch (Exception e) {
                throw new RuntimeException("baseMsgView newInstance failed.");
            }
        }
        baseMsgView.setContent(msg);

        return baseMsgView;
    }

    /**
     * Only appends; the list redraws after the owner calls notifyDataSetChanged.
     */
    public void addMessage(Message msg) {
        msgList.add(msg);
    }

    public void addMessageList(Collection<? extends Message> collection) {
        msgList.addAll(collection);
    }

    /**
     * Returns the adapter's own list, so changes made through it change the rows.
     */
    public ArrayList<Message> getMessageList() {
        return msgList;
    }
}
