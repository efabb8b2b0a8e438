/*
 * Hosts the portrait live-watching view. It inflates a layout, creates the portrait view inside
 * its container, and routes background touches and back-key presses to that view's back action.
 * The back-key listener is attached on every resume, after the root view is made focusable and
 * asked for focus, because key events only reach a focused view. The rate button opens the rate
 * popup only when one is set. On destroy, the portrait view's chat room is torn down before the
 * fragment's own teardown runs.
 */
package com.zalterix.sdk.live.pull.ui.fragment;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zalterix.sdk.live.pull.R;
import com.zalterix.sdk.live.pull.ui.widget.LivePullPortraitView;
import com.zalterix.sdk.live.pull.ui.widget.RatePopupMenu;

/**
 * 直播观看界面
 */
public class LivePullUIFragment extends Fragment {
    private LivePullPortraitView portraitView;
    private ViewGroup rootLayout;
    /**
     * Opens the rate popup anchored on the rate button. While this is null, clicking the rate
     * button does nothing.
     */
    private RatePopupMenu rateSelectListener;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated with no parent, so the container's layout parameters are not applied to the
        // root.
        View view = inflater.inflate(R.layout.fragment_live_pull_ui_live_pull_yxtsdk, null);
        RelativeLayout portraitContainer = view.findViewById(R.id.rl_live_portrait_container);
        portraitView = new LivePullPortraitView(getActivity());
        portraitContainer.addView(portraitView);
        rootLayout = view.findViewById(R.id.rl_background);
        initListeners();
        return view;
    }

    private void initListeners() {
        rootLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any touch on the background triggers the back action. Returning false leaves the
                // touch unconsumed, so it continues on to normal handling.
                if (portraitView != null) {
                    portraitView.onBackAction();
                }
                return false;
            }
        });

        portraitView.getRateView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != rateSelectListener) {
                    // Marks the rate button as selected before the popup is shown at it.
                    portraitView.getRateView().setSelected(true);
                    rateSelectListener.showAt(portraitView.getRateView());
                }
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        setupKeyListener();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void setupKeyListener() {
        getView().setFocusable(true);
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down of back is handled, so the matching key-up does not run the
                // back action a second time.
                if (event.getAction() != KeyEvent.ACTION_DOWN) {
                    return false;
                }
                if (keyCode != KeyEvent.KEYCODE_BACK) {
                    return false;
                }
                if (portraitView != null) {
                    // Back is consumed only when the portrait view reports that it handled the
                    // action; otherwise the key falls through.
                    return portraitView.onBackAction();
                }
                return false;
            }
        });
    }

    @Override
    public void onDestroy() {
        // Closes the portrait view's chat room before the base-class teardown runs.
        portraitView.destroyChatRoom();
        super.onDestroy();
    }
}
