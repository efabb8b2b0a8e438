package com.zalterix.base;

import androidx.fragment.app.Fragment;

public class YXTBaseFragment extends Fragment {


    /**
     * Fragments need a public no-argument constructor so the system can recreate them after
     * process death.
     */
    public YXTBaseFragment() {
        // Required empty public constructor
    }
}
