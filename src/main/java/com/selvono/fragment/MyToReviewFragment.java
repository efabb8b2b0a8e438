package com.selvono.fragment;

import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.selvono.widget.NoScrollListView;

/**
 * Only the target of the given MyToReviewFragment_ViewBinding, with the fields it binds. Nothing hosts it:
 * the user's lives of status 3 (attended) are MyCourseLiveFragment's MyLiveChildFragment page.
 */
public class MyToReviewFragment {
    /**
     * Set by MyToReviewFragment_ViewBinding; no code in this class reads or fills these fields.
     */
    NoScrollListView recordListView;
    SwipeToLoadLayout swipeToLoadLayout;
    TextView nullText;
}
