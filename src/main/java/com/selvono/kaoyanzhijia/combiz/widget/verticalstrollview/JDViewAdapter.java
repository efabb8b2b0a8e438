/*
 * Abstract adapter that keeps a non-empty item list and one layout resource for a JDAdverView. It
 * supplies the item count, each item by index and a newly inflated item view, and subclasses bind
 * an item's data to that view in setItem.
 */
package com.selvono.kaoyanzhijia.combiz.widget.verticalstrollview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import java.util.List;

public abstract class JDViewAdapter<T> {
    private List<T> mDatas;
    private Context context;
    private int mLayoutId;

    public JDViewAdapter(List<T> datas, Context context, int mLayoutId) {
        this.mDatas = datas;
        this.context = context;
        this.mLayoutId = mLayoutId;

        // A null or empty list aborts construction, so a built adapter always has at least item 0.
        if (datas == null || datas.isEmpty()) {
            throw new RuntimeException("nothing to showToast");
        }
    }

    /**
     * 子类的必要操作
     *
     * @param view 布局
     * @param t    数据
     */
    public abstract void setItem(View view, T t);

    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    public T getItem(int index) {
        return mDatas.get(index);
    }

    public View getView(JDAdverView adverView) {
        LayoutInflater layoutInflater = LayoutInflater.from(adverView.getContext());
        // With a null parent, each call returns a new unattached view, and the root's XML layout
        // parameters are not applied.
        View layout = layoutInflater.inflate(mLayoutId, null);
        return layout;
    }
}
