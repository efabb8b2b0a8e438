/*
 * Base activity for live screens that keeps at most one confirmation dialog and one loading dialog
 * at a time, plus short and long toast helpers. Each show call closes the previous dialog of its
 * kind before showing a new one. The confirmation dialogs share a title and confirm button and
 * allow the back key. The loading dialog blocks keys and outside touches, so the user must wait
 * for hideLoading.
 */
package com.zalterix.sdk.live.lib.ui.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.Toast;

import com.zalterix.base.YXTBaseSkinActivity;
import com.zalterix.sdk.live.lib.R;
import com.zalterix.sdk.live.lib.helper.SingleButtonDialogBuilder;
import com.zalterix.sdk.live.lib.ui.LoadingCustomDialog;
import com.zalterix.sdk.live.lib.utils.LiveDialogUtil;
import com.zalterix.sdk.live.lib.utils.LiveToastUtil;
import com.zalterix.sdk.ui.pickerview.listener.CallBackListener;

/**
 * Desc: 直播基类
 */
public class LiveBaseActivity extends YXTBaseSkinActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Holds the last confirmation dialog shown, so the next call can close it first.
     */
    private Dialog dialog;

    public void showConfirmDialog(int contentResId) {
        hideDialog();
        dialog = LiveDialogUtil.showSingleButtonDialog(new SingleButtonDialogBuilder(this)
                .setTitle(R.string.common_tips)
                .setContent(contentResId)
                .setButtonText(R.string.common_btn_confirm)
                .setCanKeyBack(true), null);
    }

    public void showConfirmDialog(String content) {
        hideDialog();
        dialog = LiveDialogUtil.showSingleButtonDialog(new SingleButtonDialogBuilder(this)
                .setTitle(R.string.common_tips)
                .setContent(content)
                .setButtonText(R.string.common_btn_confirm)
                .setCanKeyBack(true), null);
    }

    private void hideDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Holds the current loading dialog, or null once hideLoading has closed a showing one.
     */
    private LoadingCustomDialog loadingCustomDialog;

    public void showLoading() {
        // Empty text makes LoadingCustomDialog hide its message view.
        showLoading("");
    }

    public void showLoading(int resId) {
        String loadingTxt = getString(resId);
        showLoading(loadingTxt);
    }

    public void showLoading(String content) {
        hideLoading();

        // A new instance is built each time because LoadingCustomDialog applies its text and style
        // only on first creation.
        loadingCustomDialog = new LoadingCustomDialog(this);
        loadingCustomDialog.showConfirm(content, false, false, new CallBackListener() {
            @Override
            public boolean isCanKeyBack() {
                // False makes the dialog's key listener consume back, so the user cannot dismiss
                // the loading.
                return false;
            }
        });
    }

    public void hideLoading() {
        // The reference is cleared only when the dialog was showing; otherwise it stays until the
        // next showLoading replaces it.
        if (loadingCustomDialog != null && loadingCustomDialog.isShowing()) {
            loadingCustomDialog.dismiss();
            loadingCustomDialog = null;
        }
    }


    public void showShortToast(int resId) {
        LiveToastUtil.showToast(this, resId, Toast.LENGTH_SHORT);
    }

    public void showShortToast(String message) {
        LiveToastUtil.showToast(this, message, Toast.LENGTH_SHORT);
    }

    public void showLongToast(int resId) {
        LiveToastUtil.showToast(this, resId, Toast.LENGTH_LONG);
    }

    public void showLongToast(String message) {
        LiveToastUtil.showToast(this, message, Toast.LENGTH_LONG);
    }

    @Override
    protected boolean skinStatusBarColorEnable() {
        return true;
    }
}
