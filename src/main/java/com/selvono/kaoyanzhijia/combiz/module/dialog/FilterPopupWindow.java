/*
 * Drop-down filter: a PopupWindow wrapping a TagFlowLayout with one text tag per ISelectorModel.
 * Subclasses get the tapped model through onPositionClick and hear of every close through
 * onPopDismiss. showAsDropDown preselects the tag whose typeId matches the given type, then
 * anchors the popup below a view. The data list is held by reference for both the adapter and
 * click lookup.
 */
package com.selvono.kaoyanzhijia.combiz.module.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.selvono.kaoyanzhijia.combiz.R;
import com.selvono.kaoyanzhijia.combiz.widget.flowlayout.FlowLayout;
import com.selvono.kaoyanzhijia.combiz.widget.flowlayout.TagAdapter;
import com.selvono.kaoyanzhijia.combiz.widget.flowlayout.TagFlowLayout;

import java.util.List;

public abstract class FilterPopupWindow<T extends FilterPopupWindow.ISelectorModel> {
    private PopupWindow mPopupWindow;
    private List<T> mData;

    private TagAdapter mTagAdapter;

    public FilterPopupWindow(Context context, List<T> mData) {
        // A null or empty list throws, so at least one tag exists and the fallback position 0 is
        // valid.
        if (mData == null || mData.size() == 0)
            throw new RuntimeException("data is not null");
        this.mData = mData;
        LayoutInflater inflater = LayoutInflater.from(context);
        View contentView = inflater.inflate(R.layout.public_dialog_filter_item,
                null);
        TagFlowLayout flowLayout = contentView.findViewById(R.id.id_flow_layout);

        mTagAdapter = new TagAdapter<T>(mData) {
            @Override
            public View getView(FlowLayout parent, int position, T item) {
                // Inflated with the flow layout as parent but not attached, so its layout params
                // resolve against the flow layout.
                TextView textView = (TextView) inflater.inflate(R.layout.public_dialog_filter_text_selector, flowLayout, false);
                textView.setText(mData.get(position).getTitle());
                return textView;
            }
        };
        flowLayout.setAdapter(mTagAdapter);

        flowLayout.setOnTagClickListener((tagView1, position, parent) -> {

            // Hands the model to the subclass; the popup is not closed here, only if the subclass
            // dismisses it.
            onPositionClick(mData.get(position));

            return true;
        });

        mPopupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置Popwindow的背景
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(android.R.color.transparent)));
        // 设置Popwindow是否获取焦点，并没有拦截事件
        mPopupWindow.setOutsideTouchable(true);
        // Together with the background and outside touch, this lets a touch outside or the back
        // key close the popup, firing onPopDismiss.
        mPopupWindow.setFocusable(true);

        mPopupWindow.setOnDismissListener(this::onPopDismiss);
    }

    public void showAsDropDown(View view, int type) {
        if (mPopupWindow == null) {
            return;
        }
        // A showing popup is closed first, which also fires onPopDismiss, before reopening.
        if (mPopupWindow.isShowing()) {
            dismiss();
        }
        //设置默认的选中状态
        int itemPosition = getItemPosition(type);
        // Example: typeIds 10, 20, 30 with type 20 select position 1; type 99 matches nothing and
        // selects 0.
        mTagAdapter.setSelectedList(new int[]{itemPosition});
        mPopupWindow.showAsDropDown(view, 0, 0);
    }

    /**
     * 条目点击回调
     *
     * @param status
     */
    public abstract void onPositionClick(T status);


    /**
     * 根据id查找对应的标题位置
     *
     * @param id
     * @return
     */
    private int getItemPosition(int id) {

        for (T item : mData) {
            if (item.getTypeId() == id) {
                return mData.indexOf(item);
            }
        }
        return 0;
    }

    public void dismiss() {
        if ((mPopupWindow != null)
                && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    /**
     * 关闭popwindow的回调
     */
    public abstract void onPopDismiss();


    /**
     * Supplies the tag text and the id matched against the type given to showAsDropDown.
     */
    public interface ISelectorModel {
        String getTitle();

        int getTypeId();
    }

    /**
     * A fixed title and id pair for callers that need no model class of their own.
     */
    public static class DefaultSelectorModel implements ISelectorModel {
        private String title;
        private int typeId;

        public DefaultSelectorModel(String title, int typeId) {
            this.title = title;
            this.typeId = typeId;
        }

        @Override
        public String getTitle() {
            return title;
        }

        @Override
        public int getTypeId() {
            return typeId;
        }
    }

}
