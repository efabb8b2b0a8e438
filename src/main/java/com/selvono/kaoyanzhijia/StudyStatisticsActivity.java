package com.selvono.kaoyanzhijia;

import java.util.Collections;

/** "Study statistics" of the "my" tab: the tree gives it no data source, so only its titled screen. */
public class StudyStatisticsActivity extends TitledListActivity {

    @Override
    protected void initData() {
        titleText.setText("学习统计");
        show(Collections.<String>emptyList());
    }
}
