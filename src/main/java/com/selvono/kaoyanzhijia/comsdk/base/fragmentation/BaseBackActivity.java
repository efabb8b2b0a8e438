package com.selvono.kaoyanzhijia.comsdk.base.fragmentation;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.selvono.kaoyanzhijia.comsdk.base.IActivity;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * A SupportActivity that sets the layout given by initView, then calls initData.
 */
public abstract class BaseBackActivity extends SupportActivity implements IActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView's result becomes the content view, so initData runs after the views exist.
        setContentView(initView(savedInstanceState));
        initData(savedInstanceState);
    }
}
