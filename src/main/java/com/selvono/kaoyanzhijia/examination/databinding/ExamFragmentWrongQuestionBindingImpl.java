/*
 * Concrete binding for that layout. The constructor maps seven views from the root, passes six to
 * the base class, builds three click listeners and calls invalidateAll. mDirtyFlags is guarded by
 * synchronized(this): bit 0x1 marks a new presenter and bit 0x2 marks a full invalidation.
 * executeBindings drains those bits, and on a full invalidation it attaches the listeners to the
 * three tab TextViews. A tab click then reaches _internalCallbackOnClick, which hands the clicked
 * view to the current presenter's onClick.
 */
package com.selvono.kaoyanzhijia.examination.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvono.kaoyanzhijia.combiz.widget.NoScrollViewPager;
import com.selvono.kaoyanzhijia.combiz.widget.TitleView;
import com.selvono.kaoyanzhijia.examination.BR;
import com.selvono.kaoyanzhijia.examination.R;
import com.selvono.kaoyanzhijia.examination.generated.callback.OnClickListener;
import com.selvono.kaoyanzhijia.examination.ui.wrongquestion.WrongQuestionFragment;

public class ExamFragmentWrongQuestionBindingImpl extends ExamFragmentWrongQuestionBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // These three views are found by id and land at indices 4, 5 and 6 of the bindings array.
    // Indices 0 to 3 hold the root and the three tabs.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.titleView, 4);
    sViewsWithIds.put(R.id.viewpager, 5);
    sViewsWithIds.put(R.id.v_divider_line, 6);
  }
  @NonNull
  private final CoordinatorLayout mboundView0;
  @Nullable
  private final View.OnClickListener mCallback34;
  @Nullable
  private final View.OnClickListener mCallback35;
  @Nullable
  private final View.OnClickListener mCallback33;

  public ExamFragmentWrongQuestionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ExamFragmentWrongQuestionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TitleView) bindings[4]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[1]
        , (View) bindings[6]
        , (NoScrollViewPager) bindings[5]
        );
    this.mboundView0 = (CoordinatorLayout) bindings[0];
    // Only the views found by position get their tags cleared; titleView, viewpager and
    // vDividerLine keep theirs.
    this.mboundView0.setTag(null);
    this.tvTypeHoted.setTag(null);
    this.tvTypeKnowledge.setTag(null);
    this.tvTypeLasted.setTag(null);
    setRootTag(root);
    // Each listener's source id picks its case in _internalCallbackOnClick. Id 1 goes on
    // tvTypeLasted, 2 on tvTypeHoted and 3 on tvTypeKnowledge, as executeBindings assigns them.
    mCallback34 = new OnClickListener(this, 2);
    mCallback35 = new OnClickListener(this, 3);
    mCallback33 = new OnClickListener(this, 1);
    // This must come after the listeners exist, because the pass it schedules attaches them. It
    // also replaces the all-ones initial mDirtyFlags with 0x2.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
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
      setPresenter((WrongQuestionFragment) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPresenter(@Nullable WrongQuestionFragment Presenter) {
    this.mPresenter = Presenter;
    synchronized(this) {
      // Example: after construction the flags are 0x2, and setPresenter makes them 0x3. The next
      // executeBindings resets them to 0 and attaches the listeners because 0x2 was set. On clean
      // flags, setPresenter yields only 0x1, which attaches nothing.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.presenter);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock keeps any flag raised during the pass for the next
      // pass instead of losing it.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    WrongQuestionFragment presenter = mPresenter;

    // The listeners read mPresenter at click time, so a new presenter takes effect without
    // reattaching them.
    if ((dirtyFlags & 0x2L) != 0) {
      this.tvTypeHoted.setOnClickListener(mCallback34);
      this.tvTypeKnowledge.setOnClickListener(mCallback35);
      this.tvTypeLasted.setOnClickListener(mCallback33);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    switch(sourceId) {
      case 2: {
        // localize variables for thread safety
        boolean presenterJavaLangObjectNull = false;
        // The null check and the call use a single read of mPresenter, so a concurrent
        // setPresenter cannot null it between them. With no presenter the click is dropped. The
        // three cases differ only in which tab sent the click.
        WrongQuestionFragment presenter = mPresenter;

        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
          presenter.onClick(callbackArg_0);
        }
        break;
      }
      case 3: {
        // localize variables for thread safety
        WrongQuestionFragment presenter = mPresenter;
        boolean presenterJavaLangObjectNull = false;

        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
          presenter.onClick(callbackArg_0);
        }
        break;
      }
      case 1: {
        // localize variables for thread safety
        boolean presenterJavaLangObjectNull = false;
        WrongQuestionFragment presenter = mPresenter;

        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
          presenter.onClick(callbackArg_0);
        }
        break;
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): presenter
      flag 1 (0x2L): null
    flag mapping end*/
}
