package com.selvono.fragment;

/** The user's lives with status 3 (attended, past). */
public class MyToReviewFragment extends MyLiveStatusFragment {
    @Override
    int status() {
        return 3;
    }
}
