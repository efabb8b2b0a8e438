package com.selvono.Exam;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.selvono.kaoyanzhijia.R;

/**
 * Answers the last practised paper again (extra PAPER_ID), the way BeginExamPaperActivity answers a
 * paper; when the paper cannot be begun the reason stays on the screen in place of the questions.
 */
public class BeginExamActivity extends BeginExamPaperActivity {
    @BindView(R.id.null_text)
    TextView nullText;
    @BindView(R.id.null_layout)
    LinearLayout nullLayout;

    @Override
    protected int initContentView() {
        return R.layout.activity_begin_exam;
    }

    /**
     * Replaces the base's toast-and-close: this screen stays open with the message in place of the
     * pager and answer sheet.
     */
    @Override
    void showFailure(String message) {
        nullText.setText(message);
        nullLayout.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.GONE);
        gridViewLayout.setVisibility(View.GONE);
    }
}
