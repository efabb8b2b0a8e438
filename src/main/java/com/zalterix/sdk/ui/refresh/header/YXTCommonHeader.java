/*
 * Pull-to-refresh header that shows a looping Lottie animation. The constructor inflates the
 * header layout, sets the animation view to 20dp tall and attaches the layout at 40dp tall.
 * onInitialized loads the animation from assets with infinite repeat and rewinds it to the first
 * frame. onStateChanged starts playback when the state becomes None or PullDownToRefresh, and
 * onFinish cancels it.
 */
package com.zalterix.sdk.ui.refresh.header;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.lottie.LottieAnimationView;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalClassics;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.zalterix.sdk.ui.R;

public class YXTCommonHeader extends InternalClassics<YXTCommonHeader> implements RefreshHeader {

    /**
     * Bound in the constructor, configured in onInitialized, started in onStateChanged and stopped
     * in onFinish.
     */
    LottieAnimationView lottieAnimationView;

    public YXTCommonHeader(Context context) {
        this(context, null);
    }

    public YXTCommonHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public YXTCommonHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflated with no parent, so the XML root's layout params are not applied; addView below
        // supplies MATCH_PARENT by 40dp instead.
        View view = LayoutInflater.from(context).inflate(R.layout.sdk_ui_refresh_header_layout, null);
        lottieAnimationView = view.findViewById(R.id.base_refresh_head_animation);
        // Edits the existing params in place before the view is attached; dp2px scales 20dp by
        // screen density.
        lottieAnimationView.getLayoutParams().height = DensityUtil.dp2px(20);
        addView(view, new ViewGroup.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(40)));

    }

    @Override
    public void onInitialized(RefreshKernel kernel, int headerHeight, int extendHeight) {
        super.onInitialized(kernel, headerHeight, extendHeight);
        // Images that the animation JSON refers to are looked up under this assets folder.
        lottieAnimationView.setImageAssetsFolder("loading_images/");
        lottieAnimationView.setAnimation("loading.json");
        // repeat forever
        lottieAnimationView.setRepeatCount(-1);
        // Rewinds to the first frame so the header shows the start of the animation before any
        // pull.
        lottieAnimationView.setProgress(0);
    }

    /**
     * This override and the onMoving and onReleased overrides only delegate, so dragging and
     * release leave the animation unchanged.
     */
    @Override
    public void onStartAnimator(RefreshLayout layout, int headHeight, int extendHeight) {
        super.onStartAnimator(layout, headHeight, extendHeight);

    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        // Cancelled before delegating, because with repeat count -1 the animation would otherwise
        // keep looping after the refresh ends.
        lottieAnimationView.cancelAnimation();
        return super.onFinish(layout, success);
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        super.onMoving(isDragging, percent, offset, height, maxDragHeight);

    }

    @Override
    public void onReleased(RefreshLayout refreshLayout, int height, int maxDragHeight) {
        super.onReleased(refreshLayout, height, maxDragHeight);

    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        // Logs every transition at error level under the tag "TAG".
        Log.e("TAG", "----onStateChanged---- oldState: " + oldState.name() + "   newState:" + newState.name());
        // Other states fall through unchanged, so a playing animation keeps running until onFinish
        // cancels it.
        switch (newState) {
            case None:
            case PullDownToRefresh:
                lottieAnimationView.playAnimation();
                lottieAnimationView.setScale(0.8f);
                break;
        }
    }
}
