package com.selvono.kaoyanzhijia.combiz.base;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;

/**
 * A BaseFragment started over another one, that may be closed by a swipe back.
 */
public abstract class BaseBackFragment<VM extends ViewModel, DB extends ViewDataBinding> extends BaseFragment<VM, DB> {
    /**
     * The flag is true until setSwipeBackEnable changes it.
     */
    private boolean mSwipeBackEnable = true;

    public void setSwipeBackEnable(boolean enable) {
        mSwipeBackEnable = enable;
    }
}
