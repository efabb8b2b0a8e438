/*
 * Turns network changes into user feedback and playback restarts. registerNetworkListener first
 * toasts the current state, then registers a listener on the shared LiveNetworkManager. Its
 * callbacks dismiss the disconnect dialog, ask the view to replay, or show alerts gated by
 * LivePullManager flags. The dialog field is written by showSingleButtonDialog and read by
 * dismissDialog, and onDestroy unregisters the listener.
 */
package com.zalterix.sdk.live.pull.presenter

import android.app.Dialog
import android.content.Context
import com.zalterix.sdk.live.lib.action.LivePullAction
import com.zalterix.sdk.live.lib.helper.SingleButtonDialogBuilder
import com.zalterix.sdk.live.lib.log.LiveLog
import com.zalterix.sdk.live.lib.netmonitor.LiveNetworkManager
import com.zalterix.sdk.live.lib.netmonitor.NetworkManagerListener
import com.zalterix.sdk.live.lib.ui.presenter.IPresenter
import com.zalterix.sdk.live.lib.utils.LiveDialogUtil
import com.zalterix.sdk.live.lib.utils.LiveToastUtil
import com.zalterix.sdk.live.lib.utils.LogUploader
import com.zalterix.sdk.live.pull.LivePullManager
import com.zalterix.sdk.live.pull.R

class NetworkPresenter(private val context: Context, private val viewListener: ReplayView) : IPresenter {

    /**
     * Holds the most recent disconnect dialog so that a reconnect callback can close it.
     */
    private var dialog: Dialog? = null

    override fun onDestroy() {
        unregisterNetworkListener()
    }

    fun registerNetworkListener() {
        // Runs once at registration and is not gated by the alert flags. No network takes
        // precedence over cellular, so at most one toast is shown.
        if (!LiveNetworkManager.getInstance().isNetWorkAvailable) {
            LiveToastUtil.showLongToast(context, R.string.live_pull_no_net_live_player_yxtsdk)

        } else if (LiveNetworkManager.getInstance().isMobileNetwork) {
            LiveToastUtil.showLongToast(context, R.string.live_pull_netStatus_cellular)
        }

        LiveNetworkManager.getInstance().registerNetworkManagerListener(object : NetworkManagerListener {

            // When Wi-Fi or mobile data opens, any open disconnect dialog is closed before the
            // view replays.
            override fun onWifiOpened() {
                dismissDialog()
                viewListener.replay()

            }

            override fun onMobileNetworkOpened() {
                dismissDialog()
                viewListener.replay()

                if (LivePullManager.isShowMobileAlert()) {
                    LiveToastUtil.showLongToast(context, R.string.live_pull_netStatus_cellular)
                }

                LiveLog.d("net", "onMobileNetworkOpened")

                LogUploader.logInfoUp(LivePullAction.MOBILE_NET_USE)
            }

            override fun onNetworkDisconnected() {
                // Each disconnect with the flag on shows a new dialog and overwrites the stored
                // reference.
                if (LivePullManager.isShowDisconnectedAlert()) {
                    showSingleButtonDialog(R.string.live_pull_no_net_live_player_yxtsdk)
                }

                LiveLog.d("net", "onNetworkDisconnected")
            }

            // Switching to cellular does not replay; it only toasts when mobile alerts are
            // enabled.
            override fun onWifi2Mobile() {
                if (LivePullManager.isShowMobileAlert()) {
                    LiveToastUtil.showLongToast(context, R.string.live_pull_netStatus_cellular)
                }

                LiveLog.d("net", "onWifi2Mobile")
            }

            // Replays without touching the dialog field.
            override fun onMobile2Wifi() {
                viewListener.replay()

                LiveLog.d("net", "onMobile2Wifi")
            }
        })
    }

    private fun unregisterNetworkListener() {
        LiveNetworkManager.getInstance().unregisterNetworkManagerListener()
    }

    private fun dismissDialog() {
        // Dismisses only a dialog that is still showing; the reference itself is kept.
        if (dialog != null && dialog!!.isShowing) {
            dialog!!.dismiss()
        }
    }

    private fun showSingleButtonDialog(contentId: Int) {
        val builder = SingleButtonDialogBuilder(context)
            .setTitle(R.string.common_tips)
            .setContent(contentId)
            .setButtonText(R.string.common_btn_confirm)
        dialog = LiveDialogUtil.showSingleButtonDialog(builder, null)
    }

    interface ReplayView {

        fun replay()
    }
}
