/*
 * Keeps the fill-in-the-blank screen's commit button, show-analysis text and analysis group in
 * step with the bound presenter and answer-mode config. The constructor gathers the views once
 * through mapBindings. After that, the setters, invalidateAll and the showAnswer listener only OR
 * bits into mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits
 * under the lock and recomputes only the visibilities they affect. The presenter's showAnswer
 * ObservableBoolean is watched as local field 0, so toggling it re-runs the visibility rules
 * without either variable being set again.
 */
package com.selvono.kaoyanzhijia.examination.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selvono.kaoyanzhijia.examination.BR;
import com.selvono.kaoyanzhijia.examination.R;

public class ExamFragmentTypeFillBlankBindingImpl extends ExamFragmentTypeFillBlankBinding  {

    /**
     * Null tells mapBindings there are no included layouts to bind as child bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps untagged view ids to slots 5 to 13 of the bindings array; slots 0 to 4 hold the
        // tagged views that carry expressions or are the root. The constructor casts each slot to
        // a fixed view type, so these numbers must stay in step with those casts and with the size
        // 14 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.include_title, 5);
        sViewsWithIds.put(R.id.include_analysis, 6);
        sViewsWithIds.put(R.id.tv_question, 7);
        sViewsWithIds.put(R.id.rc_user_asr, 8);
        sViewsWithIds.put(R.id.cl_answer, 9);
        sViewsWithIds.put(R.id.point1, 10);
        sViewsWithIds.put(R.id.tv_right_answer_title, 11);
        sViewsWithIds.put(R.id.rc_correct_asr, 12);
        sViewsWithIds.put(R.id.tv_did_info, 13);
    }
    /**
     * The ConstraintLayout from slot 1 is used here only to clear its tag; no expression writes to
     * it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Bits: 0x1 means showAnswer changed, 0x2 presenter set, 0x4 config set and 0x8 full refresh;
     * higher bits are scratch values inside executeBindings. It starts as all ones, but the
     * constructor's invalidateAll narrows it to 0x8 straight away.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ExamFragmentTypeFillBlankBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills a 14-slot array from the tagged views and the ids in sViewsWithIds, then passes it
        // to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ExamFragmentTypeFillBlankBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots this binding can watch, and only slot 0 is used,
        // for presenter.showAnswer.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.Group) bindings[4]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that mapBindings used to find these views, so they end up with an
        // ordinary null tag.
        this.btnCommit.setTag(null);
        this.groupAnalysis.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.root.setTag(null);
        this.tvShowAnalysis.setTag(null);
        // Marks root as owned by this binding so a later lookup by view can find it, then
        // invalidateAll schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x8 rather than ORing it, because every mask tested in executeBindings
                // (0xb and 0xf) contains 0x8, so a full refresh already covers every other bit.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true from construction, and after any setter or showAnswer change, until
        // executeBindings zeroes the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not declare, so a caller setting variables
        // generically can tell the value was ignored; a value of the wrong type for a known id
        // fails at the cast.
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
        // Stores the presenter before setting 0x2 under the lock, so a pass that takes the flags
        // afterwards reads the new presenter; notifyPropertyChanged then tells observers of this
        // binding that presenter changed.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    public void setConfig(@Nullable com.selvono.kaoyanzhijia.examination.answer.AnswerModeConfig Config) {
        // Follows the same order as setPresenter with bit 0x4. A config-only change runs just the
        // 0xf blocks, so groupAnalysis, which depends only on showAnswer, is left untouched.
        this.mConfig = Config;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.config);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only slot ever registered, through updateRegistration(0, ...) in
        // executeBindings; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangePresenterShowAnswer((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenterShowAnswer(androidx.databinding.ObservableBoolean PresenterShowAnswer, int fieldId) {
        // ObservableBoolean reports its set() calls with BR._all, so this is the case that
        // matters; returning true makes the base class schedule a rebind that sees bit 0x1.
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
        // Copying and zeroing the flags in one locked step means a change that arrives during the
        // view updates sets fresh bits and gets its own pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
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

        // 0xb is showAnswer changed, presenter set or full refresh, the three events that can
        // change the value of showAnswer.
        if ((dirtyFlags & 0xbL) != 0) {

                if (presenter != null) {
                    // read presenter.showAnswer
                    presenterShowAnswer = presenter.showAnswer;
                }
                // Registers on every pass so the listener follows the current presenter's
                // showAnswer; with a null presenter it passes null, which drops the earlier
                // listener and leaves presenterShowAnswerGet false.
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
        // The button rules need the config on every kind of change, so both flags are read for any
        // dirty bit; a null config leaves both false, which hides both controls.
        if ((dirtyFlags & 0xfL) != 0) {

                if (config != null) {
                    // read config.hasAnalyzyBtn()
                    configHasAnalyzyBtn = config.hasAnalyzyBtn();
                    // read config.hasdeleteWrongFunc()
                    configHasdeleteWrongFunc = config.hasdeleteWrongFunc();
                }
            // Records the config values as bits for the next block: 0x200 marks hasAnalyzyBtn true
            // and 0x80 marks hasdeleteWrongFunc true.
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

                // Reads showAnswer again because on a config-only change (bit 0x4) the 0xb block
                // above was skipped, and presenterShowAnswerGet would otherwise still be false.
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
        // Example: with hasdeleteWrongFunc true and showAnswer false, showCommit is true and
        // btnCommit is VISIBLE. Once showAnswer turns true, showCommit becomes false and the
        // button is GONE. With hasdeleteWrongFunc false, showAnswer is never consulted.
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
        // Applies the same rule to tvShowAnalysis, keyed on hasAnalyzyBtn. When that flag is
        // false, the ternary yields false without reading presenterShowAnswerNot.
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
        // The commit button and analysis text are written on any dirty bit, while groupAnalysis
        // below is written only when showAnswer could have changed.
        if ((dirtyFlags & 0xfL) != 0) {

            this.btnCommit.setVisibility(btnCommitVisibleGone);
            this.tvShowAnalysis.setVisibility(tvShowAnalysisVisibleGone);
        }
        // groupAnalysis is visible exactly when the answer is shown, so it is the opposite of each
        // button whose config flag is on.
        if ((dirtyFlags & 0xbL) != 0) {

            this.groupAnalysis.setVisibility(groupAnalysisVisibleGone);
        }
    }
  }
