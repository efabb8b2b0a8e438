/*
 * Shows the user agreement as a web page under a toolbar whose back button closes the screen, and
 * logs that the screen was opened.
 */
package com.zalterix.sdk.live.pull.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.zalterix.sdk.live.lib.action.LivePullAction;
import com.zalterix.sdk.live.lib.ui.activity.LiveBaseCustomActivity;
import com.zalterix.sdk.live.lib.utils.LogUploader;
import com.zalterix.sdk.live.pull.R;

public class UserAgreementActivity extends LiveBaseCustomActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_pull_agreement_live_pull_yxtsdk);

        setToolbarTitle(R.string.yxt_protocol_live_pull_yxtsdk);
        setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        WebView webview = (WebView) findViewById(R.id.web_view_agreement);
        // The page comes from a fixed remote address, so without network access it cannot show the
        // agreement.
        webview.loadUrl("http://stream.liveapp.example/fixfiles/resource/useragreement.html");

        // Logged after setup, once per creation of the screen.
        LogUploader.logActivityInfoUp(LivePullAction.ACCESS_LIVE_AGREEMENT);
    }
}
