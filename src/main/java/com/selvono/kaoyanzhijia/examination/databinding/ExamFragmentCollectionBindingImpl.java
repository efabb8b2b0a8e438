/*
 * Keeps the two tab views' click listeners in step with the presenter through a two-bit dirty
 * mask: setPresenter sets 0x1 and requests a rebind, invalidateAll sets 0x2, and executeBindings
 * takes and clears the mask under the lock before applying the listener. Only the tabs change; the
 * title and pager are found by id and left alone.
 */
package com.selvono.kaoyanzhijia.examination.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.selvono.kaoyanzhijia.combiz.widget.TitleView;
import com.selvono.kaoyanzhijia.examination.BR;
import com.selvono.kaoyanzhijia.examination.R;
import com.selvono.kaoyanzhijia.examination.ui.collection.CollectionFragment;

/**
 * Wires the two type tabs to CollectionFragment.onClick.
 */
public class ExamFragmentCollectionBindingImpl extends ExamFragmentCollectionBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.titleView, 3);
    sViewsWithIds.put(R.id.viewpager, 4);
  }
  @NonNull
  private final LinearLayout mboundView0;

  public ExamFragmentCollectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: 0 the root, 1 and 2 the tabs, 3 and 4 the id-only views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ExamFragmentCollectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass takes titleView, tvTypeKnowledge, tvTypeLasted and viewpager in that order,
    // so slot 2 becomes the knowledge tab and slot 1 the lasted tab.
    super(bindingComponent, root, 0
        , (TitleView) bindings[3]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        , (ViewPager) bindings[4]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvTypeKnowledge.setTag(null);
    this.tvTypeLasted.setTag(null);
    setRootTag(root);
    // Sets the full-rebind bit so the first pass attaches the presenter's listener even if
    // setPresenter never ran.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Overwrites the mask with 0x2; the 0x3 check in executeBindings matches it as well as the
      // presenter bit.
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
      setPresenter((CollectionFragment) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPresenter(@Nullable CollectionFragment Presenter) {
    this.mPresenter = Presenter;
    synchronized(this) {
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
      // Taking and clearing the mask under the lock lets a concurrent setPresenter keep its bit
      // for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    CollectionFragment presenter = mPresenter;
    if ((dirtyFlags & 0x3L) != 0) {
      // Both tabs share one listener, so CollectionFragment.onClick must tell them apart by view;
      // a null presenter removes both listeners.
      this.tvTypeKnowledge.setOnClickListener(presenter);
      this.tvTypeLasted.setOnClickListener(presenter);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): presenter
      flag 1 (0x2L): null
    flag mapping end*/
}
