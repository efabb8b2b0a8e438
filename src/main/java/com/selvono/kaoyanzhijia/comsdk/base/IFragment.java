/*
 * Contract for fragments, where setLayoutId returns the layout resource to show and initData sets
 * up data, each receiving saved state that may be null.
 */
package com.selvono.kaoyanzhijia.comsdk.base;

import android.os.Bundle;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

public interface IFragment {
    /**
     * 初始化布局资源
     *
     * @param savedInstanceState
     * @return 返回布局资源
     */
    @LayoutRes
    int setLayoutId(@Nullable Bundle savedInstanceState);

    /**
     * 初始化数据
     *
     * @param savedInstanceState
     */
    void initData(@Nullable Bundle savedInstanceState);

}
