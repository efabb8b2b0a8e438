/*
 * Bottom bar fragment with a portrait comment button and a landscape input tip, each of which
 * swaps its bar for a shared InputPanel and opens the soft keyboard. Both taps check inputEnabled
 * first and show the silent hint toast instead when input is off. setInputEnabled only changes
 * what later taps do; it does not close an input panel that is already open.
 */
package com.zalterix.sdk.live.pull.ui.widget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zalterix.sdk.live.chat.ui.widget.InputPanel;
import com.zalterix.sdk.live.lib.utils.LiveToastUtil;
import com.zalterix.sdk.live.pull.R;

public class PullBottomPanelFragment extends Fragment {
    private static final String TAG = PullBottomPanelFragment.class.getSimpleName();

    private InputPanel inputPanel;
    private ViewGroup portraitBar;
    private ImageView commentImage;

    private ViewGroup landBottomBar;
    private ViewGroup landInputTipView;
    private TextView landInputText;

    /**
     * Starts true and changes only through setInputEnabled.
     */
    private boolean inputEnabled = true;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState
    ) {
        View view = inflater.inflate(R.layout.fragment_pull_bottom_bar_live_pull_yxtsdk, container, false);
        portraitBar = view.findViewById(R.id.rl_bottom_bar_pull);
        commentImage = view.findViewById(R.id.img_pull_comment);
        inputPanel = view.findViewById(R.id.input_panel_pull);
        // The input panel shows its question view and accepts at most 50 characters.
        inputPanel.setQuestionViewVisibility(true);
        inputPanel.setInputMaxLength(50);
        commentImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (inputEnabled) {
                    // The portrait bar is hidden while the input panel is shown; nothing in this
                    // fragment makes it visible again.
                    portraitBar.setVisibility(View.GONE);
                    inputPanel.setVisibility(View.VISIBLE);
                    inputPanel.showSoftInput();
                } else {
                    LiveToastUtil.showToast(getContext(), R.string.live_base_silentHint, Toast.LENGTH_SHORT);
                }
            }
        });

        landBottomBar = view.findViewById(R.id.land_bottom_bar);
        landInputTipView = view.findViewById(R.id.land_input_tip_view);
        landInputText = view.findViewById(R.id.land_input_tv);
        landInputTipView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (inputEnabled) {
                    // Same flow as the portrait button, but the landscape bar is the one hidden.
                    landBottomBar.setVisibility(View.GONE);
                    inputPanel.setVisibility(View.VISIBLE);
                    inputPanel.showSoftInput();
                } else {
                    LiveToastUtil.showToast(getContext(), R.string.live_base_silentHint, Toast.LENGTH_SHORT);
                }
            }
        });

        return view;
    }

    public void setInputEnabled(boolean inputEnabled) {
        this.inputEnabled = inputEnabled;
    }
}
