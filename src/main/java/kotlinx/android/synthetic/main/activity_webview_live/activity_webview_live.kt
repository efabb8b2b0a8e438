// Stands in for the view accessors that the removed kotlin-android-extensions plugin generated
// for layout activity_webview_live: each property looks its view up by id.
package kotlinx.android.synthetic.main.activity_webview_live

import com.zalterix.sdk.live.pull.R

inline val android.app.Activity.iv_close: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.iv_close)!!

/**
 * This is read from whatever layout the Activity currently shows, and it throws if that layout
 * lacks the id.
 */
inline val android.app.Activity.view_web: android.webkit.WebView
    get() = findViewById<android.webkit.WebView>(R.id.view_web)!!
