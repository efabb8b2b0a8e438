package com.selvono.kaoyanzhijia;

import java.util.Collections;

/**
 * Offline downloads of the "my" tab. Its download lists (BLDowload fragments) need the Polyv
 * downloader, which is not in the build, so it shows the titled screen with no downloads.
 */
public class DownActivity extends TitledListActivity {

    @Override
    protected void initData() {
        titleText.setText("离线下载");
        show(Collections.<String>emptyList());
    }
}
