/*
 * Copies UsedVoucherFragment's record list, swipe-to-load container and empty-state layout from
 * the root view into its fields, and nulls them again on unbind. All three ids must exist in the
 * layout, or construction fails at the first missing one.
 */
package com.selvono.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.selvono.kaoyanzhijia.R;
import com.selvono.widget.NoScrollListView;

public class UsedVoucherFragment_ViewBinding implements Unbinder {
  private UsedVoucherFragment target;

  public UsedVoucherFragment_ViewBinding(UsedVoucherFragment target, View source) {
    this.target = target;

    target.recordListView = Utils.findRequiredViewAsType(source, R.id.record_list_view, "field 'recordListView'", NoScrollListView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.nullLayout = Utils.findRequiredViewAsType(source, R.id.null_layout, "field 'nullLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UsedVoucherFragment target = this.target;
    // Unbinding is one-shot: target is null after the first call, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing all three fields leaves the fragment with no references to these views.
    target.recordListView = null;
    target.swipeToLoadLayout = null;
    target.nullLayout = null;
  }
}
