/*
 * Runs two download lists in one container. Each fragment is added once with a tag, and tab clicks
 * only show one and hide the other, so both stay attached and keep their state. The SDK download
 * folder is set to the same path that local playback reads.
 */
package com.selvono.kaoyanzhijia;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.easefun.polyvsdk.PolyvSDKClient;
import com.selvono.BLDowload.BLDownloadedFragment;
import com.selvono.BLDowload.BLDownloadingFragment;
import com.selvono.base.BaseActivity;

import java.io.File;

/**
 * Offline downloads of the "my" tab: two tabs over the unfinished downloads (which run while
 * listed) and the finished ones, which play offline when tapped.
 */
public class DownActivity extends BaseActivity {
    LinearLayout backLayout;
    TextView titleText;
    TextView downloadingTab;
    TextView downloadedTab;
    Fragment downloading;
    Fragment downloaded;

    @Override
    protected int initContentView() {
        return R.layout.activity_down;
    }

    @Override
    protected void initComponent() {
        backLayout = findViewById(R.id.back_layout);
        titleText = findViewById(R.id.title_text);
        downloadingTab = findViewById(R.id.downloading_tab);
        downloadedTab = findViewById(R.id.downloaded_tab);
        // Uses the same folder as BLLocalCourseDetailsActivity, so finished downloads can be
        // played there.
        PolyvSDKClient.getInstance().setDownloadDir(new File(getFilesDir(), "polyvdownload"));
    }

    @Override
    protected void initData() {
        titleText.setText("离线下载");
        // After a recreation the fragment manager restores both tagged fragments; reusing them
        // avoids adding a second pair on top.
        downloading = getSupportFragmentManager().findFragmentByTag("downloading");
        downloaded = getSupportFragmentManager().findFragmentByTag("downloaded");
        if (downloading != null && downloaded != null) {
            return;
        }
        downloading = new BLDownloadingFragment();
        Bundle args = new Bundle();
        // Only the unfinished list receives an isFinished argument; the finished list gets no
        // arguments.
        args.putBoolean("isFinished", false);
        downloading.setArguments(args);
        downloaded = new BLDownloadedFragment();
        // commitNow makes both fragments exist immediately, so the tab listeners can show or hide
        // them right away; the finished list starts out hidden.
        getSupportFragmentManager().beginTransaction().add(R.id.down_container, downloading, "downloading")
                .add(R.id.down_container, downloaded, "downloaded").hide(downloaded).commitNow();
    }

    @Override
    protected void addListener() {
        backLayout.setOnClickListener(v -> finish());
        downloadingTab.setOnClickListener(v -> show(downloading, downloaded));
        downloadedTab.setOnClickListener(v -> show(downloaded, downloading));
    }

    /**
     * Show and hide, unlike replace, keep the hidden fragment attached along with its state.
     */
    private void show(Fragment shown, Fragment hidden) {
        getSupportFragmentManager().beginTransaction().show(shown).hide(hidden).commitNow();
    }
}
