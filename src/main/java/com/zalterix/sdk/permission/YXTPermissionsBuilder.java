/*
 * Requests runtime permissions for one activity under one request code. requestPermissions checks
 * each permission and either reports success at once or asks the system only for the missing ones;
 * the activity must forward its onRequestPermissionsResult here. A denied result triggers one
 * repeat request, and later denials go to the denied-again listener with a null dialog and
 * BUTTON_NEGATIVE. Instances are made through Builder.
 */
package com.zalterix.sdk.permission;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.zalterix.sdk.permission.impl.OnPermissionsGrantedListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Asks for runtime permissions under one request code. Granted ones reach the granted listener at
 * once; a denial asks once more, and a second denial calls the denied-again listener.
 */
public class YXTPermissionsBuilder {

    private final Activity activity;
    private final int requestCode;
    private final OnPermissionsGrantedListener grantedListener;
    private final DialogInterface.OnClickListener deniedAgainListener;
    /**
     * Set after the first denial and never cleared, so each instance repeats a request only once
     * in its lifetime.
     */
    private boolean deniedOnce;

    private YXTPermissionsBuilder(Builder b) {
        activity = b.activity;
        requestCode = b.requestCode;
        grantedListener = b.grantedListener;
        deniedAgainListener = b.deniedAgainListener;
    }

    public void requestPermissions(String... perms) {
        List<String> missing = new ArrayList<>();
        for (String p : perms) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) {
                missing.add(p);
            }
        }
        if (missing.isEmpty()) {
            if (grantedListener != null) {
                // When nothing is missing the system is not asked, and the listener gets the full
                // requested list synchronously.
                grantedListener.onPermissionsGranted(requestCode, Arrays.asList(perms));
            }
        } else {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults, Activity activity) {
        // Results for other request codes are ignored, so several builders can share an activity's
        // callback if their codes differ.
        if (requestCode != this.requestCode) {
            return;
        }
        // Granted only when the result array is non-empty and every entry is granted; an empty
        // array counts as a denial.
        boolean granted = grantResults.length > 0;
        for (int r : grantResults) {
            granted &= r == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            if (grantedListener != null) {
                grantedListener.onPermissionsGranted(requestCode, Arrays.asList(permissions));
            }
        } else if (!deniedOnce) {
            deniedOnce = true;
            // The repeat request uses the permissions from the result, which are the ones that
            // were missing at first.
            ActivityCompat.requestPermissions(activity, permissions, requestCode);
        } else if (deniedAgainListener != null) {
            // No dialog exists here, so the listener receives null with BUTTON_NEGATIVE.
            deniedAgainListener.onClick(null, DialogInterface.BUTTON_NEGATIVE);
        }
    }

    public static class Builder {
        private final Activity activity;
        /**
         * Stays 0 when setRequestCode is never called.
         */
        private int requestCode;
        private OnPermissionsGrantedListener grantedListener;
        private DialogInterface.OnClickListener deniedAgainListener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setOnGrantedListener(OnPermissionsGrantedListener listener) {
            this.grantedListener = listener;
            return this;
        }

        public Builder setOnDeniedAgainListener(DialogInterface.OnClickListener listener) {
            this.deniedAgainListener = listener;
            return this;
        }

        /** Kept for the callers; this builder shows no settings dialog to close. */
        public Builder isNeedClose4PositiveNeverAskAgain(boolean close) {
            return this;
        }

        public Builder setRequestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        public YXTPermissionsBuilder build() {
            return new YXTPermissionsBuilder(this);
        }
    }
}
