/*
 * Binds the personal-account screen's views to the activity's fields and makes the back layout
 * clickable. The constructor looks up six views by id. Only the back layout gets a debouncing
 * listener, which calls the activity's no-argument onViewClicked. unbind clears the six fields and
 * that one listener, and throws if it is called again.
 */
package com.selvono.kaoyanzhijia;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

public class PersonalAcountActivity_ViewBinding implements Unbinder {
  private PersonalAcountActivity target;

  private View backLayoutView;

  /**
   * Views are looked up under the window's decor view, so the activity's content must be set
   * first.
   */
  public PersonalAcountActivity_ViewBinding(PersonalAcountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonalAcountActivity_ViewBinding(final PersonalAcountActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_layout, "field 'backLayout' and method 'onViewClicked'");
    target.backLayout = Utils.castView(view, R.id.back_layout, "field 'backLayout'", LinearLayout.class);
    backLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // No view is passed here, since this is the only view whose clicks reach onViewClicked in
        // this class.
        target.onViewClicked();
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.tvAccountcash = Utils.findRequiredViewAsType(source, R.id.tv_accountcash, "field 'tvAccountcash'", TextView.class);
    target.showImg = Utils.findRequiredViewAsType(source, R.id.show_img, "field 'showImg'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PersonalAcountActivity target = this.target;
    // A null target means unbind already ran; because the field is nulled before anything is
    // cleared, this check catches any repeat call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backLayout = null;
    target.titleText = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
    target.tvAccountcash = null;
    target.showImg = null;

    // The back layout is the only view that had a listener, so it is the only one detached.
    backLayoutView.setOnClickListener(null);
    backLayoutView = null;
  }
}
