package com.zalterix.sdk.live.lib.ui.fragment;

import androidx.fragment.app.DialogFragment;

/**
 * Base of the live SDK's dialog fragments.
 */
public class LiveDialogFragment extends DialogFragment {
    public boolean isShowing() {
        return getDialog() != null && getDialog().isShowing();
    }

    public void hide() {
        // Allows state loss, so hiding after the state has been saved does not throw.
        dismissAllowingStateLoss();
    }
}
