/*
 * Callback for submitting a question; it overrides only onFailure, showing a short toast with the
 * send-question-failed string.
 */
package com.zalterix.sdk.live.pull.presenter

import com.zalterix.sdk.live.lib.http.AsyncCallback
import com.zalterix.sdk.live.lib.utils.LiveToastUtil
import com.zalterix.sdk.live.pull.R

class QuestionCallback : AsyncCallback() {
    override fun onFailure(statusCode: Int, responseString: String) {
        LiveToastUtil.showShortToast(R.string.send_question_failed_live_pull_yxtsdk)
    }
}
