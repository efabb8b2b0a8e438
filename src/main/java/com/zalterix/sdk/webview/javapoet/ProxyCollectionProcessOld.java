/*
 * Routes one named protocol request to the matching handler method on an OnProxyInterface2 object.
 * The static method compares the key, ignoring case, against a fixed list of names and calls the
 * method whose name equals the matched string. It passes the view and ProtocolModel through
 * unchanged. Nothing is returned and no state is kept. A JSONException raised by a handler
 * propagates to the caller, and a key that matches no name is ignored without error.
 */
package com.zalterix.sdk.webview.javapoet;

import android.view.View;

import com.zalterix.sdk.webview.model.ProtocolModel;

import org.json.JSONException;

/**
 * Has no fields; it only holds the static dispatcher below, so it never needs an instance.
 */
public class ProxyCollectionProcessOld {
    /**
     *  处理协议
     */
    public static void process(OnProxyInterface2 proxy, String key, View view, ProtocolModel protocol)
            throws JSONException {

        // The key is expected in underscore form, such as yxtapp_ntv_util_user_login, which is
        // what ProxyCollection builds from a host like yxtapp.ntv.util.user.login by replacing
        // dots. Because equalsIgnoreCase is used, YXTAPP_NTV_UTIL_USER_LOGIN reaches the same
        // handler. A null key throws NullPointerException on this first test. Each name appears
        // once in the chain, so at most one handler runs per call.
        if(key.equalsIgnoreCase("yxtapp_ntv_bar_set_navbar")){
            proxy.yxtapp_ntv_bar_set_navbar( view, protocol);
        }else if(key.equalsIgnoreCase("yxtapp_ntv_bar_set_toolbar")){
            proxy.yxtapp_ntv_bar_set_toolbar( view, protocol);
        }else if(key.equalsIgnoreCase("yxtapp_ntv_bar_set_toolbar_select")){
            proxy.yxtapp_ntv_bar_set_toolbar_select( view, protocol);
        }else if(key.equalsIgnoreCase("yxtapp_ntv_bar_set_navbar_share")){
            proxy.yxtapp_ntv_bar_set_navbar_share( view, protocol);
        }else if(key.equalsIgnoreCase("yxtapp_ntv_bar_shareInfoFromH5")){
            proxy.yxtapp_ntv_bar_shareInfoFromH5( view, protocol);
        }else if(key.equalsIgnoreCase("yxtapp_ntv_bar_open_scan")){
            proxy.yxtapp_ntv_bar_open_scan( view, protocol);
        }else if(key.equalsIgnoreCase("yxtapp_ntv_util_play_doc")){
            proxy.yxtapp_ntv_util_play_doc( view, protocol);
        }else if(key.equalsIgnoreCase("yxtapp_ntv_util_play_video")){
            proxy.yxtapp_ntv_util_play_video( view, protocol);
        }else if(key.equalsIgnoreCase("yxtapp_ntv_util_play_article")){
            proxy.yxtapp_ntv_util_play_article( view, protocol);
        }else if(key.equalsIgnoreCase("yxtapp_ntv_util_play_xuanyes")){
            proxy.yxtapp_ntv_util_play_xuanyes( view, protocol);
        }else if(key.equalsIgnoreCase("yxtapp_ntv_util_play_picture")){
            proxy.yxtapp_ntv_util_play_picture( view, protocol);
        } else if(key.equalsIgnoreCase("yxtapp_ntv_util_req_down")) {
            proxy.yxtapp_ntv_util_req_down(view, protocol);
        } else if(key.equalsIgnoreCase("yxtapp_ntv_util_user_login")) {
            proxy.yxtapp_ntv_util_user_login(view, protocol);
        } else if(key.equalsIgnoreCase("yxtapp_ntv_util_user_changeorg")) {
            proxy.yxtapp_ntv_util_user_changeorg(view, protocol);
        } else if(key.equalsIgnoreCase("yxtapp_ntv_util_user_reg")) {
            proxy.yxtapp_ntv_util_user_reg(view, protocol);
        } else if(key.equalsIgnoreCase("yxtapp_ntv_util_user_logout")) {
            proxy.yxtapp_ntv_util_user_logout(view, protocol);
        } else if(key.equalsIgnoreCase("yxtapp_ntv_util_user_takephoto")) {
            proxy.yxtapp_ntv_util_user_takephoto(view, protocol);
        } else if(key.equalsIgnoreCase("yxtapp_ntv_util_user_uploadphotoes")) {
            proxy.yxtapp_ntv_util_user_uploadphotoes(view, protocol);
        } else if(key.equalsIgnoreCase("yxtapp_ntv_util_user_bindaccount")) {
            proxy.yxtapp_ntv_util_user_bindaccount(view, protocol);
        } else if(key.equalsIgnoreCase("yxtapp_ntv_util_user_reqweixin")) {
            proxy.yxtapp_ntv_util_user_reqweixin(view, protocol);
        } else if(key.equalsIgnoreCase("yxtapp_ntv_util_pay_ali")) {
            proxy.yxtapp_ntv_util_pay_ali(view, protocol);
        } else if(key.equalsIgnoreCase("yxtapp_ntv_util_pay_weixin")) {
            proxy.yxtapp_ntv_util_pay_weixin(view, protocol);
        } else if(key.equalsIgnoreCase("yxtapp_ntv_util_sys_info")) {
            proxy.yxtapp_ntv_util_sys_info(view, protocol);
        } else if(key.equalsIgnoreCase("yxtapp_ntv_util_sys_scan")) {
            proxy.yxtapp_ntv_util_sys_scan(view, protocol);
        } else if(key.equalsIgnoreCase("yxtapp_ntv_util_sys_getlocation")) {
            proxy.yxtapp_ntv_util_sys_getlocation(view, protocol);
        } else if(key.equalsIgnoreCase("yxtapp_ntv_util_sys_getnetworktype")) {
            proxy.yxtapp_ntv_util_sys_getnetworktype(view, protocol);
        } else if(key.equalsIgnoreCase("yxtapp_ntv_util_chat_openvcard")) {
            proxy.yxtapp_ntv_util_chat_openvcard(view, protocol);
        } else if(key.equalsIgnoreCase("yxtapp_ntv_util_contact_openmanage")) {
            proxy.yxtapp_ntv_util_contact_openmanage(view, protocol);
        } else if(key.equalsIgnoreCase("yxtapp_ntv_util_open_home")) {
            proxy.yxtapp_ntv_util_open_home(view, protocol);
        } else if(key.equalsIgnoreCase("yxtapp_ntv_util_open_download")) {
            proxy.yxtapp_ntv_util_open_download(view, protocol);
        } else if(key.equalsIgnoreCase("yxtapp_ntv_util_open_native")) {
            proxy.yxtapp_ntv_util_open_native(view, protocol);
        } else if(key.equalsIgnoreCase("yxtapp_ntv_util_open_h5")) {
            proxy.yxtapp_ntv_util_open_h5(view, protocol);
        } else if(key.equalsIgnoreCase("yxtapp_ntv_util_reg_event")) {
            proxy.yxtapp_ntv_util_reg_event(view, protocol);
        } else if(key.equalsIgnoreCase("yxtapp_ntv_util_canlender_new")) {
            proxy.yxtapp_ntv_util_canlender_new(view, protocol);
        } else if(key.equalsIgnoreCase("yxtapp_ntv_util_canlender_cancel")) {
            proxy.yxtapp_ntv_util_canlender_cancel(view, protocol);
        } else if(key.equalsIgnoreCase("yxtapp_ntv_util_meeting_start")) {
            proxy.yxtapp_ntv_util_meeting_start(view, protocol);
        } else if(key.equalsIgnoreCase("yxtapp_ntv_util_meeting_join")) {
            proxy.yxtapp_ntv_util_meeting_join(view, protocol);
        } else if(key.equalsIgnoreCase("yxtapp_ntv_util_meeting_openjoin")) {
            proxy.yxtapp_ntv_util_meeting_openjoin(view, protocol);
        } else if(key.equalsIgnoreCase("yxtapp_ntv_util_meeting_openedit")) {
            proxy.yxtapp_ntv_util_meeting_openedit(view, protocol);
        } else if(key.equalsIgnoreCase("yxtapp_ntv_ui_set_navbar")) {
            proxy.yxtapp_ntv_ui_set_navbar(view, protocol);
        } else if(key.equalsIgnoreCase("yxtapp_ntv_ui_set_toolbar")) {
            proxy.yxtapp_ntv_ui_set_toolbar(view, protocol);
        } else if(key.equalsIgnoreCase("yxtapp_ntv_ui_set_toolbar_select")) {
            proxy.yxtapp_ntv_ui_set_toolbar_select(view, protocol);
        } else if(key.equalsIgnoreCase("yxtapp_ntv_ui_set_navbar_share")) {
            proxy.yxtapp_ntv_ui_set_navbar_share(view, protocol);
        } else if(key.equalsIgnoreCase("yxtapp_ntv_ui_shareInfoFromH5")) {
            proxy.yxtapp_ntv_ui_shareInfoFromH5(view, protocol);
        } else if(key.equalsIgnoreCase("yxtapp_ntv_ui_open_scan")) {
            // Falling off the end of the chain is the unknown-key case: no handler runs and no
            // exception is raised.
            proxy.yxtapp_ntv_ui_open_scan(view, protocol);
        }
    }

}
