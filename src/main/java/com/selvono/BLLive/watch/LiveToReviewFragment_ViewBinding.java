/*
 * Connects a LiveToReviewFragment to its inflated layout. The constructor finds live_list,
 * swipeToLoadLayout and null_text in source and casts each one to its field's type, failing when a
 * view is absent or of the wrong class. unbind nulls the same three fields.
 */
package com.selvono.BLLive.watch;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.selvono.kaoyanzhijia.R;
import com.selvono.widget.NoScrollListView;

public class LiveToReviewFragment_ViewBinding implements Unbinder {
  private LiveToReviewFragment target;

  public LiveToReviewFragment_ViewBinding(LiveToReviewFragment target, View source) {
    this.target = target;

    target.liveList = Utils.findRequiredViewAsType(source, R.id.live_list, "field 'liveList'", NoScrollListView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.nullText = Utils.findRequiredViewAsType(source, R.id.null_text, "field 'nullText'", TextView.class);
  }

  @Override
  public void unbind() {
    LiveToReviewFragment target = this.target;
    // Clearing target before the fields are nulled makes any later unbind call fail with this
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.liveList = null;
    target.swipeToLoadLayout = null;
    target.nullText = null;
  }
}
