package com.zalterix.sdk.live.lib.utils;

import android.os.CountDownTimer;

/**
 * Count-down used by the live room's timed cards (answer sheet, sign-in, check lock).
 */
public abstract class LiveBaseCountDownTimer extends CountDownTimer {
    /**
     * Both times are in milliseconds. Subclasses give onTick and onFinish.
     */
    public LiveBaseCountDownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }
}
