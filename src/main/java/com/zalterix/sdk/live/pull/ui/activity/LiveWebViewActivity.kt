/*
 * Shows a web page in a WebView, taking the URL from the "webLink" intent extra. onCreate reads
 * the link, configures the WebView through WebViewUtil and then loads it. The back key walks back
 * through the WebView history before closing the screen. Lifecycle callbacks forward pause and
 * resume to the WebView and clear its content on destroy.
 */
package com.zalterix.sdk.live.pull.ui.activity

import android.os.Bundle
import android.view.KeyEvent
import com.zalterix.sdk.live.lib.ui.activity.LiveBaseActivity
import com.zalterix.sdk.live.pull.R
import com.zalterix.sdk.live.pull.utils.WebViewUtil
import kotlinx.android.synthetic.main.activity_webview_live.*

/**
 * classDescribe: 网页活动
 */
class LiveWebViewActivity: LiveBaseActivity() {

    private var webLink = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_webview_live)

        readWebLinkFromIntent()
        initViews()
        loadWebPage()
    }

    private fun readWebLinkFromIntent() {
        // A missing extra falls back to an empty string, so loadUrl never receives null.
        webLink = intent.getStringExtra("webLink") ?: ""
    }

    private fun initViews() {
        iv_close.setOnClickListener({
            finish()
        })

        // Setup runs before loadWebPage in onCreate, so the configured settings already apply to
        // the first load.
        WebViewUtil.setup(view_web)
    }

    private fun loadWebPage() {
        view_web.loadUrl(webLink)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 如果有上一个页面则回退页面，如没有则退出当前Activity
            if (view_web.canGoBack()) {
                view_web.goBack()
                return true
            } else {
                finish()
                return true
            }
        }
        // Keys other than back return false and are left to other handling.
        return false
    }

    override fun onResume() {
        if (null != view_web) {
            view_web.onResume()
        }
        super.onResume()
    }

    override fun onPause() {
        if (null != view_web) {
            view_web.onPause()
        }
        super.onPause()
    }

    override fun onDestroy() {
        if (null != view_web) {
            // Replaces the current page with empty HTML data before the activity is torn down.
            view_web.loadData("", "text/html", "utf-8")
        }
        super.onDestroy()
    }
}
