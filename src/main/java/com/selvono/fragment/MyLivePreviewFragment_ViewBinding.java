/*
 * Fills MyLivePreviewFragment's recordListView, swipe layout and empty-state text from its
 * inflated layout by id, and clears them again on unbind. Each lookup is required, so a view that
 * is absent or not of the expected class makes binding fail at once.
 */
package com.selvono.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.selvono.kaoyanzhijia.R;
import com.selvono.widget.NoScrollListView;

public class MyLivePreviewFragment_ViewBinding implements Unbinder {
  private MyLivePreviewFragment target;

  public MyLivePreviewFragment_ViewBinding(MyLivePreviewFragment target, View source) {
    this.target = target;

    target.recordListView = Utils.findRequiredViewAsType(source, R.id.record_list_view, "field 'recordListView'", NoScrollListView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.nullText = Utils.findRequiredViewAsType(source, R.id.null_text, "field 'nullText'", TextView.class);
  }

  @Override
  public void unbind() {
    MyLivePreviewFragment target = this.target;
    // unbind works once: the target is dropped on the first call, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recordListView = null;
    target.swipeToLoadLayout = null;
    target.nullText = null;
  }
}
