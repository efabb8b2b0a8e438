/*
 * Keeps the answer sheet views in step with two variables through a dirty-flag bitmask. Each
 * setter sets its own bit and asks for a rebind; executeBindings takes and clears the mask under
 * the lock, then reapplies only the views tied to set bits. invalidateAll sets a third bit that
 * both checks also match, forcing a full pass.
 */
package com.selvono.kaoyanzhijia.examination.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.selvono.kaoyanzhijia.combiz.widget.TitleView;
import com.selvono.kaoyanzhijia.examination.BR;
import com.selvono.kaoyanzhijia.examination.R;
import com.selvono.kaoyanzhijia.examination.answer.AnswerModeConfig;
import com.selvono.kaoyanzhijia.examination.answer.AnswerSheetFragment;

/**
 * Binds the answer sheet: the commit button calls the presenter; config shows the commit button when the mode can submit and the right/wrong legend in report mode.
 */
public class ExamFragmentAnswerSheetBindingImpl extends ExamFragmentAnswerSheetBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.recycle, 6);
    sViewsWithIds.put(R.id.titleView, 7);
    sViewsWithIds.put(R.id.v_divider_line, 8);
  }
  @NonNull
  private final ConstraintLayout mboundView0;

  public ExamFragmentAnswerSheetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the layout and fills a 9-slot array: slot 0 is the root ConstraintLayout,
    // slots 1 to 5 the tagged views, and slots 6 to 8 the id-only views in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private ExamFragmentAnswerSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (Button) bindings[1]
        , (RecyclerView) bindings[6]
        , (TitleView) bindings[7]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        , (View) bindings[8]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.btnCommit.setTag(null);
    this.tvDid.setTag(null);
    this.tvDidRight.setTag(null);
    this.tvDidWrong.setTag(null);
    this.tvDidnot.setTag(null);
    setRootTag(root);
    // Sets the full-rebind bit so the first pass applies the presenter and config even if neither
    // setter has run.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs: pending presenter or config bits are replaced by the single
      // full-rebind bit, which both checks in executeBindings still match.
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
    if (BR.presenter == variableId) {
      setPresenter((AnswerSheetFragment) variable);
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
  public void setPresenter(@Nullable AnswerSheetFragment Presenter) {
    this.mPresenter = Presenter;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.presenter);
    super.requestRebind();
  }

  @Override
  public void setConfig(@Nullable AnswerModeConfig Config) {
    this.mConfig = Config;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.config);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are bound (the local field count passed up is 0), so a field change
    // never triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing under the lock the setters also use means a setter that races this pass
    // leaves its bit for the next pass instead of losing it.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    AnswerSheetFragment presenter = mPresenter;
    AnswerModeConfig config = mConfig;
    // 0x5 matches the presenter bit or the full-rebind bit; a null presenter removes the commit
    // button's listener.
    if ((dirtyFlags & 0x5L) != 0) {
      this.btnCommit.setOnClickListener(presenter);
    }
    // 0x6 matches the config bit or the full-rebind bit. With a null config the views keep their
    // current visibility, and since the bits are already cleared nothing retries until config is
    // set again.
    if ((dirtyFlags & 0x6L) != 0 && config != null) {
      boolean report = config.isReportMode();
      // GONE rather than INVISIBLE, so hidden views give up their space; e.g. in report mode tvDid
      // and tvDidnot vanish and tvDidRight and tvDidWrong appear.
      this.btnCommit.setVisibility(config.hasCommitFunc() ? View.VISIBLE : View.GONE);
      this.tvDid.setVisibility(report ? View.GONE : View.VISIBLE);
      this.tvDidnot.setVisibility(report ? View.GONE : View.VISIBLE);
      this.tvDidRight.setVisibility(report ? View.VISIBLE : View.GONE);
      this.tvDidWrong.setVisibility(report ? View.VISIBLE : View.GONE);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): presenter
      flag 1 (0x2L): config
      flag 2 (0x4L): null
    flag mapping end*/
}
