/*
 * Gathers dialog settings through chained setters that each return the builder, while the public
 * properties have private setters, so only these methods change them. The Int overloads turn a
 * string resource id into text through LiveResourceUtil with the stored context. The button texts
 * also fix a layout mode: a neutral text gives TYPE_NEUTRAL, while a negative or positive text
 * gives TYPE_SIDE. Mixing the two kinds throws IllegalStateException. getType exposes the chosen
 * mode.
 */
package com.zalterix.sdk.live.lib.helper

import android.content.Context
import android.view.View
import com.zalterix.sdk.live.lib.utils.LiveResourceUtil
import com.zalterix.sdk.ui.pickerview.bean.LinkifyEnum

class LiveCustomDialogBuilder(private val context: Context) {
    /**
     * Text fields start as empty strings, and bgImgRes, customView and customLinkify start null;
     * the dialog is not cancelable until cancelable(true) is called.
     */
    var title: String? = ""
        private set
    var bgImgRes: Any? = null
        private set
    var content: String? = ""
        private set
    var promptTitle: String? = ""
        private set
    var customView: View? = null
        private set
    var neutralText: String? = ""
        private set
    var negativeText: String? = ""
        private set
    var positiveText: String? = ""
        private set
    var isCancelable: Boolean = false
        private set
    var customLinkify: LinkifyEnum? = null
        private set

    /**
     * Stays 0 until a button text is set, and only the three button setters change it.
     */
    private var type = 0

    companion object {
        const val TYPE_NEUTRAL = 1
        const val TYPE_SIDE = 2
    }

    fun title(title: String?): LiveCustomDialogBuilder {
        this.title = title
        return this
    }

    fun title(resId: Int): LiveCustomDialogBuilder {
        this.title = LiveResourceUtil.getString(context, resId)
        return this
    }


    /**
     * Kept as given with no resource lookup, so any kind of image reference can be passed.
     */
    fun bgImgRes(resId: Any): LiveCustomDialogBuilder {
        this.bgImgRes = resId
        return this
    }


    fun content(content: String?): LiveCustomDialogBuilder {
        this.content = content
        return this
    }

    fun content(resId: Int): LiveCustomDialogBuilder {
        this.content = LiveResourceUtil.getString(context, resId)
        return this
    }

    fun promptTitle(promptTitle: String?): LiveCustomDialogBuilder {
        this.promptTitle = promptTitle
        return this
    }

    fun promptTitle(resId: Int): LiveCustomDialogBuilder {
        this.promptTitle = LiveResourceUtil.getString(context, resId)
        return this
    }

    fun customView(customView: View?): LiveCustomDialogBuilder {
        this.customView = customView
        return this
    }

    /**
     * The text is assigned before the mode check, so even when this throws, the builder already
     * holds the new text. For example, positiveText("OK") followed by neutralText("Close") stores
     * "Close" and then throws, because type is TYPE_SIDE.
     */
    fun neutralText(neutralText: String?): LiveCustomDialogBuilder {
        this.neutralText = neutralText
        if (type == TYPE_SIDE) {
            throw IllegalStateException("type has set TYPE_SIDE")
        } else {
            type = TYPE_NEUTRAL
        }
        return this
    }

    /**
     * Delegates to the String overload so the mode check also applies to resource ids.
     */
    fun neutralText(resId: Int): LiveCustomDialogBuilder {
        return neutralText(LiveResourceUtil.getString(context, resId))
    }

    /**
     * Negative and positive texts can be set in either order or both, since each only moves type
     * to TYPE_SIDE.
     */
    fun negativeText(negativeText: String?): LiveCustomDialogBuilder {
        this.negativeText = negativeText
        if (type == TYPE_NEUTRAL) {
            throw IllegalStateException("type has set TYPE_NEUTRAL")
        } else {
            type = TYPE_SIDE
        }
        return this
    }

    fun negativeText(resId: Int): LiveCustomDialogBuilder {
        return negativeText(LiveResourceUtil.getString(context, resId))
    }

    fun positiveText(positiveText: String?): LiveCustomDialogBuilder {
        this.positiveText = positiveText
        if (type == TYPE_NEUTRAL) {
            throw IllegalStateException("type has set TYPE_NEUTRAL")
        } else {
            type = TYPE_SIDE
        }
        return this
    }

    fun positiveText(resId: Int): LiveCustomDialogBuilder {
        return positiveText(LiveResourceUtil.getString(context, resId))
    }

    fun cancelable(cancel: Boolean): LiveCustomDialogBuilder {
        this.isCancelable = cancel
        return this
    }

    fun customLinkify(customLinkify: LinkifyEnum): LiveCustomDialogBuilder {
        this.customLinkify = customLinkify
        return this
    }

    /**
     * Returns 0 when no button text has been set, otherwise TYPE_NEUTRAL or TYPE_SIDE.
     */
    fun getType(): Int {
        return type
    }
}
