/*
 * Fills the ability screen for the current subject from three requests. initData sends exam/index
 * for the totals, and the paper record list with status 0. When that list is non-empty, its first
 * record's id feeds showRanking, which asks for the answer report and shows the rank. The first
 * two requests run independently, each filling its own fields, and failures are toasted. The
 * bottom rows open the done-records, wrong-question and collection screens.
 */
package com.selvono.Exam;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvono.base.BaseActivity;
import com.selvono.kaoyanzhijia.R;
import com.selvono.kaoyanzhijia.combiz.exam.ExamInfoHolder;
import com.selvono.kaoyanzhijia.combiz.http.RxBindManager;
import com.selvono.kaoyanzhijia.combiz.utils.AppUtil;
import com.selvono.kaoyanzhijia.examination.data.entity.AnswerReportResponse;
import com.selvono.kaoyanzhijia.examination.data.list.record.PaperRecordBean;
import com.selvono.kaoyanzhijia.examination.data.list.record.PaperRecordBeanPage;
import com.selvono.kaoyanzhijia.examination.data.main.ExamBean;
import com.selvono.kaoyanzhijia.examination.http.ComSubscriber;
import com.selvono.kaoyanzhijia.examination.ui.collection.CollectionFragment;
import com.selvono.kaoyanzhijia.examination.ui.didrecord.DidRecordFragment;
import com.selvono.utils.IToast;

import java.util.HashMap;
import java.util.List;

/**
 * The user's statistics in the chosen subject: questions done and wrong (exam/index), questions
 * right and the average score over the handed-in papers (questionRecord/paperRecordList), and the
 * rank on the latest paper (exam/answerReport).
 */
public class AbilityAssessActivity extends BaseActivity {
    @BindView(R.id.side_menu)
    ImageView sideMenu;
    @BindView(R.id.left_layout)
    LinearLayout leftLayout;
    @BindView(butterknife.R.id.title)
    TextView title;
    @BindView(R.id.set_image)
    ImageView setImage;
    @BindView(R.id.right_layout)
    LinearLayout rightLayout;
    @BindView(R.id.left_text)
    TextView leftText;
    @BindView(R.id.right_layout_tv)
    TextView rightLayoutTv;
    @BindView(R.id.ranking)
    TextView ranking;
    @BindView(R.id.total_number)
    TextView totalNumber;
    @BindView(R.id.right_number)
    TextView rightNumber;
    @BindView(R.id.wrong_number)
    TextView wrongNumber;
    @BindView(R.id.average_score_number)
    TextView averageScoreNumber;
    @BindView(R.id.assessment_image)
    ImageView assessmentImage;
    @BindView(R.id.record_layout)
    LinearLayout recordLayout;
    @BindView(R.id.error_layout)
    LinearLayout errorLayout;
    @BindView(R.id.collection_layout)
    LinearLayout collectionLayout;
    @BindView(R.id.assessment_text)
    TextView assessmentText;

    @Override
    protected int initContentView() {
        return R.layout.activity_ability_assess;
    }

    @Override
    protected void initComponent() {
        sideMenu.setBackgroundResource(R.mipmap.back_black);
        title.setText("能力评估");
    }

    @Override
    protected void addListener() {

    }

    @Override
    protected void initData() {
        HashMap<String, Object> param = new HashMap<>();
        // The subject comes from the shared exam state; both first requests filter by it.
        param.put("subjectId", ExamInfoHolder.getInstance().getSubjectId());
        RxBindManager.getInstance().doSubscribe(ExamActivity.service().getMainData(AppUtil.httpPostBody(param)), new ComSubscriber<ExamBean>() {
            @Override
            public void _onNext(ExamBean bean) {
                ExamBean.PaperStatisticBean st = bean.getPaperStatistic();
                totalNumber.setText("做题总数：" + st.getDoNum());
                wrongNumber.setText("错题数：" + st.getErrorNum());
                assessmentText.setText("已交卷 " + st.getExamNum() + " 次");
            }

            @Override
            public void _onError(String message, int errorCode) {
                IToast.show(message);
            }
        });
        // The record list is asked for with the same map plus status 0.
        param.put("status", 0);
        RxBindManager.getInstance().doSubscribe(ExamActivity.service().paperRecordList(AppUtil.httpPostBody(param)), new ComSubscriber<PaperRecordBeanPage>() {
            @Override
            public void _onNext(PaperRecordBeanPage page) {
                List<PaperRecordBean> list = page.getQueryPaperRecordList();
                // Correct counts and scores are summed over every returned record; scores 80 and
                // 90 over two records give an average of 170 / 2 = 85.
                int right = 0;
                float score = 0;
                for (PaperRecordBean r : list) {
                    right += r.getCorrectNum();
                    score += r.getUserScore();
                }
                rightNumber.setText("答对题数：" + right);
                // An empty list shows 0 instead of dividing by zero.
                averageScoreNumber.setText("平均分：" + (list.isEmpty() ? "0" : AppUtil.formatDouble(score / list.size())));
                if (!list.isEmpty()) {
                    // The first record is taken as the latest, so the list's order decides which
                    // paper's rank is shown.
                    showRanking(list.get(0).getId());
                }
            }

            @Override
            public void _onError(String message, int errorCode) {
                IToast.show(message);
            }
        });
    }

    private void showRanking(int paperRecordId) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("paperRecordId", paperRecordId);
        RxBindManager.getInstance().doSubscribe(ExamActivity.service().answerReport(AppUtil.httpPostBody(param)), new ComSubscriber<AnswerReportResponse>() {
            @Override
            public void _onNext(AnswerReportResponse report) {
                AnswerReportResponse.StatisticBean st = report.getPaperRecordStatistic();
                // The rank reads as user rank over total users, for example 12 / 340.
                ranking.setText("最近一次《" + report.getPaperName() + "》排名：" + st.getUserRank() + " / " + st.getTotalUser());
            }

            @Override
            public void _onError(String message, int errorCode) {
                IToast.show(message);
            }
        });
    }

    /**
     * Rows are told apart by view id: back closes the screen and the other three navigate.
     */
    @OnClick({R.id.left_layout, R.id.record_layout, R.id.error_layout, R.id.collection_layout})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.left_layout) {
            finish();
        } else if (id == R.id.record_layout) {
            // Records and collections open as modules through ExamActivity, while wrong questions
            // open their own activity.
            ExamActivity.openModule(this, DidRecordFragment.class, null);
        } else if (id == R.id.error_layout) {
            startActivity(new Intent(this, WrongRecordActivity.class));
        } else if (id == R.id.collection_layout) {
            ExamActivity.openModule(this, CollectionFragment.class, null);
        }
    }
}
