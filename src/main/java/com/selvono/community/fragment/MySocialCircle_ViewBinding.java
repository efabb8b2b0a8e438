/*
 * Wires a MySocialCircle's views from a source view hierarchy into its fields, sends clicks on
 * three of those views to its onViewClicked method, and undoes all of this in unbind. The
 * constructor looks up each view by id through Butter Knife's Utils, which throws if a required
 * view is missing or has the wrong type. It also keeps the three clickable views so their
 * listeners can be removed later. The target reference doubles as the bound flag: unbind clears it
 * first, so a second call fails.
 */
package com.selvono.community.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.selvono.kaoyanzhijia.R;

public class MySocialCircle_ViewBinding implements Unbinder {
  private MySocialCircle target;

  /**
   * Held only so unbind can detach the click listener from the my_group_more view.
   */
  private View view7f090613;

  /**
   * Same role, for the nodata view.
   */
  private View view7f090643;

  /**
   * Same role, for new_topic_layout.
   */
  private View view7f090638;

  public MySocialCircle_ViewBinding(final MySocialCircle target, View source) {
    this.target = target;

    View view;
    target.userAvatarImg = Utils.findRequiredViewAsType(source, R.id.user_avatar_img, "field 'userAvatarImg'", ImageView.class);
    target.groupImageList = Utils.findRequiredViewAsType(source, R.id.group_image_list, "field 'groupImageList'", RecyclerView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.joinGroupTv = Utils.findRequiredViewAsType(source, R.id.join_group_tv, "field 'joinGroupTv'", TextView.class);
    target.allTopicTv = Utils.findRequiredViewAsType(source, R.id.all_topic_tv, "field 'allTopicTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_group_more, "field 'myGroupMore' and method 'onViewClicked'");
    target.myGroupMore = Utils.castView(view, R.id.my_group_more, "field 'myGroupMore'", ImageView.class);
    view7f090613 = view;
    // The debouncing listener drops clicks that arrive right after one was handled, so a double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.nodata, "field 'nodata' and method 'onViewClicked'");
    target.nodata = Utils.castView(view, R.id.nodata, "field 'nodata'", LinearLayout.class);
    view7f090643 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // This view only takes a click handler; no target field receives it.
    view = Utils.findRequiredView(source, R.id.new_topic_layout, "method 'onViewClicked'");
    view7f090638 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    MySocialCircle target = this.target;
    // The first unbind sets target to null, so any second call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userAvatarImg = null;
    target.groupImageList = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
    target.joinGroupTv = null;
    target.allTopicTv = null;
    target.myGroupMore = null;
    target.nodata = null;

    // Removing the listeners stops the views from holding anonymous listeners that still reference
    // the fragment.
    view7f090613.setOnClickListener(null);
    view7f090613 = null;
    view7f090643.setOnClickListener(null);
    view7f090643 = null;
    view7f090638.setOnClickListener(null);
    view7f090638 = null;
  }
}
