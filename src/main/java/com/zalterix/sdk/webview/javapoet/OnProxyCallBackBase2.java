/*
 * Gives OnProxyInterface2 the same kind of do-nothing implementation: each method takes the view
 * and ProtocolModel, ignores both, and returns without effect, so a subclass can override just the
 * yxtapp_ntv_ commands it supports. Being concrete, the class must provide a body for every
 * abstract method of that interface. ProxyCollectionProcess.process tests none of the yxtapp_ntv_
 * names, so it never calls these methods, and whatever calls them has to pick the method itself.
 * No fields exist, so calls share no state.
 */
package com.zalterix.sdk.webview.javapoet;

import android.view.View;

import com.zalterix.sdk.webview.model.ProtocolModel;

import org.json.JSONException;

public class OnProxyCallBackBase2 implements OnProxyInterface2 {

	/**
	 * proxyCallBack has the same signature here as in OnProxyCallBackBase, and here too it does
	 * nothing.
	 */
	@Override
	public void proxyCallBack(View wv, ProtocolModel protocol) throws JSONException {

	}

	/**
	 * The bar_ and ui_ methods come in matching pairs: set_navbar, set_navbar_share, set_toolbar,
	 * set_toolbar_select, open_scan and shareInfoFromH5. Each member of a pair is a separate
	 * method, so a subclass that wants both names handled must override both.
	 */
	@Override
	public void yxtapp_ntv_bar_set_navbar(View wv, ProtocolModel protocol) throws JSONException {

	}

	@Override
	public void yxtapp_ntv_bar_set_navbar_share(View wv, ProtocolModel protocol) throws JSONException {

	}

	@Override
	public void yxtapp_ntv_bar_set_toolbar(View wv, ProtocolModel protocol) throws JSONException {

	}

	@Override
	public void yxtapp_ntv_bar_set_toolbar_select(View wv, ProtocolModel protocol) throws JSONException {

	}

	@Override
	public void yxtapp_ntv_ui_set_navbar(View wv, ProtocolModel protocol) throws JSONException {

	}

	@Override
	public void yxtapp_ntv_ui_set_navbar_share(View wv, ProtocolModel protocol) throws JSONException {

	}

	@Override
	public void yxtapp_ntv_ui_set_toolbar(View wv, ProtocolModel protocol) throws JSONException {

	}

	@Override
	public void yxtapp_ntv_ui_set_toolbar_select(View wv, ProtocolModel protocol) throws JSONException {

	}

	@Override
	public void yxtapp_ntv_ui_open_scan(View wv, ProtocolModel protocol) throws JSONException {

	}

	/**
	 * Unlike its neighbours, this name contains capitals, so a case-sensitive lookup would have to
	 * use it exactly as spelled.
	 */
	@Override
	public void yxtapp_ntv_ui_shareInfoFromH5(View wv, ProtocolModel protocol) throws JSONException {

	}

	@Override
	public void yxtapp_ntv_bar_open_scan(View wv, ProtocolModel protocol) throws JSONException {

	}

	@Override
	public void yxtapp_ntv_bar_shareInfoFromH5(View wv, ProtocolModel protocol) throws JSONException {

	}

	/**
	 * The eight util_user_ methods run from takephoto to changeorg. Each is an independent no-op,
	 * so overriding login does not change what logout or reg do.
	 */
	@Override
	public void yxtapp_ntv_util_user_takephoto(View wv, ProtocolModel protocol) throws JSONException {

	}

	@Override
	public void yxtapp_ntv_util_user_uploadphotoes(View wv, ProtocolModel protocol) throws JSONException {

	}

	@Override
	public void yxtapp_ntv_util_user_reqweixin(View wv, ProtocolModel protocol) throws JSONException {

	}

	@Override
	public void yxtapp_ntv_util_user_reg(View wv, ProtocolModel protocol) throws JSONException {

	}

	@Override
	public void yxtapp_ntv_util_user_login(View wv, ProtocolModel protocol) throws JSONException {

	}

	@Override
	public void yxtapp_ntv_util_user_bindaccount(View wv, ProtocolModel protocol) throws JSONException {

	}

	@Override
	public void yxtapp_ntv_util_user_logout(View wv, ProtocolModel protocol) throws JSONException {

	}

	@Override
	public void yxtapp_ntv_util_user_changeorg(View wv, ProtocolModel protocol) throws JSONException {

	}

	@Override
	public void yxtapp_ntv_util_open_h5(View wv, ProtocolModel protocol) throws JSONException {

	}

	@Override
	public void yxtapp_ntv_util_open_native(View wv, ProtocolModel protocol) throws JSONException {

	}

	@Override
	public void yxtapp_ntv_util_open_download(View wv, ProtocolModel protocol) throws JSONException {

	}

	@Override
	public void yxtapp_ntv_util_open_home(View wv, ProtocolModel protocol) throws JSONException {

	}

	@Override
	public void yxtapp_ntv_util_chat_openvcard(View wv, ProtocolModel protocol) throws JSONException {

	}

	@Override
	public void yxtapp_ntv_util_contact_openmanage(View wv, ProtocolModel protocol) throws JSONException {

	}

	@Override
	public void yxtapp_ntv_util_meeting_openjoin(View wv, ProtocolModel protocol) throws JSONException {

	}

	@Override
	public void yxtapp_ntv_util_meeting_join(View wv, ProtocolModel protocol) throws JSONException {

	}

	@Override
	public void yxtapp_ntv_util_meeting_openedit(View wv, ProtocolModel protocol) throws JSONException {

	}

	@Override
	public void yxtapp_ntv_util_meeting_start(View wv, ProtocolModel protocol) throws JSONException {

	}

	@Override
	public void yxtapp_ntv_util_play_video(View wv, ProtocolModel protocol) throws JSONException {

	}

	@Override
	public void yxtapp_ntv_util_play_doc(View wv, ProtocolModel protocol) throws JSONException {

	}

	@Override
	public void yxtapp_ntv_util_play_article(View wv, ProtocolModel protocol) throws JSONException {

	}

	@Override
	public void yxtapp_ntv_util_play_xuanyes(View wv, ProtocolModel protocol) throws JSONException {

	}

	@Override
	public void yxtapp_ntv_util_play_picture(View wv, ProtocolModel protocol) throws JSONException {

	}

	@Override
	public void yxtapp_ntv_util_canlender_new(View wv, ProtocolModel protocol) throws JSONException {

	}

	@Override
	public void yxtapp_ntv_util_canlender_cancel(View wv, ProtocolModel protocol) throws JSONException {

	}

	@Override
	public void yxtapp_ntv_util_sys_getlocation(View wv, ProtocolModel protocol) throws JSONException {

	}

	@Override
	public void yxtapp_ntv_util_sys_getnetworktype(View wv, ProtocolModel protocol) throws JSONException {

	}

	@Override
	public void yxtapp_ntv_util_sys_info(View wv, ProtocolModel protocol) throws JSONException {

	}

	@Override
	public void yxtapp_ntv_util_sys_scan(View wv, ProtocolModel protocol) throws JSONException {

	}

	@Override
	public void yxtapp_ntv_util_pay_ali(View wv, ProtocolModel protocol) throws JSONException {

	}

	@Override
	public void yxtapp_ntv_util_pay_weixin(View wv, ProtocolModel protocol) throws JSONException {

	}

	@Override
	public void yxtapp_ntv_util_reg_event(View wv, ProtocolModel protocol) throws JSONException {

	}

	/**
	 * This is the last no-op in the class. Like the rest, it ignores its arguments, so a null wv
	 * or protocol causes no error here.
	 */
	@Override
	public void yxtapp_ntv_util_req_down(View wv, ProtocolModel protocol) throws JSONException {

	}
}
