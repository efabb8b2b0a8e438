/*
 * Binds four views from a fragment's layout into its fields and clears them on unbind. The
 * constructor finds a refresh container, a list, and two layouts for the no-data and not-logged-in
 * states, all by id under the source view. Unbind clears its target reference first and then nulls
 * each field, so it works only once per binding.
 */
package com.selvono.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.selvono.kaoyanzhijia.R;

public class RecordFragment_ViewBinding implements Unbinder {
  private RecordFragment target;

  public RecordFragment_ViewBinding(RecordFragment target, View source) {
    this.target = target;

    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    // The list is found under the swipe_target id, not a record-specific id, and must be a
    // ListView.
    target.recordListView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recordListView'", ListView.class);
    target.nullDataLayout = Utils.findRequiredViewAsType(source, R.id.null_data_layout, "field 'nullDataLayout'", LinearLayout.class);
    // The no-data layout and the not-logged-in layout are bound as two separate fields.
    target.nullLoginLayout = Utils.findRequiredViewAsType(source, R.id.null_login_layout, "field 'nullLoginLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RecordFragment target = this.target;
    // Any unbind after the first throws here because the target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeToLoadLayout = null;
    target.recordListView = null;
    target.nullDataLayout = null;
    target.nullLoginLayout = null;
  }
}
