/*
 * Drives the exam home screen: it binds the views, loads the main data for the subject stored in
 * the ExamInfoHolder singleton, and fills the header, the three counters, the article ticker and
 * three index tiles. getRefreshData posts the current subject id and hands a non-null ExamBean to
 * setData. It runs on first display, on pull-to-refresh, and when event-bus messages report a
 * subject change or a logout. Clicks open other fragments inside ContainerActivity through
 * startContainerActivity. Most of these clicks first need a login and a selected subject. Each
 * request's Disposable goes into a CompositeDisposable, which onDestroy clears.
 */
package com.selvono.kaoyanzhijia.examination.ui.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selvono.kaoyanzhijia.combiz.dialog.CommonDialog;
import com.selvono.kaoyanzhijia.combiz.exam.ExamInfoHolder;
import com.selvono.kaoyanzhijia.combiz.http.NetManager;
import com.selvono.kaoyanzhijia.combiz.http.RxBindManager;
import com.selvono.kaoyanzhijia.combiz.module.ServiceFactory;
import com.selvono.kaoyanzhijia.combiz.utils.AppUtil;
import com.selvono.kaoyanzhijia.combiz.utils.ToastUtil;
import com.selvono.kaoyanzhijia.combiz.utils.ViewUtil;
import com.selvono.kaoyanzhijia.combiz.widget.verticalstrollview.JDAdverView;
import com.selvono.kaoyanzhijia.combiz.widget.verticalstrollview.JDViewAdapter;
import com.selvono.kaoyanzhijia.comsdk.base.ContainerActivity;
import com.selvono.kaoyanzhijia.comsdk.imageloader.GlideApp;
import com.selvono.kaoyanzhijia.comsdk.widget.CircleImageView;
import com.selvono.kaoyanzhijia.examination.R;
import com.selvono.kaoyanzhijia.examination.answer.FreePaperFragment;
import com.selvono.kaoyanzhijia.examination.data.list.infor.InforListBean;
import com.selvono.kaoyanzhijia.examination.data.main.ExamBean;
import com.selvono.kaoyanzhijia.examination.exercise.KnowledgeExerciseFragment;
import com.selvono.kaoyanzhijia.examination.http.ComSubscriber;
import com.selvono.kaoyanzhijia.examination.http.HttpService;
import com.selvono.kaoyanzhijia.examination.ui.collection.CollectionFragment;
import com.selvono.kaoyanzhijia.examination.ui.didrecord.DidRecordFragment;
import com.selvono.kaoyanzhijia.examination.ui.information.InformationFragment;
import com.selvono.kaoyanzhijia.examination.ui.mytestpaper.MyTestPaperFragment;
import com.selvono.kaoyanzhijia.examination.ui.selectclass.SelectClassFragment;
import com.selvono.kaoyanzhijia.examination.ui.testpaper.TestPaperFragment;
import com.selvono.kaoyanzhijia.examination.ui.wrongquestion.WrongQuestionFragment;
import com.jeremyliao.liveeventbus.LiveEventBus;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

/**
 * The fragment is its own click and pull-to-refresh listener, so onClick branches on the view id
 * and onRefresh sends the data request again.
 */
public class ExaminationFragment extends Fragment implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * The host activity, captured in onAttach, is the Context for toasts, the article adapter and
     * launch intents, and receives the transition call after each launch.
     */
    private Activity _mActivity;

    private SwipeRefreshLayout mSwipeRefreshLayout;
    private TextView examClassInfo;
    private CircleImageView imgUserIcon;
    private TextView tvUserName;

    //上方3项数据
    private TextView questionAllCount;
    private TextView questionWrongCount;
    private TextView testPagerCount;

    //六个选项数据
    private TextView tv31;
    private TextView tv32;
    private ImageView img31;

    private TextView tv41;
    private TextView tv42;
    private ImageView img41;

    private TextView tv51;
    private TextView tv52;
    private ImageView img51;

    //文章分组
    private Group groupArt;
    //文章向上调的动画
    private JDAdverView examVerticalAd;

    private CommonDialog mLoginDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must be an Activity, otherwise this cast throws ClassCastException.
        _mActivity = (Activity) context;
    }

    public static ExaminationFragment newInstance() {
        ExaminationFragment examinationFragment = new ExaminationFragment();
        return examinationFragment;
    }

    /**
     * addDispose creates this on the first subscription; onDestroy clears it and sets it back to
     * null.
     */
    private CompositeDisposable mCompositeDisposable;


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.exam_fragment_main, container, false);

        mSwipeRefreshLayout = view.findViewById(R.id.type_item_refresh);
        examClassInfo = view.findViewById(R.id.exam_class_info);

        tv31 = view.findViewById(R.id.tv_31);
        tv32 = view.findViewById(R.id.tv_32);
        img31 = view.findViewById(R.id.img_31);

        tv41 = view.findViewById(R.id.tv_41);
        tv42 = view.findViewById(R.id.tv_42);
        img41 = view.findViewById(R.id.img_41);

        tv51 = view.findViewById(R.id.tv_51);
        tv52 = view.findViewById(R.id.tv_52);
        img51 = view.findViewById(R.id.img_51);

        questionAllCount = view.findViewById(R.id.question_all_count);
        questionWrongCount = view.findViewById(R.id.question_wrong_count);
        testPagerCount = view.findViewById(R.id.test_pager_count);

        tvUserName = view.findViewById(R.id.tv_user_name);
        imgUserIcon = view.findViewById(R.id.img_user_icon);
        groupArt = view.findViewById(R.id.group_art);
        examVerticalAd = view.findViewById(R.id.exam_vertical_ad);


        // The three tiles, the four text shortcuts, the ticker, the announcement label and the
        // header all route to onClick.
        view.findViewById(R.id.cv_3).setOnClickListener(this);
        view.findViewById(R.id.cv_4).setOnClickListener(this);
        view.findViewById(R.id.tv_my_test_paper).setOnClickListener(this);
        view.findViewById(R.id.tv_wrong_question_record).setOnClickListener(this);
        view.findViewById(R.id.tv_question_collection).setOnClickListener(this);
        view.findViewById(R.id.tv_did_record).setOnClickListener(this);

        view.findViewById(R.id.exam_vertical_ad).setOnClickListener(this);
        view.findViewById(R.id.tv_pronounce).setOnClickListener(this);
        view.findViewById(R.id.exam_class_info).setOnClickListener(this);
        view.findViewById(R.id.cv_5).setOnClickListener(this);
        // initData must run after every view reference is bound, because it writes to
        // examClassInfo and the refresh layout.
        initData();
        return view;
    }

    public void initData() {
        // A subject id of -1 is the no-selection value across this class; the header shows the
        // default class name until setData replaces it.
        if (ExamInfoHolder.getInstance().getSubjectId() == -1) {
            examClassInfo.setText(R.string.exam_default_class_name);
        }

        ViewUtil.configRefreshView(mSwipeRefreshLayout);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        //选择专业。选择科目后刷新
        LiveEventBus.get("class_type_id", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer s) {
                ExamInfoHolder.getInstance().setSubjectId(s);
                getRefreshData();
            }
        });

        // On false, the header and counters are first reset to logged-out defaults and then
        // reloaded. setData skips empty strings, so without the reset the old name and counts
        // could stay on screen.
        LiveEventBus.get("tag_user_logout", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean s) {
                if (s) {
                    getRefreshData();
                } else {
                    resetLoginOut();
                    getRefreshData();
                }
            }
        });

        // The spinner is turned on by hand because setRefreshing(true) does not call the refresh
        // listener; onComplete or _onError turns it off again.
        getRefreshData();
        mSwipeRefreshLayout.setRefreshing(true);
    }

    /**
     * Puts the name, the three counters, the avatar and the class label back to their defaults,
     * without any network call.
     */
    private void resetLoginOut() {
        tvUserName.setText(AppUtil.getString(R.string.exam_main_not_login));
        questionAllCount.setText(AppUtil.getString(R.string.exam_default_num_0));
        questionWrongCount.setText(AppUtil.getString(R.string.exam_default_num_0));
        testPagerCount.setText(AppUtil.getString(R.string.exam_default_num_0));

        imgUserIcon.setImageResource(R.drawable.public_default);
        examClassInfo.setText(AppUtil.getString(R.string.exam_default_class_name));
    }


    /**
     * Most branches follow one pattern: continue only when showLoginDialog("") returns true, then
     * require a subject id other than -1 (otherwise show a toast and return), and then open the
     * target fragment in ContainerActivity.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.cv_4) {                                               //自由刷题

            if (ServiceFactory.getInstance().getMainService().showLoginDialog("")) {
                if (ExamInfoHolder.getInstance().getSubjectId() == -1) {
                    AppUtil.toast(AppUtil.getString(R.string.exam_show_select_class_firstly));
                    return;
                }
                startContainerActivity(FreePaperFragment.class.getCanonicalName());
            }

        } else if (v.getId() == R.id.cv_3) {                                      //知识点练习

            if (ServiceFactory.getInstance().getMainService().showLoginDialog("")) {
                if (ExamInfoHolder.getInstance().getSubjectId() == -1) {
                    AppUtil.toast(AppUtil.getString(R.string.exam_show_select_class_firstly));
                    return;
                }
                startContainerActivity(KnowledgeExerciseFragment.class.getCanonicalName());
            }

        } else if (v.getId() == R.id.tv_my_test_paper) {                        //我的试卷

            if (ServiceFactory.getInstance().getMainService().showLoginDialog("")) {
                if (ExamInfoHolder.getInstance().getSubjectId() == -1) {
                    AppUtil.toast(AppUtil.getString(R.string.exam_show_select_class_firstly));
                    return;
                }
                startContainerActivity(MyTestPaperFragment.class.getCanonicalName());
            }


        } else if (v.getId() == R.id.tv_wrong_question_record) {             //错题记录

            if (ServiceFactory.getInstance().getMainService().showLoginDialog("")) {
                if (ExamInfoHolder.getInstance().getSubjectId() == -1) {
                    AppUtil.toast(AppUtil.getString(R.string.exam_show_select_class_firstly));
                    return;
                }
                startContainerActivity(WrongQuestionFragment.class.getCanonicalName());
            }


        } else if (v.getId() == R.id.tv_question_collection) {                //题目收藏
            if (ServiceFactory.getInstance().getMainService().showLoginDialog("")) {
                if (ExamInfoHolder.getInstance().getSubjectId() == -1) {
                    AppUtil.toast(AppUtil.getString(R.string.exam_show_select_class_firstly));
                    return;
                }
                startContainerActivity(CollectionFragment.class.getCanonicalName());
            }


        } else if (v.getId() == R.id.tv_did_record) {                           //已刷记录

            if (ServiceFactory.getInstance().getMainService().showLoginDialog("")) {
                if (ExamInfoHolder.getInstance().getSubjectId() == -1) {
                    AppUtil.toast(AppUtil.getString(R.string.exam_show_select_class_firstly));
                    return;
                }
                startContainerActivity(DidRecordFragment.class.getCanonicalName());
            }

        } else if (v.getId() == R.id.exam_vertical_ad
                || v.getId() == R.id.tv_pronounce) {                           //跳转资讯列表

            // The information list checks only the login, because articles do not depend on the
            // selected subject.
            if (ServiceFactory.getInstance().getMainService().showLoginDialog("")) {
                startContainerActivity(InformationFragment.class.getCanonicalName());
            }

        } else if (v.getId() == R.id.exam_class_info) {                       //跳转专业科目选择

            // Passes the current subject id, which may be -1, under "subId" so the selection page
            // can start from it; this branch has no login check.
            Bundle bundle = new Bundle();
            bundle.putInt("subId", ExamInfoHolder.getInstance().getSubjectId());
            startContainerActivity(SelectClassFragment.class.getCanonicalName(), bundle);

        } else if (v.getId() == R.id.cv_5) {                               //试卷

            // The test-paper list needs a subject but skips the login check, unlike the other
            // shortcuts.
            if (ExamInfoHolder.getInstance().getSubjectId() == -1) {
                AppUtil.toast(AppUtil.getString(R.string.exam_show_select_class_firstly));
                return;
            }
            startContainerActivity(TestPaperFragment.class.getCanonicalName());

        }
    }


    @Override
    public void onRefresh() {
        // Without a subject the refresh is cancelled here, and the spinner started by the swipe is
        // stopped, because no request will run to stop it.
        if (ExamInfoHolder.getInstance().getSubjectId() == -1) {
            AppUtil.toast(AppUtil.getString(R.string.exam_show_select_class_firstly));
            mSwipeRefreshLayout.setRefreshing(false);
            return;
        }
        getRefreshData();
    }

    private void getRefreshData() {
        // The body holds only subjectId, taken from ExamInfoHolder at the moment of the call. The
        // initial load and the event-bus paths send it even when it is -1.
        HashMap<String, Object> map = new HashMap<>();
        map.put("subjectId", ExamInfoHolder.getInstance().getSubjectId());
        RxBindManager.getInstance().doSubscribe(
                NetManager.getInstance().getHttpService(HttpService.class).getMainData(AppUtil.httpPostBody(map)),
                new ComSubscriber<ExamBean>() {
                    @Override
                    public void _onNext(ExamBean data) {
                        // A null payload shows a generic failure toast; the spinner still stops in
                        // onComplete.
                        if (data != null) {
                            setData(data);
                        } else {
                            ToastUtil.show(_mActivity, "网络请求失败，请稍后重试");
                        }
                    }

                    @Override
                    public void _onError(String msg, int code) {
                        // The error path clears the spinner and shows the message supplied by
                        // ComSubscriber.
                        mSwipeRefreshLayout.setRefreshing(false);
                        ToastUtil.show(_mActivity, msg);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Every request's Disposable is collected so that onDestroy can cancel
                        // requests still running.
                        addDispose(d);
                    }

                    @Override
                    public void onComplete() {
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                });
    }

    private void setData(ExamBean data) {
        if (data == null) {
            return;
        }

        //设置顶部按钮
        if (ExamInfoHolder.getInstance().getSubjectId() == -1) {
            examClassInfo.setText(R.string.exam_default_class_name);
        } else {
            if (!TextUtils.isEmpty(data.getProfessionName()) &&
                    !TextUtils.isEmpty(data.getSubjectName())) {
                String proName = data.getProfessionName();
                String subName = data.getSubjectName();
                examClassInfo.setText(String.format("%s/%s", proName, subName));
            } else {
                examClassInfo.setText(R.string.exam_default_class_name);
            }
        }
        //头像
        setImgRes(imgUserIcon, data.getAvatar());
        //用户名
        setTvTextIfNotNull(tvUserName, data.getNickName());
        //设置上方三项数据
        if (data.getPaperStatistic() != null) {
            //总刷题数
            setTvTextIfNotNull(questionAllCount, String.valueOf(data.getPaperStatistic().getDoNum()));
            //总错题数
            setTvTextIfNotNull(questionWrongCount, String.valueOf(data.getPaperStatistic().getErrorNum()));
            //试卷总数量
            setTvTextIfNotNull(testPagerCount, String.valueOf(data.getPaperStatistic().getExamNum()));
        }

        //文章列表
        if (data.getArticleList() == null || data.getArticleList().isEmpty()) {
            groupArt.setVisibility(View.GONE);
        } else {
            groupArt.setVisibility(View.VISIBLE);
            // The ticker is stopped, given a new adapter built from this response's articles, and
            // then started again, so each refresh replaces the earlier list.
            examVerticalAd.stop();
            JDViewAdapter<InforListBean.ArticleListBean> adapter = new JDViewAdapter<InforListBean.ArticleListBean>(data.getArticleList(),
                    _mActivity, R.layout.exam_fragment_main_art_banner) {
                @Override
                public void setItem(View item,
                                    final InforListBean.ArticleListBean infoBean) {
                    ((TextView) item.findViewById(R.id.tv_info)).setText(infoBean.getTitle());
                    ((TextView) item.findViewById(R.id.tv_date)).setText(ViewUtil.parseStrToMonthDay(infoBean.getUpdateTime()));
                }
            };
            examVerticalAd.setAdapter(adapter);
            examVerticalAd.start();
        }

        //六个文字块
        if (data.getIndexRuleList() == null || data.getIndexRuleList().isEmpty()) {
            return;
        }
        // Entries 0, 1 and 2 fill the 31, 41 and 51 tiles, and later entries are ignored. The size
        // checks keep get from going out of range: a two-entry list fills the first two tiles, and
        // the third keeps its earlier content. A null entry skips only its own tile.
        if (data.getIndexRuleList().get(0) != null) {
            setTvTextIfNotNull(tv31, data.getIndexRuleList().get(0).getName());
            setTvTextIfNotNull(tv32, data.getIndexRuleList().get(0).getDescription());
            setImgRes(img31, data.getIndexRuleList().get(0).getImageUrl());
        }
        if (data.getIndexRuleList().size() > 1 &&
                data.getIndexRuleList().get(1) != null) {
            setTvTextIfNotNull(tv41, data.getIndexRuleList().get(1).getName());
            setTvTextIfNotNull(tv42, data.getIndexRuleList().get(1).getDescription());
            setImgRes(img41, data.getIndexRuleList().get(1).getImageUrl());
        }
        if (data.getIndexRuleList().size() > 2 &&
                data.getIndexRuleList().get(2) != null) {
            setTvTextIfNotNull(tv51, data.getIndexRuleList().get(2).getName());
            setTvTextIfNotNull(tv52, data.getIndexRuleList().get(2).getDescription());
            setImgRes(img51, data.getIndexRuleList().get(2).getImageUrl());
        }

    }

    /**
     * A null or empty text leaves the view's current text unchanged, so stale values can only be
     * replaced, never cleared, through this helper.
     */
    private void setTvTextIfNotNull(TextView textView, String text) {
        if (!TextUtils.isEmpty(text)) {
            textView.setText(text);
        }
    }

    /**
     * The server path is added to a fixed host prefix. The default drawable is shown while loading
     * and on failure, and the request is tied to this fragment's lifecycle through with(this).
     */
    private void setImgRes(ImageView imageView, String url) {
        GlideApp.with(this)
                .load("http://static.exam-site.example" + url)
                .error(R.drawable.public_default)
                .placeholder(R.drawable.public_default)
                .into(imageView);
    }

    /**
     * 跳转到业务
     */
    public void startContainerActivity(String canonicalName) {
        // Delegates with a null bundle, so the intent carries no "bundle" extra.
        startContainerActivity(canonicalName, null);
    }

    /**
     * ContainerActivity receives the target fragment's canonical class name under "fragment" and
     * any arguments under "bundle". The transition is overridden right after startActivity, so it
     * applies to this launch.
     */
    public void startContainerActivity(String canonicalName,
                                       Bundle bundle) {
        // 这个是启动具体的fragment
        Intent intent = new Intent(_mActivity, ContainerActivity.class);
        intent.putExtra("fragment", canonicalName);
        if (bundle != null) {
            intent.putExtra("bundle", bundle);
        }
        startActivity(intent);
        _mActivity.overridePendingTransition(com.selvono.kaoyanzhijia.comsdk.R.anim.h_fragment_enter, com.selvono.kaoyanzhijia.comsdk.R.anim.h_fragment_exit);
    }

    /**
     * 添加事件
     */
    public void addDispose(Disposable disposable) {
        // Lazy creation means requests made before any earlier one still share one container.
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);//将所有disposable放入,集中处理
    }

    /**
     * 取消所有事件
     */
    public void unDispose() {
        // clear disposes every collected subscription but leaves the container usable; onDestroy
        // then sets it to null, and a later addDispose would build a new one.
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();//保证Fragment结束时取消所有正在执行的订阅
        }
    }

    @Override
    public void onDestroy() {
        // Pending requests are cancelled before super.onDestroy, so their callbacks do not touch
        // views or the activity after destruction.
        unDispose();
        mCompositeDisposable = null;
        super.onDestroy();
    }

}
