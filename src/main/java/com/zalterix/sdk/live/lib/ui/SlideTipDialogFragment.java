/*
 * Shows a one-time guide dialog that the user can close only by tapping its confirm view.
 * shouldShowSlideTip reads a stored flag. showDialog reuses a fragment already registered under a
 * fixed tag instead of adding a second one. saveAndDismiss writes the flag before closing, so the
 * tip counts as shown only after that tap. The back key is swallowed while the dialog is up.
 */
package com.zalterix.sdk.live.lib.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.zalterix.sdk.live.lib.R;
import com.zalterix.sdk.live.lib.ui.fragment.LiveDialogFragment;
import com.zalterix.sdk.live.lib.utils.LivePrefManager;

/**
 * 直播新手引导
 */
public class SlideTipDialogFragment extends LiveDialogFragment {

    /**
     * Stored as true once the user taps the confirm view; while it is absent the tip counts as
     * never shown.
     */
    private static final String KEY_HAS_SHOW_SLIDE_TIP = "key_has_show_slide_tip";
    private static final String TAG_DIALOG = "slide_tip";

    public static SlideTipDialogFragment showDialog(FragmentManager fm) {
        SlideTipDialogFragment fragment = (SlideTipDialogFragment) fm.findFragmentByTag(TAG_DIALOG);
        if (fragment != null)
            return fragment;

        fragment = new SlideTipDialogFragment();
        fragment.show(fm, TAG_DIALOG);
        return fragment;
    }

    /**
     * The default of false makes the result true until saveAndDismiss writes the flag.
     */
    public static boolean shouldShowSlideTip() {
        return !LivePrefManager.getInstance().getBoolPreference(KEY_HAS_SHOW_SLIDE_TIP, false);
    }

    @Override
    public boolean isShowing() {
        return getDialog() != null && getDialog().isShowing();
    }

    public void dismissDialog() {
        dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Installed in onStart, by which point the fragment has created its dialog, so getDialog
        // returns it.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Back is consumed so it cannot dismiss the tip; every other key is left to
                // default handling.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                } else {
                    return false; // 默认返回 false
                }
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(
                R.layout.fragment_slide_tip_dialog_live_lib_yxtsdk,
                container,
                false);

        View knowTip = view.findViewById(R.id.know_tip_view);
        knowTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveAndDismiss();
            }
        });

        return view;
    }

    /**
     * The flag is written before dismissing, so the tip is marked as seen even if dismissal is
     * interrupted.
     */
    private void saveAndDismiss() {
        LivePrefManager.getInstance().setPreference(KEY_HAS_SHOW_SLIDE_TIP, true);
        dismissDialog();
    }
}
