/*
 * Phone-number entry overlay that inflates its layout into itself and then wires up the text
 * field, the clear icon, the submit button and the background touch. show stores the submit
 * callback, makes the view visible, pre-fills any given number and opens the keyboard. hide
 * reverses this: it hides the view, closes the keyboard, drops the callback and clears the text.
 * Typing switches the clear icon and the submit button's enabled state and style. Submit passes
 * the number to the callback only when StringUtil.isMobile accepts it; otherwise it shows the
 * error tip.
 */
package com.zalterix.sdk.live.pull.ui.widget

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout

import com.zalterix.sdk.live.lib.business.ui.listener.OnSubmitClickListener
import com.zalterix.sdk.live.lib.ui.skin.LiveSkinRes
import com.zalterix.sdk.live.lib.utils.ViewHelper
import com.zalterix.sdk.live.pull.R
import com.zalterix.sdk.ui.layout.ShapeUtils
import com.zalterix.sdk.utils.SizeUtils
import com.zalterix.sdk.utils.StringUtil

import kotlinx.android.synthetic.main.view_input_phone_layout_live_pull_yxtsdk.*

import skin.support.content.res.SkinCompatResources

/**
 * 输入手机号码组合控件
 */
class InputPhoneLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Set by show and cleared by hide, so a submit after hiding reaches no callback.
     */
    private var submitClickListener: OnSubmitClickListener? = null

    init {
        initView()
    }

    private fun initView() {
        LayoutInflater.from(context).inflate(R.layout.view_input_phone_layout_live_pull_yxtsdk, this)
        bindListeners()
    }

    private fun bindListeners() {
        // Submit starts disabled because the field begins empty and no text change has fired yet.
        disableSubmitButton()

        // A touch-down that reaches root_layout hides the whole overlay and consumes the event.
        root_layout.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                hide()
                true
            } else {
                false
            }
        }
        edit_phone_view.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Empty text hides the clear icon and disables submit. Any character shows the
                // icon and enables submit, even before the number is valid.
                if (TextUtils.isEmpty(s)) {
                    clear_phone_view.visibility = View.GONE
                    disableSubmitButton()
                } else {
                    clear_phone_view.visibility = View.VISIBLE
                    enableSubmitButton()
                }
                // Any edit dismisses an earlier invalid-number tip.
                if (phone_error_tip.isShown) {
                    phone_error_tip.visibility = View.GONE
                }
            }
        })
        clear_phone_view.setOnClickListener {
            // Clearing runs the text watcher, which hides this icon and disables submit.
            edit_phone_view.setText("")
        }
        phone_submit_view.setOnClickListener {
            val mobile = edit_phone_view.text.toString()
            // A number that fails isMobile shows the error tip and stops here; the next edit hides
            // the tip again.
            if (!StringUtil.isMobile(mobile)) {
                phone_error_tip.visibility = View.VISIBLE
                return@setOnClickListener
            }
            submitClickListener?.onSubmitClick(mobile)
        }
    }

    /**
     * 显示
     * @param defaultMobile String? 手机号
     * @param submitClickListener OnSubmitClickListener
     */
    fun show(defaultMobile: String?, submitClickListener: OnSubmitClickListener) {
        this.submitClickListener = submitClickListener
        setDefaultMobile(defaultMobile)
    }

    /**
     * 隐藏
     */
    fun hide() {
        visibility = View.GONE
        ViewHelper.hideKeyboard(this)
        submitClickListener = null
        // Clearing the text also runs the watcher, so submit is disabled and the clear icon hidden
        // for the next show.
        edit_phone_view.setText("")
    }

    private fun setDefaultMobile(mobile: String?) {
        visibility = View.VISIBLE
        // A null default keeps the field's current text, which is empty after hide.
        if (mobile != null) {
            edit_phone_view.setText(mobile)
            // Puts the cursor after the pre-filled number, e.g. at index 11 for an 11-digit value.
            edit_phone_view.setSelection(mobile.length)
        }
        ViewHelper.showSoftInput(edit_phone_view)
    }

    private fun disableSubmitButton() {
        phone_submit_view.isEnabled = false
        // Uses the same shape sizes as enableSubmitButton; only the skin colour key differs.
        phone_submit_view.setBackgroundDrawable(ShapeUtils.getDrawableList(SizeUtils.dp2px(1f), SizeUtils.dp2px(4f),
                SkinCompatResources.getColor(context, LiveSkinRes.SKIN_BUTTON_BG_DISABLE_COLOR)
                , SkinCompatResources.getColor(context, LiveSkinRes.SKIN_BUTTON_BG_DISABLE_COLOR)))
    }

    private fun enableSubmitButton() {
        phone_submit_view.isEnabled = true
        phone_submit_view.setBackgroundDrawable(ShapeUtils.getDrawableList(SizeUtils.dp2px(1f), SizeUtils.dp2px(4f),
                SkinCompatResources.getColor(context, LiveSkinRes.SKIN_BUTTON_BG_ENABLE_COLOR)
                , SkinCompatResources.getColor(context, LiveSkinRes.SKIN_BUTTON_BG_ENABLE_COLOR)))
    }
}
