/*
 * Main screen of the exam section. On start and on each restart, initData sends three requests
 * keyed by the subject id held in ExamInfoHolder, which fill the subject label, the paper list in
 * the drawer and the last-practice line. The papers field and lastPaperId are the state those
 * responses leave behind for the tap handlers, so drawer taps and the last-practice tap act on
 * what the latest responses delivered. A subject posted on the "class_type_id" event bus is
 * written to ExamInfoHolder before the reload, which is how the requests pick it up. The two
 * static helpers give the other exam screens the same HTTP service and the way into the module's
 * container screen.
 */
package com.selvono.Exam;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.selvono.base.BaseActivity;
import com.selvono.community.CommunityActivity;
import com.selvono.kaoyanzhijia.R;
import com.selvono.kaoyanzhijia.combiz.exam.ExamInfoHolder;
import com.selvono.kaoyanzhijia.combiz.http.NetManager;
import com.selvono.kaoyanzhijia.combiz.http.RxBindManager;
import com.selvono.kaoyanzhijia.combiz.utils.AppUtil;
import com.selvono.kaoyanzhijia.comsdk.base.ContainerActivity;
import com.selvono.kaoyanzhijia.examination.data.list.pager.TestPager;
import com.selvono.kaoyanzhijia.examination.data.list.record.PaperRecordBean;
import com.selvono.kaoyanzhijia.examination.data.list.record.PaperRecordBeanPage;
import com.selvono.kaoyanzhijia.examination.data.main.ExamBean;
import com.selvono.kaoyanzhijia.examination.http.ComSubscriber;
import com.selvono.kaoyanzhijia.examination.http.HttpService;
import com.selvono.kaoyanzhijia.examination.ui.collection.CollectionFragment;
import com.selvono.kaoyanzhijia.examination.ui.didrecord.DidRecordFragment;
import com.selvono.kaoyanzhijia.examination.ui.selectclass.SelectClassFragment;
import com.selvono.utils.IToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Exam home: the chosen subject (exam/index), the subject's papers in the side drawer
 * (exam/paperList; a tap begins the paper), the last practised paper (questionRecord/paperRecordList;
 * a tap answers it again), and the entries to the assessment, the records, the wrong questions and the
 * favourites.
 */
public class ExamActivity extends BaseActivity {
    @BindView(R.id.side_menu)
    ImageView sideMenu;
    @BindView(R.id.classification)
    ListView classification;
    @BindView(R.id.set_image)
    ImageView setImage;
    @BindView(R.id.assessment_layout)
    LinearLayout assessment;
    @BindView(R.id.record_layout)
    LinearLayout record;
    @BindView(R.id.left_layout)
    LinearLayout leftLayout;
    @BindView(R.id.right_layout)
    LinearLayout rightLayout;
    @BindView(R.id.right_layout_tv)
    TextView shequ_text;
    @BindView(R.id.school_layout)
    LinearLayout school_layout;
    @BindView(R.id.school_text)
    TextView school_text;
    @BindView(R.id.left_text)
    TextView leftText;
    @BindView(R.id.error_layout)
    LinearLayout errorLayout;
    @BindView(R.id.collection_layout)
    LinearLayout collectionLayout;
    @BindView(R.id.last_time_text)
    TextView lastTimeText;
    @BindView(R.id.head_exal)
    LinearLayout head_exal;
    @BindView(R.id.exam_drawerlayout)
    DrawerLayout exam_DrawerLayout;

    /**
     * Holds the papers in the same order as the drawer's adapter rows, so a tap's position indexes
     * straight into it; each paper-list response replaces its whole content.
     */
    private final List<TestPager.ExamPaperListBean> papers = new ArrayList<>();
    /**
     * The paper id of the first record in the last record response, or 0 when there is none; it is
     * also 0 until that response arrives, and while it is 0 the last-practice tap does nothing.
     */
    private int lastPaperId;

    @Override
    protected int initContentView() {
        return R.layout.activity_exam;
    }

    @Override
    protected void initComponent() {
        leftText.setText("试卷");
    }

    @Override
    protected void addListener() {
        classification.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The drawer is closed before the paper screen starts, so it is not still open
                // when the user comes back.
                exam_DrawerLayout.closeDrawers();
                startActivity(new Intent(ExamActivity.this, BeginExamPaperActivity.class)
                        .putExtra(BeginExamPaperActivity.PAPER_ID, papers.get(position).getId()));
            }
        });
        // The subject screen of the exam module posts the chosen subject here.
        LiveEventBus.get("class_type_id", Integer.class).observe(this, new androidx.lifecycle.Observer<Integer>() {
            @Override
            public void onChanged(Integer subjectId) {
                // The id must be stored before initData runs, because initData reads the subject
                // back from ExamInfoHolder and would otherwise request the old subject.
                ExamInfoHolder.getInstance().setSubjectId(subjectId);
                initData();
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        initData();
    }

    @Override
    protected void initData() {
        // A single map carries subjectId for all three requests.
        HashMap<String, Object> param = new HashMap<>();
        param.put("subjectId", ExamInfoHolder.getInstance().getSubjectId());
        RxBindManager.getInstance().doSubscribe(service().getMainData(AppUtil.httpPostBody(param)), new ComSubscriber<ExamBean>() {
            @Override
            public void _onNext(ExamBean bean) {
                // A null subject name is shown as a prompt to choose a subject; otherwise a
                // profession "A" and a subject "B" read "A · B".
                school_text.setText(bean.getSubjectName() == null ? "请选择科目"
                        : bean.getProfessionName() + " · " + bean.getSubjectName());
            }

            @Override
            public void _onError(String message, int errorCode) {
                IToast.show(message);
            }
        });
        RxBindManager.getInstance().doSubscribe(service().getTestPagerList(AppUtil.httpPostBody(param)), new ComSubscriber<TestPager>() {
            @Override
            public void _onNext(TestPager pager) {
                // Clearing before adding keeps papers in step with the new names list, and a new
                // adapter is set each time instead of notifying the old one.
                papers.clear();
                papers.addAll(pager.getExamPaperList());
                List<String> names = new ArrayList<>();
                for (TestPager.ExamPaperListBean paper : papers) {
                    // Each row is the paper name followed by its question count; a paper "Mock 1"
                    // with 25 questions reads "Mock 1（25题）".
                    names.add(paper.getName() + "（" + paper.getQstCount() + "题）");
                }
                classification.setAdapter(new ArrayAdapter<>(ExamActivity.this, android.R.layout.simple_list_item_1, names));
            }

            @Override
            public void _onError(String message, int errorCode) {
                IToast.show(message);
            }
        });
        // status 0 is added to the same map only after the first two subscriptions are made, just
        // ahead of the record request.
        param.put("status", 0);
        RxBindManager.getInstance().doSubscribe(service().paperRecordList(AppUtil.httpPostBody(param)), new ComSubscriber<PaperRecordBeanPage>() {
            @Override
            public void _onNext(PaperRecordBeanPage page) {
                List<PaperRecordBean> list = page.getQueryPaperRecordList();
                // Only the first record is used. An empty list sets 0, which makes the
                // last-practice tap do nothing and shows the no-record text.
                lastPaperId = list.isEmpty() ? 0 : list.get(0).getEpId();
                lastTimeText.setText(list.isEmpty() ? "暂无练习记录" : "上次练习：" + list.get(0).getPaperName());
            }

            @Override
            public void _onError(String message, int errorCode) {
                IToast.show(message);
            }
        });
    }

    /**
     * Each call fetches the HttpService from NetManager; the correction and wrong-question screens
     * use it too.
     */
    static HttpService service() {
        return NetManager.getInstance().getHttpService(HttpService.class);
    }

    /** Opens a screen of the exam module (it runs in the module's ContainerActivity). */
    static void openModule(android.app.Activity from, Class<?> fragment, Bundle bundle) {
        // The fragment goes by its canonical class name under ContainerActivity.FRAGMENT and the
        // bundle under ContainerActivity.BUNDLE; callers pass null when the screen takes no
        // arguments.
        from.startActivity(new Intent(from, ContainerActivity.class)
                .putExtra(ContainerActivity.FRAGMENT, fragment.getCanonicalName())
                .putExtra(ContainerActivity.BUNDLE, bundle));
    }

    @OnClick({R.id.assessment_layout, R.id.record_layout, R.id.left_layout, R.id.right_layout, R.id.school_layout,
            R.id.error_layout, R.id.collection_layout, R.id.last_time_text})
    public void onViewClicked(View view) {
        // Dispatches on the clicked view's id; only one branch runs per tap.
        int id = view.getId();
        if (id == R.id.left_layout) {
            exam_DrawerLayout.openDrawer(GravityCompat.START);
        } else if (id == R.id.school_layout) {
            Bundle bundle = new Bundle();
            // The subject screen gets the current subject id under "subId".
            bundle.putInt("subId", ExamInfoHolder.getInstance().getSubjectId());
            openModule(this, SelectClassFragment.class, bundle);
        } else if (id == R.id.assessment_layout) {
            startActivity(new Intent(this, AbilityAssessActivity.class));
        } else if (id == R.id.record_layout) {
            openModule(this, DidRecordFragment.class, null);
        } else if (id == R.id.error_layout) {
            startActivity(new Intent(this, WrongRecordActivity.class));
        } else if (id == R.id.collection_layout) {
            openModule(this, CollectionFragment.class, null);
        } else if (id == R.id.right_layout) {
            startActivity(new Intent(this, CommunityActivity.class));
        } else if (id == R.id.last_time_text && lastPaperId != 0) {
            startActivity(new Intent(this, BeginExamActivity.class).putExtra(BeginExamPaperActivity.PAPER_ID, lastPaperId));
        }
    }
}
