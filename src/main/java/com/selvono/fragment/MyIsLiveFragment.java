package com.selvono.fragment;

import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.selvono.widget.NoScrollListView;

/**
 * Only the target of the given MyIsLiveFragment_ViewBinding, with the fields it binds. Nothing hosts it:
 * the user's lives of status 2 (live now) are MyCourseLiveFragment's MyLiveChildFragment page.
 */
public class MyIsLiveFragment {
    /**
     * Set by MyIsLiveFragment_ViewBinding; no code in this class reads or fills these fields.
     */
    NoScrollListView recordListView;
    SwipeToLoadLayout swipeToLoadLayout;
    TextView nullText;
}
