/*
 * Receives WeChat login and share callbacks through the ShareSDK handler base class. A request for
 * an app message relaunches this app through its own launch intent. A shown message carrying an
 * app-extend object has its extInfo displayed as a toast.
 */
package com.selvono.kaoyanzhijia.wxapi;

import android.widget.Toast;

import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;

/**
 * 此类为微信登录，分享回调中转Activity类
 *
 */
public class WXEntryActivity extends WechatHandlerActivity {

	/**
	 * 处理微信发出的向第三方应用请求app message
	 * 
	 */
	@Override
    public void onGetMessageFromWXReq(WXMediaMessage msg) {
		// 打开本应用
		startActivity(getPackageManager().getLaunchIntentForPackage(getPackageName()));
	}

	/**
	 * 处理微信向第三方应用发起的消息
	 * 
	 */
	@Override
    public void onShowMessageFromWXReq(WXMediaMessage msg) {
		// Any message without a WXAppExtendObject payload, including a null one, is ignored
		// silently.
		if (msg != null && msg.mediaObject != null && (msg.mediaObject instanceof WXAppExtendObject)) {
			// 把第三方程序的发送的自定义信息显示在UI上
			WXAppExtendObject appdata = (WXAppExtendObject) msg.mediaObject;
			Toast.makeText(this, appdata.extInfo, Toast.LENGTH_SHORT).show();
		}
	}
}
