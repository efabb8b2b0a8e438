/*
 * Connects DetailsIntroductionFragment to its layout, ButterKnife-style. The imported R is the
 * live SDK's class and is used only for name; every other id is written with the app's fully
 * qualified R. Both buttons get a debouncing listener that forwards to onViewClicked. unbind nulls
 * all six fields and removes both listeners, and it throws if the bindings have already been
 * cleared.
 */
package com.selvono.BLLive.watch;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvono.widget.NoScrollListView;
import com.zalterix.sdk.ui.R;

public class DetailsIntroductionFragment_ViewBinding implements Unbinder {
  private DetailsIntroductionFragment target;

  /**
   * Holds the immediately view so unbind can detach its listener.
   */
  private View view7f090415;

  /**
   * Holds the get_into view so unbind can detach its listener.
   */
  private View view7f090326;

  public DetailsIntroductionFragment_ViewBinding(final DetailsIntroductionFragment target,
      View source) {
    this.target = target;

    View view;
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, com.selvono.kaoyanzhijia.R.id.price, "field 'price'", TextView.class);
    view = Utils.findRequiredView(source, com.selvono.kaoyanzhijia.R.id.immediately, "field 'immediately' and method 'onViewClicked'");
    target.immediately = Utils.castView(view, com.selvono.kaoyanzhijia.R.id.immediately, "field 'immediately'", LinearLayout.class);
    view7f090415 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.selvono.kaoyanzhijia.R.id.get_into, "field 'getInto' and method 'onViewClicked'");
    target.getInto = Utils.castView(view, com.selvono.kaoyanzhijia.R.id.get_into, "field 'getInto'", LinearLayout.class);
    view7f090326 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The teacher list and web view are only bound here; the teacher list's item clicks are set up
    // by the fragment's addListener instead.
    target.teacherListview = Utils.findRequiredViewAsType(source, com.selvono.kaoyanzhijia.R.id.teacher_listview, "field 'teacherListview'", NoScrollListView.class);
    target.courseWebView = Utils.findRequiredViewAsType(source, com.selvono.kaoyanzhijia.R.id.course_web_view, "field 'courseWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    DetailsIntroductionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.price = null;
    target.immediately = null;
    target.getInto = null;
    target.teacherListview = null;
    target.courseWebView = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the fragment.
    view7f090415.setOnClickListener(null);
    view7f090415 = null;
    view7f090326.setOnClickListener(null);
    view7f090326 = null;
  }
}
