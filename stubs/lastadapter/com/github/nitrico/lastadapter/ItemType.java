// Stand-in for com.github.nitrico.lastadapter.ItemType (LastAdapter 2.x): one row layout of a
// LastAdapter; onBind runs after the item is set on the row's binding.
package com.github.nitrico.lastadapter;

import androidx.databinding.ViewDataBinding;

public class ItemType<B extends ViewDataBinding> {
    private final int layout;

    public ItemType(int layout) {
        this.layout = layout;
    }

    public int getLayout() {
        return layout;
    }

    public void onBind(Holder<B> holder) {
    }
}
