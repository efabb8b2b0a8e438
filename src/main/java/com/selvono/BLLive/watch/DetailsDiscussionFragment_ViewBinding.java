/*
 * Connects DetailsDiscussionFragment to its layout, ButterKnife-style. It looks up each view by id
 * and casts it to its field type, then routes clicks on the send view through a debouncing
 * listener to onViewClicked. unbind clears the fields and detaches that listener, and calling it a
 * second time throws IllegalStateException.
 */
package com.selvono.BLLive.watch;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvono.kaoyanzhijia.R;
import com.selvono.widget.NoScrollListView;

public class DetailsDiscussionFragment_ViewBinding implements Unbinder {
  private DetailsDiscussionFragment target;

  /**
   * The send view is kept so that unbind can remove its click listener.
   */
  private View view7f0907cc;

  public DetailsDiscussionFragment_ViewBinding(final DetailsDiscussionFragment target, View source) {
    this.target = target;

    View view;
    target.liveList = Utils.findRequiredViewAsType(source, R.id.live_list, "field 'liveList'", NoScrollListView.class);
    target.discussSetEdit = Utils.findRequiredViewAsType(source, R.id.discuss_setEdit, "field 'discussSetEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.send_message, "field 'sendMessage' and method 'onViewClicked'");
    target.sendMessage = Utils.castView(view, R.id.send_message, "field 'sendMessage'", TextView.class);
    view7f0907cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DetailsDiscussionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.liveList = null;
    target.discussSetEdit = null;
    target.sendMessage = null;

    view7f0907cc.setOnClickListener(null);
    view7f0907cc = null;
  }
}
