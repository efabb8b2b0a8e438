/*
 * Study record screen that shows a back button and a fixed title, and closes when the back area is
 * tapped.
 */
package com.selvono.Exam;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvono.base.BaseActivity;
import com.selvono.kaoyanzhijia.R;

public class StudyRecordActivity extends BaseActivity {
    @BindView(R.id.side_menu)
    ImageView sideMenu;
    @BindView(R.id.left_layout)
    LinearLayout leftLayout;
    @BindView(butterknife.R.id.title)
    TextView title;

    @Override
    protected int initContentView() {
        return R.layout.activity_study_record;
    }

    @Override
    protected void initComponent() {
        // Forces the back area and its icon visible whatever the layout says, then gives the icon
        // the back_black drawable.
        leftLayout.setVisibility(View.VISIBLE);
        sideMenu.setVisibility(View.VISIBLE);
        sideMenu.setBackgroundResource(R.mipmap.back_black);
        title.setText("学习记录");
    }

    @Override
    protected void addListener() {

    }

    @Override
    protected void initData() {

    }

    /**
     * The id check means only left_layout closes the screen, even if other views are routed to
     * this handler.
     */
    @OnClick(R.id.left_layout)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.left_layout) {
            finish();
        }
    }
}
