/*
 * Looks up the registration screen's views in a root view and stores them in the activity's
 * fields. It also attaches click handlers to five of those views, and each handler forwards to the
 * activity's single onViewClicked method. The constructor must run after the activity's layout is
 * inflated, because each lookup is required and fails if its id is absent. unbind reverses this:
 * it nulls every stored field, detaches the five listeners and forbids any later call.
 */
package com.selvono.kaoyanzhijia;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RegistrEmailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; it is set to null by unbind, and that null is how a repeated
   * unbind is detected.
   */
  private RegistrEmailActivity target;

  /**
   * Each clickable view is also kept here so unbind can remove its listener without another
   * lookup.
   */
  private View backLayoutClick;
  private View gotoLoginClick;
  private View getObtainCodeClick;
  private View agreementTextClick;
  private View registerTextClick;

  /**
   * Uses the window's decor view as the search root, so every view of the inflated content layout
   * can be found.
   */
  public RegistrEmailActivity_ViewBinding(RegistrEmailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegistrEmailActivity_ViewBinding(final RegistrEmailActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears in the exception thrown when the id is missing; castView then
    // checks the view's type against LinearLayout.
    view = Utils.findRequiredView(source, R.id.back_layout, "field 'backLayout' and method 'onViewClicked'");
    target.backLayout = Utils.castView(view, R.id.back_layout, "field 'backLayout'", LinearLayout.class);
    backLayoutClick = view;
    // Each anonymous listener captures the final target, so the activity stays reachable from the
    // view until unbind detaches it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five handlers call the same method and pass the clicked view, so onViewClicked must
        // tell them apart by the view itself.
        target.onViewClicked(p0);
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.goto_login, "field 'gotoLogin' and method 'onViewClicked'");
    target.gotoLogin = Utils.castView(view, R.id.goto_login, "field 'gotoLogin'", LinearLayout.class);
    gotoLoginClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.userNameEdit = Utils.findRequiredViewAsType(source, R.id.userName_edit, "field 'userNameEdit'", EditText.class);
    target.emailEdit = Utils.findRequiredViewAsType(source, R.id.email_edit, "field 'emailEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.get_obtain_code, "field 'getObtainCode' and method 'onViewClicked'");
    target.getObtainCode = Utils.castView(view, R.id.get_obtain_code, "field 'getObtainCode'", TextView.class);
    getObtainCodeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.moblieCodeLayout = Utils.findRequiredViewAsType(source, R.id.moblieCodeLayout, "field 'moblieCodeLayout'", LinearLayout.class);
    // Stored as a plain View with no type cast, so any widget type with this id is accepted.
    target.emailLine = Utils.findRequiredView(source, R.id.email_line, "field 'emailLine'");
    target.passWordEdit = Utils.findRequiredViewAsType(source, R.id.passWord_edit, "field 'passWordEdit'", EditText.class);
    target.confirmPassWordEdit = Utils.findRequiredViewAsType(source, R.id.confirm_passWord_edit, "field 'confirmPassWordEdit'", EditText.class);
    target.errorMessage = Utils.findRequiredViewAsType(source, R.id.error_message, "field 'errorMessage'", TextView.class);
    target.errorMessageLayout = Utils.findRequiredViewAsType(source, R.id.errorMessage_layout, "field 'errorMessageLayout'", LinearLayout.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'checkBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.agreementText, "field 'agreementText' and method 'onViewClicked'");
    target.agreementText = Utils.castView(view, R.id.agreementText, "field 'agreementText'", TextView.class);
    agreementTextClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.registerText, "field 'registerText' and method 'onViewClicked'");
    target.registerText = Utils.castView(view, R.id.registerText, "field 'registerText'", TextView.class);
    registerTextClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegistrEmailActivity target = this.target;
    // A second unbind call, or any call after a failed first one, throws here instead of clearing
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the work below, so even a partly finished unbind counts as done.
    this.target = null;

    target.backLayout = null;
    target.titleText = null;
    target.gotoLogin = null;
    target.userNameEdit = null;
    target.emailEdit = null;
    target.getObtainCode = null;
    target.moblieCodeLayout = null;
    target.emailLine = null;
    target.passWordEdit = null;
    target.confirmPassWordEdit = null;
    target.errorMessage = null;
    target.errorMessageLayout = null;
    target.checkBox = null;
    target.agreementText = null;
    target.registerText = null;

    // Removing the listener drops the view's reference to the captured activity; nulling the field
    // then drops this object's reference to the view.
    backLayoutClick.setOnClickListener(null);
    backLayoutClick = null;
    gotoLoginClick.setOnClickListener(null);
    gotoLoginClick = null;
    getObtainCodeClick.setOnClickListener(null);
    getObtainCodeClick = null;
    agreementTextClick.setOnClickListener(null);
    agreementTextClick = null;
    registerTextClick.setOnClickListener(null);
    registerTextClick = null;
  }
}
