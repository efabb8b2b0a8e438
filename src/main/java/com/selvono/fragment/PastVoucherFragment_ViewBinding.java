/*
 * Fills three view fields of a fragment from its layout and clears them again on unbind. The
 * constructor looks each view up by id under the source view and assigns it to the target. Unbind
 * clears its own target reference and then nulls those fields, so a binding can be released only
 * once.
 */
package com.selvono.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.selvono.kaoyanzhijia.R;
import com.selvono.widget.NoScrollListView;

public class PastVoucherFragment_ViewBinding implements Unbinder {
  private PastVoucherFragment target;

  public PastVoucherFragment_ViewBinding(PastVoucherFragment target, View source) {
    this.target = target;

    // The view under record_list_view must be a NoScrollListView, or the lookup fails with an
    // error that names recordListView.
    target.recordListView = Utils.findRequiredViewAsType(source, R.id.record_list_view, "field 'recordListView'", NoScrollListView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.nullLayout = Utils.findRequiredViewAsType(source, R.id.null_layout, "field 'nullLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PastVoucherFragment target = this.target;
    // The target is nulled just below, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These fields are nulled in the same order they were bound.
    target.recordListView = null;
    target.swipeToLoadLayout = null;
    target.nullLayout = null;
  }
}
