/*
 * Wires a WrongRecordActivity to views found under one root view: thirteen fields are assigned
 * from layout ids, and four LinearLayouts also get click listeners that all forward to the
 * activity's onViewClicked. The binding keeps the activity and those four clickable views so
 * unbind can later null every field and detach every listener. Construction binds; unbind undoes
 * it, and only once.
 */
package com.selvono.Exam;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.selvono.kaoyanzhijia.R;
import com.selvono.widget.NoScrollListView;

public class WrongRecordActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null value marks the bindings as already cleared.
   */
  private WrongRecordActivity target;

  /**
   * The four clickable views are kept only so unbind can remove their listeners without looking
   * them up again.
   */
  private View leftLayoutView;
  private View assessmentLayoutView;
  private View recordLayoutView;
  private View collectionLayoutView;

  public WrongRecordActivity_ViewBinding(WrongRecordActivity target) {
    // Uses the window's decor view as the search root, so every id below must exist somewhere in
    // the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if its id is absent or has the wrong type, so a bad layout fails
   * here and leaves later fields unset.
   */
  public WrongRecordActivity_ViewBinding(final WrongRecordActivity target, View source) {
    this.target = target;

    View view;
    target.sideMenu = Utils.findRequiredViewAsType(source, R.id.side_menu, "field 'sideMenu'", ImageView.class);
    // The clickable views are found as a plain View first, then cast, so the same reference serves
    // both the typed field and the listener.
    view = Utils.findRequiredView(source, R.id.left_layout, "field 'leftLayout' and method 'onViewClicked'");
    target.leftLayout = Utils.castView(view, R.id.left_layout, "field 'leftLayout'", LinearLayout.class);
    leftLayoutView = view;
    // All four listeners call the same onViewClicked, so that method must tell the layouts apart
    // by the id of the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This lookup takes its id from butterknife.R rather than the app's R class like the other
    // lookups.
    target.title = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'title'", TextView.class);
    target.totalNumber = Utils.findRequiredViewAsType(source, R.id.total_number, "field 'totalNumber'", TextView.class);
    target.wrongRecordList = Utils.findRequiredViewAsType(source, R.id.wrongRecordList, "field 'wrongRecordList'", NoScrollListView.class);
    view = Utils.findRequiredView(source, R.id.assessment_layout, "field 'assessmentLayout' and method 'onViewClicked'");
    target.assessmentLayout = Utils.castView(view, R.id.assessment_layout, "field 'assessmentLayout'", LinearLayout.class);
    assessmentLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.record_layout, "field 'recordLayout' and method 'onViewClicked'");
    target.recordLayout = Utils.castView(view, R.id.record_layout, "field 'recordLayout'", LinearLayout.class);
    recordLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.errorImage = Utils.findRequiredViewAsType(source, R.id.error_image, "field 'errorImage'", ImageView.class);
    target.errorText = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'errorText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.collection_layout, "field 'collectionLayout' and method 'onViewClicked'");
    target.collectionLayout = Utils.castView(view, R.id.collection_layout, "field 'collectionLayout'", LinearLayout.class);
    collectionLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.refreshScrollView = Utils.findRequiredViewAsType(source, R.id.refreshScrollView, "field 'refreshScrollView'", SwipeToLoadLayout.class);
    target.nullText = Utils.findRequiredViewAsType(source, R.id.null_text, "field 'nullText'", TextView.class);
    target.nullLayout = Utils.findRequiredViewAsType(source, R.id.null_layout, "field 'nullLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WrongRecordActivity target = this.target;
    // Because target is nulled on the first call, a second unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so the binding itself no longer refers to the activity once
    // unbind finishes.
    this.target = null;

    target.sideMenu = null;
    target.leftLayout = null;
    target.title = null;
    target.totalNumber = null;
    target.wrongRecordList = null;
    target.assessmentLayout = null;
    target.recordLayout = null;
    target.errorImage = null;
    target.errorText = null;
    target.collectionLayout = null;
    target.refreshScrollView = null;
    target.nullText = null;
    target.nullLayout = null;

    // Removing the listeners matters because each anonymous listener captures target and would
    // keep the activity reachable from its view.
    leftLayoutView.setOnClickListener(null);
    leftLayoutView = null;
    assessmentLayoutView.setOnClickListener(null);
    assessmentLayoutView = null;
    recordLayoutView.setOnClickListener(null);
    recordLayoutView = null;
    collectionLayoutView.setOnClickListener(null);
    collectionLayoutView = null;
  }
}
