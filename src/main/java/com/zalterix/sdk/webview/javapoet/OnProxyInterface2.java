/*
 * Declares a second, separate set of bridge operations: proxyCallBack plus 45 methods, all under
 * yxtapp_ntv_ and split into bar_ (6), ui_ (6) and util_ (33). It does not extend
 * OnProxyInterface; the two share only proxyCallBack, whose identical signature lets one body
 * serve a class that implements both. Every method takes the calling View and the request's
 * ProtocolModel and may throw JSONException. With no default bodies, an implementer must define
 * all 46.
 */
package com.zalterix.sdk.webview.javapoet;

import android.view.View;

import com.zalterix.sdk.webview.model.ProtocolModel;

import org.json.JSONException;

/**
 * The bridge methods a handler offers; a prompt host maps to the method of the same name with dots
 * turned into underscores.
 */
public interface OnProxyInterface2 {
	void proxyCallBack(View wv, ProtocolModel protocol) throws JSONException;
	/**
	 * bar_ and ui_ offer the same six suffixes, set_navbar, set_navbar_share, set_toolbar,
	 * set_toolbar_select, open_scan and shareInfoFromH5, each as its own method.
	 */
	void yxtapp_ntv_bar_set_navbar(View wv, ProtocolModel protocol) throws JSONException;
	void yxtapp_ntv_bar_set_navbar_share(View wv, ProtocolModel protocol) throws JSONException;
	void yxtapp_ntv_bar_set_toolbar(View wv, ProtocolModel protocol) throws JSONException;
	void yxtapp_ntv_bar_set_toolbar_select(View wv, ProtocolModel protocol) throws JSONException;
	/**
	 * These are the ui_ counterparts of the bar_ methods above; the last two bar_ methods follow
	 * this block rather than sitting with their group.
	 */
	void yxtapp_ntv_ui_set_navbar(View wv, ProtocolModel protocol) throws JSONException;
	void yxtapp_ntv_ui_set_navbar_share(View wv, ProtocolModel protocol) throws JSONException;
	void yxtapp_ntv_ui_set_toolbar(View wv, ProtocolModel protocol) throws JSONException;
	void yxtapp_ntv_ui_set_toolbar_select(View wv, ProtocolModel protocol) throws JSONException;
	void yxtapp_ntv_ui_open_scan(View wv, ProtocolModel protocol) throws JSONException;
	/**
	 * shareInfoFromH5 is the only suffix here with capital letters; every other bridge name is
	 * lower case.
	 */
	void yxtapp_ntv_ui_shareInfoFromH5(View wv, ProtocolModel protocol) throws JSONException;
	void yxtapp_ntv_bar_open_scan(View wv, ProtocolModel protocol) throws JSONException;
	void yxtapp_ntv_bar_shareInfoFromH5(View wv, ProtocolModel protocol) throws JSONException;
	/**
	 * util_ starts here with eight user_ methods. Its later families are open_ (4), chat_ and
	 * contact_ (one each), meeting_ (4), play_ (5), canlender_ (2), sys_ (4) and pay_ (2).
	 */
	void yxtapp_ntv_util_user_takephoto(View wv, ProtocolModel protocol) throws JSONException;
	void yxtapp_ntv_util_user_uploadphotoes(View wv, ProtocolModel protocol) throws JSONException;
	void yxtapp_ntv_util_user_reqweixin(View wv, ProtocolModel protocol) throws JSONException;
	/**
	 * util_user_reg is distinct from util_reg_event further down, which sits directly under util_.
	 */
	void yxtapp_ntv_util_user_reg(View wv, ProtocolModel protocol) throws JSONException;
	void yxtapp_ntv_util_user_login(View wv, ProtocolModel protocol) throws JSONException;
	void yxtapp_ntv_util_user_bindaccount(View wv, ProtocolModel protocol) throws JSONException;
	void yxtapp_ntv_util_user_logout(View wv, ProtocolModel protocol) throws JSONException;
	void yxtapp_ntv_util_user_changeorg(View wv, ProtocolModel protocol) throws JSONException;
	void yxtapp_ntv_util_open_h5(View wv, ProtocolModel protocol) throws JSONException;
	void yxtapp_ntv_util_open_native(View wv, ProtocolModel protocol) throws JSONException;
	void yxtapp_ntv_util_open_download(View wv, ProtocolModel protocol) throws JSONException;
	void yxtapp_ntv_util_open_home(View wv, ProtocolModel protocol) throws JSONException;
	void yxtapp_ntv_util_chat_openvcard(View wv, ProtocolModel protocol) throws JSONException;
	void yxtapp_ntv_util_contact_openmanage(View wv, ProtocolModel protocol) throws JSONException;
	void yxtapp_ntv_util_meeting_openjoin(View wv, ProtocolModel protocol) throws JSONException;
	void yxtapp_ntv_util_meeting_join(View wv, ProtocolModel protocol) throws JSONException;
	void yxtapp_ntv_util_meeting_openedit(View wv, ProtocolModel protocol) throws JSONException;
	void yxtapp_ntv_util_meeting_start(View wv, ProtocolModel protocol) throws JSONException;
	void yxtapp_ntv_util_play_video(View wv, ProtocolModel protocol) throws JSONException;
	void yxtapp_ntv_util_play_doc(View wv, ProtocolModel protocol) throws JSONException;
	void yxtapp_ntv_util_play_article(View wv, ProtocolModel protocol) throws JSONException;
	void yxtapp_ntv_util_play_xuanyes(View wv, ProtocolModel protocol) throws JSONException;
	void yxtapp_ntv_util_play_picture(View wv, ProtocolModel protocol) throws JSONException;
	void yxtapp_ntv_util_canlender_new(View wv, ProtocolModel protocol) throws JSONException;
	void yxtapp_ntv_util_canlender_cancel(View wv, ProtocolModel protocol) throws JSONException;
	void yxtapp_ntv_util_sys_getlocation(View wv, ProtocolModel protocol) throws JSONException;
	void yxtapp_ntv_util_sys_getnetworktype(View wv, ProtocolModel protocol) throws JSONException;
	void yxtapp_ntv_util_sys_info(View wv, ProtocolModel protocol) throws JSONException;
	/**
	 * util_sys_scan is a separate method from the open_scan pair under bar_ and ui_.
	 */
	void yxtapp_ntv_util_sys_scan(View wv, ProtocolModel protocol) throws JSONException;
	void yxtapp_ntv_util_pay_ali(View wv, ProtocolModel protocol) throws JSONException;
	void yxtapp_ntv_util_pay_weixin(View wv, ProtocolModel protocol) throws JSONException;
	/**
	 * reg_event and req_down end the list with no family segment between util_ and the action.
	 */
	void yxtapp_ntv_util_reg_event(View wv, ProtocolModel protocol) throws JSONException;
	void yxtapp_ntv_util_req_down(View wv, ProtocolModel protocol) throws JSONException;
}
