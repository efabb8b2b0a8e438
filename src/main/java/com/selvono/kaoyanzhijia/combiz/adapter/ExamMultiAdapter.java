/*
 * Base for multi-type paginated adapters that uses this module's own footer and empty view.
 * Subclasses can override two hooks to change the empty text and image. Only non-default values
 * are passed on, so the view keeps its own defaults otherwise.
 */
package com.selvono.kaoyanzhijia.combiz.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.base.paginate.base.MultiAdapter;
import com.base.paginate.interfaces.EmptyInterface;
import com.base.paginate.interfaces.FooterInterface;

public abstract class ExamMultiAdapter<T> extends MultiAdapter<T> {
    /**
     * Only stored here; subclasses read it to report removals.
     */
    protected OnItemRemoveListener<T> OnItemRemoveListener;

    public ExamMultiAdapter(Context context) {
        super(context);
    }

    public ExamMultiAdapter(Context context, boolean isLoadMoreAble) {
        super(context, isLoadMoreAble);
    }

    public ExamMultiAdapter(Context context, boolean isLoadMoreAble, boolean isEmptyAble) {
        super(context, isLoadMoreAble, isEmptyAble);
    }

    /**
     * 添加到底部的布局
     */
    @Override
    protected FooterInterface getFooterLayout() {
        return new ExamLoadFooter(mContext);
    }

    public void setOnItemRemoveListener(OnItemRemoveListener<T> onItemRemoveListener) {
        this.OnItemRemoveListener = onItemRemoveListener;
    }

    /**
     * 添加无数据的布局
     */
    @Override
    protected EmptyInterface getEmptyLayout() {
        ExamEmptyView emptyView = new ExamEmptyView(mContext);
        // An empty or null string keeps the view's default text.
        if (!TextUtils.isEmpty(getDataEmptyStr())) {
            emptyView.setDataEmptyStr(getDataEmptyStr());
        }
        // -1 means no custom image, so the view's default is kept.
        if (getDataEmptyImgRes() != -1) {
            emptyView.setDataEmptyRes(getDataEmptyImgRes());
        }
        return emptyView;
    }

    /**
     * Override to return a drawable id; -1 is the no-override value.
     */
    protected int getDataEmptyImgRes() {
        return -1;
    }

    protected String getDataEmptyStr() {
        return "";
    }
}
