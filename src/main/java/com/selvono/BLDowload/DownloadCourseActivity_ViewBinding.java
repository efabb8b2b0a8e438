/*
 * Looks up DownloadCourseActivity's views by ID, stores them in its fields and routes clicks on
 * the back and download layouts to onViewClicked. A required view missing from the layout makes
 * construction fail. unbind undoes all of this once, nulling the fields and clearing both click
 * listeners.
 */
package com.selvono.BLDowload;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvono.kaoyanzhijia.R;
import com.selvono.widget.NoScrollExpandableListView;

public class DownloadCourseActivity_ViewBinding implements Unbinder {
    private DownloadCourseActivity target;

    private View backLayoutView;
    private View downLoadLayoutView;

    public DownloadCourseActivity_ViewBinding(DownloadCourseActivity target) {
        // Looks views up from the window's decor view, so the activity's content view must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    public DownloadCourseActivity_ViewBinding(final DownloadCourseActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.back_layout, "field 'backLayout' and method 'onViewClicked'");
        target.backLayout = Utils.castView(view, R.id.back_layout, "field 'backLayout'", LinearLayout.class);
        backLayoutView = view;
        // The debouncing listener ignores a second click arriving in quick succession, so
        // onViewClicked is not run twice for one tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
        target.mListView = Utils.findRequiredViewAsType(source, R.id.download_expandablelist, "field 'mListView'", NoScrollExpandableListView.class);
        // The download layout gets only a click handler and no field on the target.
        view = Utils.findRequiredView(source, R.id.downLoadLayout, "method 'onViewClicked'");
        downLoadLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        DownloadCourseActivity target = this.target;
        // A second unbind call fails here because the target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backLayout = null;
        target.titleText = null;
        target.mListView = null;

        // Removing the listeners drops the anonymous classes that hold the target activity.
        backLayoutView.setOnClickListener(null);
        backLayoutView = null;
        downLoadLayoutView.setOnClickListener(null);
        downLoadLayoutView = null;
    }
}
