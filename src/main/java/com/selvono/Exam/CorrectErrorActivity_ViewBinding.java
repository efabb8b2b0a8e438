/*
 * Binds the views of a CorrectErrorActivity screen to its fields and sends taps on its left and
 * right layouts to the activity's onClicked method. The constructor looks up each required view
 * under a source view and assigns it to the target. unbind later clears those fields and detaches
 * both click listeners. unbind may run only once, because a second call throws.
 */
package com.selvono.Exam;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvono.kaoyanzhijia.R;

public class CorrectErrorActivity_ViewBinding implements Unbinder {
  private CorrectErrorActivity target;

  private View view7f0904ee;

  private View view7f090758;

  public CorrectErrorActivity_ViewBinding(CorrectErrorActivity target) {
    // The one-argument form uses the window's decor view as the lookup root, so ids are searched
    // across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public CorrectErrorActivity_ViewBinding(final CorrectErrorActivity target, View source) {
    this.target = target;

    target.sideMenu = Utils.findRequiredViewAsType(source, R.id.side_menu, "field 'sideMenu'", ImageView.class);
    View view;
    // A required lookup fails when the id is absent, so the layout must contain every bound id.
    view = Utils.findRequiredView(source, R.id.left_layout, "field 'leftLayout' and method 'onClicked'");
    target.leftLayout = Utils.castView(view, R.id.left_layout, "field 'leftLayout'", LinearLayout.class);
    // Keeping the clickable view here lets unbind remove its listener even after the activity's
    // fields are cleared.
    view7f0904ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rightLayoutTv = Utils.findRequiredViewAsType(source, R.id.right_layout_tv, "field 'rightLayoutTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_layout, "field 'rightLayout' and method 'onClicked'");
    target.rightLayout = Utils.castView(view, R.id.right_layout, "field 'rightLayout'", LinearLayout.class);
    view7f090758 = view;
    // Both layouts share onClicked, which must tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    target.correctEidt = Utils.findRequiredViewAsType(source, R.id.correct_eidt, "field 'correctEidt'", EditText.class);
  }

  @Override
  public void unbind() {
    CorrectErrorActivity target = this.target;
    // The target reference doubles as the bound flag, so null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sideMenu = null;
    target.leftLayout = null;
    target.title = null;
    target.rightLayoutTv = null;
    target.rightLayout = null;
    target.correctEidt = null;

    // Each listener holds the target, so detaching them stops the views from keeping the activity
    // reachable.
    view7f0904ee.setOnClickListener(null);
    view7f0904ee = null;
    view7f090758.setOnClickListener(null);
    view7f090758 = null;
  }
}
