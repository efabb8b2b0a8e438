/*
 * Declares the view references and the three bindable variables of the
 * exam_fragment_type_discourse layout. Its static inflate and bind factories build a binding for
 * that layout through the data binding library. Subclasses supply the setters, while the getters
 * here only return the stored fields. Callers inflate or bind first, then set presenter, fragment
 * and config so the subclass can work out view visibilities from them.
 */
package com.selvono.kaoyanzhijia.examination.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvono.kaoyanzhijia.examination.R;
import com.selvono.kaoyanzhijia.examination.answer.AnswerModeConfig;
import com.selvono.kaoyanzhijia.examination.answer.question.BaseTypeFragment;
import com.selvono.kaoyanzhijia.examination.answer.question.discourse.TypeDiscourseFragment;

public abstract class ExamFragmentTypeDiscourseBinding extends ViewDataBinding {
    @NonNull
    public final Button btnCommit;
    @NonNull
    public final ConstraintLayout clComment;
    @NonNull
    public final ConstraintLayout clReferenceAnswer;
    @NonNull
    public final ConstraintLayout clScore;
    @NonNull
    public final EditText etAnswer;
    @NonNull
    public final Group groupAnalysis;
    /**
     * Typed as plain View, so nothing inside the included layout is bound through this class.
     */
    @NonNull
    public final View includeAnalysis;
    @NonNull
    public final View includeTitle;
    @NonNull
    public final View point1;
    @NonNull
    public final View point2;
    @NonNull
    public final View point3;
    @NonNull
    public final TextView recycleAnswer;
    /**
     * The layout's top-level scroll view. It is unrelated to the ViewGroup parameter named root in
     * the inflate overloads, which is the parent.
     */
    @NonNull
    public final NestedScrollView root;
    @NonNull
    public final TextView tvAnswer;
    @NonNull
    public final TextView tvComment;
    @NonNull
    public final TextView tvCommentTitle;
    @NonNull
    public final TextView tvDidInfo;
    @NonNull
    public final TextView tvQuestion;
    @NonNull
    public final TextView tvReferenceAnswerTitle;
    @NonNull
    public final TextView tvScore;
    @NonNull
    public final TextView tvScoreTitle;
    @NonNull
    public final TextView tvShowAnalysis;
    @Bindable
    protected BaseTypeFragment mPresenter;
    @Bindable
    protected TypeDiscourseFragment mFragment;
    @Bindable
    protected AnswerModeConfig mConfig;

    /**
     * Only stores the given views. _localFieldCount tells the base class how many observable slots
     * the subclass will register, and the implementation passes 1.
     */
    protected ExamFragmentTypeDiscourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button btnCommit, ConstraintLayout clComment, ConstraintLayout clReferenceAnswer,
        ConstraintLayout clScore, EditText etAnswer, Group groupAnalysis, View includeAnalysis,
        View includeTitle, View point1, View point2, View point3, TextView recycleAnswer,
        NestedScrollView root, TextView tvAnswer, TextView tvComment, TextView tvCommentTitle,
        TextView tvDidInfo, TextView tvQuestion, TextView tvReferenceAnswerTitle, TextView tvScore,
        TextView tvScoreTitle, TextView tvShowAnalysis) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCommit = btnCommit;
        this.clComment = clComment;
        this.clReferenceAnswer = clReferenceAnswer;
        this.clScore = clScore;
        this.etAnswer = etAnswer;
        this.groupAnalysis = groupAnalysis;
        this.includeAnalysis = includeAnalysis;
        this.includeTitle = includeTitle;
        this.point1 = point1;
        this.point2 = point2;
        this.point3 = point3;
        this.recycleAnswer = recycleAnswer;
        this.root = root;
        this.tvAnswer = tvAnswer;
        this.tvComment = tvComment;
        this.tvCommentTitle = tvCommentTitle;
        this.tvDidInfo = tvDidInfo;
        this.tvQuestion = tvQuestion;
        this.tvReferenceAnswerTitle = tvReferenceAnswerTitle;
        this.tvScore = tvScore;
        this.tvScoreTitle = tvScoreTitle;
        this.tvShowAnalysis = tvShowAnalysis;
    }

    /**
     * The subclass stores the value, marks it dirty and requests a rebind. By contrast,
     * setFragment only stores its value.
     */
    public abstract void setPresenter(@Nullable BaseTypeFragment presenter);

    /**
     * Returns null until a presenter has been set.
     */
    @Nullable
    public BaseTypeFragment getPresenter() {
        return mPresenter;
    }

    public abstract void setFragment(@Nullable TypeDiscourseFragment fragment);

    @Nullable
    public TypeDiscourseFragment getFragment() {
        return mFragment;
    }

    public abstract void setConfig(@Nullable AnswerModeConfig config);

    @Nullable
    public AnswerModeConfig getConfig() {
        return mConfig;
    }

    /**
     * Uses the default binding component. With attachToRoot false, the parent only supplies layout
     * parameters and the view is not added to it.
     */
    @NonNull
    public static ExamFragmentTypeDiscourseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ExamFragmentTypeDiscourseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout and returns its binding typed as this class; the
        // concrete object is the implementation for this layout id.
        return ViewDataBinding.<ExamFragmentTypeDiscourseBinding>inflateInternal(inflater, R.layout.exam_fragment_type_discourse, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ExamFragmentTypeDiscourseBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ExamFragmentTypeDiscourseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return ViewDataBinding.<ExamFragmentTypeDiscourseBinding>inflateInternal(inflater, R.layout.exam_fragment_type_discourse, null, false, bindingComponent);
    }

    /**
     * The view must be the root of a hierarchy inflated from this layout; the result is cast to
     * this class.
     */
    public static ExamFragmentTypeDiscourseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ExamFragmentTypeDiscourseBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        return (ExamFragmentTypeDiscourseBinding)bind(bindingComponent, view, R.layout.exam_fragment_type_discourse);
    }
}
