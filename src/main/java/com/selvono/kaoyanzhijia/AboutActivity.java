/*
 * Sets the title and hides the right button, shows the app's versionName from the package manager,
 * and handles the back and guide links in onViewClicked.
 */
package com.selvono.kaoyanzhijia;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvono.base.BaseActivity;

/**
 * About the app: its version, and the guide pages again.
 */
public class AboutActivity extends BaseActivity {

    LinearLayout backLayout;
    TextView titleText;
    ImageView rightBtn;
    TextView aboutVersion;
    TextView goWelcome;

    @Override
    protected int initContentView() {
        return R.layout.activity_about;
    }

    @Override
    protected void initData() {
        // Starts empty so a failed lookup still shows the label alone.
        String version = "";
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // the running package is always found
        }
        // versionName can be null when none is declared; it is then shown as empty rather than
        // "null".
        aboutVersion.setText("版本号：" + (version == null ? "" : version));
    }

    @Override
    protected void initComponent() {
        titleText.setText("关于我们");
        rightBtn.setVisibility(View.GONE);
    }

    @Override
    protected void addListener() {
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_layout:
                finish();
                break;
            case R.id.go_welcome:
                // The guide opens on top without finishing this screen, so back returns here.
                startActivity(new Intent(this, GuideActivity.class));
                break;
        }
    }
}
