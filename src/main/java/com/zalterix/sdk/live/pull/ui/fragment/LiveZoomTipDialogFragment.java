/*
 * Shows a one-time gesture-zoom tip as a dialog that only its button can close. A stored
 * preference records that the tip was dismissed: shouldShowTip reads that flag, and the button
 * sets it, hides the dialog and logs the hide action.
 */
package com.zalterix.sdk.live.pull.ui.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zalterix.sdk.live.lib.action.LivePullAction;
import com.zalterix.sdk.live.lib.ui.fragment.LiveDialogFragment;
import com.zalterix.sdk.live.lib.utils.LivePrefManager;
import com.zalterix.sdk.live.lib.utils.LogUploader;
import com.zalterix.sdk.live.pull.R;

public class LiveZoomTipDialogFragment extends LiveDialogFragment {

  public static boolean shouldShowTip() {
    // The default of false means the tip keeps showing until the flag is written for the first
    // time.
    return !LivePrefManager.getInstance().getBoolPreference("key_has_show_zoom_tip", false);
  }

  public static LiveZoomTipDialogFragment getOrCreate(FragmentManager fm) {
    // A tip already registered under the zoom_tip tag is reused, so repeated calls do not stack
    // dialogs. Otherwise a new tip is shown under that tag.
    Fragment fragment = fm.findFragmentByTag("zoom_tip");
    if (fragment != null) {
      LiveZoomTipDialogFragment tip= (LiveZoomTipDialogFragment)fragment;
      return tip;
    }
    LiveZoomTipDialogFragment tip = new LiveZoomTipDialogFragment();
    tip.show(fm,"zoom_tip");
    return tip;
  }

  @Override
  public void onStart() {
    super.onStart();
    // Set in onStart because the dialog exists by then. Back presses are swallowed, so the tip
    // cannot be closed without the button.
    getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
      @Override public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
          return true;
        }
        return false;
      }
    });
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                     Bundle savedInstanceState) {
    View child = inflater.inflate(R.layout.fragment_zoom_tip_dialog_live_pull_yxtsdk, container, false);
    View button = child.findViewById(R.id.button_view);
    button.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        dismissTip();
        LogUploader.logInfoUp(LivePullAction.PLAYER_GUESTURE_TIP_HIDE);
      }
    });
    return child;
  }

  private void dismissTip() {
    // The flag is written before hiding, so any later call to shouldShowTip returns false.
    LivePrefManager.getInstance().setPreference("key_has_show_zoom_tip", true);
    hide();
  }
}
