package com.zalterix.sdk.live.chat.controller;

import com.zalterix.sdk.live.chat.model.GiftModel;

/**
 * The listeners between the gift board view, GiftBoardManager and the host.
 */
public interface GiftBoardContract {

    /** GiftBoardManager → board: whether the balance covers the selected gift, and send results. */
    interface OnGiftManagerListener {
        void onPointLack();

        void onPointEnough();

        void onSendSuccess();

        void onSendFailure();
    }

    /** GiftBoardManager → host: a send cycle began, and how many of the gift it sent. */
    interface OnStateListener {
        /**
         * pid identifies the gift being sent, as GiftModel.getPid gives it.
         */
        void onSendBegin(String pid);

        /**
         * Reports only the gift and count. Balance and send results go to the board through
         * OnGiftManagerListener.
         */
        void onSendComplete(GiftModel giftModel, int count);
    }

    /** Board → host: the bind banner (BIND_WECHAT / BIND_PHONE) was clicked. */
    interface OnBindClickListener {
        void onBindClick(int bindMode);
    }

    /** Board → GiftBoardManager: what the user does on the board. */
    interface OnGiftBoardListener {
        void onGiftSelected(GiftModel gift);

        void onSendBegin(GiftModel gift);

        void onSendClick();

        void onSendEnd();
    }
}
