/*
 * Shows an order's product and price and lets the user pick VIP, WeChat or Alipay payment.
 * initData reads the order number and display type from the arguments, builds the view, fetches
 * the order through getOrder and registers WeChat pay. Pressing continue asks PaymentViewModel for
 * pay info. An Alipay string comes back through alipayEvent and a WeChat success arrives as a
 * "wxSuccess" broadcast, and both reach goToResult, which replaces this page with
 * PayResultFragment using the shown price and the paper id from the order. The title's right
 * button offers to cancel the order.
 */
package com.selvono.kaoyanzhijia.examination.ui.payment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvono.kaoyanzhijia.combiz.base.BaseFragment;
import com.selvono.kaoyanzhijia.combiz.dialog.CommonDialog;
import com.selvono.kaoyanzhijia.combiz.http.NetManager;
import com.selvono.kaoyanzhijia.combiz.http.RxBindManager;
import com.selvono.kaoyanzhijia.combiz.utils.AppUtil;
import com.selvono.kaoyanzhijia.combiz.utils.ToastUtil;
import com.selvono.kaoyanzhijia.combiz.utils.ViewUtil;
import com.selvono.kaoyanzhijia.examination.R;
import com.selvono.kaoyanzhijia.examination.data.order.OrderGetBean;
import com.selvono.kaoyanzhijia.examination.databinding.ExamFragmentPaymentBinding;
import com.selvono.kaoyanzhijia.examination.http.ComSubscriber;
import com.selvono.kaoyanzhijia.examination.http.HttpService;
import com.selvono.kaoyanzhijia.examination.ui.payresult.PayResultFragment;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import pay.PayUtils;

/**
 * 订单支付页面
 */
public class PaymentFragment extends BaseFragment<PaymentViewModel, ExamFragmentPaymentBinding> implements View.OnClickListener {

    public static final String ORDER_ID = "order_id"; // 订单ID
    public static final String PAY_TYPE = "pay_type"; // 支付模式 0 代表VIP支付 1代码微信支付
    public static final int PAY_TYPE_VIP = 0;         // VIP支付
    public static final int PAY_TYPE_WECHAT = 1;      // 微信支付
    public static final int PAY_TYPE_ALIPAY = 2;      // 支付宝支付
    /**
     * Action the receiver is registered for; a WeChat success broadcast must carry exactly this
     * action to reach MyBrodCast.
     */
    private final String WX_SUCCESS = "wxSuccess";

    private RecyclerView mRecyclerView;
    private VipInfoAdapter mAdapter;
    private MyBrodCast brodCast;

    /**
     * Read from the PAY_TYPE argument; a missing value gives -1 and the page closes at once.
     */
    private int mPayShowType; // 0  VIP支付显示一些内容，其它支付显示另外一些内容
    private String mOrderNo;
    /**
     * The chosen payment method, one of the PAY_TYPE_* values. It starts as WeChat, so that icon
     * is highlighted first and pressing continue without choosing pays by WeChat.
     */
    private int mPayMode = 1;
    /**
     * Filled from the order response; it stays 0 until getOrder succeeds, and goToResult passes it
     * to the result page.
     */
    private int mPaperId;

    public static PaymentFragment newInstance() {
        return new PaymentFragment();
    }

    @Override
    public int setLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.exam_fragment_payment;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // These arguments are the bundle PaymentActivity took from its intent.
        mPayShowType = getArguments().getInt(PAY_TYPE, -1);
        mOrderNo = getArguments().getString(ORDER_ID);
        if (mPayShowType == -1) {
            _mActivity.onBackPressed();
            return;
        }
        mDataBinding.setPresenter(this);
        mDataBinding.payTitle.setOnBackListener(view -> {
            _mActivity.onBackPressed();
        });

        mDataBinding.payTitle.setOnRightListener(view -> {
            showCancelOrderDialog();
        });

        mRecyclerView = mDataBinding.rlVipInfo;

        // VIP display shows the product name and hides the list; any other type hides the name and
        // shows a horizontal list of five rows.
        if (mPayShowType == PAY_TYPE_VIP) {
            mDataBinding.tvProductName.setVisibility(View.VISIBLE);
            mDataBinding.rlVipInfo.setVisibility(View.GONE);
        } else {
            mDataBinding.tvProductName.setVisibility(View.GONE);
            mDataBinding.rlVipInfo.setVisibility(View.VISIBLE);
            LinearLayoutManager manager = new LinearLayoutManager(_mActivity);
            manager.setOrientation(RecyclerView.HORIZONTAL);
            ViewUtil.configRecyclerView(mRecyclerView, manager);
            mAdapter = new VipInfoAdapter(getActivity());
            mAdapter.setOnMultiItemClickListener((holder, s, position, viewType) -> {
                mAdapter.setSelected(position);
            });
            // Five empty strings just give the adapter five rows; its convert never reads the
            // item, only whether the position is selected.
            List<String> data = new ArrayList<>();
            mRecyclerView.setAdapter(mAdapter);
            data.add("");
            data.add("");
            data.add("");
            data.add("");
            data.add("");
            mAdapter.setNewData(data);
        }
        initPayView(mPayMode);
        getOrder();
        // Paired with PayUtils.releaseActivity in onDestroy.
        PayUtils.registerWxPay(_mActivity);
        // The view model posts the Alipay order string here; PayUtils.alipay is started with it,
        // and on success the page moves to the result screen.
        mViewModel.alipayEvent.observe(this, payInfo -> {
            PayUtils.alipay(payInfo).subscribe(result -> goToResult(), throwable -> {
            });
        });
    }


    /**
     * Highlights exactly one of the three mode icons for a known mode; any other value leaves all
     * icons as they were.
     */
    private void initPayView(int mode) {
        switch (mode) {
            case PAY_TYPE_VIP:
                mDataBinding.imgModeVip.setSelected(true);
                mDataBinding.imgModeWechat.setSelected(false);
                mDataBinding.imgModeAlipay.setSelected(false);
                break;
            case PAY_TYPE_WECHAT:
                mDataBinding.imgModeVip.setSelected(false);
                mDataBinding.imgModeWechat.setSelected(true);
                mDataBinding.imgModeAlipay.setSelected(false);
                break;
            case PAY_TYPE_ALIPAY:
                mDataBinding.imgModeVip.setSelected(false);
                mDataBinding.imgModeWechat.setSelected(false);
                mDataBinding.imgModeAlipay.setSelected(true);
                break;
        }
    }

    /**
     * Clicks arrive through the presenter set on the binding. The three mode rows only update
     * mPayMode and the icons; continue sends mOrderNo and the current mPayMode to the view model.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.cl_pay_vip) {
            mPayMode = PAY_TYPE_VIP;
            initPayView(mPayMode);
        } else if (view.getId() == R.id.cl_pay_wechat) {
            mPayMode = PAY_TYPE_WECHAT;
            initPayView(mPayMode);
        } else if (view.getId() == R.id.cl_pay_alipay) {
            mPayMode = PAY_TYPE_ALIPAY;
            initPayView(mPayMode);
        } else if (view.getId() == R.id.btn_continue) {
            mViewModel.getOrderPayInfo(mOrderNo, mPayMode);
        }
    }

    /**
     * Posts orderNo to fetch the order, then stores the paper id and fills the name and price.
     * Loading is hidden on error, on next and on complete, and the subscription is added with
     * addDispose so it is tied to this fragment.
     */
    private void getOrder() {
        showLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("orderNo", mOrderNo);
        RxBindManager.getInstance().doSubscribe(NetManager.getInstance().getHttpService(HttpService.class).getOrderInfo(AppUtil.httpPostBody(map)), new ComSubscriber<OrderGetBean>() {
            @Override
            public void _onError(String msg, int code) {
                ToastUtil.show(_mActivity, msg);
                hideLoading();
            }

            @Override
            public void _onNext(OrderGetBean info) {
                hideLoading();
                if (info != null) {
                    mPaperId = info.getPaper().getId();
                    mDataBinding.tvProductName.setText(TextUtils.isEmpty(info.getPaper().getName()) ? "" : info.getPaper().getName());
                    // goToResult later reads this text back, so the formatted price shown here is
                    // the amount the result page receives.
                    mDataBinding.tvProductPrice.setText(ViewUtil.formatNumberTwoBit(info.getExamOrder().getRealPrice()));
                } else {
                    ToastUtil.show(_mActivity, "数据请求失败，请稍后重试");
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDispose(d);
            }

            @Override
            public void onComplete() {
                hideLoading();
            }
        });
    }

    /**
     * The dialog's click listener runs cancelOrder; closing the dialog any other way leaves the
     * order as it is.
     */
    private void showCancelOrderDialog() {
        new CommonDialog.Builder(_mActivity)
                .setTitle("是否要取消此订单，终止支付？")
                .setLeftTitle("取消")
                .setRightTitle("终止支付")
                .setCancelable(true)
                .setDialogClickListener(() -> cancelOrder())
                .create()
                .show();
    }

    /**
     * Posts orderNo to cancel the order; on success a toast is shown and the page is left with a
     * back press.
     */
    private void cancelOrder() {
        showLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("orderNo", mOrderNo);
        RxBindManager.getInstance().doSubscribe(NetManager.getInstance().getHttpService(HttpService.class).cancelOrder(AppUtil.httpPostBody(map)), new ComSubscriber<Object>() {
            @Override
            public void _onError(String msg, int code) {
                ToastUtil.show(_mActivity, msg);
                hideLoading();
            }

            @Override
            public void _onNext(Object info) {
                ToastUtil.show(_mActivity, "取消订单成功");
                _mActivity.onBackPressed();
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDispose(d);
            }

            @Override
            public void onComplete() {
                hideLoading();
            }
        });
    }


    /**
     * This can run each time the fragment becomes visible, so the null check makes sure the
     * receiver is registered only once. RECEIVER_NOT_EXPORTED keeps other apps from delivering
     * this action.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        if (brodCast == null) {
            brodCast = new MyBrodCast();
            IntentFilter filter = new IntentFilter();
            filter.addAction(WX_SUCCESS);
            _mActivity.registerReceiver(brodCast, filter, Context.RECEIVER_NOT_EXPORTED);
        }
    }

    /**
     * startWithPop replaces this fragment, so going back from the result page does not return to
     * payment. The price passed on is the displayed text, trimmed.
     */
    private void goToResult() {
        startWithPop(PayResultFragment.newInstance(mDataBinding.tvProductPrice.getText().toString().trim(), mPaperId));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The receiver is only unregistered if onSupportVisible registered it.
        if (brodCast != null) {
            _mActivity.unregisterReceiver(brodCast);
        }
        // Pairs with registerWxPay in initData.
        PayUtils.releaseActivity();
    }

    /**
     * Inner, not static, because it calls goToResult and showMessage on this fragment.
     */
    class MyBrodCast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (WX_SUCCESS.equals(intent.getAction())) {
                // After the toast, the 500 ms delay runs on RxJava's timer thread, and observeOn
                // moves the call back to the main thread before the fragment transaction in
                // goToResult.
                showMessage("支付成功！");
                // 延迟500毫秒后跳转到支付结果页面
                Observable.just(1).delay(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(integer -> {
                    goToResult();
                });
            }
        }
    }
}
