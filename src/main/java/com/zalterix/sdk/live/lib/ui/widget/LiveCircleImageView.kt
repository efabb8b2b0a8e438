/*
 * Gives the library's circular image view an SDK-owned name, passing every constructor argument
 * through unchanged; @JvmOverloads supplies the constructors layout inflation needs.
 */
package com.zalterix.sdk.live.lib.ui.widget

import android.content.Context
import android.util.AttributeSet
import de.hdodenhof.circleimageview.CircleImageView

class LiveCircleImageView @JvmOverloads constructor(context: Context,
                                                    attrs: AttributeSet? = null,
                                                    defStyleAttr: Int = 0) :
    CircleImageView(context, attrs, defStyleAttr)
