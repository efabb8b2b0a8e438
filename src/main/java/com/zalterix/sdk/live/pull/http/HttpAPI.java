/*
 * Turns each live API call the viewer SDK makes into a URL and, for posts, a map body, and hands
 * both to LiveHttpClient, which runs the request and reports to the AsyncCallback. Every path goes
 * through url(), which encodes each id, fills it into the path template and prefixes the root from
 * ApiUrlBuilder. Post bodies come from body(), which pairs up alternating key and value arguments.
 * Heartbeat, leave and collect submit swap a null callback for a shared no-op one. One instance is
 * created lazily through a holder class, and setHttpHeader forwards to LiveHttpClient's static
 * setter.
 */
package com.zalterix.sdk.live.pull.http;

import android.net.Uri;

import com.zalterix.sdk.live.lib.business.bean.LiveRoom;
import com.zalterix.sdk.live.lib.business.bean.LiveUser;
import com.zalterix.sdk.live.lib.http.AsyncCallback;
import com.zalterix.sdk.live.lib.http.LiveHttpClient;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The live API the viewer SDK calls: rooms (verify, join, status, info), users (sync, login),
 * IM token, and the in-room commands (sign-in, answer sheet, questions, gifts, collection forms).
 * JSON bodies; errors come back as non-2xx with {"error":{"key":...}}.
 */
public class HttpAPI {
    /**
     * Shared no-op callback that orNone hands to LiveHttpClient in place of null; it overrides
     * nothing, so every method keeps AsyncCallback's own behaviour.
     */
    private static final AsyncCallback NONE = new AsyncCallback() {
    };

    private HttpAPI() {
    }

    /**
     * Holder idiom: the JVM creates INSTANCE on the first getInstance call, lazily and without
     * explicit locking.
     */
    private static class Holder {
        private static final HttpAPI INSTANCE = new HttpAPI();
    }

    public static HttpAPI getInstance() {
        return Holder.INSTANCE;
    }

    public void setHttpHeader(String header, String value) {
        LiveHttpClient.setHttpHeader(header, value);
    }

    /**
     * Each id goes through Uri.encode, so a slash, space or & in it cannot change the path or
     * query, and null ids become empty; String.format then fills them into the %s slots in order.
     * For example url("rooms/%s/verify", "a b") gives root + "rooms/a%20b/verify". Passing fewer
     * ids than %s slots throws MissingFormatArgumentException.
     */
    private static String url(String path, String... ids) {
        Object[] encoded = new Object[ids.length];
        for (int i = 0; i < ids.length; i++) encoded[i] = Uri.encode(ids[i] == null ? "" : ids[i]);
        return ApiUrlBuilder.url(String.format(path, encoded));
    }

    /**
     * Pairs alternating key and value arguments: body("pwd", "x", "count", 2) gives {pwd=x,
     * count=2}. Keys must be Strings at even positions, an odd argument count throws
     * ArrayIndexOutOfBoundsException on the last key, and a repeated key keeps the later value.
     */
    private static Map<String, Object> body(Object... pairs) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) map.put((String) pairs[i], pairs[i + 1]);
        return map;
    }

    /**
     * Lets callers pass null, so LiveHttpClient receives NONE instead.
     */
    private static AsyncCallback orNone(AsyncCallback callback) {
        return callback == null ? NONE : callback;
    }

    // rooms

    public void verifyPlayRoomInfo(String roomId, String playPwd, AsyncCallback callback) {
        LiveHttpClient.post(url("rooms/%s/verify", roomId), body("pwd", playPwd), callback);
    }

    public void joinLiveByQueue(LiveRoom room, LiveUser user, AsyncCallback callback) {
        // Sends the room's password and ljCode with the viewer's identity; room and user must be
        // non-null because their getters are called directly.
        LiveHttpClient.post(url("rooms/%s/join", room.getRoomId()), body("pwd", room.getPlayPwd(), "ljCode", room.getLjCode(),
                "userId", user.getUserId(), "userName", user.getUserName(), "userAvatar", user.getUserAvatar(),
                "userType", user.getUserType()), callback);
    }

    public void getLiveLessInfo(String roomId, AsyncCallback callback) {
        LiveHttpClient.get(url("rooms/%s/info", roomId), callback);
    }

    public void getLiveStatus(String roomId, AsyncCallback callback) {
        LiveHttpClient.get(url("rooms/%s/status", roomId), callback);
    }

    public void getLiveSessionInfo(String roomId, AsyncCallback callback) {
        LiveHttpClient.get(url("rooms/%s/session", roomId), callback);
    }

    public void checkUserInfo(String roomId, String name, String pwd, AsyncCallback callback) {
        LiveHttpClient.post(url("rooms/%s/check", roomId), body("name", name, "pwd", pwd), callback);
    }

    public void getOtherClientInfo(String siteId, String uri, AsyncCallback callback) {
        // The uri argument lands in the query string, encoded like the path ids, so a full URL
        // value stays one parameter.
        LiveHttpClient.get(url("sites/%s/clients?uri=%s", siteId, uri), callback);
    }

    // sessions

    public void sendHeartBeat(String sessionId, String attendeeId, AsyncCallback callback) {
        // Wrapped with orNone, like leave and collect submit, so callers may pass no callback.
        LiveHttpClient.post(url("sessions/%s/heartbeat", sessionId), body("attendeeId", attendeeId), orNone(callback));
    }

    public void leaveLive(String roomId, String attendeeId, AsyncCallback callback) {
        LiveHttpClient.post(url("rooms/%s/leave", roomId), body("attendeeId", attendeeId), orNone(callback));
    }

    public void getLiveSilentStatus(String sessionId, AsyncCallback callback) {
        LiveHttpClient.get(url("sessions/%s/silent", sessionId), callback);
    }

    public void getLiveNewestNotice(String sessionId, AsyncCallback callback) {
        LiveHttpClient.get(url("sessions/%s/notices", sessionId), callback);
    }

    public void sendQuestion(String sessionId, String userId, String content, AsyncCallback callback) {
        LiveHttpClient.post(url("sessions/%s/questions", sessionId), body("userId", userId, "content", content), callback);
    }

    public void postGift(String sessionId, String userId, String hostId, String giftId, int count, AsyncCallback callback) {
        // The gift id is sent under the key "pid", and count goes into the body as a boxed
        // Integer.
        LiveHttpClient.post(url("sessions/%s/gifts", sessionId), body("userId", userId, "hostId", hostId, "pid", giftId, "count", count), callback);
    }

    public void getGiftList(AsyncCallback callback) {
        LiveHttpClient.get(url("gifts"), callback);
    }

    public void getLiveUserAvatarRefresh(List<String> userIds, AsyncCallback callback) {
        // The whole id list is sent as one body value.
        LiveHttpClient.post(url("users/avatars"), body("userIds", userIds), callback);
    }

    // in-room commands

    public void postSign(String notifyId, String userId, String userName, AsyncCallback callback) {
        LiveHttpClient.post(url("commands/%s/sign", notifyId), body("userId", userId, "userName", userName), callback);
    }

    public void postScantronAnswer(String notifyId, String userId, String userName, String questionType, String[] answer, AsyncCallback callback) {
        // The answer array becomes a List for the body; a null array is sent as a null value, not
        // an empty list.
        LiveHttpClient.post(url("commands/%s/answer", notifyId), body("userId", userId, "userName", userName,
                "questionType", questionType, "answer", answer == null ? null : Arrays.asList(answer)), callback);
    }

    /**
     * The caller's params map is posted as the body without added keys.
     */
    public void postPlayerInfo(String notifyId, Map<String, Object> params, AsyncCallback callback) {
        LiveHttpClient.post(url("commands/%s/collect", notifyId), params, callback);
    }

    public void getCollectPlayerInfoTemplate(String roomId, String zhiboToken, AsyncCallback callback) {
        LiveHttpClient.get(url("rooms/%s/collect/template", roomId), callback);
    }

    /**
     * A null sessionId becomes an empty sessionId= query value, since url() maps null ids to an
     * empty string.
     */
    public void getHistoryCollectPlayerInfo(String userId, String zhiboToken, String sessionId, AsyncCallback callback) {
        LiveHttpClient.get(url("users/%s/collect?sessionId=%s", userId, sessionId), callback);
    }

    public void submitCollectPlayerInfo(String sessionId, String pid, String zhiboToken, Map<String, Object> params, AsyncCallback callback) {
        LiveHttpClient.post(url("sessions/%s/collect/%s", sessionId, pid), params, orNone(callback));
    }

    // users

    public void syncUserInfoByID(String userId, AsyncCallback callback) {
        LiveHttpClient.get(url("users/%s", userId), callback);
    }

    public void syncUserInfoByUser(String userId, String userName, String userAvatar, AsyncCallback callback) {
        LiveHttpClient.post(url("users/sync"), body("userId", userId, "userName", userName, "userAvatar", userAvatar), callback);
    }

    public void syncUserInfoByLjCode(String ljCode, String userName, String userAvatar, AsyncCallback callback) {
        LiveHttpClient.post(url("users/sync"), body("ljCode", ljCode, "userName", userName, "userAvatar", userAvatar), callback);
    }

    public void getNewRCToken(LiveUser user, AsyncCallback callback) {
        // A null user is accepted and sends userId as null.
        LiveHttpClient.post(url("im/token"), body("userId", user == null ? null : user.getUserId()), callback);
    }

    public void fetchPhoneCaptcha(String phone, AsyncCallback callback) {
        LiveHttpClient.post(url("captchas"), body("mobile", phone), callback);
    }

    public void loginByPhone(String phone, String captcha, AsyncCallback callback) {
        LiveHttpClient.post(url("users/login"), body("mobile", phone, "captcha", captcha), callback);
    }

    public void postBindPhone(String userId, String phone, String captcha, AsyncCallback callback) {
        LiveHttpClient.post(url("users/%s/phone", userId), body("mobile", phone, "captcha", captcha), callback);
    }

    public void postWechatBindPhone(String unionId, String phone, String captcha, AsyncCallback callback) {
        LiveHttpClient.post(url("wechat/%s/phone", unionId), body("mobile", phone, "captcha", captcha), callback);
    }

    public void getUserBindStatus(String userId, String unionId, AsyncCallback callback) {
        LiveHttpClient.get(url("users/%s/bind?unionId=%s", userId, unionId), callback);
    }

    public void getWeiXinInfo(String authCode, AsyncCallback callback) {
        // The auth code goes into the query string, encoded by url().
        LiveHttpClient.get(url("wechat/login?code=%s", authCode), callback);
    }

    public void postBindWechat(String userId, String wxCode, AsyncCallback callback) {
        LiveHttpClient.post(url("users/%s/wechat", userId), body("code", wxCode), callback);
    }
}
