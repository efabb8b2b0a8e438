/*
 * Receives WeChat Pay results. onCreate and onNewIntent both pass the incoming intent to an IWXAPI
 * built with the PayUtils app id, and that API calls onResp. For a pay response, error code 0
 * broadcasts "wxSuccess" for listeners elsewhere, while -1 and -2 show an error or cancel message.
 * Each of those three codes closes the activity.
 */
package com.selvono.kaoyanzhijia.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.selvono.kaoyanzhijia.R;
import com.selvono.kaoyanzhijia.comsdk.util.logger.LogUtils;
import com.selvono.utils.ConstantUtils;
import com.google.gson.Gson;
import pay.PayUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

	private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";

    private IWXAPI api;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		setContentView(R.layout.pay_result);

        api = WXAPIFactory.createWXAPI(this, PayUtils.WEIXIN_APP_ID);
        api.handleIntent(getIntent(), this);
    }

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
        // Replacing the stored intent keeps getIntent in step with the latest result when the
        // activity is reused.
        setIntent(intent);
        api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {}

	@Override
	public void onResp(BaseResp resp) {
		LogUtils.i(new Gson().toJson(resp));
		// 5: 微信支付回调
		if (resp.getType() == 5) {
			// The error code is turned into a string and compared against string literals, so a
			// code of -2 matches "-2".
			String code= String.valueOf(resp.errCode);
			if("-1".equals(code)){
				ConstantUtils.showMsg(this,"支付错误");
				finish();
			}else if("0".equals(code)){
				sendBroadcast(new Intent("wxSuccess"));
				finish();
			}else if("-2".equals(code)){
				ConstantUtils.showMsg(this,"取消支付");
				finish();
			}
		}
	}
}
