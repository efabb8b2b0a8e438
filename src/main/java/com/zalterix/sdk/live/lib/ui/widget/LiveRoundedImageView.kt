/*
 * Gives the library's rounded image view an SDK-owned name, forwarding all constructor arguments
 * unchanged.
 */
package com.zalterix.sdk.live.lib.ui.widget

import android.content.Context
import android.util.AttributeSet
import com.makeramen.roundedimageview.RoundedImageView

class LiveRoundedImageView @JvmOverloads constructor(context: Context,
                                                     attrs: AttributeSet? = null, defStyleAttr: Int = 0):
    RoundedImageView(context, attrs, defStyleAttr)
