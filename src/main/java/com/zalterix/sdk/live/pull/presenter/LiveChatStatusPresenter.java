/*
 * Registers a chat status listener with LivePullManager. When this client is forced offline by
 * another client, the listener looks up that other client using the current room's session id and
 * the local user's id. registerListener replaces any listener it registered before, and onDestroy
 * unregisters the current one.
 */
package com.zalterix.sdk.live.pull.presenter;

import com.zalterix.sdk.live.chat.LiveChatStatusAdapterListener;
import com.zalterix.sdk.live.chat.LiveChatStatusListener;
import com.zalterix.sdk.live.lib.business.bean.LiveUser;
import com.zalterix.sdk.live.lib.ui.presenter.IPresenter;
import com.zalterix.sdk.live.pull.LivePullManager;
import com.zalterix.sdk.live.pull.bean.LiveRoomDetail;
import com.zalterix.sdk.live.pull.manager.LiveInfoManager;
import com.zalterix.sdk.live.pull.manager.LiveRoomHolder;
import com.zalterix.sdk.live.pull.manager.OtherClientChecker;

public class LiveChatStatusPresenter implements IPresenter {

    private LiveChatStatusListener listener;

    public void registerListener(){
        // Unregistering first keeps repeated calls from leaving an older listener attached
        // alongside the new one.
        if(listener != null){
            unregisterListener();
        }
        listener = new LiveChatStatusAdapterListener(){
            @Override
            public void offlineByOtherClient() {
                LiveRoomDetail detail = LiveRoomHolder.INSTANCE.getLiveRoomDetail();
                LiveUser liveUser =  LiveInfoManager.getInstance().getLiveUser();
                // A missing room detail sends an empty session id instead of skipping the lookup.
                OtherClientChecker.fetchOtherClientInfo(detail == null ? "" : detail.getSessionId(), liveUser.getUserId());
            }
        };

        LivePullManager.registerLiveChatStatusListener(listener);
    }

    private void unregisterListener(){
        if(listener != null){
            LivePullManager.unregisterLiveChatStatusListener(listener);
        }
    }

    @Override
    public void onDestroy() {
        unregisterListener();
    }
}
