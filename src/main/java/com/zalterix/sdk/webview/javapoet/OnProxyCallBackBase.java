/*
 * Gives OnProxyInterface a do-nothing implementation. Every method accepts the view and the parsed
 * ProtocolModel, uses neither, and returns at once. Because the class is not abstract, Java
 * requires it to supply a body for each abstract method of the interface, so a subclass can
 * override only the commands it handles and inherit silent no-ops for the rest.
 * ProxyCollectionProcess.process picks one of these methods by matching its name string, ignoring
 * case, against the method names here, then calls that method on the OnProxyInterface object it is
 * given. The class has no fields, so calls share no state.
 */
package com.zalterix.sdk.webview.javapoet;

import android.view.View;

import com.zalterix.sdk.webview.model.ProtocolModel;

import org.json.JSONException;

/**
 * No constructor is declared, so Java's public no-argument default constructor is the way to
 * create one.
 */
public class OnProxyCallBackBase implements OnProxyInterface {

	/**
	 * ProxyCollectionProcess.process has no branch that calls proxyCallBack, so this method runs
	 * only when other code invokes it directly, and then the empty body does nothing.
	 */
	@Override
	public void proxyCallBack(View wv, ProtocolModel protocol) throws JSONException {

	}

	/**
	 * The sixteen device_ methods match the first sixteen names that process tests. Each body is
	 * empty, so a request routed here has no effect and sends no reply unless a subclass overrides
	 * it.
	 */
	@Override
	public void device_base_getuuid(View wv, ProtocolModel protocol) throws JSONException {

	}

	@Override
	public void device_connection_getnetworktype(View wv, ProtocolModel protocol) throws JSONException {

	}

	@Override
	public void device_launcher_checkinstalledapps(View wv, ProtocolModel protocol) throws JSONException {

	}

	@Override
	public void device_launcher_launchapp(View wv, ProtocolModel protocol) throws JSONException {

	}

	@Override
	public void device_geolocation_get(View wv, ProtocolModel protocol) throws JSONException {

	}

	@Override
	public void device_audio_play(View wv, ProtocolModel protocol) throws JSONException {

	}

	@Override
	public void device_audio_onplayend(View wv, ProtocolModel protocol) throws JSONException {

	}

	@Override
	public void device_audio_resume(View wv, ProtocolModel protocol) throws JSONException {

	}

	@Override
	public void device_audio_pause(View wv, ProtocolModel protocol) throws JSONException {

	}

	@Override
	public void device_audio_stop(View wv, ProtocolModel protocol) throws JSONException {

	}

	@Override
	public void device_audio_startrecord(View wv, ProtocolModel protocol) throws JSONException {

	}

	@Override
	public void device_audio_stoprecord(View wv, ProtocolModel protocol) throws JSONException {

	}

	@Override
	public void device_audio_onrecordend(View wv, ProtocolModel protocol) throws JSONException {

	}

	@Override
	public void device_audio_translatevoice(View wv, ProtocolModel protocol) throws JSONException {

	}

	@Override
	public void device_calendar_new(View wv, ProtocolModel protocol) throws JSONException {

	}

	@Override
	public void device_calendar_cancel(View wv, ProtocolModel protocol) throws JSONException {

	}

	/**
	 * The ui_ group starts here. As with the device_ methods, the empty body never reads its
	 * arguments, so a null view or ProtocolModel passes through this base class without error.
	 */
	@Override
	public void ui_pulltorefresh_enable(View wv, ProtocolModel protocol) throws JSONException {

	}

	@Override
	public void ui_pulltorefresh_stop(View wv, ProtocolModel protocol) throws JSONException {

	}

	@Override
	public void ui_pulltorefresh_disable(View wv, ProtocolModel protocol) throws JSONException {

	}

	@Override
	public void ui_message_post(View wv, ProtocolModel protocol) throws JSONException {

	}

	@Override
	public void ui_notification_alert(View wv, ProtocolModel protocol) throws JSONException {

	}

	@Override
	public void ui_notification_confirm(View wv, ProtocolModel protocol) throws JSONException {

	}

	@Override
	public void ui_notification_prompt(View wv, ProtocolModel protocol) throws JSONException {

	}

	@Override
	public void ui_notification_vibrate(View wv, ProtocolModel protocol) throws JSONException {

	}

	@Override
	public void ui_notification_showpreloader(View wv, ProtocolModel protocol) throws JSONException {

	}

	@Override
	public void ui_notification_hidepreloader(View wv, ProtocolModel protocol) throws JSONException {

	}

	@Override
	public void ui_notification_toast(View wv, ProtocolModel protocol) throws JSONException {

	}

	@Override
	public void ui_notification_actionsheet(View wv, ProtocolModel protocol) throws JSONException {

	}

	@Override
	public void ui_notification_modal(View wv, ProtocolModel protocol) throws JSONException {

	}

	@Override
	public void ui_component_datepicker(View wv, ProtocolModel protocol) throws JSONException {

	}

	@Override
	public void ui_component_timepicker(View wv, ProtocolModel protocol) throws JSONException {

	}

	@Override
	public void ui_component_chosen(View wv, ProtocolModel protocol) throws JSONException {

	}

	/**
	 * This method is separate from ui_component_chosen. Process compares whole names, so the name
	 * ending in 2 reaches only this method.
	 */
	@Override
	public void ui_component_chosen2(View wv, ProtocolModel protocol) throws JSONException {

	}

	@Override
	public void ui_nav_push(View wv, ProtocolModel protocol) throws JSONException {

	}

	@Override
	public void ui_nav_pop(View wv, ProtocolModel protocol) throws JSONException {

	}

	@Override
	public void ui_nav_quit(View wv, ProtocolModel protocol) throws JSONException {

	}

	/**
	 * ui_nav_close and ui_navigation_close further down are distinct methods reached by distinct
	 * names, so overriding one leaves the other a no-op.
	 */
	@Override
	public void ui_nav_close(View wv, ProtocolModel protocol) throws JSONException {

	}

	@Override
	public void ui_navigation_setleft(View wv, ProtocolModel protocol) throws JSONException {

	}

	@Override
	public void ui_navigation_setright(View wv, ProtocolModel protocol) throws JSONException {

	}

	@Override
	public void ui_navigation_settitle(View wv, ProtocolModel protocol) throws JSONException {

	}

	@Override
	public void ui_navigation_setbgcolor(View wv, ProtocolModel protocol) throws JSONException {

	}

	@Override
	public void ui_navigation_back(View wv, ProtocolModel protocol) throws JSONException {

	}

	@Override
	public void ui_navigation_goback(View wv, ProtocolModel protocol) throws JSONException {

	}

	@Override
	public void ui_navigation_setmenu(View wv, ProtocolModel protocol) throws JSONException {

	}

	@Override
	public void ui_navigation_seticon(View wv, ProtocolModel protocol) throws JSONException {

	}

	@Override
	public void ui_navigation_close(View wv, ProtocolModel protocol) throws JSONException {

	}

	/**
	 * The biz_ methods begin here. Process tests their names after every device_ and ui_ name, but
	 * which method is called depends only on the name, not on this order.
	 */
	@Override
	public void biz_util_scan(View wv, ProtocolModel protocol) throws JSONException {

	}

	@Override
	public void biz_util_open(View wv, ProtocolModel protocol) throws JSONException {

	}

	@Override
	public void biz_util_openlink(View wv, ProtocolModel protocol) throws JSONException {

	}

	@Override
	public void biz_util_share(View wv, ProtocolModel protocol) throws JSONException {

	}

	@Override
	public void biz_util_uploadimage(View wv, ProtocolModel protocol) throws JSONException {

	}

	@Override
	public void biz_util_uploadimageplus(View wv, ProtocolModel protocol) throws JSONException {

	}

	@Override
	public void biz_util_previewimage(View wv, ProtocolModel protocol) throws JSONException {

	}

	@Override
	public void biz_user_login(View wv, ProtocolModel protocol) throws JSONException {

	}

	@Override
	public void biz_user_logout(View wv, ProtocolModel protocol) throws JSONException {

	}

	@Override
	public void biz_user_info(View wv, ProtocolModel protocol) throws JSONException {

	}

	@Override
	public void biz_map_locate(View wv, ProtocolModel protocol) throws JSONException {

	}

	@Override
	public void biz_map_view(View wv, ProtocolModel protocol) throws JSONException {

	}

	@Override
	public void biz_player_open(View wv, ProtocolModel protocol) throws JSONException {

	}

	@Override
	public void biz_alipay_pay(View wv, ProtocolModel protocol) throws JSONException {

	}

	@Override
	public void biz_wxpay_pay(View wv, ProtocolModel protocol) throws JSONException {

	}

	/**
	 * Every method here declares JSONException, although the empty body never throws it. The
	 * clause lets an override throw it unwrapped, and because process declares the same exception,
	 * it reaches process's caller.
	 */
	@Override
	public void biz_util_timestamp(View wv, ProtocolModel protocol) throws JSONException {

	}

	@Override
	public void biz_util_encrypt(View wv, ProtocolModel protocol) throws JSONException {

	}

	/**
	 * This is the last no-op. Its name is also the last one process checks, so a request for it
	 * passes every earlier comparison before the call lands here.
	 */
	@Override
	public void biz_util_decrypt(View wv, ProtocolModel protocol) throws JSONException {

	}
}
