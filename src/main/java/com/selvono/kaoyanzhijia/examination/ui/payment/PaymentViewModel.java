/*
 * Fetches the payment parameters for an order and starts the matching payment. getOrderPayInfo
 * posts orderNo with payType "ALIPAY" for Alipay and "WEIXIN" for any other mode. When the reply
 * arrives, WeChat info goes straight to PayUtils.weixinPay, while the Alipay string is posted on
 * alipayEvent and PaymentFragment, which observes it, launches PayUtils.alipay.
 */
package com.selvono.kaoyanzhijia.examination.ui.payment;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.selvono.kaoyanzhijia.combiz.exam.OrderPayInfo;
import com.selvono.kaoyanzhijia.combiz.http.NetManager;
import com.selvono.kaoyanzhijia.combiz.http.RxBindManager;
import com.selvono.kaoyanzhijia.combiz.utils.AppUtil;
import com.selvono.kaoyanzhijia.comsdk.base.BaseViewModel;
import com.selvono.kaoyanzhijia.examination.http.ComSubscriber;
import com.selvono.kaoyanzhijia.examination.http.HttpService;

import java.util.HashMap;
import java.util.Map;

import pay.PayUtils;

public class PaymentViewModel extends BaseViewModel {

    private final String ALIPAY = "ALIPAY";
    private final String WEIXIN = "WEIXIN";

    /**
     * Package-private so PaymentFragment can observe it; postValue lets the subscriber set it from
     * any thread.
     */
    MutableLiveData<String> alipayEvent = new MutableLiveData<>();

    public PaymentViewModel(@NonNull Application application) {
        super(application);
    }

    public void getOrderPayInfo(String orderNo, int payType) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderNo", orderNo);

        // For example, mode 2 sends "ALIPAY", and modes 0 and 1 both send "WEIXIN".
        if (payType == PaymentFragment.PAY_TYPE_ALIPAY) {
            map.put("payType", ALIPAY);
        } else {
            map.put("payType", WEIXIN);
        }
        RxBindManager.getInstance().doSubscribe(NetManager.getInstance().getHttpService(HttpService.class).getOrderPayInfo(AppUtil.httpPostBody(map, false))
                , new ComSubscriber<OrderPayInfo>(this) {
                    @Override
                    public void _onNext(OrderPayInfo info) {
                        // The switch uses the caller's payType rather than anything in the reply;
                        // PAY_TYPE_VIP matches no case, so nothing is started for it.
                        switch (payType) {
                            case PaymentFragment.PAY_TYPE_WECHAT:
                                PayUtils.weixinPay(info.getWxpayInfo());
                                break;
                            case PaymentFragment.PAY_TYPE_ALIPAY:
                                alipayEvent.postValue(info.getAlipayInfo());
                                break;
                        }
                    }

                    @Override
                    public void _onError(String msg, int code) {
                    }
                });

    }
}
