/*
 * Portrait bottom bar: it binds its buttons from one layout and switches their visibility and
 * clickability as the live stream is prepared, paused or completed. The resolution menu is created
 * in initBottomView through showInputPanel, which also has RatePopupMenu build and measure its
 * items. A later click on rateView shows that menu above the button and marks the button selected
 * until the menu is dismissed. dismissPopWindow closes the menu along with whatever the base class
 * dismisses.
 */
package com.zalterix.sdk.live.pull.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.zalterix.sdk.live.pull.R;
import com.zalterix.sdk.live.pull.manager.LiveTipManager;

public class PortraitBottomView extends BaseBottomView {
    private RatePopupMenu ratePopupMenu = null;

    public PortraitBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PortraitBottomView(Context context) {
        this(context, null);
    }

    public PortraitBottomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public void initView() {
        View view = LayoutInflater.from(getContext()).
                inflate(R.layout.view_portrait_bottom_live_pull_yxtsdk, null, false);
        addView(view);
        bottomLayout = view.findViewById(R.id.bottom_bar);
        commentView = view.findViewById(R.id.comment_view);
        rateView = view.findViewById(R.id.rate_view);
        tipView = view.findViewById(R.id.tip_view);
        giftView = view.findViewById(R.id.gift_view);
        settingView = view.findViewById(R.id.setting_view);
        closeView = view.findViewById(R.id.close_view);
        inputPanel = view.findViewById(R.id.input_panel);

        initComponents();
    }

    private void initComponents() {
        // Clicks on the rate button go to onCloseClick, which opens the resolution menu.
        rateView.setOnClickListener(this::onCloseClick);
    }

    private void onCloseClick(View view) {
        // Does nothing until showInputPanel has created the menu; the selected state set here is
        // cleared by initSettingMenu when the menu is dismissed.
        if (ratePopupMenu != null) {
            rateView.setSelected(true);
            ratePopupMenu.showAt(rateView);
        }
    }

    @Override
    public void onLivePrepared() {
        // The buttons are only set up the first time; once commentView is visible, later calls
        // only make the gift button clickable again, for example after onLivePaused.
        if (commentView.getVisibility() != VISIBLE) {
            setBottomMenuVisibility(VISIBLE);
            commentView.setVisibility(VISIBLE);
            rateView.setVisibility(VISIBLE);
            // tipView keeps its current visibility unless LiveTipManager allows the tip.
            if (LiveTipManager.isShowTipView()) {
                tipView.setVisibility(VISIBLE);
            }
            settingView.setVisibility(VISIBLE);
            closeView.setVisibility(VISIBLE);
            giftView.setVisibility(VISIBLE);
        }
        giftView.setClickable(true);
    }

    @Override
    public void onLivePaused() {
        giftView.setClickable(false);
    }
    @Override
    public void onLiveFailed() {
        //直播失败时不对控件进行处理
    }

    @Override
    public void onLiveCompleted() {
        // After completion only the close button remains in the bottom menu.
        setBottomMenuVisibility(VISIBLE);
        commentView.setVisibility(GONE);
        rateView.setVisibility(GONE);
        tipView.setVisibility(GONE);
        giftView.setVisibility(GONE);
        settingView.setVisibility(GONE);
        closeView.setVisibility(VISIBLE);
        giftView.setClickable(false);
    }

    private void showInputPanel() {
        if (ratePopupMenu == null) {
            ratePopupMenu = new RatePopupMenu(getContext());
        }
        // The dismiss listener is set again on each call; it clears the rate button's selected
        // state.
        ratePopupMenu.setDismissListener(this::initSettingMenu);
        // show() builds and measures the items but does not open the window; showAt opens it when
        // the rate button is clicked.
        ratePopupMenu.show();
    }

    private void initSettingMenu() {
        rateView.setSelected(false);
    }

    private void notifyTipClick() {
        if (ratePopupMenu != null) {
            ratePopupMenu.dismiss();
        }
    }

    @Override
    public void dismissPopWindow() {
        super.dismissPopWindow();
        notifyTipClick();
    }

    @Override
    public void initBottomView() {
        super.initBottomView();
        showInputPanel();
    }
}
