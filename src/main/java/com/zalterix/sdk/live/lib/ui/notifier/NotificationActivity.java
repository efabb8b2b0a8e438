/*
 * Acts as a pass-through screen: when it is the only activity in its task it starts the app's
 * launch intent, and in either case it finishes at once.
 */
package com.zalterix.sdk.live.lib.ui.notifier;

import android.content.Intent;
import android.os.Bundle;

import com.zalterix.sdk.live.lib.ui.activity.LiveBaseActivity;

public class NotificationActivity extends LiveBaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isTaskRoot()) {
            Intent launchIntent = this.getPackageManager().getLaunchIntentForPackage(getPackageName());
            startActivity(launchIntent);
        }
        finish();

    }
}
