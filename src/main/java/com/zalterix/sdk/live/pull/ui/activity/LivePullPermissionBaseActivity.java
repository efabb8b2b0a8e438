/*
 * Runs a fixed chain of runtime permission requests. askAllPermission stores an optional callback
 * and asks for the phone-state permission. A grant of that request starts the storage request, and
 * a grant of the storage request sets isPermissionAllowed and fires the callback. Each step builds
 * a fresh YXTPermissionsBuilder into the shared permissionsBuilder field. A repeated denial on
 * either step clears the flag and shows a blocking dialog whose two choices are to exit the
 * process or to open this app's system settings page. onRequestPermissionsResult also routes
 * results that reach the activity directly back into the same chain by request code.
 */
package com.zalterix.sdk.live.pull.ui.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import com.zalterix.sdk.live.lib.helper.TwoButtonDialogBuilder;
import com.zalterix.sdk.live.lib.ui.activity.LiveBaseActivity;
import com.zalterix.sdk.live.lib.ui.listener.OnTwoButtonClickListener;
import com.zalterix.sdk.live.lib.utils.LiveDialogUtil;
import com.zalterix.sdk.live.pull.AfterGetPermissionListener;
import com.zalterix.sdk.live.pull.R;
import com.zalterix.sdk.permission.YXTPermissionsBuilder;
import com.zalterix.sdk.permission.impl.OnPermissionsGrantedListener;

import java.util.List;

/**
 * Base activity should consider the permission
 * to build the way of collect permissions
 *
 */
public class LivePullPermissionBaseActivity extends LiveBaseActivity {
    //所需权限是否被允许
    protected boolean isPermissionAllowed = false;
    /**
     * Each request step overwrites this field, so it holds the phone-state builder (code 259)
     * until the storage step (code 260) replaces it.
     */
    private YXTPermissionsBuilder permissionsBuilder;
    /**
     * Set by askAllPermission and read only after the storage step is granted; it may be null, and
     * every call site checks for that before calling it.
     */
    private AfterGetPermissionListener afterPermissionListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Collect phone state permission, then storage permissions.
     *
     * @param afterPermissionListener notified once all permissions are granted, may be null
     **/
    protected void askAllPermission(AfterGetPermissionListener afterPermissionListener) {
        // The callback is stored before the first request so that it is already in place when a
        // grant arrives later.
        this.afterPermissionListener = afterPermissionListener;
        requestPhoneStatePermission();
    }

    private void requestPhoneStatePermission() {
        // Code 259 is the value onRequestPermissionsResult matches to go on to the storage step
        // after a grant that reaches the activity directly.
        permissionsBuilder = new YXTPermissionsBuilder
                .Builder(this)
                .setOnGrantedListener(new OnPermissionsGrantedListener() {
                    @Override
                    public void onPermissionsGranted(int requestCode, List<String> perms) {
                        // Storage is asked for only once phone state is granted, which keeps the
                        // two system prompts in this order.
                        requestStoragePermissions();
                    }
                })
                .setOnDeniedAgainListener(new DialogInterface.OnClickListener() {
                    // A repeated denial resets the flag, which an earlier full grant may have set,
                    // and then blocks the screen with the exit-or-settings dialog.
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        isPermissionAllowed = false;
                        showPermissionDeniedDialog();
                    }
                })
                .isNeedClose4PositiveNeverAskAgain(true)
                .setRequestCode(259)
                .build();
        permissionsBuilder.requestPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    private void requestStoragePermissions() {
        permissionsBuilder = new YXTPermissionsBuilder
                .Builder(this)
                .setOnGrantedListener(new OnPermissionsGrantedListener() {
                    @Override
                    public void onPermissionsGranted(int requestCode, List<String> perms) {
                        // This is the only place the flag becomes true, after both steps have been
                        // granted through the builder.
                        isPermissionAllowed = true;
                        if (afterPermissionListener != null) {
                            afterPermissionListener.afterGetAllPermission();
                        }
                    }
                })
                .setOnDeniedAgainListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        isPermissionAllowed = false;
                        showPermissionDeniedDialog();
                    }
                })
                .isNeedClose4PositiveNeverAskAgain(true)
                .setRequestCode(260)
                .build();
        // Both storage permissions go out in one request under code 260.
        permissionsBuilder.requestPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * Continues the chain for results delivered to the activity. Codes 257, 258 and 259 move on to
     * the next request, 260 and 262 end the chain by calling the listener, and any other code is
     * ignored.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 257:
                // An empty grantResults array, which Android delivers when the request is
                // interrupted, fails the length check and leads to the denial dialog instead of an
                // out-of-range read.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Codes 257 and 258 both restart the chain from the phone-state step.
                    requestPhoneStatePermission();
                } else {
                    showPermissionDeniedDialog();
                }
                break;
            case 258:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    requestPhoneStatePermission();
                } else {
                    showPermissionDeniedDialog();
                }
                break;

            case 260:
                // Only grantResults[0] is read. For the request under 260 that entry is
                // WRITE_EXTERNAL_STORAGE, the first permission passed, so a grant of that one
                // alone counts as success here.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (afterPermissionListener != null) {
                        afterPermissionListener.afterGetAllPermission();
                    }
                } else {
                    showPermissionDeniedDialog();
                }
                break;

            case 259:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    requestStoragePermissions();
                } else {
                    showPermissionDeniedDialog();
                }
                break;

            case 262:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (afterPermissionListener != null) {
                        afterPermissionListener.afterGetAllPermission();
                    }
                } else {
                    showPermissionDeniedDialog();
                }
                break;

            default:
                break;
        }
    }

    /**
     * The dialog is built with setCancelable(false) and setCanKeyBack(false), so the user has to
     * press one of its two buttons to leave it.
     */
    private void showPermissionDeniedDialog() {
        TwoButtonDialogBuilder builder = new TwoButtonDialogBuilder(this)
                .setTitle(getString(R.string.common_tips))
                .setContent(getString(R.string.permission_alert_live_pull_yxtsdk))
                .setLeftButtonText(getString(R.string.exit_live_pull_yxtsdk))
                .setRightButtonText(getString(R.string.enter_live_pull_yxtsdk))
                .setCancelable(false)
                .setCanKeyBack(false);

        LiveDialogUtil.showTwoButtonDialog(builder, new OnTwoButtonClickListener() {
            @Override
            public void onLeftClick() {
                // System.exit(0) ends the whole process, not only this screen.
                System.exit(0);
            }

            @Override
            public void onRightClick() {
                // open the app settings to set permission
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getPackageName(), null));
                // NEW_TASK starts the settings page as its own task. This activity finishes right
                // after, so it is not left waiting behind the settings page.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            }
        });
    }
}
