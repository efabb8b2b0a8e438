/*
 * Routes a command name to the matching OnProxyInterface handler. process walks one if/else-if
 * chain, comparing fun against 64 fixed names with equalsIgnoreCase. The first equal name triggers
 * a call to the method of the same name, passing wv and protocol through untouched. A name that
 * matches nothing falls off the end of the chain with no call, no exception and no return value.
 * The class keeps no state; all context arrives in the arguments.
 */
package com.zalterix.sdk.webview.javapoet;

import android.view.View;

import com.zalterix.sdk.webview.model.ProtocolModel;

import org.json.JSONException;

/**
 * This class holds only the static process method, so nothing here needs an instance.
 */
public class ProxyCollectionProcess {

	/**
	 * fun must be non-null, because its equalsIgnoreCase is called before any match. proxyListener
	 * is dereferenced only once a name matches, so a null listener fails with NullPointerException
	 * only for a known name. A JSONException from the handler is not caught here and propagates to
	 * the caller. Names are not trimmed, so " device_audio_play" with a leading space matches
	 * nothing.
	 */
	public static void process(OnProxyInterface proxyListener, String fun, View wv, ProtocolModel protocol) throws JSONException {

// equalsIgnoreCase compares the whole string, so "DEVICE_BASE_GETUUID" matches here, but a prefix
// or "device_base_getuuid2" does not.
if(fun.equalsIgnoreCase("device_base_getuuid")){

			proxyListener.device_base_getuuid(wv, protocol);

}else if(fun.equalsIgnoreCase("device_connection_getnetworktype")){

			proxyListener.device_connection_getnetworktype(wv, protocol);

}else if(fun.equalsIgnoreCase("device_launcher_checkinstalledapps")){

			proxyListener.device_launcher_checkinstalledapps(wv, protocol);

}else if(fun.equalsIgnoreCase("device_launcher_launchapp")){

			proxyListener.device_launcher_launchapp(wv, protocol);

}else if(fun.equalsIgnoreCase("device_geolocation_get")){

			proxyListener.device_geolocation_get(wv, protocol);

}else if(fun.equalsIgnoreCase("device_audio_play")){

			// Example: fun = "Device_Audio_Play" fails the five earlier tests and matches here, so
			// only device_audio_play runs.
			proxyListener.device_audio_play(wv, protocol);

}else if(fun.equalsIgnoreCase("device_audio_onplayend")){

			proxyListener.device_audio_onplayend(wv, protocol);

}else if(fun.equalsIgnoreCase("device_audio_resume")){

			proxyListener.device_audio_resume(wv, protocol);

}else if(fun.equalsIgnoreCase("device_audio_pause")){

			proxyListener.device_audio_pause(wv, protocol);

}else if(fun.equalsIgnoreCase("device_audio_stop")){

			proxyListener.device_audio_stop(wv, protocol);

}else if(fun.equalsIgnoreCase("device_audio_startrecord")){

			proxyListener.device_audio_startrecord(wv, protocol);

}else if(fun.equalsIgnoreCase("device_audio_stoprecord")){

			proxyListener.device_audio_stoprecord(wv, protocol);

}else if(fun.equalsIgnoreCase("device_audio_onrecordend")){

			proxyListener.device_audio_onrecordend(wv, protocol);

}else if(fun.equalsIgnoreCase("device_audio_translatevoice")){

			proxyListener.device_audio_translatevoice(wv, protocol);

}else if(fun.equalsIgnoreCase("device_calendar_new")){

			proxyListener.device_calendar_new(wv, protocol);

}else if(fun.equalsIgnoreCase("device_calendar_cancel")){

			proxyListener.device_calendar_cancel(wv, protocol);

}else if(fun.equalsIgnoreCase("ui_pulltorefresh_enable")){

			proxyListener.ui_pulltorefresh_enable(wv,protocol);

}else if(fun.equalsIgnoreCase("ui_pulltorefresh_stop")){

			proxyListener.ui_pulltorefresh_stop(wv,protocol);

}else if(fun.equalsIgnoreCase("ui_pulltorefresh_disable")){

			proxyListener.ui_pulltorefresh_disable(wv,protocol);

}else if(fun.equalsIgnoreCase("ui_message_post")){

			proxyListener.ui_message_post(wv, protocol);

}else if(fun.equalsIgnoreCase("ui_notification_alert")){

			proxyListener.ui_notification_alert(wv, protocol);

}else if(fun.equalsIgnoreCase("ui_notification_confirm")){

			proxyListener.ui_notification_confirm(wv, protocol);

}else if(fun.equalsIgnoreCase("ui_notification_prompt")){

			proxyListener.ui_notification_prompt(wv, protocol);

}else if(fun.equalsIgnoreCase("ui_notification_vibrate")){

			proxyListener.ui_notification_vibrate(wv, protocol);

}else if(fun.equalsIgnoreCase("ui_notification_showpreloader")){

			proxyListener.ui_notification_showpreloader(wv, protocol);

}else if(fun.equalsIgnoreCase("ui_notification_hidepreloader")){

			proxyListener.ui_notification_hidepreloader(wv, protocol);

}else if(fun.equalsIgnoreCase("ui_notification_toast")){

			proxyListener.ui_notification_toast(wv, protocol);

}else if(fun.equalsIgnoreCase("ui_notification_actionsheet")){

			proxyListener.ui_notification_actionsheet(wv, protocol);

}else if(fun.equalsIgnoreCase("ui_notification_modal")){

			proxyListener.ui_notification_modal(wv, protocol);

}else if(fun.equalsIgnoreCase("ui_component_datepicker")){

			proxyListener.ui_component_datepicker(wv, protocol);

}else if(fun.equalsIgnoreCase("ui_component_timepicker")){

			proxyListener.ui_component_timepicker(wv, protocol);

}else if(fun.equalsIgnoreCase("ui_component_chosen")){

			// Since equality, not prefix, is tested, "ui_component_chosen2" does not stop at this
			// branch. All 64 names differ even ignoring case, so branch order affects only how
			// many comparisons run, never which handler is called.
			proxyListener.ui_component_chosen(wv, protocol);

}else if(fun.equalsIgnoreCase("ui_component_chosen2")){

			proxyListener.ui_component_chosen2(wv, protocol);

}else if(fun.equalsIgnoreCase("ui_nav_push")){

			proxyListener.ui_nav_push(wv, protocol);

}else if(fun.equalsIgnoreCase("ui_nav_pop")){

			proxyListener.ui_nav_pop(wv, protocol);

}else if(fun.equalsIgnoreCase("ui_nav_quit")){

			proxyListener.ui_nav_quit(wv, protocol);

}else if(fun.equalsIgnoreCase("ui_nav_close")){

			// ui_nav_close here and ui_navigation_close further down are different names that call
			// different handlers.
			proxyListener.ui_nav_close(wv, protocol);

}else if(fun.equalsIgnoreCase("ui_navigation_setleft")){

			proxyListener.ui_navigation_setleft(wv, protocol);

}else if(fun.equalsIgnoreCase("ui_navigation_setright")){

			proxyListener.ui_navigation_setright(wv, protocol);

}else if(fun.equalsIgnoreCase("ui_navigation_settitle")){

			proxyListener.ui_navigation_settitle(wv, protocol);

}else if(fun.equalsIgnoreCase("ui_navigation_setbgcolor")){

			proxyListener.ui_navigation_setbgcolor(wv, protocol);

}else if(fun.equalsIgnoreCase("ui_navigation_back")){

			proxyListener.ui_navigation_back(wv, protocol);

}else if(fun.equalsIgnoreCase("ui_navigation_goback")){

			proxyListener.ui_navigation_goback(wv, protocol);

}else if(fun.equalsIgnoreCase("ui_navigation_setmenu")){

			proxyListener.ui_navigation_setmenu(wv, protocol);

}else if(fun.equalsIgnoreCase("ui_navigation_seticon")){

			proxyListener.ui_navigation_seticon(wv, protocol);

}else if(fun.equalsIgnoreCase("ui_navigation_close")){

			proxyListener.ui_navigation_close(wv, protocol);

}else if(fun.equalsIgnoreCase("biz_util_scan")){

			// The biz_ handlers are dispatched from here on. The biz_util_ names are split, with
			// timestamp, encrypt and decrypt tested after the payment names.
			proxyListener.biz_util_scan(wv, protocol);

}else if(fun.equalsIgnoreCase("biz_util_open")){

			proxyListener.biz_util_open(wv, protocol);

}else if(fun.equalsIgnoreCase("biz_util_openlink")){

			proxyListener.biz_util_openlink(wv, protocol);

}else if(fun.equalsIgnoreCase("biz_util_share")){

			proxyListener.biz_util_share(wv, protocol);

}else if(fun.equalsIgnoreCase("biz_util_uploadimage")){

			proxyListener.biz_util_uploadimage(wv, protocol);

}else if(fun.equalsIgnoreCase("biz_util_uploadimageplus")){

			proxyListener.biz_util_uploadimageplus(wv, protocol);

}else if(fun.equalsIgnoreCase("biz_util_previewimage")){

			proxyListener.biz_util_previewimage(wv, protocol);

}else if(fun.equalsIgnoreCase("biz_user_login")){

			proxyListener.biz_user_login(wv, protocol);

}else if(fun.equalsIgnoreCase("biz_user_logout")){

			proxyListener.biz_user_logout(wv, protocol);

}else if(fun.equalsIgnoreCase("biz_user_info")){

			proxyListener.biz_user_info(wv, protocol);

}else if(fun.equalsIgnoreCase("biz_map_locate")){

			proxyListener.biz_map_locate(wv, protocol);

}else if(fun.equalsIgnoreCase("biz_map_view")){

			proxyListener.biz_map_view(wv, protocol);

}else if(fun.equalsIgnoreCase("biz_player_open")){

			proxyListener.biz_player_open(wv,protocol);

}else if(fun.equalsIgnoreCase("biz_alipay_pay")){

			proxyListener.biz_alipay_pay(wv,protocol);

}else if(fun.equalsIgnoreCase("biz_wxpay_pay")){

			proxyListener.biz_wxpay_pay(wv,protocol);

}else if(fun.equalsIgnoreCase("biz_util_timestamp")){

			proxyListener.biz_util_timestamp(wv,protocol);

}else if(fun.equalsIgnoreCase("biz_util_encrypt")){

			proxyListener.biz_util_encrypt(wv,protocol);

}else if(fun.equalsIgnoreCase("biz_util_decrypt")){

			// biz_util_decrypt is the 64th test, so its requests pass 63 failed comparisons first.
			// No else follows this branch, which is why unknown names, and also "proxyCallBack",
			// produce no call.
			proxyListener.biz_util_decrypt(wv,protocol);

}

	}
}
