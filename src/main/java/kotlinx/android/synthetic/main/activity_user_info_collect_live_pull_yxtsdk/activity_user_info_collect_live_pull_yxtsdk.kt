// Stands in for the view accessors that the removed kotlin-android-extensions plugin generated
// for layout activity_user_info_collect_live_pull_yxtsdk: each property looks its view up by id.
package kotlinx.android.synthetic.main.activity_user_info_collect_live_pull_yxtsdk

import com.zalterix.sdk.live.pull.R

/**
 * Each access repeats the lookup, and a view type that does not match the declared one fails with
 * ClassCastException at that access.
 */
inline val android.app.Activity.collect_submit_view: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.collect_submit_view)!!

inline val android.app.Activity.item_container: android.widget.LinearLayout
    get() = findViewById<android.widget.LinearLayout>(R.id.item_container)!!

inline val android.app.Activity.collect_scroll_view: android.widget.ScrollView
    get() = findViewById<android.widget.ScrollView>(R.id.collect_scroll_view)!!

/**
 * The check layout's package also declares edit_content_layout, so a file importing both needs an
 * import alias.
 */
inline val android.app.Activity.edit_content_layout: com.zalterix.sdk.live.lib.business.ui.widget.EditContentLayout
    get() = findViewById<com.zalterix.sdk.live.lib.business.ui.widget.EditContentLayout>(R.id.edit_content_layout)!!

inline val android.app.Activity.input_phone_layout: com.zalterix.sdk.live.pull.ui.widget.InputPhoneLayout
    get() = findViewById<com.zalterix.sdk.live.pull.ui.widget.InputPhoneLayout>(R.id.input_phone_layout)!!
