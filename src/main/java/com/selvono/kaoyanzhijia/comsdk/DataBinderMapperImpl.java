/*
 * Binds no layouts: both getDataBinder methods return null and getLayoutId returns 0, so this
 * mapper only turns binding variable ids into names.
 */
package com.selvono.kaoyanzhijia.comsdk;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The comsdk module's binder mapper: the module has no binding layouts, only the BR ids.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final String[] BR_NAMES = {"_all", "item", "fragment", "presenter", "data", "vm", "config"};

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        // Ids index BR_NAMES, e.g. 5 gives "vm"; an id outside 0 to 6 gives null.
        return id >= 0 && id < BR_NAMES.length ? BR_NAMES[id] : null;
    }
}
