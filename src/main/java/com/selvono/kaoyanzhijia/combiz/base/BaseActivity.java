package com.selvono.kaoyanzhijia.combiz.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.selvono.kaoyanzhijia.comsdk.base.IActivity;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * MVVM activity: sets the layout of initView (binding it when it is a data binding layout),
 * creates the view model named by the VM type argument, then calls initData.
 */
public abstract class BaseActivity<VM extends ViewModel, DB extends ViewDataBinding> extends SupportActivity
        implements IActivity {
    protected VM mViewModel;
    protected DB mDataBinding;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before initData. mDataBinding is null for a layout without data binding.
        mDataBinding = DataBindingUtil.setContentView(this, initView(savedInstanceState));
        // Index 0 is VM. When a subclass leaves it open, the result is null, no view model is made
        // and mViewModel stays null.
        Class<?> vmClass = TypeArguments.of(getClass(), BaseActivity.class, 0);
        if (vmClass != null) {
            // The view model is scoped to this activity and kept across configuration changes.
            mViewModel = (VM) new ViewModelProvider(this,
                    ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get((Class<? extends ViewModel>) vmClass);
        }
        // This runs last, so initData sees both the binding and the view model.
        initData(savedInstanceState);
    }
}
