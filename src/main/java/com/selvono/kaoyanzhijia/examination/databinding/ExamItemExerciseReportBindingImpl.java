/*
 * Renders one exercise report cell from an ExerciseReportContent. setItem stores the item and sets
 * bit 0x1, and invalidateAll sets bit 0x2. executeBindings applies the item when either bit is set
 * and the item is non-null. Every access to the flags takes the instance lock.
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
import com.selvono.kaoyanzhijia.examination.data.entity.ExerciseReportContent;

/**
 * Shows the question number on the status drawable (right, wrong or not done) in the matching text colour.
 */
public class ExamItemExerciseReportBindingImpl extends ExamItemExerciseReportBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // There are no ids or includes because the root TextView is the only view, so the bindings
    // array has one slot.
    sViewsWithIds = null;
  }

  public ExamItemExerciseReportBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private ExamItemExerciseReportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[0]
        );
    // Clears the tag that mapBindings used, then records this binding on the root view.
    this.tvIndex.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Starts from 0x2 so that the first pass runs, replacing the all-ones initial value.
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
    // Accepts only BR.item. Any other id returns false.
    if (BR.item == variableId) {
      setItem((ExerciseReportContent) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable ExerciseReportContent Item) {
    this.mItem = Item;
    synchronized(this) {
      // ORs in bit 0x1, so a pending invalidateAll bit survives until the next pass.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so nothing is rebound on field changes.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are zeroed under the lock even when the item is null, so a null item still
      // consumes the pending rebind.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ExerciseReportContent item = mItem;
    // A null item skips all three writes, and the cell keeps whatever it showed before. For
    // example, right after construction the flags are 0x2 and pass the mask, yet nothing is drawn.
    if ((dirtyFlags & 0x3L) != 0 && item != null) {
      // The index is converted to text; for example, an index of 7 shows as "7".
      TextViewBindingAdapter.setText(this.tvIndex, String.valueOf(item.getIndex()));
      // getStatus must return a drawable resource id, because it goes straight to
      // setBackgroundResource.
      this.tvIndex.setBackgroundResource(item.getStatus());
      // getTextColor must be a colour resource id resolved through the view's Resources. An
      // unknown id throws Resources.NotFoundException.
      this.tvIndex.setTextColor(this.tvIndex.getResources().getColor(item.getTextColor()));
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
    flag mapping end*/
}
