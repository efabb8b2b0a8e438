package com.zalterix.sdk.live.pull;

import android.app.Activity;

/**
 * Told by the SDK when the same user enters the room from another client.
 */
public interface OtherClientEnterLiveListener {
    void onOtherClientEnter(Activity activity);
}
