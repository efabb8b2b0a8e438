/*
 * Watches Wi-Fi signal-strength broadcasts and tells a single registered listener when the
 * connected network's signal is weak, at most once per interval. startMonitoring registers the
 * receiver, and each broadcast runs checkWifiSignal. That check skips when no access point is
 * connected, maps RSSI to a level from 0 to 99, and treats levels below 60 as weak. stopMonitoring
 * unregisters the receiver and drops the listener, so setCallback must be called again after a
 * restart.
 */
package com.zalterix.sdk.live.pull.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.wifi.WifiManager

import com.zalterix.sdk.live.lib.log.LiveLog

/**
 * wifi信号强度获取工具类
 */
object WifiSignalMonitor {

    private val TAG = javaClass.simpleName
    private var callback: WifiWeakListener? = null
    // 记录 上一次 上报的时间
    private var lastNotifyTime: Long = 0L
    // wifi 上报时间的间隔（单位：秒）
    private var notifyIntervalSeconds = 120L

    /**
     * 检查wifi信号强度
     */
    private fun checkWifiSignal(context: Context) {
        val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        //获取当前连接的wifi信息
        val connectionInfo = wifiManager.connectionInfo
        if (connectionInfo.bssid == null) {
            // 非wifi环境下不用判断
            return
        }

        // 把wifi强度值转换为100个等级，取值范围在0到99之间
        val signalLevel = WifiManager.calculateSignalLevel(connectionInfo.rssi, 100)
        // 获取连接速度
        val linkSpeed = connectionInfo.linkSpeed
        if (signalLevel < 60) {
            LiveLog.v(TAG, "strenth:$signalLevel, speed:$linkSpeed, unit:Mbps")
            // With the default 120 s interval the limit is 120000 ms, and the first weak reading
            // notifies because lastNotifyTime starts at 0.
            if (System.currentTimeMillis() - lastNotifyTime > notifyIntervalSeconds * 1000) {
                callback?.onWifiWeak()
                lastNotifyTime = System.currentTimeMillis()
            }
        }
    }

    private class RssiReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            WifiSignalMonitor.checkWifiSignal(context)
        }
    }

    private val rssiReceiver = RssiReceiver()

    fun startMonitoring(context: Context) {
        context.registerReceiver(rssiReceiver, IntentFilter(WifiManager.RSSI_CHANGED_ACTION))
    }

    fun stopMonitoring(context: Context) {
        // Unregistering a receiver that was never registered throws, so each call must pair with
        // an earlier startMonitoring.
        context.unregisterReceiver(rssiReceiver)
        callback = null
    }

    fun setCallback(callback: WifiWeakListener, intervalSeconds: Long) {
        this.callback = callback
        this.notifyIntervalSeconds = intervalSeconds
    }

    interface WifiWeakListener {
        fun onWifiWeak()
    }
}
