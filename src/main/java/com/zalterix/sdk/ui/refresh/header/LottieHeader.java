/*
 * Pull-down refresh header that shows a Lottie animation in place of text, in an inflated layout
 * 80dp high. The animation asset is loaded when the refresh kernel initializes the header, and
 * playback starts on the None and PullDownToRefresh states. A finishing refresh cancels it, and
 * the remaining callbacks defer to the base class.
 */
package com.zalterix.sdk.ui.refresh.header;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.zalterix.sdk.ui.R;

public class LottieHeader extends InternalAbstract implements RefreshHeader {


    /*
     * android-smart-refresh中的拖动效果都是通过RefreshHeader提供的api实现的。
     * 这里为lottie提供setting
     * */

    LottieAnimationView lottieAnimationView;


    public LottieHeader(Context context) {
        this(context, null);

    }

    public LottieHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LottieHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflated with no parent, so the layout root's own params are dropped and replaced by the
        // match-parent width, 80dp height params given to addView.
        View content = LayoutInflater.from(context).inflate(R.layout.sdk_ui_refresh_header_layout, null);
        // Later callbacks dereference this view without a null check, so the layout must contain
        // this id.
        lottieAnimationView = content.findViewById(R.id.base_refresh_head_animation);

        addView(content, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(80)));
    }

    /**
     * 初始化后设置动画资源，循环播放
     */
    @Override
    public void onInitialized(@NonNull RefreshKernel refreshKernel, int height, int maxDragHeight) {
        super.onInitialized(refreshKernel, height, maxDragHeight);
        // Images the animation JSON refers to are read from the images/ assets folder; INFINITE
        // repeat keeps it looping until cancelled, and progress starts at the first frame.
        lottieAnimationView.setImageAssetsFolder("images/");
        lottieAnimationView.setAnimation("refresh.json");
        lottieAnimationView.setRepeatCount(LottieDrawable.INFINITE);
        lottieAnimationView.setProgress(0f);
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int headerHeight, int extendHeight) {

        super.onStartAnimator(refreshLayout, headerHeight, extendHeight);

    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        // Cancels the looping animation before the base class finishes the refresh.
        lottieAnimationView.cancelAnimation();//停止动画
        return super.onFinish(refreshLayout, success);
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {
        super.onMoving(isDragging, percent, offset, headerHeight, extendHeight);
    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        super.onReleased(refreshLayout, height, maxDragHeight);
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        Log.e("TAG", "----onStateChanged---- oldState: " + oldState.name() + "   newState:" + newState.name());
        // Only None and PullDownToRefresh start playback and reapply the 0.8 scale; other states,
        // Refreshing included, leave the animation looping until onFinish cancels it.
        switch (newState) {
            case None:
            case PullDownToRefresh:
                lottieAnimationView.playAnimation();
                lottieAnimationView.setScale(0.8f);//设置动画所占比例
                break;
        }
    }
}
