/*
 * Binds the login screen's views to fields of a LoginActivity and later releases them. The
 * constructor finds each required view by id under a root view, casts it, and stores it in the
 * matching field on the activity. Seven of these views also get a click listener, and every
 * listener calls the same target.onViewClicked. Those seven views are also kept in this binding so
 * that unbind can remove their listeners. The constructor must run first, and unbind may run only
 * once, because a second call throws.
 */
package com.selvono.kaoyanzhijia;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null means the bindings are already cleared.
   */
  private LoginActivity target;

  /**
   * This and the next six View fields are kept only so unbind can detach their click listeners.
   */
  private View backLayoutView;

  private View gotoRegisterView;

  private View forgetPassView;

  private View loginTextView;

  private View QQImageView;

  private View sinaImageView;

  private View weixinImageView;

  /**
   * Uses the window's decor view as the search root, so lookups cover the activity's whole view
   * tree.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: findRequiredView throws if the id is absent, and the
    // description string becomes part of that error message.
    View view;
    view = Utils.findRequiredView(source, R.id.back_layout, "field 'backLayout' and method 'onViewClicked'");
    target.backLayout = Utils.castView(view, R.id.back_layout, "field 'backLayout'", LinearLayout.class);
    backLayoutView = view;
    // Every clickable view forwards to the one onViewClicked, which must tell the seven views
    // apart by the View it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without handlers are found and cast in one call, and no reference is kept because they
    // have no listener to detach.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.emailText = Utils.findRequiredViewAsType(source, R.id.email_text, "field 'emailText'", TextView.class);
    target.rightLayout = Utils.findRequiredViewAsType(source, R.id.right_layout, "field 'rightLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.goto_register, "field 'gotoRegister' and method 'onViewClicked'");
    target.gotoRegister = Utils.castView(view, R.id.goto_register, "field 'gotoRegister'", LinearLayout.class);
    gotoRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.userNameEdit = Utils.findRequiredViewAsType(source, R.id.userName_edit, "field 'userNameEdit'", EditText.class);
    // The two underline views are stored as plain View, with no cast.
    target.userNameLine = Utils.findRequiredView(source, R.id.userName_line, "field 'userNameLine'");
    target.passWordEdit = Utils.findRequiredViewAsType(source, R.id.passWord_edit, "field 'passWordEdit'", EditText.class);
    target.passWordLine = Utils.findRequiredView(source, R.id.passWord_line, "field 'passWordLine'");
    target.errorMessage = Utils.findRequiredViewAsType(source, R.id.error_message, "field 'errorMessage'", TextView.class);
    target.errorMessageLayout = Utils.findRequiredViewAsType(source, R.id.errorMessage_layout, "field 'errorMessageLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.forget_pass, "field 'forgetPass' and method 'onViewClicked'");
    target.forgetPass = Utils.castView(view, R.id.forget_pass, "field 'forgetPass'", TextView.class);
    forgetPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.loginText, "field 'loginText' and method 'onViewClicked'");
    target.loginText = Utils.castView(view, R.id.loginText, "field 'loginText'", TextView.class);
    loginTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.QQImage, "field 'QQImage' and method 'onViewClicked'");
    target.QQImage = Utils.castView(view, R.id.QQImage, "field 'QQImage'", ImageView.class);
    QQImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sinaImage, "field 'sinaImage' and method 'onViewClicked'");
    target.sinaImage = Utils.castView(view, R.id.sinaImage, "field 'sinaImage'", ImageView.class);
    sinaImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.weixinImage, "field 'weixinImage' and method 'onViewClicked'");
    target.weixinImage = Utils.castView(view, R.id.weixinImage, "field 'weixinImage'", ImageView.class);
    weixinImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target and nulls the field before any other work, so a repeated unbind fails with
    // IllegalStateException instead of clearing twice.
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every injected field so the activity no longer holds these views.
    target.backLayout = null;
    target.titleText = null;
    target.emailText = null;
    target.rightLayout = null;
    target.gotoRegister = null;
    target.userNameEdit = null;
    target.userNameLine = null;
    target.passWordEdit = null;
    target.passWordLine = null;
    target.errorMessage = null;
    target.errorMessageLayout = null;
    target.forgetPass = null;
    target.loginText = null;
    target.QQImage = null;
    target.sinaImage = null;
    target.weixinImage = null;

    // The anonymous listeners capture the target activity, so each one is removed before the view
    // reference is dropped.
    backLayoutView.setOnClickListener(null);
    backLayoutView = null;
    gotoRegisterView.setOnClickListener(null);
    gotoRegisterView = null;
    forgetPassView.setOnClickListener(null);
    forgetPassView = null;
    loginTextView.setOnClickListener(null);
    loginTextView = null;
    QQImageView.setOnClickListener(null);
    QQImageView = null;
    sinaImageView.setOnClickListener(null);
    sinaImageView = null;
    weixinImageView.setOnClickListener(null);
    weixinImageView = null;
  }
}
