package com.selvono.fragment;

/** The user's lives with status 2 (live now). */
public class MyIsLiveFragment extends MyLiveStatusFragment {
    @Override
    int status() {
        return 2;
    }
}
