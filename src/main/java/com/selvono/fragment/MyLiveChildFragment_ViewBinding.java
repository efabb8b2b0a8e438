/*
 * Copies the list, the swipe layout and the empty-state text of MyLiveChildFragment out of its
 * inflated view by id into the fragment's fields, and sets them back to null on unbind.
 * findRequiredViewAsType fails when a view is missing or of another type, naming the field in its
 * message.
 */
package com.selvono.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.selvono.kaoyanzhijia.R;

public class MyLiveChildFragment_ViewBinding implements Unbinder {
  private MyLiveChildFragment target;

  public MyLiveChildFragment_ViewBinding(MyLiveChildFragment target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'listView'", ListView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.nullText = Utils.findRequiredViewAsType(source, R.id.null_text, "field 'nullText'", TextView.class);
  }

  @Override
  public void unbind() {
    MyLiveChildFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a second unbind hits the check above and throws.
    this.target = null;

    target.listView = null;
    target.swipeToLoadLayout = null;
    target.nullText = null;
  }
}
