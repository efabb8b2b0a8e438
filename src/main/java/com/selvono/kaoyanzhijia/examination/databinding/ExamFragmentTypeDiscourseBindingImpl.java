/*
 * Sets the visibility of the discourse page's commit button, analysis toggle, score and comment
 * panels, and analysis group. Two inputs drive this: the presenter's observable showAnswer flag
 * and the answer-mode config flags. Setting presenter or config, or a change in showAnswer, ORs a
 * bit into mDirtyFlags and requests a rebind. executeBindings then snapshots those bits, reads the
 * inputs, derives each visibility and reapplies only the groups whose inputs changed. The fragment
 * variable is only stored and plays no part in the bind.
 */
package com.selvono.kaoyanzhijia.examination.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.selvono.kaoyanzhijia.examination.BR;
import com.selvono.kaoyanzhijia.examination.R;
import com.selvono.kaoyanzhijia.examination.answer.AnswerModeConfig;
import com.selvono.kaoyanzhijia.examination.answer.question.BaseTypeFragment;
import com.selvono.kaoyanzhijia.examination.answer.question.discourse.TypeDiscourseFragment;

public class ExamFragmentTypeDiscourseBindingImpl extends ExamFragmentTypeDiscourseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 7 to 22 hold views found by id. Slots 0 to 6 hold the root, mboundView1 and the
        // five views whose visibility is bound, which are found from their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.include_title, 7);
        sViewsWithIds.put(R.id.include_analysis, 8);
        sViewsWithIds.put(R.id.tv_question, 9);
        sViewsWithIds.put(R.id.tv_answer, 10);
        sViewsWithIds.put(R.id.et_answer, 11);
        sViewsWithIds.put(R.id.cl_reference_answer, 12);
        sViewsWithIds.put(R.id.point1, 13);
        sViewsWithIds.put(R.id.tv_reference_answer_title, 14);
        sViewsWithIds.put(R.id.recycle_answer, 15);
        sViewsWithIds.put(R.id.tv_did_info, 16);
        sViewsWithIds.put(R.id.point2, 17);
        sViewsWithIds.put(R.id.tv_score_title, 18);
        sViewsWithIds.put(R.id.tv_score, 19);
        sViewsWithIds.put(R.id.point3, 20);
        sViewsWithIds.put(R.id.tv_comment_title, 21);
        sViewsWithIds.put(R.id.tv_comment, 22);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView1;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ExamFragmentTypeDiscourseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 slots, one past the highest index used (22).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ExamFragmentTypeDiscourseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable slot, index 0, used for presenter.showAnswer.
        super(bindingComponent, root, 1
            , (Button) bindings[5]
            , (ConstraintLayout) bindings[3]
            , (ConstraintLayout) bindings[12]
            , (ConstraintLayout) bindings[2]
            , (EditText) bindings[11]
            , (Group) bindings[6]
            , (View) bindings[8]
            , (View) bindings[7]
            , (View) bindings[13]
            , (View) bindings[17]
            , (View) bindings[20]
            , (TextView) bindings[15]
            , (NestedScrollView) bindings[0]
            , (TextView) bindings[10]
            , (TextView) bindings[22]
            , (TextView) bindings[21]
            , (TextView) bindings[16]
            , (TextView) bindings[9]
            , (TextView) bindings[14]
            , (TextView) bindings[19]
            , (TextView) bindings[18]
            , (TextView) bindings[4]
            );
        // Clears the binding tag on each view whose visibility this class sets.
        this.btnCommit.setTag(null);
        this.clComment.setTag(null);
        this.clScore.setTag(null);
        this.groupAnalysis.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.root.setTag(null);
        this.tvShowAnalysis.setTag(null);
        setRootTag(root);
        // With nothing set yet, the first bind leaves all five bound views GONE. A null presenter
        // reads as showAnswer false, and a null config reads as every flag false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits: 0x1 showAnswer changed, 0x4 presenter set, 0x8 config set, 0x10 full
                // invalidate. Higher bits are ORed in during executeBindings to record which side
                // of each condition was taken.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than fragment, presenter and config, leaving the variable
        // unset.
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setFragment((TypeDiscourseFragment) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((BaseTypeFragment) variable);
        }
        else if (BR.config == variableId) {
            setConfig((AnswerModeConfig) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable TypeDiscourseFragment Fragment) {
        // Only stores the fragment: no dirty bit, no notification and no rebind, since
        // executeBindings never reads it.
        this.mFragment = Fragment;
    }
    @Override
    public void setPresenter(@Nullable BaseTypeFragment Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Marks 0x4, which is in both the 0x15 and 0x1d masks, so a new presenter updates the
            // analysis group and the four config-driven views.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    @Override
    public void setConfig(@Nullable AnswerModeConfig Config) {
        this.mConfig = Config;
        synchronized(this) {
            // 0x8 is in 0x1d but not in 0x15, so a config change alone leaves groupAnalysis as it
            // is.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.config);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePresenterShowAnswer((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenterShowAnswer(ObservableBoolean PresenterShowAnswer, int fieldId) {
        // ObservableBoolean notifies with BR._all, so only that id marks 0x1. Returning true makes
        // the base class request a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen under the lock, so changes made during this pass set new bits
        // and schedule another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseTypeFragment presenter = mPresenter;
        AnswerModeConfig config = mConfig;
        ObservableBoolean presenterShowAnswer = null;
        boolean presenterShowAnswerGet = false;
        int presenterShowAnswerViewVISIBLEViewGONE = 0;
        boolean markPaper = false;
        boolean hasAnalyzyBtn = false;
        boolean hasdeleteWrongFunc = false;
        boolean presenterShowAnswerGetNot = false;
        int markPaperViewVISIBLEViewGONE = 0;
        int commitBtnViewVISIBLEViewGONE = 0;
        int showAnalysisViewVISIBLEViewGONE = 0;

        // Runs for a showAnswer change, a new presenter or a full invalidate (0x1, 0x4, 0x10). It
        // re-reads the flag and derives the analysis group's visibility.
        if ((dirtyFlags & 0x15L) != 0) {


                if (presenter != null) {
                    // read presenter.showAnswer
                    presenterShowAnswer = presenter.showAnswer;
                }
                // Moves the listener in slot 0 to the current presenter's showAnswer, or drops it
                // when the presenter or its field is null.
                updateRegistration(0, presenterShowAnswer);


                if (presenterShowAnswer != null) {
                    // read presenter.showAnswer.get()
                    presenterShowAnswerGet = presenterShowAnswer.get();
                }
            if((dirtyFlags & 0x15L) != 0) {
                if(presenterShowAnswerGet) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }

                // read presenter.showAnswer.get() ? View.VISIBLE : View.GONE
                presenterShowAnswerViewVISIBLEViewGONE = ((presenterShowAnswerGet) ? (View.VISIBLE) : (View.GONE));
        }
        // 0x1d adds 0x8 to the previous mask, so a config change also re-reads the three config
        // flags; a null config leaves them all false.
        if ((dirtyFlags & 0x1dL) != 0) {


                if (config != null) {
                    // read config.markPaper
                    markPaper = config.isMarkPaper();
                    // read config.hasAnalyzyBtn
                    hasAnalyzyBtn = config.hasAnalyzyBtn();
                    // read config.hasdeleteWrongFunc
                    hasdeleteWrongFunc = config.hasdeleteWrongFunc();
                }
                if((dirtyFlags & 0x1dL) != 0) {
                    if(markPaper) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if((dirtyFlags & 0x1dL) != 0) {
                    if(hasAnalyzyBtn) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if((dirtyFlags & 0x1dL) != 0) {
                    if(hasdeleteWrongFunc) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
        }
        // 0x1440 is the set of true-branch bits for markPaper, hasdeleteWrongFunc and
        // hasAnalyzyBtn. When any of them holds, showAnswer is read here too. On a config-only
        // change (0x8) the 0x15 block did not run, so the value would otherwise stay false.
        if ((dirtyFlags & 0x1440L) != 0) {


                if (presenter != null) {
                    // read presenter.showAnswer
                    presenterShowAnswer = presenter.showAnswer;
                }
            updateRegistration(0, presenterShowAnswer);


                if (presenterShowAnswer != null) {
                    // read presenter.showAnswer.get()
                    presenterShowAnswerGet = presenterShowAnswer.get();
                }
            if((dirtyFlags & 0x15L) != 0) {
                if(presenterShowAnswerGet) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }

            // Only the commit button and the analysis toggle need the negation, and their
            // true-branch bits are 0x400 and 0x1000.
            if ((dirtyFlags & 0x1400L) != 0) {
                // read !presenter.showAnswer.get()
                presenterShowAnswerGetNot = (!presenterShowAnswerGet);
            }
        }

        // Each config flag gates its views. markPaper shows score and comment only while the
        // answer is shown; hasdeleteWrongFunc and hasAnalyzyBtn show the commit button and
        // analysis toggle only while it is hidden. Example: with hasdeleteWrongFunc true and
        // showAnswer false, commitBtnShow is true and btnCommit is VISIBLE. When showAnswer turns
        // true, flag 0x1 reruns this and the button becomes GONE.
        if ((dirtyFlags & 0x1dL) != 0) {

                // read config.markPaper ? presenter.showAnswer.get() : false
                boolean markPaperShow = ((markPaper) ? (presenterShowAnswerGet) : (false));
                // read config.hasdeleteWrongFunc ? !presenter.showAnswer.get() : false
                boolean commitBtnShow = ((hasdeleteWrongFunc) ? (presenterShowAnswerGetNot) : (false));
                // read config.hasAnalyzyBtn ? !presenter.showAnswer.get() : false
                boolean showAnalysisShow = ((hasAnalyzyBtn) ? (presenterShowAnswerGetNot) : (false));
            if((dirtyFlags & 0x1dL) != 0) {
                if(markPaperShow) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            if((dirtyFlags & 0x1dL) != 0) {
                if(commitBtnShow) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x1dL) != 0) {
                if(showAnalysisShow) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

                markPaperViewVISIBLEViewGONE = ((markPaperShow) ? (View.VISIBLE) : (View.GONE));
                commitBtnViewVISIBLEViewGONE = ((commitBtnShow) ? (View.VISIBLE) : (View.GONE));
                showAnalysisViewVISIBLEViewGONE = ((showAnalysisShow) ? (View.VISIBLE) : (View.GONE));
        }
        // clScore and clComment are set from one value, so they always show or hide together.
        if ((dirtyFlags & 0x1dL) != 0) {

            this.btnCommit.setVisibility(commitBtnViewVISIBLEViewGONE);
            this.clComment.setVisibility(markPaperViewVISIBLEViewGONE);
            this.clScore.setVisibility(markPaperViewVISIBLEViewGONE);
            this.tvShowAnalysis.setVisibility(showAnalysisViewVISIBLEViewGONE);
        }
        // groupAnalysis follows showAnswer directly and is only reapplied under 0x15.
        if ((dirtyFlags & 0x15L) != 0) {

            this.groupAnalysis.setVisibility(presenterShowAnswerViewVISIBLEViewGONE);
        }
    }
}
