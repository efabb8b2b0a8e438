// Stands in for the view accessors that the removed kotlin-android-extensions plugin generated
// for layout activity_user_info_check_live_pull_yxtsdk: each property looks its view up by id.
package kotlinx.android.synthetic.main.activity_user_info_check_live_pull_yxtsdk

import com.zalterix.sdk.live.pull.R

/**
 * Every read runs findViewById on the activity's current content, and nothing is cached. The !!
 * throws NullPointerException when no view has this id, e.g. before setContentView.
 */
inline val android.app.Activity.username_layout: com.zalterix.sdk.live.lib.business.ui.widget.ProfileItemLayout
    get() = findViewById<com.zalterix.sdk.live.lib.business.ui.widget.ProfileItemLayout>(R.id.username_layout)!!

inline val android.app.Activity.passwd_layout: com.zalterix.sdk.live.lib.business.ui.widget.ProfileItemLayout
    get() = findViewById<com.zalterix.sdk.live.lib.business.ui.widget.ProfileItemLayout>(R.id.passwd_layout)!!

/**
 * The type argument fixes the cast, so a layout that gives this id a different view class fails
 * with ClassCastException on first access.
 */
inline val android.app.Activity.check_fail_layout: android.widget.LinearLayout
    get() = findViewById<android.widget.LinearLayout>(R.id.check_fail_layout)!!

/**
 * The collect layout's package also declares an edit_content_layout, so a file importing both
 * needs an import alias.
 */
inline val android.app.Activity.edit_content_layout: com.zalterix.sdk.live.lib.business.ui.widget.EditContentLayout
    get() = findViewById<com.zalterix.sdk.live.lib.business.ui.widget.EditContentLayout>(R.id.edit_content_layout)!!

inline val android.app.Activity.check_submit_view: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.check_submit_view)!!
