/*
 * Binds one question-group item and an answer-mode config to a row, setting a type-and-count
 * label, a score label and that score label's visibility. Each setter stores its value, sets a
 * dirty bit and requests a rebind. executeBindings later takes and clears the bits under a lock
 * and refreshes only the views whose inputs changed. Bit 0x1 marks the item, 0x2 the config and
 * 0x4 a full refresh, so mask 0x5 selects the item-driven work and mask 0x6 the config-driven
 * work.
 */
package com.selvono.kaoyanzhijia.examination.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selvono.kaoyanzhijia.examination.BR;
import com.selvono.kaoyanzhijia.examination.R;
import com.selvono.kaoyanzhijia.examination.answer.AnswerModeConfig;
import com.selvono.kaoyanzhijia.examination.data.entity.ExamInfoResponse;

public class ExamItemQuestionModeBindingImpl extends ExamItemQuestionModeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ExamItemQuestionModeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings finds 3 views under the root: index 0 is the root layout, and indexes 1 and
        // 2 are the question-mode and score text views handed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ExamItemQuestionModeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags are cleared once mapBindings has located the views.
        this.rootLayout.setTag(null);
        this.tvQuestionMode.setTag(null);
        this.tvScore.setTag(null);
        setRootTag(root);
        // The first pass runs even if no variable is ever set, so a null item and a null config
        // still produce text and a hidden score view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR replaces any pending bits. 0x4 lies inside both 0x5
                // and 0x6, so the next pass recomputes all three view values.
                mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        // Any id other than item or config returns false and leaves the binding unchanged.
        if (BR.item == variableId) {
            setItem((com.selvono.kaoyanzhijia.examination.data.entity.ExamInfoResponse.QuestionNumListBean) variable);
        }
        else if (BR.config == variableId) {
            setConfig((com.selvono.kaoyanzhijia.examination.answer.AnswerModeConfig) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.selvono.kaoyanzhijia.examination.data.entity.ExamInfoResponse.QuestionNumListBean Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR keeps a pending config bit, so setting the item and then the config before one
            // pass refreshes both parts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setConfig(@Nullable com.selvono.kaoyanzhijia.examination.answer.AnswerModeConfig Config) {
        this.mConfig = Config;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.config);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never schedule a rebind here.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during this pass sets a
            // fresh bit for the next pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ExamInfoResponse.QuestionNumListBean item = mItem;
        float itemScore = 0f;
        AnswerModeConfig config = mConfig;
        java.lang.String itemQuestionTypeName = null;
        int configHasScoreViewVISIBLEViewGONE = 0;
        java.lang.String tvQuestionModeText = null;
        java.lang.String tvScoreText = null;
        int itemQuestionNum = 0;
        int itemScoreInt = 0;
        boolean configHasScore = false;

        if ((dirtyFlags & 0x5L) != 0) {

                // With a null item the label is still formatted, using a null type name, a count
                // of 0 and a score of 0.
                if (item != null) {
                    // read item.score
                    itemScore = item.getScore();
                    // read item.questionNum
                    itemQuestionNum = item.getQuestionNum();
                    // read item.questionTypeName
                    itemQuestionTypeName = item.getQuestionTypeName();
                }

                // read (int) item.score
                itemScoreInt = (int) itemScore;
                // The (int) cast truncates toward zero, so a score of 2.9 is shown as 2 and 0.5 is
                // shown as 0.
                tvQuestionModeText = tvQuestionMode.getResources().getString(R.string.exam_paper_desc_question_mode_and_counts, itemQuestionTypeName, itemQuestionNum);
                tvScoreText = tvScore.getResources().getString(R.string.exam_paper_desc_score, itemScoreInt);
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // A null config leaves hasScore false, so the score view becomes GONE.
                if (config != null) {
                    // read config.hasScore()
                    configHasScore = config.hasScore();
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(configHasScore) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read config.hasScore() ? View.VISIBLE : View.GONE
                configHasScoreViewVISIBLEViewGONE = ((configHasScore) ? (View.VISIBLE) : (View.GONE));
        }
        // Both texts are written only when the item changed or a full refresh was requested.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.tvQuestionMode, tvQuestionModeText);
            TextViewBindingAdapter.setText(this.tvScore, tvScoreText);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Visibility is written only when the config changed or a full refresh was requested.
            this.tvScore.setVisibility(configHasScoreViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
