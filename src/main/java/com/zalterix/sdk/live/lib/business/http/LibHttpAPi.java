/*
 * Wraps the live SDK's user, captcha, area, short link, config and avatar upload requests in one
 * singleton. Each method asks LibUrlConfig for the URL and passes it, with any params, to a
 * LiveHttpClient call. Results come back only through the given callback.
 */
package com.zalterix.sdk.live.lib.business.http;

import com.zalterix.sdk.live.lib.http.AsyncCallback;
import com.zalterix.sdk.live.lib.http.FileCallback;
import com.zalterix.sdk.live.lib.http.LiveHttpClient;
import com.zalterix.sdk.live.lib.utils.ImageHelper;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class LibHttpAPi {

    private LibHttpAPi() {
    }

    /**
     * The holder class is loaded only on the first getInstance call, so the instance is built
     * lazily and JVM class initialization runs that creation once.
     */
    private static class HOLDER {
        private static LibHttpAPi INSTANCE = new LibHttpAPi();
    }

    public static LibHttpAPi getInstance() {
        return HOLDER.INSTANCE;
    }


    public void getUserInfo(AsyncCallback callback){
        String url = LibUrlConfig.getLiveUserInfoUrl();
        LiveHttpClient.get(url,callback);
    }

    /**
     * Shares the user info URL with getUserInfo; using PUT instead of GET makes this the update.
     */
    public void updateUserInfo(Map<String, Object> params, AsyncCallback callback){
        String url = LibUrlConfig.getLiveUserInfoUrl();
        LiveHttpClient.put(url, params, callback);
    }

    /**
     * 上传头像文件
     */
    public void uploadAvatarToBD(String file, FileCallback callback) {
        String uploadUrl;
        String hostModule = "ljLive";
        String bizModule = "user";
        String fileType = "avatar";
        //图片压缩
        ImageHelper.compressImage(file);
        File uploadFile = new File(file);
        String fileName = uploadFile.getName();
        uploadUrl = LibUrlConfig.getFileUploadUrl(hostModule, bizModule, fileType, fileName);
        LiveHttpClient.uploadFile(uploadUrl, file, callback);
    }

    public void fetchPhoneCaptcha(String phoneNumber, AsyncCallback callback) {
        String url = LibUrlConfig.getLiveCaptchaSendUrl();
        Map<String, Object> params = new HashMap<>();
        params.put("username", phoneNumber);
        params.put("type", 1);
        LiveHttpClient.post(url, params, callback);
    }

    public void getAreas(AsyncCallback callback){
        String url = LibUrlConfig.getAreasUrl();
        LiveHttpClient.get(url, callback);
    }

    public void getSubAreas(String areaId,AsyncCallback callback){
        String url = LibUrlConfig.getSubAreasUrl(areaId);
        LiveHttpClient.get(url, callback);
    }

    public void getOriginalLink(String shortCode, AsyncCallback callback){
        String url = LibUrlConfig.getOriginalLinkUrl(shortCode);
        LiveHttpClient.get(url, callback);
    }

    public void getLiveConfig(String module, String parentKey, AsyncCallback callback){
        String url = LibUrlConfig.getLiveConfigUrl(module, parentKey);
        LiveHttpClient.get(url, callback);
    }

}
