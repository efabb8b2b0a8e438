package com.zalterix.sdk.upgrade;

/**
 * What the upgrade screen shows while UpgradePresenter downloads the new APK.
 */
public interface UpgradeView {

    /**
     * These are the values from JsonHttpHandler.onProgress, passed on unchanged.
     */
    void onUpgradeProgress(double writeLength, double all, double progress);

    void onUpgradeFailure();

    void onUpgradeSuccess();
}
