/*
 * Adapts an RxJava Observer of HttpBean responses into two callbacks: _onNext for successful data,
 * and _onError for a message plus one of the three codes below. onNext checks the response
 * envelope, while onError turns transport failures into NETWORK_EXCEPTION. An optional view model
 * is told to show loading on subscribe and to hide it on error or completion.
 */
package com.selvono.kaoyanzhijia.examination.http;

import android.text.TextUtils;

import com.selvono.kaoyanzhijia.comsdk.base.BaseViewModel;
import com.selvono.kaoyanzhijia.comsdk.base.IBaseViewModel;
import com.selvono.kaoyanzhijia.comsdk.util.logger.LogUtils;
import com.selvono.kaoyanzhijia.examination.data.HttpBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class ComSubscriber<T> implements Observer<HttpBean<T>> {
    //返回的数据为空
    public static final int DATA_EMPTY = 242;
    //返回的数据retCode不为0
    public static final int CODE_WRONG = 243;
    //网络异常
    public static final int NETWORK_EXCEPTION = 241;

    /**
     * Null when built with the no-argument constructor, in which case every view-model call below
     * is skipped and subclasses must handle loading themselves.
     */
    private IBaseViewModel mViewModel;

    public ComSubscriber(BaseViewModel viewModel) {
        this.mViewModel = viewModel;
    }

    public ComSubscriber() {
    }

    @Override
    public void onNext(HttpBean<T> bean) {
        String errorMsg = "数据加载失败，稍后重试";
        // Success requires retCode to be exactly "0". For example, retCode "1001" with an empty
        // retMsg gives _onError with the default text and 243, an empty retCode gives 243, and a
        // null bean gives 242. data is passed on as it is and may be null.
        if (bean != null) {
            String retCode = bean.getRetCode();
            String retMsg = bean.getRetMsg();
            T data = bean.getData();
            if (!TextUtils.isEmpty(retCode)) {
                if (TextUtils.equals("0",retCode)) {
                    _onNext(data);
                } else {
                    if (TextUtils.isEmpty(retMsg)) {
                        retMsg = errorMsg;
                    }
                    _onError(retMsg, CODE_WRONG);
                }
            } else {
                _onError(errorMsg, CODE_WRONG);
            }
        } else {
            _onError(errorMsg, DATA_EMPTY);
        }
    }

    @Override
    public void onError(Throwable e) {
        // Loading is not hidden in onNext; it is hidden only here or in onComplete.
        if (mViewModel != null) {
            mViewModel.hideLoading();
            mViewModel.showMsg("网络异常，稍后重试");
        }
        LogUtils.i(e.toString());
        _onError("网络异常，稍后重试", NETWORK_EXCEPTION);
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (mViewModel != null) {
            mViewModel.showLoading();
        }
    }

    @Override
    public void onComplete() {
        if (mViewModel != null) {
            mViewModel.hideLoading();
        }
    }

    public abstract void _onNext(T t);

    public abstract void _onError(String message, int errorCode);
}
