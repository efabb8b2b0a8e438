package com.selvono.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's screens: sets the layout from initContentView, binds the ButterKnife fields
 * and clicks, then runs initComponent, initData and addListener in that order.
 */
public abstract class BaseActivity extends AppCompatActivity {
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(initContentView());
        // Binding must follow setContentView, because the bound views are looked up in that
        // layout.
        unbinder = ButterKnife.bind(this);
        initComponent();
        initData();
        addListener();
    }

    @Override
    protected void onDestroy() {
        // Unbinds before the framework tears down, so bound fields are not used after destruction.
        unbinder.unbind();
        super.onDestroy();
    }

    protected abstract int initContentView();

    protected abstract void initData();

    protected abstract void initComponent();

    protected abstract void addListener();
}
