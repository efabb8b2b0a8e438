/*
 * One-method contract for presenters to release their resources on destroy.
 */
package com.zalterix.sdk.live.lib.ui.presenter

interface IPresenter {

    fun onDestroy()
}
