/*
 * Settings screen that reads and writes preferences through SharedPreferencesUtils: "isWifi" from
 * the checkbox, and "userId", whose value decides whether the logout row shows. The cache size
 * label comes from a recursive walk of getCacheDir() and is refreshed after clearing; clearing
 * deletes the folder's contents but keeps the folder. The version row GETs Address.VERSION and
 * opens UpgradeActivity only when the server's versionCode is higher than the installed one.
 * Logging out resets the user id, passes -1 to ExamManager, clears the stored nickname and closes
 * the screen.
 */
package com.selvono.kaoyanzhijia;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvono.base.BaseActivity;
import com.selvono.base.DemoApplication;
import com.selvono.kaoyanzhijia.examination.core.ExamManager;
import com.selvono.utils.Address;
import com.selvono.utils.IToast;
import com.selvono.utils.SharedPreferencesUtils;
import com.zalterix.sdk.upgrade.UpgradeActivity;
import com.zalterix.sdk.upgrade.UpgradeBean;
import com.zhy.http.okhttp.OkHttpUtils;

import org.json.JSONObject;

import java.io.File;
import java.util.Locale;

/**
 * Settings: play/download on wifi only (preference "isWifi"), clearing the cache folder, the version
 * check (a newer version on the server opens the upgrade screen), about, and logging out (preference
 * "userId" back to -1, the exam module told -1).
 */
public class SystemSettingActivity extends BaseActivity {

    LinearLayout backLayout;
    TextView titleText;
    TextView systemWifiText;
    CheckBox systemWifiImg;
    TextView systemEliminateText1;
    TextView systemEliminateText;
    LinearLayout systemEliminate;
    TextView systemTestingText;
    ImageView versionPoint;
    RelativeLayout systemTesting;
    TextView systemAboutText;
    ImageView systemAboutImg;
    LinearLayout systemAbout;
    TextView systemExit;

    @Override
    protected int initContentView() {
        return R.layout.activity_system_setting;
    }

    @Override
    protected void initData() {
        // The checkbox starts from the stored flag, off by default; it is written back only in
        // onViewClicked.
        systemWifiImg.setChecked((boolean) SharedPreferencesUtils.getParam(this, "isWifi", false));
        showCacheSize();
        int userId = (int) SharedPreferencesUtils.getParam(this, "userId", -1);
        // -1 is the logged-out value written by the logout branch, so any id of 0 or more counts
        // as logged in and shows the exit row.
        systemExit.setVisibility(userId > -1 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initComponent() {
        titleText.setText("设置");
        // The new-version dot is hidden here, and nothing on this screen shows it again.
        versionPoint.setVisibility(View.GONE);
    }

    @Override
    protected void addListener() {
        systemTesting.setOnClickListener(v -> checkVersion());
    }

    /** Asks the server for the latest version; a newer one than this app's opens UpgradeActivity. */
    private void checkVersion() {
        OkHttpUtils.get().url(Address.VERSION).build().execute(new JsonEntityCallback() {
            @Override
            public void onResponse(JSONObject response, int id) {
                JSONObject latest = response.optJSONObject("entity");
                // current stays 0 if the package lookup throws, and then any positive server
                // versionCode counts as newer.
                int current = 0;
                try {
                    current = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
                } catch (PackageManager.NameNotFoundException e) {
                    // the running package is always found
                }
                // A missing entity, or a server code equal to or below the installed one, ends
                // with the "latest version" toast. For example, server 12 against installed 12
                // shows the toast, while server 13 opens the upgrade screen. optInt gives 0 for a
                // missing versionCode, which is never above the installed code.
                if (latest == null || latest.optInt("versionCode") <= current) {
                    IToast.show(SystemSettingActivity.this, "当前已是最新版本");
                    return;
                }
                UpgradeBean bean = new UpgradeBean();
                bean.setAppName(getString(R.string.app_name));
                // The download URL is the server's appUrl appended to Address.IMAGE_NET.
                bean.setAppUrl(Address.IMAGE_NET + latest.optString("appUrl"));
                bean.setDescription(latest.optString("versionName") + "\n" + latest.optString("description"));
                bean.setNecessary(latest.optBoolean("necessary"));
                startActivity(new Intent(SystemSettingActivity.this, UpgradeActivity.class).putExtra("upgradeBean", bean));
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_layout:
                finish();
                break;
            case R.id.system_wifi_img:
                // isChecked is read when the click arrives, after the CheckBox has already
                // toggled, so the stored value is the new state.
                SharedPreferencesUtils.setParam(this, "isWifi", systemWifiImg.isChecked());
                break;
            case R.id.system_eliminate:
                // The size is recomputed right after deleting, so the label shows what remains,
                // 0.00KB unless some file could not be removed.
                delete(getCacheDir());
                showCacheSize();
                IToast.show(this, "缓存已清除");
                break;
            case R.id.system_about:
                startActivity(new Intent(this, AboutActivity.class));
                break;
            case R.id.system_exit:
                SharedPreferencesUtils.setParam(this, "userId", -1);
                ExamManager.getInstance().login(-1);
                DemoApplication.nikeName = null;
                IToast.show(this, "已退出登录");
                finish();
                break;
        }
    }

    private void showCacheSize() {
        // Locale.US keeps the decimal separator a dot, and bytes are divided by 1024, so 2048
        // bytes shows as 2.00KB.
        systemEliminateText.setText(String.format(Locale.US, "%.2fKB", size(getCacheDir()) / 1024f));
    }

    private static long size(File file) {
        File[] children = file.listFiles();
        // listFiles returns null for a plain file, which ends the recursion with that file's
        // length. An empty folder gives an empty array and a size of 0.
        if (children == null) return file.length();
        long size = 0;
        for (File child : children) size += size(child);
        return size;
    }

    /** Deletes what the folder holds, keeping the folder. */
    private static void delete(File dir) {
        File[] children = dir.listFiles();
        if (children == null) return;
        for (File child : children) {
            delete(child);
            // Each child is emptied before it is deleted, because File.delete removes a directory
            // only when it is empty.
            child.delete();
        }
    }
}
