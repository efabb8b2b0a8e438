/*
 * Shows a fixed-width menu of icon rows with badge counts next to an anchor view and reports the
 * tapped row's tag as a string. showTipPopupWindow builds a RecyclerView with PopupAdapter and
 * measures the content so the window's right side lands near the anchor. After the first layout,
 * autoAdjustArrowPos points an up or down arrow at the anchor's center. Each view holder creates
 * its row badge once, and the badge is updated on every bind.
 */
package com.zalterix.sdk.ui.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalterix.autosize.utils.AutoSizeUtils;
import com.zalterix.sdk.adapter.AutoBaseViewHolder;
import com.zalterix.sdk.adapter.base.BaseQuickAdapter;
import com.zalterix.sdk.badgeview.Badge;
import com.zalterix.sdk.badgeview.QBadgeView;
import com.zalterix.sdk.ui.R;

import java.util.List;

public class CustomPopupWidow implements BaseQuickAdapter.OnItemClickListener {
    private PopupWindow popupWindow;
    private OnPopupItemClickListener listener;

    private List<PopupBean> popupBeanList;
    private View contentView;

    public interface OnPopupItemClickListener {
        /**
         * The tag arrives converted by string concatenation, so a null tag is delivered as "null".
         */
        void onItemClick(String tag);
    }

    public PopupWindow showTipPopupWindow(List<PopupBean> popupBeanList, final View anchorView) {
        Context context = anchorView.getContext();
        this.popupBeanList = popupBeanList;
        contentView = LayoutInflater.from(context).inflate(R.layout.sdk_ui_base_custom_popup, null);
        RecyclerView recyclerView = contentView.findViewById(R.id.popup_listview);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));

        PopupAdapter adapter1 = new PopupAdapter(context);
        recyclerView.setAdapter(adapter1);
        adapter1.setNewData(popupBeanList);
        adapter1.setOnItemClickListener(this);

        // The width is 315 passed through AutoSizeUtils.mm2px, and the height wraps the list.
        popupWindow = new PopupWindow(contentView, AutoSizeUtils.mm2px(anchorView.getContext(), 315), ViewGroup.LayoutParams.WRAP_CONTENT);

        // Screen positions and isAboveAnchor are only known after layout, so the arrow is placed
        // here. The listener removes itself so it runs once.
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                autoAdjustArrowPos(popupWindow, contentView, anchorView);
                contentView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });

        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(false);
        // Returning false lets every touch follow the normal path, including outside-touch
        // dismissal.
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        // 设置好参数之后再show
        popupWindow.getContentView().measure(View.MeasureSpec.makeMeasureSpec(popupWindow.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Measuring at the exact window width gives xoff. For example, a measured width of 630 and
        // an anchor width of 80 give -630 + 80*5/4 = -530, so the right edge sits 20 px past the
        // anchor's right edge and 10 px below it.
        int xoff = popupWindow.getContentView().getMeasuredWidth();
        boolean isShow = popupWindow.isShowing();
        if (!isShow) {
            popupWindow.showAsDropDown(anchorView, -xoff + (anchorView.getWidth() * 5 / 4), 10);
        }
        return popupWindow;
    }

    /**
     * The window is dismissed if showing, then the reference is dropped so repeated calls do
     * nothing.
     */
    public void destroy() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        if (popupWindow != null) {
            popupWindow = null;
        }
    }

    private void autoAdjustArrowPos(PopupWindow popupWindow, View contentView, View anchorView) {
        // 判断需要向上弹出还是向下弹出显示
        boolean isAbove = popupWindow.isAboveAnchor();
        View upArrow = contentView.findViewById(R.id.up_arrow);
        View downArrow = contentView.findViewById(R.id.down_arrow);
        int[] contentViewLoc = new int[2];
        contentView.getLocationOnScreen(contentViewLoc);
        int xContent = contentViewLoc[0];
        int[] anchorViewLoc = new int[2];
        anchorView.getLocationOnScreen(anchorViewLoc);
        // For example, an anchor at x 900 with width 80, content at x 370 and an arrow 20 wide
        // give 900 - 370 + 40 - 10 = 560. Both arrows need LinearLayout.LayoutParams or the casts
        // below throw.
        int popArrowMarginLeft = anchorViewLoc[0] - xContent + anchorView.getWidth() / 2 - upArrow.getWidth() / 2;//anchor和contentView重心的偏移，再矫正箭头x的偏移

        // When the window flipped above the anchor only the down arrow shows, otherwise only the
        // up arrow; INVISIBLE keeps the space of the hidden one.
        upArrow.setVisibility(isAbove ? View.INVISIBLE : View.VISIBLE);
        downArrow.setVisibility(!isAbove ? View.INVISIBLE : View.VISIBLE);
        ((LinearLayout.LayoutParams) upArrow.getLayoutParams()).leftMargin = popArrowMarginLeft;
        ((LinearLayout.LayoutParams) downArrow.getLayoutParams()).leftMargin = popArrowMarginLeft;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        // Without a listener a tap neither reports nor dismisses. Position i indexes
        // popupBeanList, the same list given to the adapter.
        if (listener != null) {
            listener.onItemClick("" + popupBeanList.get(i).getTag());
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        }
    }

    public void setListener(OnPopupItemClickListener listener) {
        this.listener = listener;
    }

    public View getContentView() {
        return contentView!=null?contentView:null;
    }

    class PopupAdapter extends BaseQuickAdapter<PopupBean, AutoBaseViewHolder> {
        Context context;

        public PopupAdapter(Context context) {
            super(R.layout.sdk_ui_base_item_popup1);
            this.context = context;
        }

        @Override
        public AutoBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            AutoBaseViewHolder viewHoler =super.onCreateViewHolder(parent, viewType);
            Badge tag = new QBadgeView(context)
                    .setBadgeGravity(Gravity.END|Gravity.TOP)
                    .setBadgeTextSize(10, true)
                    .setBadgePadding(2, true).setGravityOffset(0, 0.5f, true)
                    .bindTarget(viewHoler.getView(R.id.pop_nav_layout));
            viewHoler.setTag(R.id.iv_viewflow_item, tag);

            return viewHoler;
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, PopupBean item) {
            if (item == null) return;
            ImageView imageViewflow_item = helper.getView(R.id.iv_viewflow_item);
            imageViewflow_item.setImageResource(item.getDrawable());
            TextView tvViewflow_name = helper.getView(R.id.tv_viewflow_name);
            tvViewflow_name.setText("" + item.getName());
            Badge tag = (Badge) imageViewflow_item.getTag();
            tag.setBadgeGravity(Gravity.END|Gravity.TOP)
                    .setBadgeTextSize(10, true)
                    .setBadgePadding(2, true).setGravityOffset(0, 1.5f, true);
            tag.setBadgeNumber(item.getCount());

        }
    }
}
