/*
 * Concrete binding for the answer-sheet item. It maps two views by position, keeps the root
 * ConstraintLayout privately and shows the item's index as text in tvAwsInfo. setItem marks bit
 * 0x1 of mDirtyFlags and invalidateAll marks bit 0x2. executeBindings rewrites the text whenever
 * either bit is set.
 */
package com.selvono.kaoyanzhijia.examination.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selvono.kaoyanzhijia.examination.BR;
import com.selvono.kaoyanzhijia.examination.data.answer.AwsUnitItem;

public class ExamItemAnswerSheetBindingImpl extends ExamItemAnswerSheetBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // No view is found by id: both slots come from positions, with the root at 0 and tvAwsInfo at
    // 1.
    sViewsWithIds = null;
  }
  @NonNull
  private final ConstraintLayout mboundView0;

  public ExamItemAnswerSheetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ExamItemAnswerSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Both mapped views get their tags cleared before setRootTag links this binding to the root.
    this.mboundView0.setTag(null);
    this.tvAwsInfo.setTag(null);
    setRootTag(root);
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
    // Returns true only for BR.item. A null value is accepted and clears the item.
    if (BR.item == variableId) {
      setItem((AwsUnitItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable AwsUnitItem Item) {
    this.mItem = Item;
    synchronized(this) {
      // Example: with the flags at 0, setItem makes them 0x1, and requestRebind schedules a pass
      // that sees 0x1 and refreshes the text.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int itemIndex = 0;
    AwsUnitItem item = mItem;
    String itemIndexJavaLangObjectnullItemIndex = null;

    // Mask 0x3 covers a new item or a full invalidation. A null item leaves itemIndex at 0, so the
    // text reads "0"; an item with index 12 shows "12".
    if ((dirtyFlags & 0x3L) != 0) {
        if(item != null) {
          // read item.index
          itemIndex = item.getIndex();
        }

        // read String.valueOf(item.index)
        itemIndexJavaLangObjectnullItemIndex = String.valueOf(itemIndex);
    }
    // Re-tests the same mask, so the text is written exactly when it was computed above.
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.tvAwsInfo, itemIndexJavaLangObjectnullItemIndex);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
    flag mapping end*/
}
