/*
 * Connects a fragment to its layout. The constructor looks up each required view under the given
 * root view, stores it in a fragment field, and gives four "more" views a debounced click listener
 * that calls the fragment's onViewClicked. unbind reverses this: it nulls the fragment's fields,
 * detaches the listeners and drops its own references. It may run only once per binding.
 */
package com.selvono.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.selvono.kaoyanzhijia.R;
import com.youth.banner.Banner;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class NewHomeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind sets it to null, and a null value here means the
   * bindings are already cleared.
   */
  private NewHomeFragment target;

  /**
   * The clickable views are kept only so unbind can remove their listeners later.
   */
  private View moreCourseView;

  private View moreLiveView;

  private View moreTeacherView;

  private View moreZixunView;

  /**
   * All ids are looked up under source. A missing required view makes the lookup fail with the
   * quoted field or method name in the error.
   */
  public NewHomeFragment_ViewBinding(final NewHomeFragment target, View source) {
    this.target = target;

    View view;
    target.youthBanner = Utils.findRequiredViewAsType(source, R.id.youthBanner, "field 'youthBanner'", Banner.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", RecyclerView.class);
    target.homeCourseRecycleview = Utils.findRequiredViewAsType(source, R.id.home_course_recycleview, "field 'homeCourseRecycleview'", RecyclerView.class);
    // This field is bound to the recommend_live id, not an id matching its name. Renaming either
    // side must keep this pairing.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.recommend_live, "field 'viewPager'", ViewPager.class);
    target.magicIndicator3 = Utils.findRequiredViewAsType(source, R.id.magic_indicator3, "field 'magicIndicator3'", MagicIndicator.class);
    target.teacheRecylerview = Utils.findRequiredViewAsType(source, R.id.teache_recylerview, "field 'teacheRecylerview'", RecyclerView.class);
    target.articalRecylerview = Utils.findRequiredViewAsType(source, R.id.artical_recylerview, "field 'articalRecylerview'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.ll_live_empty = Utils.findRequiredViewAsType(source, R.id.ll_live_empty, "field 'll_live_empty'", LinearLayout.class);
    // The local view is reused for each clickable view. All four call the same onViewClicked,
    // which receives the clicked view to tell them apart.
    view = Utils.findRequiredView(source, R.id.more_course, "method 'onViewClicked'");
    moreCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_live, "method 'onViewClicked'");
    moreLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_teacher, "method 'onViewClicked'");
    moreTeacherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_zixun, "method 'onViewClicked'");
    moreZixunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    NewHomeFragment target = this.target;
    // A second unbind, or one after clearing, fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.youthBanner = null;
    target.tabs = null;
    target.homeCourseRecycleview = null;
    target.viewPager = null;
    target.magicIndicator3 = null;
    target.teacheRecylerview = null;
    target.articalRecylerview = null;
    target.swipeToLoadLayout = null;
    target.ll_live_empty = null;

    // Clearing each listener also drops the anonymous listener's captured reference to the
    // fragment.
    moreCourseView.setOnClickListener(null);
    moreCourseView = null;
    moreLiveView.setOnClickListener(null);
    moreLiveView = null;
    moreTeacherView.setOnClickListener(null);
    moreTeacherView = null;
    moreZixunView.setOnClickListener(null);
    moreZixunView = null;
  }
}
