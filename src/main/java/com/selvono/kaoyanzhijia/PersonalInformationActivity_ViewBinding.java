/*
 * Looks up views in a layout and assigns them to fields of a PersonalInformationActivity, then
 * routes clicks on ten of those views back to the activity. The constructor does all lookups,
 * casts and listener wiring in one pass, and unbind later reverses it. The ten click-view fields
 * hold the same View objects that are stored in the activity's fields. They are kept here so that
 * listeners can still be detached after the activity's references are nulled. Construct once, then
 * call unbind at most once.
 */
package com.selvono.kaoyanzhijia;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Implements Unbinder so the owner can keep the returned object and release every view reference
 * and listener through a single unbind call.
 */
public class PersonalInformationActivity_ViewBinding implements Unbinder {
  /**
   * Set back to null by unbind, which is how a second unbind call detects that the bindings were
   * already cleared.
   */
  private PersonalInformationActivity target;

  /**
   * Holds the head image view only so unbind can remove its click listener.
   */
  private View headImageClick;

  private View nickNameLayoutClick;

  private View nameLayoutClick;

  private View sexLayoutClick;

  private View jianjieLayoutClick;

  private View backLayoutClick;

  private View changePasswordClick;

  private View removeBindingLayoutClick;

  private View bindingPhoneLayoutClick;

  private View bindingEmailLayoutClick;

  /**
   * Searches the activity's whole window through its decor view, so the content view must already
   * be set, or the required lookups below will fail.
   */
  public PersonalInformationActivity_ViewBinding(PersonalInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source is the root under which every id below is searched.
   */
  public PersonalInformationActivity_ViewBinding(PersonalInformationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string only labels that error
    // with the field and method that needed the view.
    view = Utils.findRequiredView(source, R.id.personal_image, "field 'userHeadImage' and method 'changeUserHead'");
    // castView checks that the found view is an ImageView before it is assigned; the same object
    // is also kept in headImageClick.
    target.userHeadImage = Utils.castView(view, R.id.personal_image, "field 'userHeadImage'", ImageView.class);
    headImageClick = view;
    // The debouncing listener suppresses rapid repeated taps, so a double tap calls changeUserHead
    // once, and with no argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.changeUserHead();
      }
    });
    // These text views get no click handling and are only found and cast.
    target.userNickname = Utils.findRequiredViewAsType(source, R.id.user_nickname, "field 'userNickname'", TextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.userSex = Utils.findRequiredViewAsType(source, R.id.user_sex, "field 'userSex'", TextView.class);
    target.userQianMing = Utils.findRequiredViewAsType(source, R.id.user_qianMing, "field 'userQianMing'", TextView.class);
    // Nine layouts share target.onClick and pass it the clicked view, so the activity must tell
    // them apart, for example by checking the view's id.
    view = Utils.findRequiredView(source, R.id.nickNameLayout, "field 'nickNameLayout' and method 'onClick'");
    target.nickNameLayout = Utils.castView(view, R.id.nickNameLayout, "field 'nickNameLayout'", LinearLayout.class);
    nickNameLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.name_layout, "field 'nameLayout' and method 'onClick'");
    target.nameLayout = Utils.castView(view, R.id.name_layout, "field 'nameLayout'", LinearLayout.class);
    nameLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.sex_layout, "field 'sexLayout' and method 'onClick'");
    target.sexLayout = Utils.castView(view, R.id.sex_layout, "field 'sexLayout'", LinearLayout.class);
    sexLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.jianjie_layout, "field 'jianjieLayout' and method 'onClick'");
    target.jianjieLayout = Utils.castView(view, R.id.jianjie_layout, "field 'jianjieLayout'", LinearLayout.class);
    jianjieLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_layout, "field 'backLayout' and method 'onClick'");
    target.backLayout = Utils.castView(view, R.id.back_layout, "field 'backLayout'", LinearLayout.class);
    backLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_password, "field 'changePassword' and method 'onClick'");
    target.changePassword = Utils.castView(view, R.id.change_password, "field 'changePassword'", LinearLayout.class);
    changePasswordClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // If any lookup throws, binding stops partway, and fields assigned earlier, such as those
    // above, stay set on the activity.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.remove_binding_layout, "field 'removeBindingLayout' and method 'onClick'");
    target.removeBindingLayout = Utils.castView(view, R.id.remove_binding_layout, "field 'removeBindingLayout'", LinearLayout.class);
    removeBindingLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Each text view here sits beside the layout that handles its click, but only the layouts are
    // clickable.
    target.bindingPhoneText = Utils.findRequiredViewAsType(source, R.id.binding_phone_text, "field 'bindingPhoneText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.binding_phone_layout, "field 'bindingPhoneLayout' and method 'onClick'");
    target.bindingPhoneLayout = Utils.castView(view, R.id.binding_phone_layout, "field 'bindingPhoneLayout'", LinearLayout.class);
    bindingPhoneLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.bindingEmailText = Utils.findRequiredViewAsType(source, R.id.binding_email_text, "field 'bindingEmailText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.binding_email_layout, "field 'bindingEmailLayout' and method 'onClick'");
    target.bindingEmailLayout = Utils.castView(view, R.id.binding_email_layout, "field 'bindingEmailLayout'", LinearLayout.class);
    bindingEmailLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * Clears the activity's view fields first and then the listeners, using the local copy of target
   * since this.target is nulled first.
   */
  @Override
  public void unbind() {
    PersonalInformationActivity target = this.target;
    // A second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these lets the activity drop its references to the views once it no longer needs
    // them.
    target.userHeadImage = null;
    target.userNickname = null;
    target.userName = null;
    target.userSex = null;
    target.userQianMing = null;
    target.nickNameLayout = null;
    target.nameLayout = null;
    target.sexLayout = null;
    target.jianjieLayout = null;
    target.backLayout = null;
    target.changePassword = null;
    target.titleText = null;
    target.removeBindingLayout = null;
    target.bindingPhoneText = null;
    target.bindingPhoneLayout = null;
    target.bindingEmailText = null;
    target.bindingEmailLayout = null;

    // Listeners are removed through the retained click fields, because the activity's matching
    // fields were just nulled, and then each click field is cleared too.
    headImageClick.setOnClickListener(null);
    headImageClick = null;
    nickNameLayoutClick.setOnClickListener(null);
    nickNameLayoutClick = null;
    nameLayoutClick.setOnClickListener(null);
    nameLayoutClick = null;
    sexLayoutClick.setOnClickListener(null);
    sexLayoutClick = null;
    jianjieLayoutClick.setOnClickListener(null);
    jianjieLayoutClick = null;
    backLayoutClick.setOnClickListener(null);
    backLayoutClick = null;
    changePasswordClick.setOnClickListener(null);
    changePasswordClick = null;
    removeBindingLayoutClick.setOnClickListener(null);
    removeBindingLayoutClick = null;
    bindingPhoneLayoutClick.setOnClickListener(null);
    bindingPhoneLayoutClick = null;
    bindingEmailLayoutClick.setOnClickListener(null);
    bindingEmailLayoutClick = null;
  }
}
