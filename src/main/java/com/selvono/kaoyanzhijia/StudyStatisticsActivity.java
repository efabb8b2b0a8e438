/*
 * Sets the title and the back button, then puts a new RecordFragment into the study_record
 * container, which supplies the screen's content.
 */
package com.selvono.kaoyanzhijia;

import android.widget.TextView;

import com.selvono.base.BaseActivity;
import com.selvono.fragment.RecordFragment;

/** "Study statistics" of the "my" tab: hosts the study record (RecordFragment), the user's courses. */
public class StudyStatisticsActivity extends BaseActivity {

    @Override
    protected int initContentView() {
        return R.layout.activity_study_statistics;
    }

    @Override
    protected void initComponent() {
        ((TextView) findViewById(R.id.title_text)).setText("学习统计");
        findViewById(R.id.back_layout).setOnClickListener(v -> finish());
    }

    @Override
    protected void initData() {
        // Using replace rather than add leaves a single fragment in study_record even if initData
        // runs again.
        getSupportFragmentManager().beginTransaction().replace(R.id.study_record, new RecordFragment()).commit();
    }

    @Override
    protected void addListener() {
    }
}
