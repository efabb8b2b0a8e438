/*
 * Keeps the current live room and user in memory and mirrors each into LiveDataPool under a fixed
 * key. When a cached field is null, its getter reloads from the pool. Setters write to both
 * places, and clear empties both.
 */
package com.zalterix.sdk.live.pull.manager;

import com.zalterix.sdk.live.lib.business.bean.LiveRoom;
import com.zalterix.sdk.live.lib.business.bean.LiveUser;
import com.zalterix.sdk.live.lib.data.LiveDataPool;

public class LiveInfoManager {

    private LiveInfoManager() {
    }

    public static LiveInfoManager getInstance() {
        return Holder.INSTANCE;
    }

    private static final String KEY_LIVE_ROOM = "pull_live_room";
    private static final String KEY_LIVE_USER = "pull_live_user";
    private LiveRoom liveRoom;
    private LiveUser liveUser;

    /**
     * The pool is queried only while the cache is null; once a value is cached, later changes in
     * the pool are not seen through this getter.
     */
    public LiveRoom getLiveRoom() {
        if (liveRoom == null) {
            liveRoom = LiveDataPool.INSTANCE.getData(KEY_LIVE_ROOM, LiveRoom.class);
        }
        return liveRoom;
    }

    /**
     * Stores the value in the cache and the pool even when it is null; a null cache makes the next
     * getter read the pool again.
     */
    public void setLiveRoom(LiveRoom liveRoom) {
        this.liveRoom = liveRoom;
        LiveDataPool.INSTANCE.putData(KEY_LIVE_ROOM, liveRoom);
    }

    public LiveUser getLiveUser() {
        if (liveUser == null) {
            liveUser = LiveDataPool.INSTANCE.getData(KEY_LIVE_USER, LiveUser.class);
        }
        return liveUser;
    }

    public void setLiveUser(LiveUser liveUser) {
        this.liveUser = liveUser;
        LiveDataPool.INSTANCE.putData(KEY_LIVE_USER, liveUser);
    }

    public void clear() {
        liveRoom = null;
        LiveDataPool.INSTANCE.remove(KEY_LIVE_ROOM);
        liveUser = null;
        LiveDataPool.INSTANCE.remove(KEY_LIVE_USER);
    }

    private static class Holder {
        private static final LiveInfoManager INSTANCE = new LiveInfoManager();
    }
}
