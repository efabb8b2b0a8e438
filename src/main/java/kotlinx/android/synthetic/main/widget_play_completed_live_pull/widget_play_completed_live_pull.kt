// Stands in for the view accessors that the removed kotlin-android-extensions plugin generated
// for layout widget_play_completed_live_pull: each property looks its view up by id.
package kotlinx.android.synthetic.main.widget_play_completed_live_pull

import com.zalterix.sdk.live.pull.R

/**
 * This searches only the receiver's subtree, and a missing id throws NullPointerException.
 */
inline val android.view.View.img_play_end: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.img_play_end)!!
