/*
 * Maps the fill-blank row into its three views and keeps no bound data. The constructor finds the
 * number and answer views by id and keeps the LinearLayout root privately. The dirty flag only
 * holds bit 0x1 from invalidateAll, and executeBindings clears it without writing to any view.
 */
package com.selvono.kaoyanzhijia.examination.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.selvono.kaoyanzhijia.examination.BR;
import com.selvono.kaoyanzhijia.examination.R;

/**
 * Holds the blank's views; nothing is bound.
 */
public class ExamItemFillBlankBindingImpl extends ExamItemFillBlankBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Ids map to fixed slots: tv_index goes to 1 and et_answer to 2, with the root in slot 0,
    // which gives the array size of 3 below.
    sViewsWithIds.put(R.id.tv_index, 1);
    sViewsWithIds.put(R.id.et_answer, 2);
  }
  @NonNull
  private final LinearLayout mboundView0;

  public ExamItemFillBlankBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ExamItemFillBlankBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slot indexes here must match the id table above. Swapping 1 and 2 would fail at the
    // EditText cast.
    super(bindingComponent, root, 0
        , (EditText) bindings[2]
        , (TextView) bindings[1]
        );
    // The root is kept only to clear its tag. It is not exposed to callers.
    this.mboundView0 = (LinearLayout) bindings[0];
    // Removes the tag that mapBindings used, then registers this binding on the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // With no variables, 0x1 is the only flag. It makes hasPendingBindings report true until the
      // first pass clears it.
      mDirtyFlags = 0x1L;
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
    // The layout declares no variables, so every id is rejected.
    variableSet = false;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Clearing the flags is the whole pass, because nothing in the layout is bound.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
