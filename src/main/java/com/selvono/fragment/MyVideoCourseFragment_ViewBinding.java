/*
 * Binds and releases the fragment's view fields for ButterKnife. The constructor finds each view
 * by id in the inflated layout and assigns it to the matching package-visible field, and unbind
 * nulls those same five fields so the fragment holds no views once its layout is gone.
 */
package com.selvono.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.selvono.kaoyanzhijia.R;

public class MyVideoCourseFragment_ViewBinding implements Unbinder {
  private MyVideoCourseFragment target;

  public MyVideoCourseFragment_ViewBinding(MyVideoCourseFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or the view has another type, naming the
    // field in the message.
    target.recordListView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recordListView'", RecyclerView.class);
    target.isShowText = Utils.findRequiredViewAsType(source, R.id.isShow_text, "field 'isShowText'", TextView.class);
    target.myCourseIsShow = Utils.findRequiredViewAsType(source, R.id.myCourse_isShow, "field 'myCourseIsShow'", LinearLayout.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.btn_ = Utils.findRequiredViewAsType(source, R.id.btn_, "field 'btn_'", Button.class);
  }

  @Override
  public void unbind() {
    MyVideoCourseFragment target = this.target;
    // Unbinding works once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recordListView = null;
    target.isShowText = null;
    target.myCourseIsShow = null;
    target.swipeToLoadLayout = null;
    target.btn_ = null;
  }
}
