/*
 * Carries the report title string into its TextView. setItem stores the value and sets bit 0x1,
 * and invalidateAll sets bit 0x2. executeBindings takes and clears the flags under the lock, then
 * writes the text when either bit is set. A null string is written as is.
 */
package com.selvono.kaoyanzhijia.examination.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.selvono.kaoyanzhijia.examination.BR;
import com.selvono.kaoyanzhijia.examination.R;

/**
 * Shows the item text.
 */
public class ExamItemExerciseReportTitleBindingImpl extends ExamItemExerciseReportTitleBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // The root TextView is the only view, so no id table is needed and mapBindings is sized 1.
    sViewsWithIds = null;
  }

  public ExamItemExerciseReportTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private ExamItemExerciseReportTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[0]
        );
    // Clears the tag that mapBindings used to find the view, then stores this binding on the root.
    this.tvTitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 guarantees that the first pass writes the text, even before setItem is called.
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
    // Only BR.item is applied here. Other ids return false and change nothing.
    if (BR.item == variableId) {
      setItem((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable String Item) {
    this.mItem = Item;
    synchronized(this) {
      // The bit is ORed in, so a pending 0x2 from invalidateAll is not lost.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so this never requests a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String item = mItem;
    // For example, flags of 0x2 after construction, or 0x1 after setItem, both give a non-zero
    // result with 0x3, so the text is written. Flags of 0 skip the write.
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.tvTitle, item);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
    flag mapping end*/
}
