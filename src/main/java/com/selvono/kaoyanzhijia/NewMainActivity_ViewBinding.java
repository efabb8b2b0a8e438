/*
 * Connects NewMainActivity's view fields and click handling to the views of its layout, and later
 * undoes that. The constructor looks up each view under a root view, assigns typed views to the
 * activity's fields, and routes taps on seventeen views to the activity's single onViewClicked
 * method. Each of those seventeen views is also kept in a private field of this binding so that
 * unbind can detach its listener. unbind nulls the activity fields and detaches the listeners, and
 * it may run only once per binding instance.
 */
package com.selvono.kaoyanzhijia;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvono.widget.NoScrollViewPager;

public class NewMainActivity_ViewBinding implements Unbinder {
    /**
     * Activity being filled in; unbind sets it to null, which is also how a second unbind call is
     * detected.
     */
    private NewMainActivity target;

    /**
     * Each clickable view is held only so unbind can remove its listener; the seventeen fields
     * pair one-to-one with the setOnClickListener calls in the constructor.
     */
    private View view7f0a01c0;
    private View view7f0a01be;
    private View view7f0a00a7;
    private View view7f0a011b;
    private View view7f0a0237;
    private View view7f0a0422;
    private View view7f0a0653;
    private View view7f0a07ac;
    private View view7f0a07af;
    private View view7f0a07ff;
    private View view7f0a0800;
    private View view7f0a082d;
    private View view7f0a0833;
    private View view7f0a0836;
    private View view7f0a08b4;
    private View view7f0a08bf;
    private View view7f0a08e0;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set; otherwise a required view is not found and the lookup throws.
     */
    public NewMainActivity_ViewBinding(NewMainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup here is required: a missing id or a view of the wrong type raises an
     * IllegalStateException quoting the description string, so a layout change that drops or
     * retypes one of these views fails at bind time rather than later with a null field.
     */
    public NewMainActivity_ViewBinding(final NewMainActivity target, View source) {
        this.target = target;

        View view;
        target.homeOnlineSchool = Utils.findRequiredViewAsType(source, R.id.home_online_school, "field 'homeOnlineSchool'", TextView.class);
        // Views that are both a field and a click source are fetched once and then cast, so the
        // instance stored in the field is the same one that gets the listener.
        view = Utils.findRequiredView(source, R.id.home_exam, "field 'homeExam' and method 'onViewClicked'");
        target.homeExam = Utils.castView(view, R.id.home_exam, "field 'homeExam'", TextView.class);
        view7f0a01c0 = view;
        // The debouncing listener runs doClick only while a flag shared by all such listeners is
        // enabled. It then disables the flag and re-enables it on a later main-thread pass, so a
        // fast double tap, even across two bound views, reaches onViewClicked once. The anonymous
        // class captures target, which is why unbind must clear it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The handler receives the tapped view itself, so this one method serves all
                // seventeen click sources and must tell them apart by that argument.
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.home_community, "field 'homeCommunity' and method 'onViewClicked'");
        target.homeCommunity = Utils.castView(view, R.id.home_community, "field 'homeCommunity'", TextView.class);
        view7f0a01be = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The view with id fragment_layout must be a NoScrollViewPager; any other type in the
        // layout makes the cast fail here.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.fragment_layout, "field 'viewPager'", NoScrollViewPager.class);
        target.userHeadImage = Utils.findRequiredViewAsType(source, R.id.userHeadImage, "field 'userHeadImage'", ImageView.class);
        target.homeButton = Utils.findRequiredViewAsType(source, R.id.home_button, "field 'homeButton'", RadioButton.class);
        target.my_button = Utils.findRequiredViewAsType(source, R.id.my_button, "field 'my_button'", RadioButton.class);
        target.courseButton = Utils.findRequiredViewAsType(source, R.id.course_button, "field 'courseButton'", RadioButton.class);
        target.liveButton = Utils.findRequiredViewAsType(source, R.id.live_button, "field 'liveButton'", RadioButton.class);
        target.mycourseButton = Utils.findRequiredViewAsType(source, R.id.mycourse_button, "field 'mycourseButton'", RadioButton.class);
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
        target.drawerlayout = Utils.findRequiredViewAsType(source, R.id.drawerlayout, "field 'drawerlayout'", DrawerLayout.class);
        // The drawer icon is both a field and a click source, so its tap goes through
        // onViewClicked like the tabs' sibling views rather than through the DrawerLayout bound
        // just above.
        view = Utils.findRequiredView(source, R.id.drawer_icon, "field 'drawerIcon' and method 'onViewClicked'");
        target.drawerIcon = Utils.castView(view, R.id.drawer_icon, "field 'drawerIcon'", ImageView.class);
        view7f0a00a7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.userSignature = Utils.findRequiredViewAsType(source, R.id.user_signature, "field 'userSignature'", TextView.class);
        target.userNameText = Utils.findRequiredViewAsType(source, R.id.user_name_text, "field 'userNameText'", TextView.class);
        target.myAccountText = Utils.findRequiredViewAsType(source, R.id.my_account_text, "field 'myAccountText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_search, "field 'iv_search' and method 'onViewClicked'");
        target.iv_search = Utils.castView(view, R.id.iv_search, "field 'iv_search'", ImageView.class);
        view7f0a011b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.ra_head = Utils.findRequiredViewAsType(source, R.id.ra_head, "field 'ra_head'", RelativeLayout.class);
        // From here on the views are click targets only: no activity field is assigned, so the
        // private field is the only reference kept and the error description names just the
        // method.
        view = Utils.findRequiredView(source, R.id.my_order_layout, "method 'onViewClicked'");
        view7f0a07ac = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.personal_resume_layout, "method 'onViewClicked'");
        view7f0a082d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_course_layout, "method 'onViewClicked'");
        view7f0a07ff = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_down, "method 'onViewClicked'");
        view7f0a0422 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_live_layout, "method 'onViewClicked'");
        view7f0a0800 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.system_msg_layout, "method 'onViewClicked'");
        view7f0a08b4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.course_teacher_layout, "method 'onViewClicked'");
        view7f0a07af = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_collection_layout, "method 'onViewClicked'");
        view7f0a0836 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.discount_coupon_layout, "method 'onViewClicked'");
        view7f0a0653 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_account_layout, "method 'onViewClicked'");
        view7f0a08e0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.opinion_feedback, "method 'onViewClicked'");
        view7f0a0833 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.system_set_linear, "method 'onViewClicked'");
        view7f0a08bf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.news, "method 'onViewClicked'");
        view7f0a0237 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The five tab buttons are looked up again under the same ids already bound to single
        // fields, so both refer to the same instances. List position follows argument order: home
        // 0, course 1, mycourse 2, live 3, my 4, which differs from the order of the single fields
        // above. Reordering these arguments changes which button each index reaches. Because
        // required lookups throw rather than return null, the null filtering never shortens the
        // list.
        target.buttonList = Utils.listFilteringNull(
                Utils.findRequiredViewAsType(source, R.id.home_button, "field 'buttonList'", RadioButton.class),
                Utils.findRequiredViewAsType(source, R.id.course_button, "field 'buttonList'", RadioButton.class),
                Utils.findRequiredViewAsType(source, R.id.mycourse_button, "field 'buttonList'", RadioButton.class),
                Utils.findRequiredViewAsType(source, R.id.live_button, "field 'buttonList'", RadioButton.class),
                Utils.findRequiredViewAsType(source, R.id.my_button, "field 'buttonList'", RadioButton.class));
    }

    /**
     * Releases everything the constructor attached; calling it a second time is an error rather
     * than a no-op.
     */
    @Override
    public void unbind() {
        NewMainActivity target = this.target;
        // The local copy lets the activity fields be cleared below after this.target is nulled,
        // and the null check turns a repeated call into an immediate exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the activity's bound fields read as null, so activity code that runs after
        // unbinding must not dereference them.
        target.homeOnlineSchool = null;
        target.homeExam = null;
        target.homeCommunity = null;
        target.viewPager = null;
        target.userHeadImage = null;
        target.homeButton = null;
        target.my_button = null;
        target.courseButton = null;
        target.liveButton = null;
        target.mycourseButton = null;
        target.radioGroup = null;
        target.drawerlayout = null;
        target.drawerIcon = null;
        target.userSignature = null;
        target.userNameText = null;
        target.myAccountText = null;
        target.iv_search = null;
        target.ra_head = null;
        target.buttonList = null;

        // Each listener holds the activity through the captured target. Removing it breaks the
        // chain from view to listener to activity, and nulling the field stops this binding from
        // holding the view as well.
        view7f0a01c0.setOnClickListener(null);
        view7f0a01c0 = null;
        view7f0a01be.setOnClickListener(null);
        view7f0a01be = null;
        view7f0a00a7.setOnClickListener(null);
        view7f0a00a7 = null;
        view7f0a011b.setOnClickListener(null);
        view7f0a011b = null;
        view7f0a07ac.setOnClickListener(null);
        view7f0a07ac = null;
        view7f0a082d.setOnClickListener(null);
        view7f0a082d = null;
        view7f0a07ff.setOnClickListener(null);
        view7f0a07ff = null;
        view7f0a0422.setOnClickListener(null);
        view7f0a0422 = null;
        view7f0a0800.setOnClickListener(null);
        view7f0a0800 = null;
        view7f0a08b4.setOnClickListener(null);
        view7f0a08b4 = null;
        view7f0a07af.setOnClickListener(null);
        view7f0a07af = null;
        view7f0a0836.setOnClickListener(null);
        view7f0a0836 = null;
        view7f0a0653.setOnClickListener(null);
        view7f0a0653 = null;
        view7f0a08e0.setOnClickListener(null);
        view7f0a08e0 = null;
        view7f0a0833.setOnClickListener(null);
        view7f0a0833 = null;
        view7f0a08bf.setOnClickListener(null);
        view7f0a08bf = null;
        view7f0a0237.setOnClickListener(null);
        view7f0a0237 = null;
    }
}
