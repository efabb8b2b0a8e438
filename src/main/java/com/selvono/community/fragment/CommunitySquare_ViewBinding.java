/*
 * Copies views from a CommunitySquare layout into its fields with Butter Knife. It also gives the
 * search icon a click listener that calls the target's onViewClicked. Unbind must run exactly once
 * after the constructor: it nulls the fields and removes the listener.
 */
package com.selvono.community.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.selvono.kaoyanzhijia.R;

public class CommunitySquare_ViewBinding implements Unbinder {
  private CommunitySquare target;

  /**
   * Kept only so unbind can later remove the click listener set on this view.
   */
  private View courseSearchView;

  public CommunitySquare_ViewBinding(final CommunitySquare target, View source) {
    this.target = target;

    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    View view = Utils.findRequiredView(source, R.id.course_search, "field 'courseSearch' and method 'onViewClicked'");
    target.courseSearch = Utils.castView(view, R.id.course_search, "field 'courseSearch'", ImageView.class);
    courseSearchView = view;
    // The debouncing listener drops clicks that arrive in quick succession after one is handled,
    // so a double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CommunitySquare target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
    target.courseSearch = null;

    // Removing the listener drops the anonymous class's captured reference to the fragment.
    courseSearchView.setOnClickListener(null);
    courseSearchView = null;
  }
}
