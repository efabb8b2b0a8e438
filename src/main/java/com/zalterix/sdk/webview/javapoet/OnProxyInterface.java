/*
 * Declares the full set of bridge operations that one handler must provide: proxyCallBack plus 64
 * methods in three groups, device_ (16), ui_ (30) and biz_ (18). Every method takes the calling
 * View and the request's ProtocolModel, returns nothing and may throw JSONException, so
 * implementations can read and write JSON without catching. None has a default body, so an
 * implementing class must define all 65. Adding a method here breaks each existing implementer
 * until it adds one too.
 */
package com.zalterix.sdk.webview.javapoet;

import android.view.View;

import com.zalterix.sdk.webview.model.ProtocolModel;

import org.json.JSONException;

/**
 * The bridge methods a handler offers; a prompt host maps to the method of the same name with dots
 * turned into underscores.
 */
public interface OnProxyInterface {
	/**
	 * The only member outside the device_, ui_ and biz_ groups. It has the same signature as
	 * OnProxyInterface2.proxyCallBack, so one method satisfies both interfaces in a class that
	 * implements the two.
	 */
	void proxyCallBack(View wv, ProtocolModel protocol) throws JSONException;
	/**
	 * The device_ group starts here and runs through device_calendar_cancel, sixteen methods
	 * covering uuid, network type, installed apps, location, audio and calendar names.
	 */
	void device_base_getuuid(View wv, ProtocolModel protocol) throws JSONException;
	void device_connection_getnetworktype(View wv, ProtocolModel protocol) throws JSONException;
	void device_launcher_checkinstalledapps(View wv, ProtocolModel protocol) throws JSONException;
	void device_launcher_launchapp(View wv, ProtocolModel protocol) throws JSONException;
	void device_geolocation_get(View wv, ProtocolModel protocol) throws JSONException;
	void device_audio_play(View wv, ProtocolModel protocol) throws JSONException;
	void device_audio_onplayend(View wv, ProtocolModel protocol) throws JSONException;
	void device_audio_resume(View wv, ProtocolModel protocol) throws JSONException;
	void device_audio_pause(View wv, ProtocolModel protocol) throws JSONException;
	void device_audio_stop(View wv, ProtocolModel protocol) throws JSONException;
	void device_audio_startrecord(View wv, ProtocolModel protocol) throws JSONException;
	void device_audio_stoprecord(View wv, ProtocolModel protocol) throws JSONException;
	void device_audio_onrecordend(View wv, ProtocolModel protocol) throws JSONException;
	void device_audio_translatevoice(View wv, ProtocolModel protocol) throws JSONException;
	void device_calendar_new(View wv, ProtocolModel protocol) throws JSONException;
	void device_calendar_cancel(View wv, ProtocolModel protocol) throws JSONException;
	/**
	 * The ui_ group runs from here through ui_navigation_close, thirty methods.
	 */
	void ui_pulltorefresh_enable(View wv, ProtocolModel protocol) throws JSONException;
	void ui_pulltorefresh_stop(View wv, ProtocolModel protocol) throws JSONException;
	void ui_pulltorefresh_disable(View wv, ProtocolModel protocol) throws JSONException;
	void ui_message_post(View wv, ProtocolModel protocol) throws JSONException;
	void ui_notification_alert(View wv, ProtocolModel protocol) throws JSONException;
	void ui_notification_confirm(View wv, ProtocolModel protocol) throws JSONException;
	void ui_notification_prompt(View wv, ProtocolModel protocol) throws JSONException;
	void ui_notification_vibrate(View wv, ProtocolModel protocol) throws JSONException;
	void ui_notification_showpreloader(View wv, ProtocolModel protocol) throws JSONException;
	void ui_notification_hidepreloader(View wv, ProtocolModel protocol) throws JSONException;
	void ui_notification_toast(View wv, ProtocolModel protocol) throws JSONException;
	void ui_notification_actionsheet(View wv, ProtocolModel protocol) throws JSONException;
	void ui_notification_modal(View wv, ProtocolModel protocol) throws JSONException;
	void ui_component_datepicker(View wv, ProtocolModel protocol) throws JSONException;
	void ui_component_timepicker(View wv, ProtocolModel protocol) throws JSONException;
	void ui_component_chosen(View wv, ProtocolModel protocol) throws JSONException;
	/**
	 * chosen2 is a separate entry point from ui_component_chosen, not an overload; both share one
	 * signature, so only their names tell them apart.
	 */
	void ui_component_chosen2(View wv, ProtocolModel protocol) throws JSONException;
	/**
	 * ui_nav_ and ui_navigation_ are separate prefixes: ui_nav_close and ui_navigation_close are
	 * distinct methods, each needing its own body.
	 */
	void ui_nav_push(View wv, ProtocolModel protocol) throws JSONException;
	void ui_nav_pop(View wv, ProtocolModel protocol) throws JSONException;
	void ui_nav_quit(View wv, ProtocolModel protocol) throws JSONException;
	void ui_nav_close(View wv, ProtocolModel protocol) throws JSONException;
	void ui_navigation_setleft(View wv, ProtocolModel protocol) throws JSONException;
	void ui_navigation_setright(View wv, ProtocolModel protocol) throws JSONException;
	void ui_navigation_settitle(View wv, ProtocolModel protocol) throws JSONException;
	void ui_navigation_setbgcolor(View wv, ProtocolModel protocol) throws JSONException;
	void ui_navigation_back(View wv, ProtocolModel protocol) throws JSONException;
	void ui_navigation_goback(View wv, ProtocolModel protocol) throws JSONException;
	void ui_navigation_setmenu(View wv, ProtocolModel protocol) throws JSONException;
	void ui_navigation_seticon(View wv, ProtocolModel protocol) throws JSONException;
	void ui_navigation_close(View wv, ProtocolModel protocol) throws JSONException;
	/**
	 * The biz_ group starts here. Its biz_util_ methods are split: seven are here, and three more
	 * follow the payment methods, from biz_util_timestamp on.
	 */
	void biz_util_scan(View wv, ProtocolModel protocol) throws JSONException;
	void biz_util_open(View wv, ProtocolModel protocol) throws JSONException;
	void biz_util_openlink(View wv, ProtocolModel protocol) throws JSONException;
	void biz_util_share(View wv, ProtocolModel protocol) throws JSONException;
	void biz_util_uploadimage(View wv, ProtocolModel protocol) throws JSONException;
	void biz_util_uploadimageplus(View wv, ProtocolModel protocol) throws JSONException;
	void biz_util_previewimage(View wv, ProtocolModel protocol) throws JSONException;
	void biz_user_login(View wv, ProtocolModel protocol) throws JSONException;
	void biz_user_logout(View wv, ProtocolModel protocol) throws JSONException;
	void biz_user_info(View wv, ProtocolModel protocol) throws JSONException;
	void biz_map_locate(View wv, ProtocolModel protocol) throws JSONException;
	void biz_map_view(View wv, ProtocolModel protocol) throws JSONException;
	void biz_player_open(View wv, ProtocolModel protocol) throws JSONException;
	/**
	 * Two payment entry points, biz_alipay_pay and biz_wxpay_pay, each under its own second
	 * segment rather than biz_util_.
	 */
	void biz_alipay_pay(View wv, ProtocolModel protocol) throws JSONException;
	void biz_wxpay_pay(View wv, ProtocolModel protocol) throws JSONException;
	/**
	 * biz_util_ resumes here; because related names are kept apart, a search by prefix, not by
	 * position, finds the whole family.
	 */
	void biz_util_timestamp(View wv, ProtocolModel protocol) throws JSONException;
	void biz_util_encrypt(View wv, ProtocolModel protocol) throws JSONException;
	void biz_util_decrypt(View wv, ProtocolModel protocol) throws JSONException;
}
