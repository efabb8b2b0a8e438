/*
 * Lists the user's wrong questions for the subject held in ExamInfoHolder. initData fetches them
 * on start and on each pull-down refresh, then rebuilds the list, the rows, the count and the
 * empty view, and it stops the refresh spinner whatever the outcome. The wrong field is what row
 * taps index into, so it has to stay aligned with the adapter rows, and a tap hands the chosen
 * bean to the parse screen. The bottom bar leads to the other exam screens through ExamActivity's
 * helpers.
 */
package com.selvono.Exam;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.selvono.base.BaseActivity;
import com.selvono.kaoyanzhijia.R;
import com.selvono.kaoyanzhijia.combiz.exam.ExamInfoHolder;
import com.selvono.kaoyanzhijia.combiz.http.RxBindManager;
import com.selvono.kaoyanzhijia.combiz.utils.AppUtil;
import com.selvono.kaoyanzhijia.examination.data.question.QuestionBean;
import com.selvono.kaoyanzhijia.examination.http.ComSubscriber;
import com.selvono.kaoyanzhijia.examination.ui.collection.CollectionFragment;
import com.selvono.kaoyanzhijia.examination.ui.didrecord.DidRecordFragment;
import com.selvono.utils.IToast;
import com.selvono.widget.NoScrollListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The user's wrong questions of the chosen subject (question/getLookErrorQstList), pull to refresh;
 * a tap opens the question's parse.
 */
public class WrongRecordActivity extends BaseActivity {
    @BindView(R.id.side_menu)
    ImageView sideMenu;
    @BindView(R.id.left_layout)
    LinearLayout leftLayout;
    @BindView(butterknife.R.id.title)
    TextView title;
    @BindView(R.id.total_number)
    TextView totalNumber;
    @BindView(R.id.wrongRecordList)
    NoScrollListView wrongRecordList;
    @BindView(R.id.assessment_layout)
    LinearLayout assessmentLayout;
    @BindView(R.id.record_layout)
    LinearLayout recordLayout;
    @BindView(R.id.error_image)
    ImageView errorImage;
    @BindView(R.id.error_text)
    TextView errorText;
    @BindView(R.id.collection_layout)
    LinearLayout collectionLayout;
    @BindView(R.id.refreshScrollView)
    SwipeToLoadLayout refreshScrollView;
    @BindView(R.id.null_text)
    TextView nullText;
    @BindView(R.id.null_layout)
    LinearLayout nullLayout;

    /**
     * Kept in the same order as the rows; a successful response replaces all of it, and a failure
     * leaves it as it was.
     */
    private final List<QuestionBean> wrong = new ArrayList<>();

    @Override
    protected int initContentView() {
        return R.layout.activity_wrong_record;
    }

    @Override
    protected void initComponent() {
        sideMenu.setBackgroundResource(R.mipmap.back_black);
        title.setText("错题本");
        errorText.setText("错题本");
        nullText.setText("暂无错题");
        // Only pull-down refresh is used, because one response returns the whole list and there is
        // no paging.
        refreshScrollView.setLoadMoreEnabled(false);
    }

    @Override
    protected void addListener() {
        // A pull-down runs the same initData as the first load.
        refreshScrollView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });
        wrongRecordList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The whole bean goes to the parse screen as a parcelable extra, so that screen
                // needs no request of its own.
                startActivity(new Intent(WrongRecordActivity.this, SingleLookParserActivity.class)
                        .putExtra(SingleLookParserActivity.QUESTION, wrong.get(position)));
            }
        });
    }

    @Override
    protected void initData() {
        HashMap<String, Object> param = new HashMap<>();
        param.put("subjectId", ExamInfoHolder.getInstance().getSubjectId());
        RxBindManager.getInstance().doSubscribe(ExamActivity.service().getLookErrorQstList(AppUtil.httpPostBody(param)), new ComSubscriber<List<QuestionBean>>() {
            @Override
            public void _onNext(List<QuestionBean> list) {
                // The spinner is stopped in both callbacks; without this it would keep spinning
                // after a refresh.
                refreshScrollView.setRefreshing(false);
                wrong.clear();
                wrong.addAll(list);
                List<String> rows = new ArrayList<>();
                for (QuestionBean q : wrong) {
                    // Each row is the stem plus the user's error count; a stem "Q" missed 3 times
                    // reads "Q（错 3 次）".
                    rows.add(q.getQstContent() + "（错 " + q.getUsrQstErrorTimes() + " 次）");
                }
                wrongRecordList.setAdapter(new ArrayAdapter<>(WrongRecordActivity.this, android.R.layout.simple_list_item_1, rows));
                totalNumber.setText("共 " + wrong.size() + " 道错题");
                // The empty view shows only when the list is empty, and the count line then reads
                // "共 0 道错题".
                nullLayout.setVisibility(wrong.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void _onError(String message, int errorCode) {
                // On failure the old rows stay in place and only the message is shown.
                refreshScrollView.setRefreshing(false);
                IToast.show(message);
            }
        });
    }

    @OnClick({R.id.left_layout, R.id.assessment_layout, R.id.record_layout, R.id.collection_layout})
    public void onViewClicked(View view) {
        // Dispatches on the clicked view's id; the record and collection screens open inside the
        // module's container through ExamActivity.openModule.
        int id = view.getId();
        if (id == R.id.left_layout) {
            finish();
        } else if (id == R.id.assessment_layout) {
            startActivity(new Intent(this, AbilityAssessActivity.class));
        } else if (id == R.id.record_layout) {
            ExamActivity.openModule(this, DidRecordFragment.class, null);
        } else if (id == R.id.collection_layout) {
            ExamActivity.openModule(this, CollectionFragment.class, null);
        }
    }
}
