/*
 * Shows an upgrade prompt for the UpgradeBean passed in the intent extra "upgradeBean", then
 * drives the download through UpgradePresenter and shows its results as an UpgradeView. Pressing
 * upgrade swaps the button row for a progress area. The presenter then calls onUpgradeProgress,
 * onUpgradeFailure or onUpgradeSuccess, and success asks the presenter to install the APK. The
 * isOnClick flag links these steps: failure or success sets it and each progress update clears it,
 * and it enables retry and blocks system back. Leaving through the skip buttons, the back key when
 * allowed, or destruction cancels the request keyed by the app URL.
 */
package com.zalterix.sdk.upgrade;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class UpgradeActivity extends AppCompatActivity implements UpgradeView {

    private UpgradeBean upgradeBean;

    RelativeLayout upgradeProgressLayout;
    TextView tvUpgradeInfo;
    ImageView topLineUpgrade;
    LinearLayout jump_and_upgrade2;
    LinearLayout jump2;
    ImageView upgradeAgainLine;
    private RelativeLayout btn_upgrade_again;
    TextView timeSpeed;
    LinearLayout jump;
    LinearLayout jumpAndUpgrade;
    ProgressBar upgradeProgress;
    TextView nowSize;
    TextView allSize;
    
    TextView cancelActionTv;
    TextView sureActionTv;
    
    private UpgradePresenter presenter;

    private String url = "";

    private String des = "";

    private boolean isForcedUpgrade = false;

    /**
     * True once a download has failed or finished and no new progress has arrived since.
     */
    private boolean isOnClick = false;

    private String appName = "";

    private double size = 0;


    /**
     * Time in milliseconds at which upgrade was pressed.
     */
    private double time = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upgrade_layout);

        upgradeBean = (UpgradeBean) getIntent().getSerializableExtra("upgradeBean");
        if (upgradeBean == null) { finish(); return; } // initView reads the bean before its null checks
        // A forced upgrade hides the skip containers and blocks system back through onBackPressed.
        isForcedUpgrade = upgradeBean.isNecessary();

        initView();
        initClick();
    }

    private void initView() {
        upgradeProgressLayout = findViewById(R.id.upgrade_progress_layout);
        tvUpgradeInfo = findViewById(R.id.tv_upgrade_info);
        topLineUpgrade = findViewById(R.id.top_line_upgrade);
        jump_and_upgrade2 = findViewById(R.id.jump_and_upgrade2);
        jump2 = findViewById(R.id.jump2);
        upgradeAgainLine = findViewById(R.id.upgrade_again_line);
        btn_upgrade_again = findViewById(R.id.btn_upgrade_again);
        timeSpeed = findViewById(R.id.time_speed);
        jump = findViewById(R.id.jump);
        jumpAndUpgrade = findViewById(R.id.jump_and_upgrade);
        upgradeProgress = findViewById(R.id.upgrade_progress);
        nowSize = findViewById(R.id.now_size);
        allSize = findViewById(R.id.all_size);
        upgradeProgressLayout = findViewById(R.id.upgrade_progress_layout);
        cancelActionTv = findViewById(R.id.cancel_tv);
        sureActionTv = findViewById(R.id.sure_tv);
        tvUpgradeInfo.setMovementMethod(ScrollingMovementMethod.getInstance());
        if(upgradeBean.isNecessary()){
            jump.setVisibility(View.GONE);
            jump2.setVisibility(View.GONE);
        }
        tvUpgradeInfo.setText(upgradeBean.getDescription() + "");

        // Custom button labels apply only when they are not empty; otherwise the layout's own text
        // stays.
        if(upgradeBean != null && !TextUtils.isEmpty(upgradeBean.getCancel())){
            cancelActionTv.setText(upgradeBean.getCancel());
        }
        if(upgradeBean != null && !TextUtils.isEmpty(upgradeBean.getSure())){
            sureActionTv.setText(upgradeBean.getSure());
        }

        // Created after the views exist, because every click handler below goes through it.
        presenter = new UpgradePresenter(this, this, upgradeBean.getAppName());
    }

    private void initClick() {
        // Cancels any request tagged with the app URL before closing; jump2 does the same.
        findViewById(R.id.btn_jump).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.cancelQuest(upgradeBean.getAppUrl());
                finish();
            }
        });

        findViewById(R.id.btn_upgrade).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Swaps the prompt row for the progress area, then starts the download for the
                // bean's URL.
                topLineUpgrade.setVisibility(View.GONE);
                upgradeProgressLayout.setVisibility(View.VISIBLE);
                jumpAndUpgrade.setVisibility(View.GONE);
                presenter.downloadFile(upgradeBean.getAppUrl());

                time = System.currentTimeMillis();

            }
        });

        btn_upgrade_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Acts only after a failure or success. It restores the blue text and progress
                // drawable that onUpgradeFailure turned red, then downloads again.
                if (isOnClick) {
                    nowSize.setTextColor(getResources().getColor(R.color.c_kc_1A81D1));
                    timeSpeed.setTextColor(getResources().getColor(R.color.c_kc_1A81D1));
                    upgradeProgress.setProgressDrawable(getResources().getDrawable(R.drawable.upgrade_progressbar));

                    presenter.downloadFile(upgradeBean.getAppUrl());
                }

            }
        });

        jump2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.cancelQuest(upgradeBean.getAppUrl());
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // System back works only for an optional upgrade with no failed or finished download
        // showing.
        if (!isForcedUpgrade && !isOnClick) {
            super.onBackPressed();
        }
    }

    /**
     * 更新中进度更新
     */
    @Override
    public void onUpgradeProgress(double writeLength, double all, double progress) {
        // Any progress clears isOnClick, which disables retry while a download runs.
        this.isOnClick = false;
        nowSize.setText(Utils.getByte((long) writeLength));
        allSize.setText(Utils.getByte((long) all));
        // Shown without decimals, so 42.6 becomes "43%".
        timeSpeed.setText(String.format("%.0f", progress) + "%");
        // Only values from 0 to 100 reach the bar; other values still appear in the text.
        if (progress > -1 && progress < 101 && upgradeProgress != null) {
            upgradeProgress.setProgress((int) progress);
        }

    }

    @Override
    public void onUpgradeFailure() {
        this.isOnClick = true;
        nowSize.setTextColor(getResources().getColor(R.color.c_ui_actionsheet_red));
        timeSpeed.setTextColor(getResources().getColor(R.color.c_ui_actionsheet_red));
        timeSpeed.setText("升级失败");
        upgradeProgress.setProgressDrawable(getResources().getDrawable(R.drawable.upgrade_red_progressbar));


        btn_upgrade_again.setVisibility(View.VISIBLE);
        jump_and_upgrade2.setVisibility(View.VISIBLE);
        upgradeAgainLine.setVisibility(View.VISIBLE);
        upgradeProgressLayout.setBackgroundColor(getResources().getColor(R.color.yxt_ui_white));
    }

    @Override
    public void onUpgradeSuccess() {
        this.isOnClick = true;
        // The bar is forced to 100 before the presenter installs the APK. The retry row is then
        // shown, just as after a failure.
        upgradeProgress.setProgress(100);
        presenter.installApk();


        btn_upgrade_again.setVisibility(View.VISIBLE);
        jump_and_upgrade2.setVisibility(View.VISIBLE);
        upgradeAgainLine.setVisibility(View.VISIBLE);
        upgradeProgressLayout.setBackgroundColor(getResources().getColor(R.color.yxt_ui_white));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed here. It closes the screen and cancels the download only
        // when the bean's isExit is set.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if(upgradeBean.isExit()){
                presenter.cancelQuest(upgradeBean.getAppUrl());
                finish();
            }
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // presenter is null only when onCreate returned early for a missing bean, so this guard
        // also keeps upgradeBean from being read as null.
        if (presenter != null) presenter.cancelQuest(upgradeBean.getAppUrl());
    }
}
