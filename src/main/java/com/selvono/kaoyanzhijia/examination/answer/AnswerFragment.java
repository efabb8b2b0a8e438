/*
 * Runs an exam-answering session as a ViewPager of page fragments. The paper is requested through
 * the view model and arrives in setPageInfo. There each question becomes a page, optionally
 * preceded by a guide page per question type and followed by an answer-sheet page, and each page
 * position is registered with AwsManager so the sheet can jump back to it. The AnswerModeConfig
 * singleton, initialised from the parameter's mode, decides which of these features, countdown,
 * resume and commit apply. Timing runs on question pages and stops on the sheet, while paused or
 * when hidden. Leaving saves unsubmitted answers and may submit a record, whose save event then
 * pops this page or opens the report.
 */
package com.selvono.kaoyanzhijia.examination.answer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.fragment.app.Fragment;

import com.selvono.kaoyanzhijia.combiz.adapter.AdapterViewPager;
import com.selvono.kaoyanzhijia.combiz.base.BaseFragment;
import com.selvono.kaoyanzhijia.combiz.dialog.CommonDialog;
import com.selvono.kaoyanzhijia.combiz.module.bean.ShareBean;
import com.selvono.kaoyanzhijia.combiz.module.bean.ShareListener;
import com.selvono.kaoyanzhijia.combiz.module.dialog.ShareDialog;
import com.selvono.kaoyanzhijia.combiz.utils.ToastUtil;
import com.selvono.kaoyanzhijia.combiz.widget.AbstractOnPageChangeListener;
import com.selvono.kaoyanzhijia.examination.R;
import com.selvono.kaoyanzhijia.examination.answer.question.BaseTypeFragment;
import com.selvono.kaoyanzhijia.examination.answer.question.PagerTypeUtils;
import com.selvono.kaoyanzhijia.examination.core.AwsManager;
import com.selvono.kaoyanzhijia.examination.data.answer.AwsUnitItem;
import com.selvono.kaoyanzhijia.examination.data.entity.AnswerParm;
import com.selvono.kaoyanzhijia.examination.data.entity.QuestTypeResponse;
import com.selvono.kaoyanzhijia.examination.data.local.TypeTitleEntity;
import com.selvono.kaoyanzhijia.examination.data.question.PagerMiddleBean;
import com.selvono.kaoyanzhijia.examination.data.question.PagerRespBean;
import com.selvono.kaoyanzhijia.examination.data.question.QuestionBean;
import com.selvono.kaoyanzhijia.examination.databinding.ExamFragmentAnswerBinding;
import com.selvono.kaoyanzhijia.examination.exercise.ExerciseReportFragment;
import com.selvono.kaoyanzhijia.examination.ui.wrongquestion.WrongQuestionViewModel;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * Also serves as the pager-turn target: selectPage, haveNext, turnToNext and getCurrentPosition
 * all act on the outer ViewPager over mFragments.
 */
public class AnswerFragment extends BaseFragment<AnswerViewModel, ExamFragmentAnswerBinding> implements View.OnClickListener, PagerTypeUtils.IPagerTurn, ShareListener {
    public static final String ANSWER_PARAM = "answer_param";
    /**
     * Set only by onPageSelected, and true only while the selected page is the last one and is an
     * AnswerSheetFragment.
     */
    public ObservableBoolean isAnswerSheetFragment = new ObservableBoolean(false);
    /**
     * Sentinel -1, returned by getQuestionId for pages that are not questions and compared against
     * the paper id before requests.
     */
    private static int INVALIDE_ID = -1;
    private AnswerParm mAnswerParm;
    /**
     * onFragmentResult applies a returned note only when the result carries this request code.
     */
    private static final int REQ_CODE = 241;
    /**
     * Shared by reference with mAdapter, so setPageInfo must clear and refill this same list
     * instead of replacing it.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Page index, not question index; it counts guide pages as well.
     */
    private int mCurrentPos = 0;
    private AdapterViewPager mAdapter;
    private PagerRespBean mData;
    private ShareDialog mDialog;
    private WrongQuestionViewModel wrongQuestionViewModel;
    /**
     * Once true, setPageInfo stops after refreshing the pages. Rebuilds after a deletion then skip
     * re-registering items, the resume prompt and the choice of the starting page.
     */
    private boolean hasInit = false;
    private CommonDialog pauseDialog;

    /**
     * initData reads the parameter back under ANSWER_PARAM and depends on its mode and paper id.
     */
    public static AnswerFragment newInstance(AnswerParm parm) {
        Bundle args = new Bundle();
        args.putSerializable(ANSWER_PARAM, parm);
        AnswerFragment answerFragment = new AnswerFragment();
        answerFragment.setArguments(args);
        return answerFragment;
    }

    /**
     * Creates an instance whose arguments contain no ANSWER_PARAM entry, while initData reads that
     * key.
     */
    public static AnswerFragment newInstance() {
        Bundle args = new Bundle();
        AnswerFragment fragment = new AnswerFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.exam_fragment_answer;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The mode must be set before the binding receives the config and before any pages are
        // built, because the singleton is read throughout.
        mAnswerParm = (AnswerParm) getArguments().getSerializable(ANSWER_PARAM);
        AnswerModeConfig.getInstance().init(mAnswerParm.getMode());
        wrongQuestionViewModel = getViewModel(WrongQuestionViewModel.class);
        mDataBinding.setPresenter(this);
        mDataBinding.setVm(mViewModel);
        mDataBinding.setConfig(AnswerModeConfig.getInstance());
        //初始化fragment适配器
        mAdapter = new AdapterViewPager(getChildFragmentManager(), mFragments);
        mDataBinding.viewpager.setAdapter(mAdapter);
        mDataBinding.titleView.setOnBackListener(v -> {
            back();
        });

        // Every page change goes through the private onPageSelected, which handles timing,
        // favourite state and record setup.
        mDataBinding.viewpager.addOnPageChangeListener(new AbstractOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                AnswerFragment.this.onPageSelected(position);
            }
        });

        // A question-type event reloads the whole paper.
        mViewModel.questTypeEvent.observe(this, v -> {
            requestPaper();
        });
        // Delivers the loaded paper, or null on failure, to setPageInfo.
        mViewModel.mPager.observe(this, this::setPageInfo);
        // Fires once a record is saved. After the countdown has run out, the report replaces this
        // page; otherwise this page is simply closed.
        mViewModel.paperRecordEvent.observe(this, v -> {
            if (mViewModel.isCountDownFinish()) {
                startWithPop(ExerciseReportFragment.newInstance(v));
            } else {
                pop();
            }
        });
        mViewModel.countDownFinishEvent.observe(this, v -> {
            showCommitDialog();
        });
        mViewModel.shareUrlEvent.observe(this, v -> {
            showShareDialog(v);
        });
        wrongQuestionViewModel.delQuestionByIdEvent.observe(this, this::onErrorQuestionDeleted);
        // The empty view stays visible until setPageInfo has built at least one page.
        mDataBinding.empty.setVisibility(View.VISIBLE);
        mDataBinding.empty.setStatus(241);

        // Tapping refresh retries the same paper request.
        mDataBinding.empty.getRefreshView().setOnClickListener(v -> {
            requestPaper();
        });


    }

    @Override
    public boolean onBackPressedSupport() {
        // The press is always consumed; back decides whether to leave.
        back();
        return true;
    }

    private void back() {
        // Answers are persisted first, so they survive even on the plain pop path.
        saveRecord();
        // With commit enabled and at least one answer, the page is not popped here. Saving the
        // record with all-did false leads to paperRecordEvent, whose observer closes the page.
        if (AnswerModeConfig.getInstance().hasCommitFunc() && AwsManager.getInstance().hasAnswered()) {
            mViewModel.stopTiming();
            AwsManager.getInstance().setOpTypeAllDid(false);
            mViewModel.saveOrUpdatePaperRecord(AwsManager.getInstance().getAwsBeanRes());
        } else {
            pop();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Unsubmitted answers are also persisted whenever the system saves state.
        saveRecord();
    }

    private void saveRecord() {
        // Only modes that keep records, and only when something is answered. The record is flagged
        // as not submitted before it is written out.
        if (AnswerModeConfig.getInstance().needSaveRecord() && AwsManager.getInstance().hasAnswered()) {
            AwsManager.getInstance().setPagerRecordNotSubmit();
            AwsManager.getInstance().setRecordsToSp();
        }
    }

    @Override
    public void selectPage(AwsUnitItem item) {
        // Called before the pages exist, there is nothing to move to.
        if (mFragments.isEmpty()) {
            return;
        }
        // Jumps straight to the page without the scroll animation.
        mDataBinding.viewpager.setCurrentItem(item.getFragmentPosition(), false);
        // The item is also forwarded to the page itself when its child position is non-zero or the
        // page implements IPagerTurn, so a multi-part page can select its child question.
        if (item.getFragmentChildPosition() != 0 || mFragments.get(item.getFragmentPosition()) instanceof PagerTypeUtils.IPagerTurn) {
            ((PagerTypeUtils.IPagerTurn) mFragments.get(item.getFragmentPosition())).selectPage(item);
        }
    }

    private void onPageSelected(int position) {
        if (mFragments.isEmpty()) {
            return;
        }
        // Only a sheet at the very end counts. Timing stops there and restarts on any other page.
        if (mFragments.size() - 1 == position && mFragments.get(position) instanceof AnswerSheetFragment) {
            mViewModel.stopTiming();
            isAnswerSheetFragment.set(true);
        } else {
            isAnswerSheetFragment.set(false);
            mViewModel.startTiming();
        }
        // The favourite toggle is recomputed for each page shown.
        mViewModel.favorite.set(isFavorited(position));
        mCurrentPos = position;
        // Question pages re-initialise their record bean on every selection.
        if (mFragments.get(position) instanceof BaseTypeFragment) {
            ((BaseTypeFragment) mFragments.get(position)).initRecordBean();
        }
    }

    private void setPageInfo(PagerRespBean data) {
        mData = data;
        // Clearing before the null check means a failed load leaves no stale pages.
        mFragments.clear();
        if (data == null) {
            mDataBinding.empty.setVisibility(View.VISIBLE);
            mDataBinding.empty.setStatus(242);
            return;
        }

        if (AnswerModeConfig.getInstance().isConutDown()) {
            // Converts minutes to milliseconds in long arithmetic, for example 90 gives 90 * 60 *
            // 1000 = 5,400,000.
            mViewModel.replyTime = data.getPaper().getReplyTime() * 60L * 1000L;
        }
        AwsManager.getInstance().setAwsBean(PagerTypeUtils.pagerBeanToAws(data));
        AnswerModeConfig.getInstance().setIsMarkPaper(data.getIsMarkPaper() == 1);
        // fragPos is the page index of the next page added. questionPos is the running question
        // number used in titles.
        int fragPos = 0;
        List<AwsUnitItem> fragPostionList = new ArrayList<>();
        int questionPos = 0;
        for (PagerMiddleBean typeBean : data.getPaperMiddleList()) {
            // A guide page takes up a page index, so fragPos advances past it.
            if (AnswerModeConfig.getInstance().hasGuideFunc()) {
                QuestTypeResponse typeResponse = new QuestTypeResponse(typeBean.getType(), typeBean.getName(), typeBean.getTitle());
                mFragments.add(GuideFrigment.newInstance(typeResponse));
                fragPos++;
            }
            for (int i = 0; i < typeBean.getQstMiddleList().size(); i++) {
                // The title gets the index within the type (i + 1), the type's count, the overall
                // number (questionPos + i + 1) and the paper total.
                TypeTitleEntity titleEntity = PagerTypeUtils.getTypeTitle(typeBean.getName(), i + 1, typeBean.getNum(), questionPos + i + 1, data.getQstNum());
                BaseTypeFragment fragment = PagerTypeUtils.getTypeFragment(typeBean.getQstMiddleList().get(i), titleEntity);
                mFragments.add(fragment);
                if (!PagerTypeUtils.haveChild(typeBean.getQstMiddleList().get(i))) {
                    //没有子问题
                    fragPostionList.add(PagerTypeUtils.getAwsUnitItem(fragPos, 0,
                            typeBean.getQstMiddleList().get(i), typeBean.getName()));
                }
                // Child questions get their own items, all pointing at the same page index
                // fragPos.
                fragPostionList.addAll(PagerTypeUtils.getAwsUnitItemsFromChild(fragPos,
                        typeBean.getQstMiddleList().get(i), typeBean.getName()));
                fragPos++;
                // For example, if getChildQuestion gives 0 for each of three questions and getNum
                // is 3, the next type's first title number is 3 + 0 + 1 = 4.
                questionPos += PagerTypeUtils.getChildQuestion(typeBean.getQstMiddleList().get(i));
            }
            questionPos += typeBean.getNum();

        }
        if (!mFragments.isEmpty()) {
            // The sheet is appended last, which is what onPageSelected checks for.
            if (AnswerModeConfig.getInstance().hasAwsSheetFunc()) {
                mFragments.add(AnswerSheetFragment.newInstance(false));
            }
            mDataBinding.empty.setVisibility(View.GONE);

        } else {
            mDataBinding.empty.setVisibility(View.VISIBLE);
            mDataBinding.empty.setStatus(243);
        }
        // The adapter must be told only after the list is fully rebuilt.
        mAdapter.notifyDataSetChanged();
        if (hasInit)
            return;
        if (!mFragments.isEmpty()) {
            // Items are registered for the sheet, and saved records are offered for resumption
            // when the mode allows it.
            AwsManager.getInstance().setNewAwsUnitItems(fragPostionList);
            if (AnswerModeConfig.getInstance().hasContinueAsrFunc() && AwsManager.getInstance().isRecordsFromSp()) {
                getSpRecord();
            }
        }
        // Opens at the parameter's position. Position 0 is already the pager's current item, so
        // onPageSelected is called for it directly.
        if (AnswerModeConfig.getInstance().hasSelecPage()) {
            mCurrentPos = mAnswerParm.getPosition();
            AwsUnitItem awsUnitItem = new AwsUnitItem();
            awsUnitItem.setFragmentPosition(mCurrentPos);
            selectPage(awsUnitItem);
            if (mCurrentPos == 0) {
                onPageSelected(0);
            }
        } else {
            onPageSelected(0);
        }
        hasInit = true;
    }

    private void getSpRecord() {
        if (AwsManager.getInstance().isRecordsFromSp()) {
            // The choice is asynchronous, so page 0 has already run initRecordBean before any
            // records are loaded.
            new CommonDialog.Builder(_mActivity).setTitle("您的试卷还未完成，是否继续答题").setLeftTitle("放弃").setRightTitle("继续").setCancelable(true)
                    .setDialogClickListener(new CommonDialog.onDialogClickListener() {
                        @Override
                        public void onRightClick() {
                            // Loads the saved answers and then refreshes page 0 so it shows them.
                            // Giving up or dismissing only clears the not-submitted flag.
                            AwsManager.getInstance().getRecordsFromSp();
                            AwsManager.getInstance().setPagerRecordNotSubmitFalse();
                            if (mFragments.get(0) instanceof BaseTypeFragment)
                                ((BaseTypeFragment) mFragments.get(0)).initRecordBean();
                        }

                        @Override
                        public void onLeftClick() {
                            AwsManager.getInstance().setPagerRecordNotSubmitFalse();
                        }

                        @Override
                        public void onDismiss() {
                            AwsManager.getInstance().setPagerRecordNotSubmitFalse();
                        }
                    }).create().show();
        }
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The first paper request happens on lazy init, not in initData.
        requestPaper();
    }

    private void requestPaper() {
        // A paper id of -1 shows the empty state and a message instead of sending a request.
        if (mAnswerParm.getPaperId() == INVALIDE_ID) {
            mDataBinding.empty.setVisibility(View.VISIBLE);
            mDataBinding.empty.setStatus(244);
            showMessage("试卷ID无效");
            return;
        }
        mViewModel.requestQuestions(mAnswerParm);
    }

    /**
     * Returns -1 when there are no pages, when pos is past the end, or when the page is a guide or
     * sheet page.
     */
    private int getQuestionId(int pos) {
        if (mFragments.isEmpty()) {
            return INVALIDE_ID;
        }
        if (pos >= mFragments.size()) {
            return INVALIDE_ID;
        }
        if (mFragments.get(pos) instanceof BaseTypeFragment) {
            return ((BaseTypeFragment) mFragments.get(pos)).getQuestionId();
        } else {
            return INVALIDE_ID;
        }
    }

    /**
     * A value in favoriteMap, keyed by question id, overrides the page's own loaded favourite
     * state. Non-question pages look up -1.
     */
    public boolean isFavorited(int pos) {
        if (mFragments.isEmpty()) {
            return false;
        }
        if (mViewModel.favoriteMap.get(getQuestionId(pos)) != null) {
            return mViewModel.favoriteMap.get(getQuestionId(pos));
        } else if (mFragments.get(pos) instanceof BaseTypeFragment) {
            return ((BaseTypeFragment) mFragments.get(pos)).isFavorited();
        } else {
            return false;
        }
    }

    /**
     * Reads favourite as the newly wanted state. On a non-question page it flips that state back
     * and shows a hint instead.
     */
    public void favoriteChanged() {
        if (getQuestionId(mCurrentPos) == INVALIDE_ID) {
            mViewModel.favorite.set(!mViewModel.favorite.get());
            showMessage("请选择试题");
        } else {
            if (mViewModel.favorite.get()) {
                mViewModel.favoriteQuestion(getQuestionId(mCurrentPos));
            } else {
                mViewModel.cancelFavorite(getQuestionId(mCurrentPos));
            }
        }

    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // A visible pause dialog keeps the timer stopped across visibility changes.
        if (pauseDialog == null || !pauseDialog.isShowing())
            mViewModel.startTiming();
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        mViewModel.stopTiming();
    }

    @Override
    public void onDestroy() {
        // Clears the shared answer data held by the AwsManager singleton when this page is
        // destroyed.
        AwsManager.getInstance().clearAwsBeanRes();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ib_answer_sheet) {
            // Opens the sheet as a separate page (true), unlike the embedded last page built with
            // false.
            start(AnswerSheetFragment.newInstance(true));
        } else if (id == R.id.ib_share) {
            mViewModel.appShareUrl();
        } else if (id == R.id.ib_correction) {
            showCorrectionDialog();
        } else if (id == R.id.ib_pause) {
            showPauseDialog();
        } else if (id == R.id.ib_delete) {
            if (getQuestionId(mCurrentPos) == INVALIDE_ID) {
                showMessage("试题ID无效");
            } else {
                wrongQuestionViewModel.deleteRecordById(getQuestionId(mCurrentPos));
            }
        }
    }

    private void onErrorQuestionDeleted(Boolean aBoolean) {
        // The removal index is mCurrentPos, which counts pages, so it matches the middle-list
        // index only when no guide pages are present. The deleted question's id is read before the
        // pages are rebuilt.
        int questionId = getQuestionId(mCurrentPos);
        // Rebuilding runs with hasInit already true, so only the pages are refreshed.
        mData.getPaperMiddleList().remove(mCurrentPos);
        mData.setQstNum(mData.getQstNum() - 1);
        setPageInfo(mData);
        AwsManager.getInstance().removeRecordBean(questionId);
        // When no pages remain, the screen is left through the activity's back handling.
        if (mFragments.size() == 0)
            _mActivity.onBackPressed();
    }

    private void showPauseDialog() {
        // Timing stops while the dialog is up; the continue button restarts it. pauseDialog is
        // kept so onSupportVisible can check it.
        mViewModel.stopTiming();
        View view = LayoutInflater.from(_mActivity).inflate(R.layout.exam_dialog_test_pause, null);
        pauseDialog = new CommonDialog.Builder(_mActivity)
                .setCustomView(view)
                .create();
        view.findViewById(R.id.btn_continue).setOnClickListener(v -> {
            mViewModel.startTiming();
            pauseDialog.dismiss();
        });
        pauseDialog.show();
    }


    private void showCorrectionDialog() {
        if (mAnswerParm.getPaperId() == INVALIDE_ID) {
            mDataBinding.empty.setVisibility(View.VISIBLE);
            mDataBinding.empty.setStatus(244);
            showMessage("试卷ID无效");
            return;
        }

        if (getQuestionId(mCurrentPos) == INVALIDE_ID) {
            showMessage("试题ID无效");
        } else {
            CorrectionDialogFragment correctionDialogFragment = CorrectionDialogFragment.newInstance(mAnswerParm.getPaperId(), getQuestionId(mCurrentPos));
            correctionDialogFragment.show(getChildFragmentManager(), "CorrectionDialogFragment");
            // The dialog gets this fragment as its proxy right after being shown.
            correctionDialogFragment.setProxyFragment(this);
        }
    }

    private void showCommitDialog() {
        // Only countdown modes show this. It cannot be cancelled, so submitting is the only way
        // out.
        if (!AnswerModeConfig.getInstance().isConutDown()) {
            return;
        }
        new CommonDialog.Builder(_mActivity).setTitle("答题时间已到，请停止作答进行交卷").setRightTitle("交卷查看结果").setCancelable(false)
                .setDialogClickListener(new CommonDialog.onDialogClickListener() {
                    @Override
                    public void onRightClick() {
                        // Saves with all-did true. Since the countdown has finished, the
                        // paperRecordEvent observer then opens the report.
                        AwsManager.getInstance().setOpTypeAllDid(true);
                        mViewModel.saveOrUpdatePaperRecord(AwsManager.getInstance().getAwsBeanRes());
                    }

                    @Override
                    public void onLeftClick() {
                    }
                }).create().show();
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        FragmentAnimator superFragmentAnimator = super.onCreateFragmentAnimator();
        // All four transitions are set to 0.
        superFragmentAnimator.setEnter(0);
        superFragmentAnimator.setExit(0);
        superFragmentAnimator.setPopEnter(0);
        superFragmentAnimator.setPopExit(0);
        return superFragmentAnimator;
    }

    private BaseTypeFragment childFragment;

    public void startBrotherFragmentForResult(BaseTypeFragment fragment, ISupportFragment targetFragment) {
        // Remembers the requesting page, so the returned note reaches that page.
        childFragment = fragment;
        startForResult(targetFragment, REQ_CODE);
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        if (data == null) return;
        // Only a matching request code with RESULT_OK applies the NOTE string.
        if (requestCode == REQ_CODE && resultCode == RESULT_OK) {
            String noteInfo = data.getString("NOTE");
            childFragment.setNote(noteInfo);
        }
    }

    @Override
    public boolean haveNext() {
        // True when a page exists after mCurrentPos.
        return mFragments != null && !mFragments.isEmpty() && mFragments.size() > (getCurrentPosition() + 1);
    }

    @Override
    public void turnToNext() {
        if (haveNext()) {
            // Unlike selectPage, this move is animated.
            mDataBinding.viewpager.setCurrentItem(getCurrentPosition() + 1, true);
        }
    }

    @Override
    public int getCurrentPosition() {
        return mCurrentPos;
    }

    private void showShareDialog(String url) {
        // Created once and reused for later shares.
        if (mDialog == null) {
            mDialog = new ShareDialog(_mActivity, this);
        }
        ShareBean bean = new ShareBean();
        bean.setTitle(getString(R.string.public_name_share));
        bean.setText(getString(R.string.public_app_name));
        bean.setTitleUrl(url);
        bean.setImageData(R.drawable.logo);
        mDialog.show(bean);
    }

    @Override
    public void onComplete() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
        // Success dismisses the dialog and shows a toast; error and cancel only dismiss it.
        ToastUtil.show("分享成功！");
    }

    @Override
    public void onError() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    @Override
    public void onCancel() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }
}
