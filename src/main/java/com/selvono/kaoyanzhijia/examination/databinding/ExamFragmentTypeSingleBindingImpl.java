/*
 * Drives the single-question screen's commit button, show-analysis text and analysis group from
 * the presenter's showAnswer flag and two answer-mode config switches. setPresenter, setConfig,
 * invalidateAll and a listener on showAnswer each OR a bit into mDirtyFlags and request a rebind.
 * executeBindings swaps the bits out under the lock and updates only the views those bits reach.
 * The views are collected once in the constructor from a 10-slot array built by mapBindings.
 */
package com.selvono.kaoyanzhijia.examination.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selvono.kaoyanzhijia.examination.BR;
import com.selvono.kaoyanzhijia.examination.R;

public class ExamFragmentTypeSingleBindingImpl extends ExamFragmentTypeSingleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids without expressions take slots 5 to 9, after the five tagged views in slots 0 to 4;
        // the casts in the private constructor and the size 10 given to mapBindings depend on
        // these numbers.
        sViewsWithIds.put(R.id.include_title, 5);
        sViewsWithIds.put(R.id.include_answer, 6);
        sViewsWithIds.put(R.id.include_analysis, 7);
        sViewsWithIds.put(R.id.tv_question, 8);
        sViewsWithIds.put(R.id.recycle, 9);
    }
    /**
     * The slot-1 ConstraintLayout is kept only so its tag can be reset.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * 0x1 is a showAnswer change, 0x2 presenter, 0x4 config and 0x8 full refresh. The all-ones
     * start value is replaced by 0x8 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ExamFragmentTypeSingleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * Casts follow the slot layout: tagged views are 0 (NestedScrollView root), 1
     * (ConstraintLayout), 2 (tvShowAnalysis), 3 (btnCommit) and 4 (groupAnalysis); the rest come
     * from sViewsWithIds.
     */
    private ExamFragmentTypeSingleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[3]
            , (androidx.constraintlayout.widget.Group) bindings[4]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            );
        // Resets the tags mapBindings read when it located these views.
        this.btnCommit.setTag(null);
        this.groupAnalysis.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.root.setTag(null);
        this.tvShowAnalysis.setTag(null);
        // Ties root to this binding for later lookups and queues the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting exactly 0x8 is enough because both masks checked in executeBindings, 0xb
                // and 0xf, include it.
                mDirtyFlags = 0x8L;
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
        // Unknown ids give false and leave both variables untouched.
        boolean variableSet = true;
        if (BR.presenter == variableId) {
            setPresenter((com.selvono.kaoyanzhijia.examination.answer.question.BaseTypeFragment) variable);
        }
        else if (BR.config == variableId) {
            setConfig((com.selvono.kaoyanzhijia.examination.answer.AnswerModeConfig) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.selvono.kaoyanzhijia.examination.answer.question.BaseTypeFragment Presenter) {
        // The field is written before the bit is set under the lock, so the next executeBindings
        // that reads the flags also sees this presenter.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    public void setConfig(@Nullable com.selvono.kaoyanzhijia.examination.answer.AnswerModeConfig Config) {
        // A config change alone (0x4) misses the 0xb mask, so groupAnalysis keeps its visibility
        // and only the two buttons are recomputed.
        this.mConfig = Config;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.config);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 holds presenter.showAnswer, the only observable this binding registers.
                return onChangePresenterShowAnswer((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenterShowAnswer(androidx.databinding.ObservableBoolean PresenterShowAnswer, int fieldId) {
        // A change to the ObservableBoolean arrives as BR._all; marking 0x1 and returning true
        // leads the base class to request a rebind.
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
        synchronized(this) {
            // Zeroing the flags inside the same lock means any change made while views are updated
            // leaves new bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.selvono.kaoyanzhijia.examination.answer.question.BaseTypeFragment presenter = mPresenter;
        int groupAnalysisVisibleGone = 0;
        com.selvono.kaoyanzhijia.examination.answer.AnswerModeConfig config = mConfig;
        androidx.databinding.ObservableBoolean presenterShowAnswer = null;
        boolean presenterShowAnswerGet = false;
        boolean presenterShowAnswerNot = false;
        boolean showCommit = false;
        boolean showAnalysisButton = false;
        int btnCommitVisibleGone = 0;
        int tvShowAnalysisVisibleGone = 0;
        boolean configHasAnalyzyBtn = false;
        boolean configHasdeleteWrongFunc = false;

        // showAnswer can only have changed when its own bit, the presenter bit or the full-refresh
        // bit is set.
        if ((dirtyFlags & 0xbL) != 0) {

                if (presenter != null) {
                    // read presenter.showAnswer
                    presenterShowAnswer = presenter.showAnswer;
                }
                // Passing the current showAnswer, or null when there is no presenter, moves or
                // drops the listener held in slot 0.
                updateRegistration(0, presenterShowAnswer);


                if (presenterShowAnswer != null) {
                    // read presenter.showAnswer.get()
                    presenterShowAnswerGet = presenterShowAnswer.get();
                }
            if ((dirtyFlags & 0xbL) != 0) {
                if(presenterShowAnswerGet) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }


                // read presenter.showAnswer.get() ? View.VISIBLE : View.GONE
                groupAnalysisVisibleGone = ((presenterShowAnswerGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Both config switches are read for any dirty bit; without a config, both stay false and
        // both buttons end up GONE.
        if ((dirtyFlags & 0xfL) != 0) {

                if (config != null) {
                    // read config.hasAnalyzyBtn()
                    configHasAnalyzyBtn = config.hasAnalyzyBtn();
                    // read config.hasdeleteWrongFunc()
                    configHasdeleteWrongFunc = config.hasdeleteWrongFunc();
                }
            // 0x200 and 0x80 note that hasAnalyzyBtn and hasdeleteWrongFunc are true; the block
            // after this one checks them to decide whether showAnswer must be read.
            if ((dirtyFlags & 0xfL) != 0) {
                if(configHasAnalyzyBtn) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0xfL) != 0) {
                if(configHasdeleteWrongFunc) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        // showAnswer is only needed when one of the config flags is set
        if ((dirtyFlags & 0x280L) != 0) {

                // Needed when only config changed: the first block did not run, so without this
                // read showAnswer would count as false.
                if (presenter != null) {
                    // read presenter.showAnswer
                    presenterShowAnswer = presenter.showAnswer;
                }
                updateRegistration(0, presenterShowAnswer);


                if (presenterShowAnswer != null) {
                    // read presenter.showAnswer.get()
                    presenterShowAnswerGet = presenterShowAnswer.get();
                }
            if ((dirtyFlags & 0xbL) != 0) {
                if(presenterShowAnswerGet) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }


                // read !presenter.showAnswer.get()
                presenterShowAnswerNot = !presenterShowAnswerGet;
        }
        // Example: hasdeleteWrongFunc true with showAnswer true gives showCommit false and
        // btnCommit GONE; the same config with showAnswer false gives VISIBLE.
        if ((dirtyFlags & 0xfL) != 0) {

                // read config.hasdeleteWrongFunc() ? (!presenter.showAnswer.get()) : false
                showCommit = ((configHasdeleteWrongFunc) ? (presenterShowAnswerNot) : (false));
            if ((dirtyFlags & 0xfL) != 0) {
                if(showCommit) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }
        // With hasAnalyzyBtn false the result is false whatever presenterShowAnswerNot holds, so
        // an unread showAnswer cannot show the text.
        if ((dirtyFlags & 0xfL) != 0) {

                // read config.hasAnalyzyBtn() ? (!presenter.showAnswer.get()) : false
                showAnalysisButton = ((configHasAnalyzyBtn) ? (presenterShowAnswerNot) : (false));
            if ((dirtyFlags & 0xfL) != 0) {
                if(showAnalysisButton) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        if ((dirtyFlags & 0xfL) != 0) {


                // read (config.hasdeleteWrongFunc() ? (!presenter.showAnswer.get()) : false) ? View.VISIBLE : View.GONE
                btnCommitVisibleGone = ((showCommit) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

        }
        if ((dirtyFlags & 0xfL) != 0) {


                // read (config.hasAnalyzyBtn() ? (!presenter.showAnswer.get()) : false) ? View.VISIBLE : View.GONE
                tvShowAnalysisVisibleGone = ((showAnalysisButton) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

        }
        // Both buttons are updated on every pass, since every dirty bit lies inside 0xf.
        if ((dirtyFlags & 0xfL) != 0) {

            this.btnCommit.setVisibility(btnCommitVisibleGone);
            this.tvShowAnalysis.setVisibility(tvShowAnalysisVisibleGone);
        }
        // Skipped on a config-only change, because groupAnalysis depends on showAnswer alone.
        if ((dirtyFlags & 0xbL) != 0) {

            this.groupAnalysis.setVisibility(groupAnalysisVisibleGone);
        }
    }
  }
