/*
 * Shows a course's description by loading a per-course JSON address into a WebView. The course id
 * comes from an EntityPublic stored in the fragment's arguments under "entity".
 */
package com.selvono.fragment;

import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.selvono.base.BaseFragment;
import com.selvono.entity.EntityPublic;
import com.selvono.kaoyanzhijia.R;
import com.selvono.utils.Address;

/**
 * 简介
 */

public class CourseIntroduceFragment extends BaseFragment {

    @BindView(R.id.course_webView)
    WebView courseWebView;

    @Override
    protected int initContentView() {
        return R.layout.fragment_course_introduce;
    }

    @Override
    protected void initData() {
        // Any failure here, such as missing arguments, no "entity" entry or a null course, is
        // caught and only logged, which leaves the WebView blank.
        try {
            EntityPublic result = (EntityPublic) getArguments().getSerializable("entity");
            int course_id = result.getCourse().getId();
            // For course id 42 the URL is Address.COURSE_CONTENT followed by "42.json".
            courseWebView.loadUrl(Address.COURSE_CONTENT + course_id + ".json");
        } catch (Exception e) {
            Log.i("qqqqqq", "initComponent: " + e.getMessage());
        }
    }

    @Override
    protected void initComponent() {
        courseWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        courseWebView.getSettings().setLoadWithOverviewMode(true);

        // A plain WebViewClient keeps page navigation inside this WebView instead of handing the
        // URL to another app.
        courseWebView.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void addListener() {

    }
}
