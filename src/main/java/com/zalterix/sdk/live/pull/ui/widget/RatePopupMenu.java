/*
 * Resolution menu shown as a popup list of three levels taken from PlayLineManager. show() builds
 * the PopupWindow and list on first use, rebuilds the items from the current level and measures
 * the list, but displays nothing. showAt then opens the window above an anchor view using that
 * measured size, so show() must run before it. Tapping an enabled item closes the popup and, if it
 * differs from the selected item, sends a rate_change UI event with the item's tag; every
 * dismissal is forwarded to the optional dismiss listener.
 */
package com.zalterix.sdk.live.pull.ui.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;

import com.zalterix.sdk.live.lib.eventbus.base.EventDelegate;
import com.zalterix.sdk.live.lib.eventbus.ui.UIActionEvent;
import com.zalterix.sdk.live.lib.utils.DisplayUtil;
import com.zalterix.sdk.live.lib.utils.ViewHelper;
import com.zalterix.sdk.live.pull.R;
import com.zalterix.sdk.live.pull.manager.PlayLineManager;
import com.zalterix.sdk.live.pull.ui.adapter.MenuItem;
import com.zalterix.sdk.live.pull.ui.adapter.MenuItemAdapter;

import java.util.ArrayList;
import java.util.List;

public class RatePopupMenu {

    private Context context;
    /**
     * Null until the first show(); until then dismiss does nothing and isShowing returns false.
     */
    private PopupWindow popupWindow = null;
    private PopupWindow.OnDismissListener dismissListener;

    private ListView listView;
    /**
     * Measured size of the list, set by updateSize during show(); showAt reads its height.
     */
    private Rect popupSize;
    private MenuItemAdapter adapter;
    /**
     * Current items in display order; selectItem indexes this list by click position.
     */
    private List<MenuItem> items;

    public RatePopupMenu(Context context) {
        this.context = context;
    }

    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public void showAt(@NonNull View anchorView) {
        int[] position = new int[2];
        anchorView.getLocationOnScreen(position);
        int xOffset = position[0];
        // Puts the popup's bottom edge 10dp above the anchor's top, aligned with the anchor's left
        // edge. With the anchor at y 1800, a 300 px tall list and 10dp equal to 30 px, the popup
        // is drawn at y 1470.
        int yOffset = position[1] - popupSize.height() - DisplayUtil.dp2px(context, 10.0F);
        popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, xOffset, yOffset);
    }

    public void show() {
        if (popupWindow == null) {
            initPopup();
        }
        // Items are rebuilt on every call so their selected and enabled flags follow
        // PlayLineManager's current state.
        items = buildItems();
        adapter.setItems(items);
        // Measured after the items are set, so popupSize fits the new rows.
        updateSize();
    }


    private void initPopup() {
        View rootView = LayoutInflater.from(context).
                inflate(R.layout.menu_rate_layout_live_pull_yxtsdk, null);
        listView = rootView.findViewById(R.id.rate_list_view);

        adapter = new MenuItemAdapter(context, R.layout.menu_rate_text_item);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this::onItemClick);


        popupWindow = new PopupWindow(rootView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        // Focusable so the popup receives key events, which lets the back key dismiss it.
        popupWindow.setFocusable(true);
        // A background drawable is set so outside touches can dismiss the popup on platform
        // versions that need one for that.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setOnDismissListener(this::onDismissed);
    }



    private void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        selectItem(position);
    }

    private void onDismissed() {
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    private void updateSize() {
        popupSize = ViewHelper.getRectOfListView(listView);
        ViewHelper.updateViewParams(listView, popupSize.width(), popupSize.height());
    }

    private List<MenuItem> buildItems() {
        List<MenuItem> items = new ArrayList<>();

        // Levels 2, 1 and 0 are added in that order, so click positions 0, 1 and 2 map to levels
        // 2, 1 and 0; each item's tag equals its level.
        int currentLevel = PlayLineManager.INSTANCE.getCurrentLevel();


        MenuItem itemFluency = new MenuItem(R.string.live_pull_resolution_fluency, 2);
        itemFluency.setSelected(currentLevel == 2);
        itemFluency.setEnabled(PlayLineManager.INSTANCE.isLevelPlayable(2));
        itemFluency.setTag(2);
        items.add(itemFluency);


        MenuItem itemSD = new MenuItem(R.string.live_pull_resolution_standard, 1);
        itemSD.setSelected(currentLevel == 1);
        itemSD.setEnabled(PlayLineManager.INSTANCE.isLevelPlayable(1));
        itemSD.setTag(1);
        items.add(itemSD);

        MenuItem itemCINEMA = new MenuItem(R.string.live_pull_resolution_high, 0);
        itemCINEMA.setSelected(currentLevel == 0);
        itemCINEMA.setEnabled(PlayLineManager.INSTANCE.isLevelPlayable(0));
        itemCINEMA.setTag(0);
        items.add(itemCINEMA);


        return items;
    }

    private void selectItem(int position) {
        MenuItem currentItem = items.get(position);
        // A tap on a disabled item is ignored and leaves the popup open.
        if (!currentItem.getEnabled()) {
            return;
        }
        dismiss();
        MenuItem selectedItem = findSelectedItem();
        // No event is sent when the tapped item has the same type as the selected one. If standard
        // (level 1) is selected and position 0 is tapped, standard is cleared, fluency is selected
        // and rate_change is sent with tag 2.
        if (selectedItem == null || selectedItem.getType() != currentItem.getType()) {
            if (selectedItem != null) {
                selectedItem.setSelected(false);
            }
            currentItem.setSelected(true);
            postRateChange(currentItem);
        }
    }

    private void postRateChange(MenuItem currentItem) {
        // The item's tag, which equals its level, is the event payload.
        EventDelegate.sendUIEvent(new UIActionEvent("rate_change", currentItem.getTag()));
    }

    private MenuItem findSelectedItem() {
        for (MenuItem item : items) {
            if (item.getSelected()) {
                return item;
            }
        }
        return null;
    }

    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }


    public void setDismissListener(PopupWindow.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }
}
