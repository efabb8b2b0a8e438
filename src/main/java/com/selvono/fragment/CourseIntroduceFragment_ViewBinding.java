/*
 * Assigns the course_webView view from the inflated layout to
 * CourseIntroduceFragment.courseWebView, throwing at construction if it is absent or not a
 * WebView, and clears that field on unbind.
 */
package com.selvono.fragment;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvono.kaoyanzhijia.R;

/**
 * 简介
 */

public class CourseIntroduceFragment_ViewBinding implements Unbinder {
  private CourseIntroduceFragment target;

  public CourseIntroduceFragment_ViewBinding(CourseIntroduceFragment target, View source) {
    this.target = target;

    target.courseWebView = Utils.findRequiredViewAsType(source, R.id.course_webView, "field 'courseWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    CourseIntroduceFragment target = this.target;
    // A second unbind throws here, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.courseWebView = null;
  }
}
