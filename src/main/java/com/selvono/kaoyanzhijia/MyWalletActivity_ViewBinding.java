/*
 * Connects a MyWalletActivity's views to its fields and sends clicks on five layouts (back, person
 * account, award, record, settlement) to one onViewClicked, which gets the clicked view. The
 * title, money and two score text views are only found and cast. Each clickable view also has its
 * own field here, so unbind can remove its listener after the activity's fields are nulled. Bind
 * only after the content view is set, and unbind only once.
 */
package com.selvono.kaoyanzhijia;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MyWalletActivity_ViewBinding implements Unbinder {
  private MyWalletActivity target;

  /**
   * Each of these five fields holds one clickable view, kept only so unbind can detach its
   * listener.
   */
  private View view2131296334;

  private View view2131297838;

  private View view2131296892;

  private View view2131297017;

  private View view2131297853;

  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    // Uses the window's decor view as the search root, so this must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
    this.target = target;

    View view;
    // The lookup and the cast are separate steps so the same View can be cast into the field and
    // also get a listener. The description names both the field and the method, so a missing-id
    // error points at both.
    view = Utils.findRequiredView(source, R.id.back_layout, "field 'backLayout' and method 'onViewClicked'");
    target.backLayout = Utils.castView(view, R.id.back_layout, "field 'backLayout'", LinearLayout.class);
    view2131296334 = view;
    // DebouncingOnClickListener shares one enabled flag across all instances, so after one click
    // every bound click is ignored until the main thread runs the re-enable post.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are found and cast in one step and get no listener.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.walletGerenmoney = Utils.findRequiredViewAsType(source, R.id.wallet_gerenmoney, "field 'walletGerenmoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.personAccountLayout, "field 'personAccountLayout' and method 'onViewClicked'");
    target.personAccountLayout = Utils.castView(view, R.id.personAccountLayout, "field 'personAccountLayout'", RelativeLayout.class);
    view2131297838 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.currentScore = Utils.findRequiredViewAsType(source, R.id.currentScore, "field 'currentScore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.awardLayout, "field 'awardLayout' and method 'onViewClicked'");
    target.awardLayout = Utils.castView(view, R.id.awardLayout, "field 'awardLayout'", RelativeLayout.class);
    view2131296892 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.windupScore = Utils.findRequiredViewAsType(source, R.id.windupScore, "field 'windupScore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.recordLayout, "field 'recordLayout' and method 'onViewClicked'");
    target.recordLayout = Utils.castView(view, R.id.recordLayout, "field 'recordLayout'", RelativeLayout.class);
    view2131297017 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The settlement layout is the fifth click route, and its listener is removed at the end of
    // unbind.
    view = Utils.findRequiredView(source, R.id.wallet_settlement, "field 'walletSettlement' and method 'onViewClicked'");
    target.walletSettlement = Utils.castView(view, R.id.wallet_settlement, "field 'walletSettlement'", RelativeLayout.class);
    view2131297853 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyWalletActivity target = this.target;
    // this.target is set to null right after this check, so any later unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its view references once bindings are cleared.
    target.backLayout = null;
    target.titleText = null;
    target.walletGerenmoney = null;
    target.personAccountLayout = null;
    target.currentScore = null;
    target.awardLayout = null;
    target.windupScore = null;
    target.recordLayout = null;
    target.walletSettlement = null;

    // Every listener captures the activity through target, so each one is removed before its
    // reference here is dropped.
    view2131296334.setOnClickListener(null);
    view2131296334 = null;
    view2131297838.setOnClickListener(null);
    view2131297838 = null;
    view2131296892.setOnClickListener(null);
    view2131296892 = null;
    view2131297017.setOnClickListener(null);
    view2131297017 = null;
    view2131297853.setOnClickListener(null);
    view2131297853 = null;
  }
}
