/*
 * Looks up the record list, swipe layout and empty-state text for MyToReviewFragment in its
 * inflated view and stores them in the fragment's fields; unbind nulls them again. The ids match
 * those of the preview fragment's binding, and any missing or mistyped view makes the constructor
 * fail.
 */
package com.selvono.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.selvono.kaoyanzhijia.R;
import com.selvono.widget.NoScrollListView;

public class MyToReviewFragment_ViewBinding implements Unbinder {
  private MyToReviewFragment target;

  public MyToReviewFragment_ViewBinding(MyToReviewFragment target, View source) {
    this.target = target;

    target.recordListView = Utils.findRequiredViewAsType(source, R.id.record_list_view, "field 'recordListView'", NoScrollListView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.nullText = Utils.findRequiredViewAsType(source, R.id.null_text, "field 'nullText'", TextView.class);
  }

  @Override
  public void unbind() {
    MyToReviewFragment target = this.target;
    // Guards against a second unbind, since this.target is nulled below after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recordListView = null;
    target.swipeToLoadLayout = null;
    target.nullText = null;
  }
}
