/*
 * Base for the fragments that show a single sub-question. initData reads the question and an
 * optional title from the arguments, binds the shared views by id, and renders the title header
 * and the HTML question text. showAnswer controls whether analysis is shown; it starts from
 * AnswerModeConfig's default and is overridden by initRecordBean each time the fragment becomes
 * visible. Revealing the analysis also marks the question's RecordBean, so the revealed state
 * comes back on later visits. Subclasses supply answer display, answer storage and restoring the
 * selected items through the abstract methods.
 */
package com.selvono.kaoyanzhijia.examination.answer.question;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;

import com.selvono.kaoyanzhijia.combiz.base.BaseFragment;
import com.selvono.kaoyanzhijia.combiz.exam.RecordBean;
import com.selvono.kaoyanzhijia.combiz.utils.AppUtil;
import com.selvono.kaoyanzhijia.combiz.utils.GlideImageGetter;
import com.selvono.kaoyanzhijia.examination.R;
import com.selvono.kaoyanzhijia.examination.answer.AnswerFragment;
import com.selvono.kaoyanzhijia.examination.answer.AnswerModeConfig;
import com.selvono.kaoyanzhijia.examination.answer.NotesFragment;
import com.selvono.kaoyanzhijia.examination.answer.TypeViewModel;
import com.selvono.kaoyanzhijia.examination.answer.question.cloze.TypeClozeFragment;
import com.selvono.kaoyanzhijia.examination.core.AwsManager;
import com.selvono.kaoyanzhijia.examination.data.local.TypeTitleEntity;
import com.selvono.kaoyanzhijia.examination.data.question.QuestionBean;

public abstract class BaseTypeFragment<V extends ViewModel,D extends ViewDataBinding> extends BaseFragment<V, D> implements View.OnClickListener {

    //所有小题类型公共 变量
    protected RecordBean mRecordBean;
    protected QuestionBean mQstBean;//小题对象
    protected TypeTitleEntity mTitle;
    public ObservableBoolean showAnswer = new ObservableBoolean(false);
    /**
     * Argument keys: QUESTION_PARAM holds the QuestionBean and TITLE_PARAM the optional
     * TypeTitleEntity, both read as Parcelables in initData.
     */
    protected static final String QUESTION_PARAM = "question_param";
    protected static final String TITLE_PARAM = "title_param";
    protected Button btnCommit;
    protected TextView tvQuestion;
    protected TextView tvAnalysis;//答案解析
    protected TextView tvNotes;//笔记
    protected TextView tvNotesEdit;//添加编辑笔记
    protected TextView tvTestEmphasis;//考点
    protected TextView tvMyAnswer;//我的答案
    protected TextView tvRightAnswer;//正确答案
    protected TextView tvDidInfo;//对/错/半对、得分
    protected TypeViewModel typeViewModel;
    protected View tvShowAnalysis;

    //类型title
    protected View includeTitle;
    protected TextView title;//标题
    protected Group groupIndex;//题号那部分
    protected TextView indexInMode;//模式中第几题
    protected TextView totalCountInMode;//模式中总题型
    protected TextView index;//总的第几题
    protected TextView totalCount;//总的总题型
    protected View bgRoot;

    @Override
    public void initData(Bundle savedInstanceState) {
        // The arguments must exist. A missing title leaves mTitle null, which hides the header in
        // showTitle.
        mQstBean = getArguments().getParcelable(QUESTION_PARAM);
        mTitle = getArguments().getParcelable(TITLE_PARAM);//获取可能存在的Title信息

        includeTitle = mRoot.findViewById(R.id.include_title);
        title = mRoot.findViewById(R.id.tv_type_title);
        groupIndex = mRoot.findViewById(R.id.group_index);
        indexInMode = mRoot.findViewById(R.id.tv_index_in_mode);
        totalCountInMode = mRoot.findViewById(R.id.tv_total_count_in_mode);
        index = mRoot.findViewById(R.id.tv_index);
        totalCount = mRoot.findViewById(R.id.tv_total_count);

        bgRoot = mRoot.findViewById(R.id.root);

        tvQuestion = mRoot.findViewById(R.id.tv_question);
        tvAnalysis = mRoot.findViewById(R.id.tv_analysis);
        tvNotes = mRoot.findViewById(R.id.tv_notes);
        tvNotesEdit = mRoot.findViewById(R.id.tv_notes_edit);
        tvTestEmphasis = mRoot.findViewById(R.id.tv_test_emphasis);
        tvShowAnalysis = mRoot.findViewById(R.id.tv_show_analysis);
        btnCommit = mRoot.findViewById(R.id.btn_commit);

        tvMyAnswer = mRoot.findViewById(R.id.tv_my_answer);
        tvRightAnswer = mRoot.findViewById(R.id.tv_right_answer);
        tvDidInfo = mRoot.findViewById(R.id.tv_did_info);

        // findViewById returns null for ids absent from the layout, so each of these three views
        // gets the click listener only if it exists.
        if(tvNotesEdit!=null){
            tvNotesEdit.setOnClickListener(this);
        }
        if(tvShowAnalysis!=null){
            tvShowAnalysis.setOnClickListener(this);
        }
        if(btnCommit!=null){
            btnCommit.setOnClickListener(this);
        }
        // The views are bound before showTitle and showTvQuestion because both write into them.
        // showAnswer is seeded from the mode's default here, and initRecordBean may replace it
        // later.
        typeViewModel = getViewModel(TypeViewModel.class);
        showTitle();
        showTvQuestion();
        showAnswer.set(AnswerModeConfig.getInstance().getDefaultShowAsr());

    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Runs on every return to visibility, so the record and the selected-item view are
        // refreshed each time, not just once.
        initRecordBean();
    }

    private void showTitle() {
        if (mTitle != null) {
            //有一些绘制题型标题信息
            includeTitle.setVisibility(View.VISIBLE);
            if (bgRoot != null) {
                bgRoot.setBackgroundColor(getResources().getColor(R.color.public_bg_default_qst));
            }
            // INVISIBLE keeps the index group's space in the header, while GONE is used only for
            // the whole header.
            groupIndex.setVisibility(AnswerModeConfig.getInstance().showIndexInType() ? View.VISIBLE : View.INVISIBLE);
            setTitle(mTitle);
        } else {
            //不需要题型标题
            if (bgRoot != null) {
                bgRoot.setBackgroundColor(getResources().getColor(R.color.public_white));
            }
            includeTitle.setVisibility(View.GONE);
        }
    }

    protected void showTvQuestion() {
        // A sub-question nested in a TypeClozeFragment hides its question text and returns before
        // any rendering.
        if (getParentFragment() instanceof TypeClozeFragment) {
            tvQuestion.setVisibility(View.GONE);
            return;
        } else {
            tvQuestion.setVisibility(View.VISIBLE);
        }
        if (tvQuestion != null) {
            // With scoring on, the question content and the formatted sub-question score are
            // merged through a string resource before the HTML is parsed.
            if (AnswerModeConfig.getInstance().hasScore()) {
                String str = _mActivity.getResources().getString(R.string.exam_question_content_score, mQstBean.getQstContent(), AppUtil.formatDouble(mQstBean.getTotalSmallMiddleScore()));
                // The image getter is built on tvQuestion, so loaded images are
                // sized against the question view.
                tvQuestion.setText(Html.fromHtml(str, new GlideImageGetter(tvQuestion), null));
            } else {
                tvQuestion.setText(Html.fromHtml(mQstBean.getQstContent(), new GlideImageGetter(tvQuestion), null));
            }
        }
    }

    //设置标题展示
    private void setTitle(TypeTitleEntity typeTitleEntity) {
        if (typeTitleEntity == null) return;
        title.setText(TextUtils.isEmpty(typeTitleEntity.getType())?"":typeTitleEntity.getType());
        // The two indexes are shown as plain numbers, while both totals go through format
        // resources that take the count.
        indexInMode.setText(String.valueOf(typeTitleEntity.getIndexInMode()));
        totalCountInMode.setText(String.format(getResources().getString(R.string.exam_total_count_in_mode), typeTitleEntity.getTotalCountInMode()));
        index.setText(String.valueOf(typeTitleEntity.getIndex()));
        totalCount.setText(String.format(getResources().getString(R.string.exam_total_count), typeTitleEntity.getTotalCount()));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_notes_edit) {
            String notes = tvNotes.getText().toString().trim();
            // The trimmed note text and the question id go to a NotesFragment, started for a
            // result on the enclosing AnswerFragment with this fragment as the requester.
            getAnswerFragment().startBrotherFragmentForResult(this, NotesFragment.newInstance(notes, mQstBean.getQstId()));
        } else if (id == R.id.tv_show_analysis) {
            // Show-analysis and commit both reveal the analysis here; subclass behaviour enters
            // only through the abstract hooks.
            showAnalysisResult();
        } else if (id == R.id.btn_commit) {
            showAnalysisResult();
        }
    }

    public void setNote(String note) {
        if (tvNotes == null) {
            return;
        }
        // An empty or null note hides the note text and anchors the edit label to the parent's
        // left with bias 0. A note shows the text and anchors the label to the parent's right with
        // bias 1. Each branch sets only one side, so the other side keeps its constraint from the
        // layout or an earlier call.
        if (TextUtils.isEmpty(note)) {
            tvNotes.setVisibility(View.GONE);
            tvNotesEdit.setText("添加笔记");
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) tvNotesEdit.getLayoutParams();
            layoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.horizontalBias = 0;
            tvNotesEdit.setLayoutParams(layoutParams);
        } else {
            tvNotes.setVisibility(View.VISIBLE);
            tvNotes.setText(note);
            tvNotesEdit.setText("编辑");
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) tvNotesEdit.getLayoutParams();
            layoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.horizontalBias = 1;
            tvNotesEdit.setLayoutParams(layoutParams);
        }
    }

    private void showAnalysisResult() {
        // Storing the flag in the RecordBean as well lets initRecordBean restore the revealed
        // state rather than the record's earlier value.
        showAnswer.set(true);
        if (mRecordBean != null) {
            mRecordBean.setShowAnalysis(true);
        }
        showAnalysisAllView();
    }

    protected void showAnalysisAllView() {
        // Analysis, exam point and note are filled in first, then the subclass draws its answer
        // view.
        showAnswerAnalysis();
        showExamPointView();
        setNote(mQstBean.getNoteContent());
        showAnalysisAnswerView();
    }

    //小题答案解析
    protected void showAnswerAnalysis() {
        if (mQstBean != null && tvAnalysis != null) {
            tvAnalysis.setText(Html.fromHtml(mQstBean.getQstAnalyze(), new GlideImageGetter(tvAnalysis), null));
        }
    }

    //考点
    protected void showExamPointView() {
        if (mQstBean != null && tvTestEmphasis != null) {
            // Falls back to a fixed label when the point name is empty or null.
            tvTestEmphasis.setText(TextUtils.isEmpty(mQstBean.getPointName()) ? "无固定考点" : mQstBean.getPointName());
        }
    }

    //答案
    protected abstract void showAnalysisAnswerView();

    protected abstract void setAnswerBean();
    //展示已选结果
    protected abstract void showItemSelectedView();

    protected void updateQstNumTitle(int type) {
        // type is an offset added to the title's base index: base 7 with type 1 shows 8, and type
        // 0 shows 7 again. Nothing happens without a title or index view.
        if (mTitle != null && this.index != null) {
            index.setText(String.valueOf(mTitle.getIndex() + type));
        }
    }

    private AnswerFragment getAnswerFragment() {
        // A direct child of AnswerFragment returns its parent. Any other fragment is treated as
        // nested one level deeper, as in cloze, and its grandparent is cast.
        if (getParentFragment() instanceof AnswerFragment) {
            return (AnswerFragment) getParentFragment();
        } else {//cloze
            return (AnswerFragment) getParentFragment().getParentFragment();
        }
    }

    public int getQuestionId() {
        if (mQstBean != null) {
            return mQstBean.getQstId();
        }
        // Returns -1 when no question is loaded.
        return -1;
    }

    public boolean isFavorited() {
        // A favorites id of 0 counts as not favorited.
        return (mQstBean != null) && (mQstBean.getFavoritesId() != 0);
    }

    public void initRecordBean() {
        // When the mode saves no records, the analysis is always shown and no record is created.
        if (!AnswerModeConfig.getInstance().needSaveRecord()) {
            showAnswer.set(true);
            return;
        }
        if (mQstBean == null) {
            return;
        }
        // A question with children keeps no record here and does not restore its selections.
        if (PagerTypeUtils.haveChild(mQstBean)) {
            //有子题复合题type
            return;
        }
        // Reuses the record stored in AwsManager for this id. Otherwise the question is converted
        // into a new record and stored, so later visits get the same object. The selected items
        // are drawn before showAnswer takes the record's flag.
        mRecordBean = AwsManager.getInstance().getRecordBean(mQstBean.getQstId());
        if (mRecordBean == null) {
            mRecordBean = PagerTypeUtils.QstToRecord(mQstBean);
            AwsManager.getInstance().setRecordBean(mQstBean.getQstId(), mRecordBean);
        }
        showItemSelectedView();
        showAnswer.set(mRecordBean.isShowAnalysis());
    }
    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        // Hides the soft keyboard whenever the page leaves view.
        hideSoftInput();//隐藏软键盘
    }

}
