/*
 * Binds the views of an exam screen into fields of ExamActivity and wires eight of them to its
 * onViewClicked handler, using the ButterKnife Unbinder contract. The constructor looks up every
 * view once under a source view and stores each result on the target. For each clickable view it
 * also keeps its own reference, so unbind can later detach the listener. Calls must go construct,
 * then unbind at most once, since unbind clears the target and refuses a second call.
 */
package com.selvono.Exam;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvono.kaoyanzhijia.R;

public class ExamActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields receive the views; set to null by unbind, which is how a repeated
     * unbind is detected.
     */
    private ExamActivity target;

    /**
     * Each of these eight fields holds one clickable view so unbind can remove its listener even
     * after the target's fields have been cleared.
     */
    private View view7f0900bf;
    private View view7f09073a;
    private View view7f0904ee;
    private View view7f090758;
    private View view7f0907a7;
    private View view7f0902b2;
    private View view7f0901d0;
    private View view7f0904d9;

    public ExamActivity_ViewBinding(ExamActivity target) {
        // Lookups run against the window's decor view, so the activity's content must already be
        // inflated; otherwise the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    public ExamActivity_ViewBinding(final ExamActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup fails with an exception naming the field if the id is absent or the
        // view has another type, so a layout change surfaces here rather than as a later null.
        target.sideMenu = Utils.findRequiredViewAsType(source, R.id.side_menu, "field 'sideMenu'", ImageView.class);
        target.classification = Utils.findRequiredViewAsType(source, R.id.classification, "field 'classification'", ListView.class);
        target.setImage = Utils.findRequiredViewAsType(source, R.id.set_image, "field 'setImage'", ImageView.class);
        // Finds the view as a plain View first so the same instance can be cast into the field,
        // kept for unbind and given a listener.
        view = Utils.findRequiredView(source, R.id.assessment_layout, "field 'assessment' and method 'onViewClicked'");
        target.assessment = Utils.castView(view, R.id.assessment_layout, "field 'assessment'", LinearLayout.class);
        view7f0900bf = view;
        // The debouncing listener drops a repeat click that arrives before its reset, so a fast
        // double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All eight listeners call the same handler; the clicked view passed in is what
                // lets it tell them apart.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.record_layout, "field 'record' and method 'onViewClicked'");
        target.record = Utils.castView(view, R.id.record_layout, "field 'record'", LinearLayout.class);
        view7f09073a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.left_layout, "field 'leftLayout' and method 'onViewClicked'");
        target.leftLayout = Utils.castView(view, R.id.left_layout, "field 'leftLayout'", LinearLayout.class);
        view7f0904ee = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.right_layout, "field 'rightLayout' and method 'onViewClicked'");
        target.rightLayout = Utils.castView(view, R.id.right_layout, "field 'rightLayout'", LinearLayout.class);
        view7f090758 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Only bound, not clickable: clicks on this text reach the listener of the enclosing right
        // layout only if the view itself does not consume them.
        target.shequ_text = Utils.findRequiredViewAsType(source, R.id.right_layout_tv, "field 'shequ_text'", TextView.class);
        view = Utils.findRequiredView(source, R.id.school_layout, "field 'school_layout' and method 'onViewClicked'");
        target.school_layout = Utils.castView(view, R.id.school_layout, "field 'school_layout'", LinearLayout.class);
        view7f0907a7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.school_text = Utils.findRequiredViewAsType(source, R.id.school_text, "field 'school_text'", TextView.class);
        target.leftText = Utils.findRequiredViewAsType(source, R.id.left_text, "field 'leftText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.error_layout, "field 'errorLayout' and method 'onViewClicked'");
        target.errorLayout = Utils.castView(view, R.id.error_layout, "field 'errorLayout'", LinearLayout.class);
        view7f0902b2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.collection_layout, "field 'collectionLayout' and method 'onViewClicked'");
        target.collectionLayout = Utils.castView(view, R.id.collection_layout, "field 'collectionLayout'", LinearLayout.class);
        view7f0901d0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.last_time_text, "field 'lastTimeText' and method 'onViewClicked'");
        // Unlike the other clickable views, which are LinearLayouts, this one is cast to TextView.
        target.lastTimeText = Utils.castView(view, R.id.last_time_text, "field 'lastTimeText'", TextView.class);
        view7f0904d9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.head_exal = Utils.findRequiredViewAsType(source, R.id.head_exal, "field 'head_exal'", LinearLayout.class);
        // Bound last; if any lookup above throws, the constructor stops and this field stays
        // unset.
        target.exam_DrawerLayout = Utils.findRequiredViewAsType(source, R.id.exam_drawerlayout, "field 'exam_DrawerLayout'", DrawerLayout.class);
    }

    @Override
    public void unbind() {
        ExamActivity target = this.target;
        // A second unbind finds target already null and throws instead of failing silently on null
        // views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the binding holds no activity reference once unbind
        // returns.
        this.target = null;

        // Nulling the activity's fields lets the released views be collected while the activity
        // lives on.
        target.sideMenu = null;
        target.classification = null;
        target.setImage = null;
        target.assessment = null;
        target.record = null;
        target.leftLayout = null;
        target.rightLayout = null;
        target.shequ_text = null;
        target.school_layout = null;
        target.school_text = null;
        target.leftText = null;
        target.errorLayout = null;
        target.collectionLayout = null;
        target.lastTimeText = null;
        target.head_exal = null;
        target.exam_DrawerLayout = null;

        // Listeners capture the final target, so removing them cuts each view's link back to the
        // activity.
        view7f0900bf.setOnClickListener(null);
        view7f0900bf = null;
        view7f09073a.setOnClickListener(null);
        view7f09073a = null;
        view7f0904ee.setOnClickListener(null);
        view7f0904ee = null;
        view7f090758.setOnClickListener(null);
        view7f090758 = null;
        view7f0907a7.setOnClickListener(null);
        view7f0907a7 = null;
        view7f0902b2.setOnClickListener(null);
        view7f0902b2 = null;
        view7f0901d0.setOnClickListener(null);
        view7f0901d0 = null;
        view7f0904d9.setOnClickListener(null);
        view7f0904d9 = null;
    }
}
