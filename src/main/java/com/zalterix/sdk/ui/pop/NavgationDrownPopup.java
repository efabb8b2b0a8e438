/*
 * Shows a full-width drop-down list under an anchor view, dims the area around it with a
 * half-transparent black background, and reports the tapped row index to a listener.
 * showTipPopupWindow stores the list, builds a ListView backed by the inner PopupAdapter,
 * configures the PopupWindow and opens it through showAsDropDown. The curronPos field is shared
 * state: onItemClick and setCurronPos write it, and the adapter reads it to highlight the selected
 * row. A row tap, a touch on the content view or the back key all close the window, and each of
 * these reaches the listener through the window's dismiss callback.
 */
package com.zalterix.sdk.ui.pop;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalterix.sdk.ui.R;

import java.util.List;

import skin.support.content.res.SkinCompatResources;

public class NavgationDrownPopup implements AdapterView.OnItemClickListener {
    private PopupWindow popupWindow;
    private OnPopupItemClickListener listener;

    private List<PopupDownBean> popupBeanList;
    private View contentView;

    /**
     * onDimiss fires on every dismissal of the window, including the one that follows a row tap.
     */
    public interface OnPopupItemClickListener {
        void onItemClick(int pos);

        void onDimiss();
    }

    /**
     * Each call inflates a new content view, adapter and window and overwrites the fields that
     * held the previous ones.
     */
    public PopupWindow showTipPopupWindow(List<PopupDownBean> popupBeanList, View anchorView) {
        Context context = anchorView.getContext();
        this.popupBeanList = popupBeanList;
        contentView = LayoutInflater.from(context).inflate(R.layout.sdk_ui_nav_down_popup, null);
        ListView listView = contentView.findViewById(R.id.popup_listview);

        adapter = new PopupAdapter(context, popupBeanList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);

        // Both dimensions are MATCH_PARENT so the dim background covers the area; on API 24 and
        // later showAsDropDown then trims the height.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ColorDrawable dw = new ColorDrawable();
        dw.setColor(Color.parseColor("#80000000"));
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (listener != null) listener.onDimiss();
            }
        });
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(false);
        // A touch that reaches the content view dismisses the window and clears the reference.
        // Returning false leaves the event unconsumed, and afterwards destroy and onItemClick see
        // null and skip their own dismissal.
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                popupWindow.dismiss();
                popupWindow = null;
                return false;
            }
        });
        contentView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Back dismisses the window and returns true to consume the key; every other key
                // passes through.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    popupWindow.dismiss();
                    popupWindow = null;
                    return true;
                }
                return false;
            }
        });

        // 设置好参数之后再show，先计算弹出框的尺寸
        popupWindow.getContentView().measure(0, 0);
        if (!popupWindow.isShowing()) {
            showAsDropDown(popupWindow, anchorView, 0, 0);
        }
        return popupWindow;
    }

    /**
     * For example, heightPixels 1920 and a visible anchor bottom of 240 give h = 1680, so the
     * window ends at the screen bottom. Below API 24 the three-argument overload is used, and the
     * height set at construction is kept.
     */
    public static void showAsDropDown(PopupWindow pw, View anchor, int xoff, int yoff) {
        if (Build.VERSION.SDK_INT >= 24) {
            // limit the height to the space below the anchor
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            int h = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            pw.setHeight(h);
            // The last argument is the gravity parameter of the four-argument overload; TOP | START
            // matches the default anchoring.
            pw.showAsDropDown(anchor, xoff, yoff, Gravity.TOP | Gravity.START);
        } else {
            pw.showAsDropDown(anchor, xoff, yoff);
        }
    }

    /**
     * The adapter redraws only if showTipPopupWindow has already created it; otherwise the value
     * is read when rows are first bound.
     */
    public void setCurronPos(int curronPos) {
        this.curronPos = curronPos;
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    /**
     * Dismissing triggers the dismiss listener. The reference is then dropped, so a repeated call
     * does nothing.
     */
    public void destroy() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        if (popupWindow != null) {
            popupWindow = null;
        }
    }

    int curronPos = 0;
    PopupAdapter adapter;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The listener sees the position before curronPos changes. The stored value makes the next
        // showTipPopupWindow highlight this row.
        if (listener != null) listener.onItemClick(position);
        curronPos = position;
        if (popupWindow != null && popupWindow.isShowing()) popupWindow.dismiss();
    }

    public void setListener(OnPopupItemClickListener listener) {
        this.listener = listener;
    }

    public View getContentView() {
        return contentView != null ? contentView : null;
    }

    class PopupAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        private List<PopupDownBean> popupBeanList;

        public PopupAdapter(Context context, List<PopupDownBean> popupBeanList) {
            inflater = LayoutInflater.from(context);
            this.popupBeanList = popupBeanList;
        }

        @Override
        public int getCount() {
            // A null list throws here; an empty one yields no rows.
            if (popupBeanList.size() == 0) return 0;
            return popupBeanList.size();
        }

        @Override
        public Object getItem(int i) {
            return popupBeanList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.sdk_ui_nav_item_popup, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            boolean isSelect = position == curronPos;
            boolean isGravity = popupBeanList.get(position).isGravity();
            viewHolder.linear_bg.setBackgroundColor(SkinCompatResources.getInstance().getColor(isSelect ? R.color.c_ui_f4f4f4 : R.color.c_ui_ffffff));
            // Rows flagged by isGravity center their text and remove the arrow with GONE. Other
            // rows keep the arrow's space with INVISIBLE and show it only when selected.
            if (isGravity) {
                viewHolder.iv_arrow.setVisibility(View.GONE);
            } else {
                viewHolder.iv_arrow.setVisibility(isSelect ? View.VISIBLE : View.INVISIBLE);
            }
            viewHolder.tv_name.setGravity(isGravity ? Gravity.CENTER : Gravity.LEFT | Gravity.CENTER_VERTICAL);
            // Concatenation turns a null name into the text "null".
            viewHolder.tv_name.setText("" + popupBeanList.get(position).getName());
            viewHolder.tv_name.setTextColor(SkinCompatResources.getInstance().getColor(isSelect ? R.color.skin_main_color : R.color.c_ui_333333));

            return convertView;
        }

        class ViewHolder {
            LinearLayout linear_bg;// background
            ImageView iv_arrow;
            TextView tv_name;

            ViewHolder(View view) {
                linear_bg = view.findViewById(R.id.linear_bg);
                iv_arrow = view.findViewById(R.id.iv_arrow);
                tv_name = view.findViewById(R.id.tv_name);
            }
        }

    }
}
