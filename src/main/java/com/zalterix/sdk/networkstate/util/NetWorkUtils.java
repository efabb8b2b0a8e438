/*
 * Keeps one process-wide instance bound to the application context and reads the network state
 * from ConnectivityManager's active network. Listeners go into a list; the first addition
 * registers a connectivity broadcast receiver, which on each broadcast computes the status and
 * tells every listener, and removing the last listener unregisters it.
 */
package com.zalterix.sdk.networkstate.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.zalterix.sdk.networkstate.listener.CommitteeNetworkListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The device's network state, and listeners told when it changes (connectivity broadcasts).
 */
public class NetWorkUtils {
    private static NetWorkUtils instance;
    private final Context context;
    private final List<CommitteeNetworkListener> listeners = new ArrayList<>();
    private BroadcastReceiver receiver;

    private NetWorkUtils(Context context) {
        // Holds the application context so the singleton does not keep an activity alive.
        this.context = context.getApplicationContext();
    }

    public static synchronized NetWorkUtils getInstance(Context context) {
        if (instance == null) instance = new NetWorkUtils(context);
        return instance;
    }

    @SuppressWarnings("deprecation")
    public CommitteeNetworkStatus nowNetStatus(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // Checks run in order: no active network, then not connected, then Wi-Fi; any other
        // connected type counts as MOBILE.
        if (info == null) return CommitteeNetworkStatus.NO_NETWORK;
        if (!info.isConnected()) return CommitteeNetworkStatus.OUTAGE;
        if (info.getType() == ConnectivityManager.TYPE_WIFI) return CommitteeNetworkStatus.WIFI;
        return CommitteeNetworkStatus.MOBILE;
    }

    @SuppressWarnings("deprecation")
    public synchronized void addNetworkListener(CommitteeNetworkListener listener) {
        // Duplicates are ignored, so one removal always detaches a listener.
        if (!listeners.contains(listener)) listeners.add(listener);
        if (receiver == null) {
            receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context c, Intent intent) {
                    CommitteeNetworkStatus status = nowNetStatus(c);
                    // Iterates over a copy so a listener may add or remove listeners from inside
                    // statusChanged.
                    for (CommitteeNetworkListener l : new ArrayList<>(listeners)) l.statusChanged(status);
                }
            };
            context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    public synchronized void removeNetworkListener(CommitteeNetworkListener listener) {
        listeners.remove(listener);
        if (listeners.isEmpty() && receiver != null) {
            context.unregisterReceiver(receiver);
            receiver = null;
        }
    }
}
