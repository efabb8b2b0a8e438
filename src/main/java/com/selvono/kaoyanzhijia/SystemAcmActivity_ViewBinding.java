/*
 * Binds an activity's views and back-button click into the activity's fields, then clears them on
 * unbind. The constructor finds four required views under a source view, stores them on the target
 * and gives the back layout a debounced click handler; unbind works once.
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

public class SystemAcmActivity_ViewBinding implements Unbinder {
    private SystemAcmActivity target;

    /**
     * Kept so unbind can remove the click listener.
     */
    private View backLayoutView;

    public SystemAcmActivity_ViewBinding(SystemAcmActivity target) {
        // Searches from the window's decor view, so the activity's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public SystemAcmActivity_ViewBinding(final SystemAcmActivity target, View source) {
        this.target = target;

        View view;
        // Throws if back_layout is missing under source, naming the field and method in the error.
        view = Utils.findRequiredView(source, R.id.back_layout, "field 'backLayout' and method 'onViewClicked'");
        target.backLayout = Utils.castView(view, R.id.back_layout, "field 'backLayout'", LinearLayout.class);
        backLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
        target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    }

    @Override
    public void unbind() {
        SystemAcmActivity target = this.target;
        // Nulling target first makes a second unbind fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backLayout = null;
        target.titleText = null;
        target.swipeTarget = null;
        target.swipeToLoadLayout = null;

        backLayoutView.setOnClickListener(null);
        backLayoutView = null;
    }
}
