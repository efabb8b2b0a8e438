/*
 * Copies three views from a CommunityHotTopics layout into the fragment's fields with Butter
 * Knife, then clears them in unbind. Unbind may run only once after construction, and it stops the
 * fragment holding its views.
 */
package com.selvono.community.fragment;

import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.selvono.kaoyanzhijia.R;

public class CommunityHotTopics_ViewBinding implements Unbinder {
  private CommunityHotTopics target;

  public CommunityHotTopics_ViewBinding(CommunityHotTopics target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is of another class, so all three ids
    // must exist in the layout.
    target.hotListview = Utils.findRequiredViewAsType(source, R.id.hot_group_list, "field 'hotListview'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.lvTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'lvTarget'", ListView.class);
  }

  @Override
  public void unbind() {
    CommunityHotTopics target = this.target;
    // The first call set target to null, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hotListview = null;
    target.swipeToLoadLayout = null;
    target.lvTarget = null;
  }
}
