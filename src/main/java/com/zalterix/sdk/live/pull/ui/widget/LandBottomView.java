/*
 * A landscape bottom bar that inflates its own layout into the fields inherited from
 * BaseBottomView. It switches the gift button's clickability with playback state: on when playback
 * is prepared, off when paused or completed, and unchanged on failure.
 */
package com.zalterix.sdk.live.pull.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zalterix.sdk.live.chat.ui.widget.InputPanel;
import com.zalterix.sdk.live.pull.R;

public class LandBottomView extends BaseBottomView {

    public LandBottomView(Context context) {
        this(context, null);
    }

    public LandBottomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LandBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initView() {
        // Inflated without attaching and then added with addView, so the inflated layout becomes
        // this bar's child and the lookups below search only inside it.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_land_bottom_live_pull_yxtsdk, null, false);
        addView(view);
        bottomLayout = view.findViewById(R.id.land_bottom_bar);
        commentView = view.findViewById(R.id.land_comment_view);
        tipView = view.findViewById(R.id.land_tip_view);
        giftView = view.findViewById(R.id.land_gift_view);
        settingView = view.findViewById(R.id.land_setting_view);
        closeView = view.findViewById(R.id.land_close_view);
        inputPanel = view.findViewById(R.id.input_panel);
        inputPanel.setTag(false);
    }

    @Override
    public void onLivePrepared() {
        // 播放准备好后启用礼物
        giftView.setClickable(true);
    }

    @Override
    public void onLivePaused() {
        // 播放暂停后停用礼物
        giftView.setClickable(false);
    }

    @Override
    public void onLiveFailed() {

    }

    @Override
    public void onLiveCompleted() {
        // 播放结束后停用礼物
        giftView.setClickable(false);
    }

}
