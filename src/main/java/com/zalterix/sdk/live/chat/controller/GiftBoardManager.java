/*
 * Singleton that links a GiftBoard view to a local points balance. init binds the view and
 * installs GiftBoardListener, which handles the board's events in order: a selection checks
 * whether the gift is affordable, send-begin records the gift and resets the per-cycle counter,
 * and each send click deducts points and queues a Gift animation in GiftAnimManager. Send-end then
 * reports the gift and its count to the state listener. It also stores binding settings (mode,
 * bonus points, whether WeChat or phone may be shown) for other code to read.
 */
package com.zalterix.sdk.live.chat.controller;

import android.view.View;

import com.zalterix.sdk.live.chat.LiveKit;
import com.zalterix.sdk.live.chat.model.Gift;
import com.zalterix.sdk.live.chat.model.GiftModel;
import com.zalterix.sdk.live.chat.ui.widget.GiftBoard;
import com.zalterix.sdk.live.chat.util.GiftHelper;

import java.util.List;

public class GiftBoardManager {
    private static final String TAG = GiftBoardManager.class.getSimpleName();
    private static class HOLDER {
        private static final GiftBoardManager INSTANCE = new GiftBoardManager();
    }

    private GiftBoard giftBoard;
    public static final int BIND_EMPTY = 0;
    public static final int BIND_WECHAT = 1;
    public static final int BIND_PHONE = 2;
    /**
     * setBindData stores the value as given; only BIND_WECHAT and BIND_PHONE are recognised by the
     * checks below.
     */
    private int bindMode;  // 绑定模式, 0 都不绑定, 1 绑定微信, 2 绑定手机号码
    private int givenPoint;  // 绑定获得的积分
    private boolean showWechat;
    private boolean showPhone;

    private List<GiftModel> giftModels;  // giftBoard的数据源
    private GiftModel currentGiftModel;  // 当前发送的礼物
    private int currentPoints;  // 当前账户余额
    private boolean isSelect;  // 是否有选中的礼物
    /**
     * Only counts sends that were affordable, because sendMessage increments it after the balance
     * check.
     */
    private int giftCount;  // 当前选中礼物在本次赠送周期内赠送的次数

    private GiftBoardContract.OnGiftManagerListener giftManagerListener;
    private GiftBoardContract.OnStateListener stateListener;
    private GiftBoardContract.OnBindClickListener bindClickListener;

    private GiftBoardManager() {
        giftCount = 0;
        showWechat = true;
        showPhone = true;
    }

    public static GiftBoardManager getInstance() {
        return HOLDER.INSTANCE;
    }

    /**
     * Must come before openBoard and the other view calls; those do nothing while giftBoard is
     * null.
     */
    public void init(GiftBoard view, GiftBoardContract.OnGiftManagerListener listener, String username, int points) {
        this.giftBoard = view;
        this.giftManagerListener = listener;
        this.currentPoints = points;
        view.setOnGiftBoardListener(new GiftBoardListener());
        view.setUserName(username);
        view.setPoints(points);
    }

    /**
     * isSelect, giftCount, the bind settings and the show flags are not reset and carry over in
     * the singleton.
     */
    public void clear() {
        this.giftManagerListener = null;
        this.stateListener = null;
        this.bindClickListener = null;
        if (giftBoard != null) {
            giftBoard.clearView();
            giftBoard = null;
        }
        this.giftModels = null;
        this.currentPoints = 0;
    }

    public void updatePoints(int points) {
        currentPoints = points;
        if (giftBoard != null) {
            giftBoard.setPoints(points);
        }
    }

    public void addPoints(int points) {
        currentPoints += points;
        if (giftBoard != null) giftBoard.setPoints(currentPoints);
    }

    public void setUserName(String username) {
        if (giftBoard != null)
            giftBoard.setUserName(username);
    }

    public void setOnStateListener(GiftBoardContract.OnStateListener stateListener) {
        this.stateListener = stateListener;
    }

    public void setOnBindClickListener(GiftBoardContract.OnBindClickListener listener) {
        this.bindClickListener = listener;
    }

    public boolean hasData(){
        return giftModels != null && !giftModels.isEmpty();
    }

    public void setData(List<GiftModel> data) {
        this.giftModels = data;
    }

    public void setBindData(int bindMode, int givenPoint) {
        this.bindMode = bindMode;
        this.givenPoint = givenPoint;
    }

    public boolean isBoardVisible(){
        return giftBoard != null && giftBoard.getVisibility() == View.VISIBLE;
    }

    public boolean isBindWechat(){
        return bindMode == GiftBoardManager.BIND_WECHAT;
    }

    public boolean isBindPhone(){
        return bindMode == GiftBoardManager.BIND_PHONE;
    }

    public int getBindMode(){
        return bindMode;
    }

    public boolean canShowWechat(){
        return showWechat;
    }

    public boolean canShowPhone(){
        return showPhone;
    }

    public void setShowWechat(boolean showWechat){
        this.showWechat = showWechat;
    }

    public void setShowPhone(boolean showPhone){
        this.showPhone = showPhone;
    }

    public int getGivenPoint(){
        return givenPoint;
    }

    public GiftBoardContract.OnBindClickListener getBindClickListener(){
        return bindClickListener;
    }

    /**
     * Data is passed to the board only when it reports none yet, so a later setData does not reach
     * a board that already has data.
     */
    public void openBoard() {
        if (giftBoard == null) return;
        if (!giftBoard.hasInitData())
            giftBoard.initData(giftModels);
        giftBoard.openBoard();
    }

    public void closeBoard() {
        if (giftBoard != null)
            giftBoard.closeBoard();
    }

    public void hideBindView() {
        if (giftBoard != null)
            giftBoard.hideBindView();
    }

    /**
     * Example: with a balance of 10 and a gift costing 3, the balance becomes 7 and giftCount 1.
     * With a balance of 2 nothing changes and no animation is queued. The deduction happens only
     * locally.
     */
    private void sendMessage(GiftModel gift) {
        if (currentPoints >= gift.getPoint()) {
            giftCount++;
            currentPoints -= gift.getPoint();
            Gift model = GiftHelper.createGift(GiftHelper.createGiftContent(gift), LiveKit.getCurrentUser());
            if (model != null) GiftAnimManager.getInstance().enqueue(model);
        }
    }

    private class GiftBoardListener implements GiftBoardContract.OnGiftBoardListener {
        @Override
        public void onGiftSelected(GiftModel gift) {
            isSelect = true;
            if (giftManagerListener != null) {
                // Compares the local balance with the gift price and sends no points to the
                // listener.
                if (currentPoints < gift.getPoint()) {
                    giftManagerListener.onPointLack();   // 点数不够
                } else {
                    giftManagerListener.onPointEnough();  // 点数够
                }
            }
        }

        @Override
        public void onSendBegin(GiftModel gift) {
            currentGiftModel = gift;
            // Resets the counter so onSendComplete reports only this cycle's sends.
            giftCount = 0;  // 赠送周期开始的时候, 需要将赠送次数置零
            if (stateListener != null)
                stateListener.onSendBegin(currentGiftModel.getPid());
        }

        @Override
        public void onSendClick() {
            // currentGiftModel comes from onSendBegin, which must have run before a click is
            // handled.
            if (!isSelect) return;
            sendMessage(currentGiftModel);   // 发送消息
            giftBoard.setPoints(currentPoints);  // 更新点数
            if (giftManagerListener != null) {
                // Checks whether another send is affordable. Example: balance 10, price 6 gives 4
                // after the send, which is less than 6, so onPointLack fires instead of
                // onSendSuccess even though this send went through.
                if (currentPoints < currentGiftModel.getPoint()) {
                    giftManagerListener.onPointLack();
                } else {
                    giftManagerListener.onSendSuccess();
                }
            }
        }

        @Override
        public void onSendEnd() {
            // Reports only when a selection exists, with a count that may be 0. Clearing isSelect
            // makes the next cycle require a new selection.
            if (isSelect) {  // 如果有礼物被选中
                if (stateListener != null)
                    stateListener.onSendComplete(currentGiftModel, giftCount);
                isSelect = false;
            }
        }
    }
}
