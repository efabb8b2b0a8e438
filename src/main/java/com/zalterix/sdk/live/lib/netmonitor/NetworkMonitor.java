/*
 * Tracks connectivity as one of four int statuses, computed from ConnectivityManager's active
 * network info. When a CONNECTIVITY_ACTION broadcast shows that the status changed, every
 * registered listener is told the new and old status. The broadcast receiver is registered only
 * while at least one listener exists: adding the first listener registers it and removing the last
 * unregisters it. The instance is created once through double-checked getInstance, and the
 * constructor stores the starting status, so the first broadcast notifies listeners only if the
 * status differs from it.
 */
package com.zalterix.sdk.live.lib.netmonitor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 网络状态监听器
 */
public class NetworkMonitor {

    public interface OnNetworkStatusChangedListener {
        /**
         * 当网络状态发生变化时调用该方法
         *
         * @param newStatus new status
         * @param oldStatus old status
         */
        void onStatusChanged(int newStatus, int oldStatus);
    }

    private static final String TAG = NetworkMonitor.class.getSimpleName();

    /**
     * Values passed to listeners; unknown means a connected network whose type is not in the wifi
     * or mobile groups.
     */
    public static final int STATUS_WIFI = 1;
    public static final int STATUS_MOBILE = 2;
    public static final int STATUS_NO_NETWORK = 0;
    public static final int STATUS_UNKNOWN = 3;

    private static NetworkMonitor mInstance = null;

    /**
     * The last stored status; only init and isNetStatusChanged write it, and it is the baseline
     * that each broadcast is compared against.
     */
    private int mNetStatus = STATUS_NO_NETWORK; // wifi 1, mobile 2, no network 0, unknown 3

    private ConnectivityManager mConnectivityManager;

    private List<OnNetworkStatusChangedListener> mListeners = new ArrayList<>();

    private final Context mContext;

    /**
     * The context from the first call is kept for the life of the instance, and contexts passed
     * later are ignored.
     */
    public static NetworkMonitor getInstance(Context context) {
        if (mInstance == null) {
            synchronized (NetworkMonitor.class) {
                if (mInstance == null) {
                    mInstance = new NetworkMonitor(context);
                }
            }
        }
        return mInstance;
    }

    private NetworkMonitor(Context context) {
        mContext = context;
        init(context);
    }

    /**
     * 注册一个网络状态变化监听器
     *
     * @param listener 要注册的监听器
     */
    public void registerNetworkStatusChangeListener(OnNetworkStatusChangedListener listener) {
        // Null and already-registered listeners are ignored, so a listener is never notified twice
        // for one change.
        if (listener != null) {
            if (!mListeners.contains(listener)) {
                // The receiver is registered only when the list is empty, so it is registered once
                // however many listeners are added.
                if (mListeners.isEmpty()) {
                    IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
                    mContext.registerReceiver(mReceiver, intentFilter);
                }
                mListeners.add(listener);
            }
        }
    }

    /**
     * 取消一个网络状态变化监听器
     *
     * @param listener 要取消的监听器
     */
    public void removeNetworkStatusChangeListener(OnNetworkStatusChangedListener listener) {
        // Removing a listener that is not registered does nothing.
        if (mListeners.contains(listener)) {
            mListeners.remove(listener);
            if (mListeners.isEmpty()) {
                if (null != mReceiver) {
                    try {
                        // Android throws IllegalArgumentException when a receiver is not
                        // registered, and this catch logs that case instead of failing.
                        mContext.unregisterReceiver(mReceiver);
                    } catch (Exception e) {
                        Log.e(TAG, "removeNetworkStatusChangeListener--", e);
                    }
                }
            }
        }
    }

    /**
     * 初始化连接管理类
     *
     * @param context 上下文
     */
    private void init(Context context) {
        if (null == mConnectivityManager) {
            mConnectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
        }
        // Stores the starting status without notifying anyone.
        mNetStatus = populateNetworkStatus();
    }

    /**
     * 广播接收者,监听网络状态变化
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The old status is read before isNetStatusChanged overwrites mNetStatus.
            int oldStatus = mNetStatus;
            String action = intent.getAction();
            if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                // A broadcast whose computed status equals the stored one notifies nobody, e.g.
                // moving from one wifi network to another stays 1 and produces no callback.
                if (isNetStatusChanged()) {
                    Iterator<OnNetworkStatusChangedListener> it = mListeners
                            .iterator();
                    while (it.hasNext()) {
                        OnNetworkStatusChangedListener listener = it.next();
                        listener.onStatusChanged(mNetStatus, oldStatus);
                    }
                }
            }
        }
    };

    /**
     * Has a side effect: when the status differs it also stores the new status in mNetStatus,
     * which is why this method is called once for each broadcast.
     */
    private boolean isNetStatusChanged() {
        // 测试网络状况
        boolean statusChanged = false;
        int newStatus = populateNetworkStatus();
        if (mNetStatus != newStatus) {
            statusChanged = true;
            mNetStatus = newStatus;
        }

        return statusChanged;
    }

    /**
     * Recomputes the status without storing it, so calling it from outside does not change what
     * the receiver compares against.
     */
    public int populateNetworkStatus() {

        NetworkInfo networkInfo = mConnectivityManager.getActiveNetworkInfo();

        // No active network, or an active network that is not connected, gives STATUS_NO_NETWORK
        // (0).
        if (networkInfo == null || !networkInfo.isConnected()) {
            return STATUS_NO_NETWORK;
        }
        int type = networkInfo.getType();

        // 以太网和WiMAX同样按wifi处理
        switch (type) {
            case ConnectivityManager.TYPE_ETHERNET:
            case ConnectivityManager.TYPE_WIFI:
            case ConnectivityManager.TYPE_WIMAX:
                return STATUS_WIFI;
            // All five mobile network types map to STATUS_MOBILE, e.g. TYPE_MOBILE_HIPRI gives 2.
            case ConnectivityManager.TYPE_MOBILE:
            case ConnectivityManager.TYPE_MOBILE_DUN:
            case ConnectivityManager.TYPE_MOBILE_HIPRI:
            case ConnectivityManager.TYPE_MOBILE_MMS:
            case ConnectivityManager.TYPE_MOBILE_SUPL: {
                return STATUS_MOBILE;
            }
        }
        // Connected types that are not listed above, such as Bluetooth or VPN, give STATUS_UNKNOWN
        // (3).
        return STATUS_UNKNOWN;
    }

}
