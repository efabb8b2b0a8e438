/*
 * Binds the views of a password-reset screen to fields on a ForgetPwdActivity and routes clicks on
 * four of them to its onViewClicked, then undoes all of it in unbind. The constructor looks up
 * each view by id under a root view, stores it on the target, and for clickable ones attaches a
 * listener and keeps the view in a private field. unbind clears the target's fields and detaches
 * those listeners, and may run only once per binding.
 */
package com.selvono.kaoyanzhijia;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ForgetPwdActivity_ViewBinding implements Unbinder {
  private ForgetPwdActivity target;

  /**
   * Each of these four holds a view that was given a click listener, so unbind can detach it after
   * the target's fields are nulled.
   */
  private View view7f0900da;

  private View view7f09033a;

  private View view7f090327;

  private View view7f0901e2;

  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
    // Uses the activity's decor view as the lookup root, so the layout must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, with this description naming the field and
    // method; castView then fails if the view is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.back_layout, "field 'backLayout' and method 'onViewClicked'");
    target.backLayout = Utils.castView(view, R.id.back_layout, "field 'backLayout'", LinearLayout.class);
    view7f0900da = view;
    // All four listeners call the same onViewClicked, which must tell the views apart by v; the
    // debouncing base drops repeated clicks in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.goto_register, "field 'gotoRegister' and method 'onViewClicked'");
    target.gotoRegister = Utils.castView(view, R.id.goto_register, "field 'gotoRegister'", LinearLayout.class);
    view7f09033a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.userNameEdit = Utils.findRequiredViewAsType(source, R.id.userName_edit, "field 'userNameEdit'", EditText.class);
    target.verificationCodeEdit = Utils.findRequiredViewAsType(source, R.id.verification_code_edit, "field 'verificationCodeEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.get_obtain_code, "field 'getObtainCode' and method 'onViewClicked'");
    target.getObtainCode = Utils.castView(view, R.id.get_obtain_code, "field 'getObtainCode'", TextView.class);
    view7f090327 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.passWordEdit = Utils.findRequiredViewAsType(source, R.id.passWord_edit, "field 'passWordEdit'", EditText.class);
    target.confirmPassWordEdit = Utils.findRequiredViewAsType(source, R.id.confirm_passWord_edit, "field 'confirmPassWordEdit'", EditText.class);
    // Bound as a plain View, so no type check is made.
    target.confirmPassWordLine = Utils.findRequiredView(source, R.id.confirm_passWord_line, "field 'confirmPassWordLine'");
    view = Utils.findRequiredView(source, R.id.config_modify, "field 'configModify' and method 'onViewClicked'");
    target.configModify = Utils.castView(view, R.id.config_modify, "field 'configModify'", TextView.class);
    view7f0901e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPwdActivity target = this.target;
    // The first unbind nulls target, so any second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backLayout = null;
    target.titleText = null;
    target.gotoRegister = null;
    target.userNameEdit = null;
    target.verificationCodeEdit = null;
    target.getObtainCode = null;
    target.passWordEdit = null;
    target.confirmPassWordEdit = null;
    target.confirmPassWordLine = null;
    target.configModify = null;

    // Removing the listeners drops the views' references to these inner listeners, which hold the
    // activity.
    view7f0900da.setOnClickListener(null);
    view7f0900da = null;
    view7f09033a.setOnClickListener(null);
    view7f09033a = null;
    view7f090327.setOnClickListener(null);
    view7f090327 = null;
    view7f0901e2.setOnClickListener(null);
    view7f0901e2 = null;
  }
}
