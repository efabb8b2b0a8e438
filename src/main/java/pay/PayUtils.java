/*
 * Launches Alipay and WeChat payments from one stored activity. registerWxPay stores that activity
 * in the shared static field and registers the app id with WeChat. alipay and weixinPay both read
 * the stored activity, so registration must come first, and releaseActivity clears it afterwards.
 * alipay runs the blocking pay call on an IO thread and maps the returned status to a success
 * string or an error on the main thread. weixinPay checks that WeChat is installed, then sends a
 * request built from the order's fields.
 */
package pay;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.selvono.kaoyanzhijia.combiz.exam.OrderPayInfo;
import com.selvono.kaoyanzhijia.combiz.utils.AppUtil;
import com.selvono.kaoyanzhijia.comsdk.util.logger.LogUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

/**
 * 支付宝与微信支付
 */
public class PayUtils {

    /**
     * Shared by every payment method; it is set only by registerWxPay and cleared only by
     * releaseActivity.
     */
    private static Activity mActivity;
    //微信apid
    public static final String WEIXIN_APP_ID = "YOUR_WEIXIN_APP_ID";

    public static Single<String> alipay(String payInfo) {
        // payV2 blocks until the Alipay flow ends, which is why subscribeOn(io) follows; the value
        // emitted is the raw result status.
        return Single.<String>create(emitter -> {
            PayTask alipay = new PayTask(mActivity);
            Map<String, String> result = alipay.payV2(payInfo, true);
            LogUtils.i(result.toString());
            PayResult payResult = new PayResult(result);
            emitter.onSuccess(payResult.getResultStatus());
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap((Function<String, SingleSource<String>>) s -> {
                    // Only "9000" succeeds. "8000" shows a pending-confirmation toast but still
                    // ends in the same error as any other status, so callers see a single failure
                    // path.
                    if (TextUtils.equals(s, "9000")) {
                        return Single.just("支付成功");
                    } else if (TextUtils.equals(s, "8000")) {
                        AppUtil.toast("支付结果确认中");
                    } else {
                        AppUtil.toast("支付失败");
                    }
                    return Single.error(new Exception("支付失败"));
                })
                .observeOn(AndroidSchedulers.mainThread());
    }


    public static void weixinPay(OrderPayInfo.WxpayInfoBean wxpayInfoBean) {

        // When WeChat is missing, the method only shows a toast and returns; the outcome of
        // sendReq is not reported by this method either.
        if (!isWeixinAvilible(mActivity)) {
            Toast.makeText(mActivity, "未安装微信", Toast.LENGTH_SHORT).show();
            return;
        }

        IWXAPI api = WXAPIFactory.createWXAPI(mActivity, WEIXIN_APP_ID);
        PayReq req = new PayReq();

        // This id must match the one registered in registerWxPay.
        req.appId = WEIXIN_APP_ID;
        req.partnerId = wxpayInfoBean.getPartnerId();
        req.prepayId = wxpayInfoBean.getPrepayId();
        req.nonceStr = wxpayInfoBean.getNonceStr();
        req.timeStamp = wxpayInfoBean.getTimeStamp();
        req.packageValue = wxpayInfoBean.getPackageValue();
        req.sign = wxpayInfoBean.getSign();

        api.sendReq(req);
    }

    /**
     * Must run before alipay or weixinPay, since both use the activity stored here.
     */
    public static IWXAPI registerWxPay(Activity mActivity) {
        PayUtils.mActivity = mActivity;
        IWXAPI api = WXAPIFactory.createWXAPI(mActivity, WEIXIN_APP_ID);
        api.registerApp(WEIXIN_APP_ID);
        return api;
    }

    /**
     * Scans every installed package for WeChat's package name; a null list counts as not
     * installed.
     */
    public static boolean isWeixinAvilible(Context context) {
        // 获取packagemanager
        final PackageManager packageManager = context.getPackageManager();
        // 获取所有已安装程序的包信息
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                if (pinfo.get(i).packageName.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Call this when the activity goes away so the static field stops holding it.
     */
    public static void releaseActivity() {
        mActivity = null;
    }
}
