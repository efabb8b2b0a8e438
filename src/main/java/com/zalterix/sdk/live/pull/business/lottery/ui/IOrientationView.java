/*
 * Lets a view report whether it is shown and switch between landscape and portrait layouts.
 */
package com.zalterix.sdk.live.pull.business.lottery.ui;

public interface IOrientationView {

    public boolean isShow();

    void showLandView();

    void showPortraitView();

}
