// Stands in for the view accessors that the removed kotlin-android-extensions plugin generated
// for layout view_input_phone_layout_live_pull_yxtsdk: each property looks its view up by id.
package kotlinx.android.synthetic.main.view_input_phone_layout_live_pull_yxtsdk

import com.zalterix.sdk.live.pull.R

/**
 * These search only the receiver view and its descendants, so call them on the inflated phone
 * layout root.
 */
inline val android.view.View.root_layout: android.widget.RelativeLayout
    get() = findViewById<android.widget.RelativeLayout>(R.id.root_layout)!!

inline val android.view.View.edit_phone_view: android.widget.EditText
    get() = findViewById<android.widget.EditText>(R.id.edit_phone_view)!!

inline val android.view.View.clear_phone_view: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.clear_phone_view)!!

inline val android.view.View.phone_error_tip: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.phone_error_tip)!!

/**
 * A missing id throws NullPointerException through !! at the access, not at inflation.
 */
inline val android.view.View.phone_submit_view: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.phone_submit_view)!!
