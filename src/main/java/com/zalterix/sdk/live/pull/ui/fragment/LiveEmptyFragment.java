package com.zalterix.sdk.live.pull.ui.fragment;

import androidx.fragment.app.Fragment;

/**
 * The blank first page of the portrait pager (swiping to it uncovers the video).
 */
public class LiveEmptyFragment extends Fragment {
}
