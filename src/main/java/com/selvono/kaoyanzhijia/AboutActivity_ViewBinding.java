/*
 * Binds AboutActivity's header, version text and welcome link to its fields, and sends clicks on
 * three of them to one onViewClicked method. The views are found in the constructor, and unbind
 * later clears them and their listeners in a single allowed call.
 */
package com.selvono.kaoyanzhijia;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View view7f0900da;

  private View view7f090755;

  private View view7f090335;

  /**
   * The root is the window's decor view, so the content view must already be set for these ids to
   * be found.
   */
  public AboutActivity_ViewBinding(AboutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    // The back layout backs both a field and the click handler, so it is looked up once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.back_layout, "field 'backLayout' and method 'onViewClicked'");
    target.backLayout = Utils.castView(view, R.id.back_layout, "field 'backLayout'", LinearLayout.class);
    view7f0900da = view;
    // Clicks on backLayout, rightBtn and goWelcome all reach the same handler, which must tell
    // them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'onViewClicked'");
    target.rightBtn = Utils.castView(view, R.id.right_btn, "field 'rightBtn'", ImageView.class);
    view7f090755 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.aboutVersion = Utils.findRequiredViewAsType(source, R.id.about_version, "field 'aboutVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.go_welcome, "field 'goWelcome' and method 'onViewClicked'");
    target.goWelcome = Utils.castView(view, R.id.go_welcome, "field 'goWelcome'", TextView.class);
    view7f090335 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    // Calling unbind again after the target is cleared throws this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backLayout = null;
    target.titleText = null;
    target.rightBtn = null;
    target.aboutVersion = null;
    target.goWelcome = null;

    // The kept views are used here because the activity's fields were nulled just above.
    view7f0900da.setOnClickListener(null);
    view7f0900da = null;
    view7f090755.setOnClickListener(null);
    view7f090755 = null;
    view7f090335.setOnClickListener(null);
    view7f090335 = null;
  }
}
