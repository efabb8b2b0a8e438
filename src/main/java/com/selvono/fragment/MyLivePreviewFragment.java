package com.selvono.fragment;

/** The user's lives with status 1 (booked, upcoming). */
public class MyLivePreviewFragment extends MyLiveStatusFragment {
    @Override
    int status() {
        return 1;
    }
}
