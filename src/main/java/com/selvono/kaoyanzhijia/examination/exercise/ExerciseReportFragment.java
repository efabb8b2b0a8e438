/*
 * Shows a finished exercise's report: the score, a grid of per-question status cells grouped under
 * section titles, a share action, and two buttons that open analysis of all answers or only the
 * wrong ones. initData wires the bindings and observers. Once the enter animation ends, it asks
 * the view model for the report, and the view model's questionEvent then sets up the grid over its
 * questions list. A share request goes through AnswerViewModel, whose URL event opens a
 * ShareDialog, and this fragment receives that dialog's callbacks.
 */
package com.selvono.kaoyanzhijia.examination.exercise;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.selvono.kaoyanzhijia.combiz.base.BaseFragment;
import com.selvono.kaoyanzhijia.combiz.module.bean.ShareBean;
import com.selvono.kaoyanzhijia.combiz.module.bean.ShareListener;
import com.selvono.kaoyanzhijia.combiz.module.dialog.ShareDialog;
import com.selvono.kaoyanzhijia.combiz.utils.ToastUtil;
import com.selvono.kaoyanzhijia.combiz.widget.AlignedParentItemDecoration;
import com.selvono.kaoyanzhijia.comsdk.util.DeviceUtils;
import com.selvono.kaoyanzhijia.examination.BR;
import com.selvono.kaoyanzhijia.examination.R;
import com.selvono.kaoyanzhijia.examination.answer.AnswerFragment;
import com.selvono.kaoyanzhijia.examination.answer.AnswerModeConfig;
import com.selvono.kaoyanzhijia.examination.answer.AnswerViewModel;
import com.selvono.kaoyanzhijia.examination.data.entity.AnswerParm;
import com.selvono.kaoyanzhijia.examination.databinding.ExamFragmentExerciseReportBinding;
import com.selvono.kaoyanzhijia.examination.databinding.ExamItemExerciseReportBinding;
import com.selvono.kaoyanzhijia.examination.databinding.ExamItemExerciseReportTitleBinding;
import com.github.nitrico.lastadapter.ItemType;
import com.github.nitrico.lastadapter.LastAdapter;
import com.github.nitrico.lastadapter.TypeHandler;

public class ExerciseReportFragment extends BaseFragment<ExerciseReportViewModel, ExamFragmentExerciseReportBinding> implements View.OnClickListener, ShareListener {

    public static final String PAPER_RECORD_ID = "paperRecordId";
    /**
     * There are two row layouts: a String in the list is a section title, and any other item is a
     * question cell.
     */
    private final ItemType<ExamItemExerciseReportTitleBinding> typeTitle = new ItemType<>(R.layout.exam_item_exercise_report_title);
    private final ItemType<ExamItemExerciseReportBinding> typeCont = new ItemType<>(R.layout.exam_item_exercise_report);

    private int paperRecordId;
    private AnswerViewModel mAnswerViewModel;
    private ShareDialog mDialog;

    public static ExerciseReportFragment newInstance(int paperRecordId) {
        Bundle args = new Bundle();
        args.putInt(PAPER_RECORD_ID, paperRecordId);
        ExerciseReportFragment fragment = new ExerciseReportFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Without the id argument, paperRecordId stays 0, because initData's getInt falls back to 0
     * when the key is absent.
     */
    public static ExerciseReportFragment newInstance() {
        Bundle args = new Bundle();
        ExerciseReportFragment fragment = new ExerciseReportFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.exam_fragment_exercise_report;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mDataBinding.setPresenter(this);
        mDataBinding.setVm(mViewModel);
        mDataBinding.setConfig(AnswerModeConfig.getInstance());
        mAnswerViewModel = getViewModel(AnswerViewModel.class);
        mDataBinding.titleView.setOnBackListener(v -> _mActivity.onBackPressed());
        Bundle arguments = getArguments();
        if (arguments != null) {
            paperRecordId = arguments.getInt(PAPER_RECORD_ID);
        }
        // The observers are tied to this fragment's lifecycle, so no events arrive after it is
        // destroyed.
        mViewModel.questionEvent.observe(this, this::onChanged);
        mAnswerViewModel.shareUrlEvent.observe(this, this::showShareDialog);
        mViewModel.scoreEvent.observe(this, score -> mDataBinding.scoreView.setScore(score));
    }

    private void onChanged(Boolean aBoolean) {
        // The grid has 5 columns.
        GridLayoutManager manager = new GridLayoutManager(_mActivity, 5);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // A title spans all 5 columns and a cell takes 1. For example, a title followed by
                // 7 cells lays out as a title row, a row of 5 cells and a row of 2, and the next
                // title starts a new row.
                return mViewModel.questions.get(position) instanceof String ? manager.getSpanCount() : 1;
            }
        });
        mDataBinding.recycle.setLayoutManager(manager);
        float itemSpace = getResources().getDimensionPixelSize(R.dimen.exam_oval_checkbox);
        // The decoration spaces the 5 columns using the checkbox dimension across the screen width
        // minus the horizontal margin on both sides.
        float windowWidth = DeviceUtils.getScreenWidth() - getResources().getDimensionPixelSize(R.dimen.public_fragment_horizontal_margin) * 2;
        mDataBinding.recycle.addItemDecoration(new AlignedParentItemDecoration(5, itemSpace, windowWidth));
        // Each item is bound to the layout's item variable, and the row type is chosen by the same
        // String test as the span lookup, so titles and full-width spans always match.
        new LastAdapter(mViewModel.questions, BR.item).handler((TypeHandler) (item, position) -> {
            if (item instanceof String) {
                return typeTitle;
            } else {
                return typeCont;
            }
        }).into(mDataBinding.recycle);
    }

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
        // The report is requested only after the enter animation finishes.
        mViewModel.answerReport(paperRecordId);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ib_share) {
            mAnswerViewModel.appShareUrl();
        } else if (id == R.id.btn_analisys_all) {
            AnswerParm param = new AnswerParm();
            // Both analysis buttons send mode 4 with the same record id and differ only in the
            // errorParse flag.
            param.setMode(4);
            param.setErrorParse(false);
            param.setPaperRocordId(paperRecordId);
            startAnswer(param);
        } else if (id == R.id.btn_analisys_error) {
            AnswerParm param = new AnswerParm();
            param.setMode(4);
            param.setErrorParse(true);
            param.setPaperRocordId(paperRecordId);
            startAnswer(param);
        }
    }

    private void startAnswer(AnswerParm param) {
        Bundle bundle = new Bundle();
        // The parameter object travels as a Serializable under "answer_param" to the container
        // activity that hosts AnswerFragment.
        bundle.putSerializable("answer_param", param);
        startContainerActivity(AnswerFragment.class.getCanonicalName(), bundle);
    }

    private void showShareDialog(String shareUrl) {
        // The dialog is built on the first share URL and reused for later ones.
        if (mDialog == null) {
            mDialog = new ShareDialog(_mActivity, this);
        }
        ShareBean bean = new ShareBean();
        bean.setTitle(getString(R.string.public_name_share));
        bean.setText(getString(R.string.public_app_name));
        bean.setTitleUrl(shareUrl);
        bean.setImageData(R.drawable.logo);
        mDialog.show(bean);
    }

    @Override
    public void onComplete() {
        // The null check covers callbacks that arrive before any share dialog has been created.
        if (mDialog != null) {
            mDialog.dismiss();
        }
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
