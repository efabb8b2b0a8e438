/*
 * Wraps NetWorkUtils for the live module: it reads the current network status and classifies it,
 * and it turns status-change callbacks into three events on one NetworkManagerListener. The single
 * instance holds at most one outside listener and one internal adapter. Registering replaces both,
 * and unregistering clears the outside listener and removes the adapter from NetWorkUtils. Each
 * query fetches a context from LiveLibManager, so that context must already be available.
 */
package com.zalterix.sdk.live.lib.netmonitor;

import android.content.Context;

import com.zalterix.sdk.live.lib.LiveLibManager;
import com.zalterix.sdk.networkstate.listener.CommitteeNetworkListener;
import com.zalterix.sdk.networkstate.util.CommitteeNetworkStatus;
import com.zalterix.sdk.networkstate.util.NetWorkUtils;

/**
 * @apiNote 直播网络状态类
 */
public class LiveNetworkManager {

    private static class HOLDER {
        private static LiveNetworkManager INSTANCE = new LiveNetworkManager();
    }

    private LiveNetworkManager() {
    }

    public static LiveNetworkManager getInstance() {
        return HOLDER.INSTANCE;
    }

    //联网情况监听
    private NetworkManagerListener networkManagerListener;
    /**
     * The adapter currently registered with NetWorkUtils, kept so that it can be removed later.
     */
    private CommitteeNetworkListener committeeNetworkListener;

    // 该值用于区分下载网络类型
    private int downloadNetworkType = 0;

    public void setDownloadNetworkType(int downloadNetworkType) {
        this.downloadNetworkType = downloadNetworkType;
    }

    /**
     * @apiNote 获取当前网络状态
     * */
    public CommitteeNetworkStatus getCurrentNetworkStatus(){
        Context context = LiveLibManager.getContext();
        return NetWorkUtils.getInstance(context).nowNetStatus(context);
    }

    /**
     * 判断是否存在网络连接,如果返回false则代表断开连接或者网络不可用
     */
    public boolean isNetWorkAvailable() {
        // Any status other than NO_NETWORK or OUTAGE counts as available, so WIFI, the mobile
        // statuses and any other value return true.
        return (getInstance().getCurrentNetworkStatus() != CommitteeNetworkStatus.NO_NETWORK)
                && (getInstance().getCurrentNetworkStatus() != CommitteeNetworkStatus.OUTAGE);
    }

    /**
     * 当前网络连接是否为移动网络
     */
    public boolean isMobileNetwork() {
        return isMobile(getInstance().getCurrentNetworkStatus());
    }

    /** Every mobile kind (WAP, 2G, 3G and the rest) counts as a mobile network. */
    private static boolean isMobile(CommitteeNetworkStatus status) {
        // Only these four statuses count as mobile; WIFI and every other status return false.
        return status == CommitteeNetworkStatus.MOBILE || status == CommitteeNetworkStatus.MOBILE_WAP
                || status == CommitteeNetworkStatus.MOBILE_2G || status == CommitteeNetworkStatus.MOBILE_3G;
    }

    /**
     * 设置网络监听类
     * */
    public void registerNetworkManagerListener(NetworkManagerListener networkManagerListener){
        // The single field means only the most recent caller gets events, and an earlier listener
        // is dropped silently.
        this.networkManagerListener = networkManagerListener;
        addNetworkListener();
    }

    /**
     * 网络连接监听
     * */
    private void addNetworkListener(){

        Context context = LiveLibManager.getContext();

        // Removes the old adapter first so that registering again does not leave two adapters on
        // NetWorkUtils, each sending every event.
        if(null != committeeNetworkListener){
            NetWorkUtils.getInstance(context).removeNetworkListener(committeeNetworkListener);
        }

        committeeNetworkListener = new CommitteeNetworkListener() {

            @Override
            public void statusChanged(CommitteeNetworkStatus commitNetStatus) {
                // A null status is ignored, and a status that matches none of the branches below
                // raises no event.
                if(null == commitNetStatus)
                    return;
                // OUTAGE and NO_NETWORK both become the same disconnected event.
                if(commitNetStatus == CommitteeNetworkStatus.OUTAGE || commitNetStatus == CommitteeNetworkStatus.NO_NETWORK){

                    // The listener field is read when the callback runs, so once it has been
                    // unregistered and set to null, events are dropped.
                    if(null != networkManagerListener){
                        networkManagerListener.onNetworkDisconnected();
                    }

                } else if(commitNetStatus == CommitteeNetworkStatus.WIFI) {

                    if(null != networkManagerListener){
                        networkManagerListener.onWifiOpened();
                    }

                } else if(isMobile(commitNetStatus)) {

                    if(null != networkManagerListener){
                        networkManagerListener.onMobileNetworkOpened();
                    }
                }

            }
        };
        NetWorkUtils.getInstance(context).addNetworkListener(committeeNetworkListener);
    }

    /**
     * 销毁网络状态类
     * */
    public void unregisterNetworkManagerListener(){

        networkManagerListener = null;
        if(committeeNetworkListener != null){
            // The adapter field keeps its reference, so a later registration removes it again
            // before adding a new one.
            NetWorkUtils.getInstance(LiveLibManager.getContext()).removeNetworkListener(committeeNetworkListener);
        }

    }
}
