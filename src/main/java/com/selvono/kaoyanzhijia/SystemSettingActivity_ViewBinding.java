/*
 * Binds views from a SystemSettingActivity layout to the activity's fields and sends clicks on
 * five of them to the activity's onViewClicked method. Construction looks up each view by id under
 * a root view and casts it to the field's type, failing with an exception when a required view is
 * missing or has the wrong type. The five clickable views are also kept in this object's own
 * fields so that unbind can detach their listeners. unbind clears both sets of references and may
 * run only once.
 */
package com.selvono.kaoyanzhijia;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SystemSettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private SystemSettingActivity target;

  /**
   * This field and the four below each keep one clickable view, so unbind can remove its listener
   * without looking the view up again.
   */
  private View view7f0900da;

  private View view7f090836;

  private View view7f090830;

  private View view7f09082d;

  private View view7f090833;

  public SystemSettingActivity_ViewBinding(SystemSettingActivity target) {
    // Lookups run under the window's decor view, so the activity's content must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public SystemSettingActivity_ViewBinding(final SystemSettingActivity target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the error message, naming the field and method that needed
    // this view.
    view = Utils.findRequiredView(source, R.id.back_layout, "field 'backLayout' and method 'onViewClicked'");
    target.backLayout = Utils.castView(view, R.id.back_layout, "field 'backLayout'", LinearLayout.class);
    view7f0900da = view;
    // The debouncing listener ignores repeat clicks that arrive before it re-enables itself, so
    // quick double taps reach the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five listeners call the same method; the activity tells them apart by the view
        // passed in.
        target.onViewClicked(v);
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.systemWifiText = Utils.findRequiredViewAsType(source, R.id.system_wifi_text, "field 'systemWifiText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.system_wifi_img, "field 'systemWifiImg' and method 'onViewClicked'");
    target.systemWifiImg = Utils.castView(view, R.id.system_wifi_img, "field 'systemWifiImg'", CheckBox.class);
    view7f090836 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.systemEliminateText1 = Utils.findRequiredViewAsType(source, R.id.system_eliminate_text1, "field 'systemEliminateText1'", TextView.class);
    // The field name and the id differ here: systemEliminateText is bound to
    // system_eliminate_text2.
    target.systemEliminateText = Utils.findRequiredViewAsType(source, R.id.system_eliminate_text2, "field 'systemEliminateText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.system_eliminate, "field 'systemEliminate' and method 'onViewClicked'");
    target.systemEliminate = Utils.castView(view, R.id.system_eliminate, "field 'systemEliminate'", LinearLayout.class);
    view7f090830 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.systemTestingText = Utils.findRequiredViewAsType(source, R.id.system_Testing_text, "field 'systemTestingText'", TextView.class);
    target.versionPoint = Utils.findRequiredViewAsType(source, R.id.version_point, "field 'versionPoint'", ImageView.class);
    // This row is bound as a field only and gets no click listener, unlike the other row
    // containers.
    target.systemTesting = Utils.findRequiredViewAsType(source, R.id.system_Testing, "field 'systemTesting'", RelativeLayout.class);
    target.systemAboutText = Utils.findRequiredViewAsType(source, R.id.system_about_text, "field 'systemAboutText'", TextView.class);
    target.systemAboutImg = Utils.findRequiredViewAsType(source, R.id.system_about_img, "field 'systemAboutImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.system_about, "field 'systemAbout' and method 'onViewClicked'");
    target.systemAbout = Utils.castView(view, R.id.system_about, "field 'systemAbout'", LinearLayout.class);
    view7f09082d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.system_exit, "field 'systemExit' and method 'onViewClicked'");
    target.systemExit = Utils.castView(view, R.id.system_exit, "field 'systemExit'", TextView.class);
    view7f090833 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SystemSettingActivity target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding its views after teardown.
    target.backLayout = null;
    target.titleText = null;
    target.systemWifiText = null;
    target.systemWifiImg = null;
    target.systemEliminateText1 = null;
    target.systemEliminateText = null;
    target.systemEliminate = null;
    target.systemTestingText = null;
    target.versionPoint = null;
    target.systemTesting = null;
    target.systemAboutText = null;
    target.systemAboutImg = null;
    target.systemAbout = null;
    target.systemExit = null;

    // Each listener captures the activity, so removing it keeps the views from holding the
    // activity.
    view7f0900da.setOnClickListener(null);
    view7f0900da = null;
    view7f090836.setOnClickListener(null);
    view7f090836 = null;
    view7f090830.setOnClickListener(null);
    view7f090830 = null;
    view7f09082d.setOnClickListener(null);
    view7f09082d = null;
    view7f090833.setOnClickListener(null);
    view7f090833 = null;
  }
}
