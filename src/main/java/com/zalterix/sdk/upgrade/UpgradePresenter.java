/*
 * Saves the APK in the app's download folder under a name taken from appName. It relays HttpUtil
 * progress, success and failure to the UpgradeView, and on request opens the saved file with the
 * package installer intent. downloadFile must run before installApk, since it is what sets
 * apkFile.
 */
package com.zalterix.sdk.upgrade;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;

/**
 * Downloads the new APK with HttpUtil and hands it to the system installer through this
 * package's FileProvider (authority: application id + ".upgrade.fileprovider").
 */
public class UpgradePresenter {

    private final Activity activity;
    private final UpgradeView view;
    private final String appName;
    private File apkFile;

    public UpgradePresenter(Activity activity, UpgradeView view, String appName) {
        this.activity = activity;
        this.view = view;
        this.appName = appName;
    }

    public void downloadFile(String url) {
        // App-specific external Downloads folder; it is null when external storage is unavailable,
        // hence the fallback under internal files.
        File folder = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (folder == null) {
            folder = new File(activity.getFilesDir(), Environment.DIRECTORY_DOWNLOADS);
        }
        // An empty or null appName gives upgrade.apk.
        String fileName = (TextUtils.isEmpty(appName) ? "upgrade" : appName) + ".apk";
        apkFile = new File(folder, fileName);
        HttpUtil.downloadFile(activity, url, url, folder.getAbsolutePath(), fileName, new JsonHttpHandler() {
            @Override
            public void onProgress(double writeLength, double all, double progress) {
                view.onUpgradeProgress(writeLength, all, progress);
            }

            @Override
            public void onDownLoadedFinsh(int mStatusCode, String responseBody, double all) {
                view.onUpgradeSuccess();
            }

            @Override
            public void onFailure(int mStatusCode, String responseString) {
                view.onUpgradeFailure();
            }
        });
    }

    public void cancelQuest(String url) {
        if (url != null) {
            HttpUtil.cancelTag(url);
        }
    }

    public void installApk() {
        // Only checks that a file exists at the path, so a file already there from an earlier
        // download passes even before the current one finishes.
        if (apkFile == null || !apkFile.exists()) {
            return;
        }
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".upgrade.fileprovider", apkFile);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // The read grant lets the installer open the content URI; NEW_TASK lets it start as a
        // separate task.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
