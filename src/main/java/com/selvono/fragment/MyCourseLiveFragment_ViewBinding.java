/*
 * Connects MyCourseLiveFragment's two view fields to views in an inflated layout, and clears them
 * again later. The constructor looks each view up by id and by type.
 */
package com.selvono.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvono.kaoyanzhijia.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyCourseLiveFragment_ViewBinding implements Unbinder {
  private MyCourseLiveFragment target;

  public MyCourseLiveFragment_ViewBinding(MyCourseLiveFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, and the quoted field
    // name appears in the message.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, com.zalterix.sdk.live.pull.R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyCourseLiveFragment target = this.target;
    // unbind clears target first, so a second call throws here instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.viewPager = null;
  }
}
