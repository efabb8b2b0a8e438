/*
 * Static factories that build explicit Intents for the SDK's pull-stream screens; callers start
 * them themselves. Most methods only set the target activity class. The bind variant reuses the
 * register screen with a KEY_MODE extra. The two-argument live variant copies extras from an
 * incoming intent.
 */
package com.zalterix.sdk.live.pull.manager;

import android.content.Context;
import android.content.Intent;

import com.zalterix.sdk.live.pull.ui.activity.LivePullActivity;
import com.zalterix.sdk.live.pull.ui.activity.LiveWaitingActivity;
import com.zalterix.sdk.live.pull.ui.activity.LoginActivity;
import com.zalterix.sdk.live.pull.ui.activity.RegisterActivity;
import com.zalterix.sdk.live.pull.ui.activity.UserAgreementActivity;
import com.zalterix.sdk.live.pull.ui.activity.UserInfoCheckActivity;
import com.zalterix.sdk.live.pull.ui.activity.UserInfoCollectActivity;

/**
 * description Activity跳转的@hide
 */
public class ActivityRouter {

    /**
     * The private constructor keeps the class a holder of static factories that cannot be
     * instantiated.
     */
    private ActivityRouter() {
    }

    public static Intent createRegister(Context context) {
        return new Intent(context, RegisterActivity.class);
    }

    public static Intent createBind(Context context) {
        Intent intent = new Intent(context, RegisterActivity.class);
        // mode 1: bind an existing account
        intent.putExtra("KEY_MODE", 1);
        return intent;
    }

    public static Intent createLogin(Context context) {
        return new Intent(context, LoginActivity.class);
    }

    public static Intent createWaitingIntent(Context context) {
        return new Intent(context, LiveWaitingActivity.class);
    }

    public static Intent createLiveIntent(Context context) {
        return new Intent(context, LivePullActivity.class);
    }

    /**
     * Copies the extras of rawIntent onto a new intent aimed at LivePullActivity; the action, data
     * and flags of rawIntent are not carried over. A null rawIntent gives the same result as the
     * one-argument overload.
     */
    public static Intent createLiveIntent(Context context, Intent rawIntent) {
        Intent intent = new Intent(context, LivePullActivity.class);
        if (rawIntent != null) {
            intent.putExtras(rawIntent);
        }
        return intent;
    }

    public static Intent createUserAgreementIntent(Context context) {
        return new Intent(context, UserAgreementActivity.class);
    }

    public static Intent createUserInfoCollectIntent(Context context) {
        return new Intent(context, UserInfoCollectActivity.class);
    }

    public static Intent createUserInfoCheckIntent(Context context) {
        return new Intent(context, UserInfoCheckActivity.class);
    }
}
