/*
 * Animates a player layout between a full-height video and a split layout in which an ad panel
 * fills the space under a 16:9 top band, and slides that ad panel in and out. Each public method
 * works out target sizes from the screen width and height and resizes the ad's RelativeLayout
 * params. It then runs a 250 ms linear animation that changes the top and bottom containers' sizes
 * and the ad's translationY on each frame. The caller's listener only receives onAnimationEnd, and
 * restoreFullscreen and slideAdOut reset translationY to 0 after calling it.
 */
package com.zalterix.sdk.live.pull.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

import com.zalterix.sdk.live.lib.log.LiveLog;
import com.zalterix.sdk.live.lib.utils.DisplayUtil;
import com.zalterix.sdk.live.lib.utils.ViewHelper;
import com.zalterix.sdk.live.pull.ui.widget.LiveAdLayout;

public class AdModeSwitcher {


    /**
     * Used for screen measures; landscapeToAdMode and slideAdOut cast it to Activity, so a context
     * that is not an Activity throws ClassCastException there.
     */
    private Context context;
    /**
     * 顶层容器
     */
    private ViewGroup topContainer;
    /**
     * 底层容器
     */
    private ViewGroup bottomContainer;
    /**
     * 广告
     */
    private LiveAdLayout adLayout;

    public AdModeSwitcher(Context context, ViewGroup topContainer, ViewGroup bottomContainer, LiveAdLayout adLayout) {
        this.context = context;
        this.topContainer = topContainer;
        this.bottomContainer = bottomContainer;
        this.adLayout = adLayout;
    }

    /**
     * Shrinks the top container from full height to a 16:9 band while the ad slides up into the
     * freed space. Example with width 1080, device height 2340 and status bar 80: fullH 2260, topH
     * 607, contentH 341, ry 1653. The top container goes from 2260 to 607 high, the bottom
     * container from 1080x2260 to 341x607, and the ad's translationY from 1653 to 0.
     */
    public void animateToPortraitAd(Animator.AnimatorListener animatorListener) {
        int w = DisplayUtil.getDeviceWidth(context);
        int fullH = DisplayUtil.getDeviceHeight(context) - DisplayUtil.getStatusHeight(context);
        int topH = (w * 9 / 16);
        int contentH = (topH) * 9 / 16;
        int ry = fullH - topH;
        // The ad is sized to exactly the space left under the top band and pinned to the parent
        // bottom, then pushed down by its own height so it starts out of view.
        setPortraitLayout(w, ry);
        adLayout.setTranslationY(ry);
        adLayout.show();
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, 1f);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.setDuration(250);
        valueAnimator.addUpdateListener(animation -> {
            // Argument roles: top container height fullH to topH at width w, bottom container
            // width w to contentH and height fullH to topH, ad translation ry to 0.
            updateLandscapeFrame(fullH, topH, w, w, contentH, fullH, topH, ry, animation);
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                if (animatorListener != null) {
                    animatorListener.onAnimationEnd(animation);
                }
            }
        });
        valueAnimator.start();
    }

    /**
     * Each value is start + (end - start) * f for the animated fraction f. The top container gets
     * width topWidth and a height going from the first to the second argument. The bottom
     * container's width goes from the fourth to the fifth argument and its height from the sixth
     * to the seventh. translationY goes from ry to 0.
     */
    private void updateLandscapeFrame(int mStartHeight, int mEndHeight, int topWidth, int mStartWidth, int mEndWidth, int mEndHeight2, int mStartHeight2, int ry, ValueAnimator animation) {
        float f = animation.getAnimatedFraction();
        //更新外层布局的内容,使外层的布局与内容同步
        float current = (mStartHeight + (mEndHeight - mStartHeight) * f);
        ViewHelper.updateViewParams(topContainer, topWidth, (int) current);

        float contentW = mStartWidth + (mEndWidth - mStartWidth) * f;
        float contentH = mEndHeight2 + (mStartHeight2 - mEndHeight2) * f;
        ViewHelper.updateViewParams(bottomContainer, (int) contentW, (int) contentH);

        float translationY = ry + (0 - ry) * f;
        adLayout.setTranslationY((int) translationY);

    }

    /**
     * Slides the ad up into view without resizing the containers. In portrait the ad takes the
     * device width and the height left under a 16:9 band, pinned to the bottom; otherwise it is a
     * square as wide as the device width, pinned to the right.
     */
    public void landscapeToAdMode(Animator.AnimatorListener listener) {
        int adWidth = 0;
        int adHeight = 0;
        if (DisplayUtil.isPortrait(context)) {
            adWidth = DisplayUtil.getDeviceWidth(context);
            int fullH = DisplayUtil.getDeviceHeight(context) - DisplayUtil.getStatusHeight(context);
            adHeight = fullH - (adWidth * 9 / 16);
            setPortraitLayout(adWidth, adHeight);
        } else {
            adWidth = DisplayUtil.getDeviceWidth(context);
            adHeight = adWidth;
            setLandscapeLayout(adWidth, adHeight);
        }
        LiveLog.d("ui", "landscapeToAdMode: adWidth=" + adWidth + ", adHeight=" + adHeight);
        LiveLog.d("ui", "landscapeToAdMode DisplayUtil.isContextPortrait=" + DisplayUtil.isContextPortrait(context));
        LiveLog.d("ui", "landscapeToAdMode: DisplayUtil.isActivityPortrait =" + DisplayUtil.isActivityPortrait((Activity) context));
        adLayout.show();
        //由根部局处外部,从下向上移动到0
        ObjectAnimator anim = AnimationUtil.createTranslationAnimator(adLayout, adHeight, 0, 250, new LinearInterpolator());
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null) {
                    listener.onAnimationEnd(animation);
                }
            }
        });
        anim.start();
    }

    /**
     * 还原全屏
     */
    public void restoreFullscreen(Animator.AnimatorListener listener) {
        // Reverses animateToPortraitAd: the top container grows from topH to fullH, the bottom
        // container from contentH x topH to w x fullH, and the ad moves down from 0 to ry. Height
        // here comes from getScreenHeight, while the other methods use getDeviceHeight.
        int w = DisplayUtil.getDeviceWidth(context);
        int fullH = DisplayUtil.getScreenHeight(context) - DisplayUtil.getStatusHeight(context);
        int topH = w * 9 / 16;
        int contentH = topH * 9 / 16;
        int ry = fullH - topH;
        adLayout.setTranslationY(0);
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, 1f);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.setDuration(250);
        valueAnimator.addUpdateListener(animation -> {
            updatePortraitFrame(topH, fullH, w, contentH, w, topH, fullH, ry, animation);
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null) {
                    listener.onAnimationEnd(animation);
                }
                // Puts the ad back at its laid-out position after the caller's listener has run.
                adLayout.setTranslationY(0);
            }
        });
        valueAnimator.start();
    }

    /**
     * Uses the same linear interpolation as updateLandscapeFrame. Top container height goes from
     * the first to the second argument, bottom width from the fourth to the fifth, bottom height
     * from the sixth to the seventh, and translationY from 0 to offset.
     */
    private void updatePortraitFrame(int fromHeight, int toHeight, int topWidth, int fromWidth, int toWidth, int fromContentHeight, int toContentHeight, int offset, ValueAnimator animation) {
        float f = animation.getAnimatedFraction();
        //更新外层布局的内容,使外层的布局与内容同步
        float mStartHeight = fromHeight;
        float mEndHeight = toHeight;
        float current1 = (mStartHeight + (mEndHeight - mStartHeight) * f);
        ViewHelper.updateViewParams(topContainer, topWidth, (int) current1);

        float mStartWidth = fromWidth;
        float mEndWidth = toWidth;
        float mEndHeight2 = fromContentHeight;
        float mStartHeight2 = toContentHeight;
        float contentW = mStartWidth + (mEndWidth - mStartWidth) * f;
        float contentH = mEndHeight2 + (mStartHeight2 - mEndHeight2) * f;
        ViewHelper.updateViewParams(bottomContainer, (int) contentW, (int) contentH);


        float ry = offset;
        float translationY = ry * f;
        adLayout.setTranslationY((int) translationY);

    }

    /**
     * Slides the ad down by its full height. That is the device width when the activity is
     * landscape, or the space below the 16:9 band in portrait, matching the sizes
     * landscapeToAdMode sets.
     */
    public void slideAdOut(Animator.AnimatorListener listener) {
        int reliableHeight = DisplayUtil.getDeviceWidth(context);
        if (DisplayUtil.isActivityPortrait((Activity) context)) {
            reliableHeight = DisplayUtil.getDeviceHeight(context) - DisplayUtil.getStatusHeight(context) - (reliableHeight * 9 / 16);
        }
        ObjectAnimator anim = AnimationUtil.createTranslationAnimator(adLayout, 0f, reliableHeight, 250, new LinearInterpolator());
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null) {
                    listener.onAnimationEnd(animation);
                }
                // Reset after the listener runs, so the view returns to its place unless the
                // listener hides or collapses it.
                adLayout.setTranslationY(0);
            }
        });
        anim.start();
    }

    /**
     * addRule with 0 removes ALIGN_PARENT_RIGHT, leaving only bottom alignment.
     */
    private void setPortraitLayout(int w, int h) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) adLayout.getLayoutParams();
        params.width = w;
        params.height = h;
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        adLayout.setLayoutParams(params);
    }

    /**
     * Mirror of setPortraitLayout: right alignment is added and the bottom rule is removed.
     */
    private void setLandscapeLayout(int w, int h) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) adLayout.getLayoutParams();
        params.width = w;
        params.height = h;
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
        adLayout.setLayoutParams(params);
    }


    /**
     * 折叠广告视图
     */
    public void collapseAd() {
        // Zero size plus hide() takes the ad out of the layout; the rules match setLandscapeLayout
        // and also drop any BELOW rule.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) adLayout.getLayoutParams();
        params.width = 0;
        params.height = 0;
        params.addRule(RelativeLayout.BELOW, 0);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
        adLayout.setLayoutParams(params);
        adLayout.hide();
    }
}
