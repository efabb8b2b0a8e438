/*
 * Supplies a two-page fragment pager. Page 0 is an empty fragment and page 1 is the live-watching
 * fragment. The listener is told each time instantiation returns a live-watching fragment.
 */
package com.zalterix.sdk.live.pull.ui.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zalterix.sdk.live.lib.log.LiveLog;
import com.zalterix.sdk.live.pull.ui.fragment.LiveEmptyFragment;
import com.zalterix.sdk.live.pull.ui.fragment.LivePullUIFragment;

public class LiveUIAdapter extends FragmentPagerAdapter{
    private FragmentListener listener;

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The base class can return a fragment the FragmentManager already holds instead of a new
        // one from getItem. Because of that, the listener may fire more than once for the same
        // page.
        Object result = super.instantiateItem(container, position);
        if (result instanceof LivePullUIFragment) {
            LiveLog.d("fragment","LivePullUIFragment");
            if (listener != null) {
                listener.onFragmentInstantiated((LivePullUIFragment) result);
            }
        }
        return result;
    }

    public interface FragmentListener {
        void onFragmentInstantiated(LivePullUIFragment fragment);
    }

    protected LiveUIAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        Fragment result = null;
        switch (position) {
            case 0: {
                result = new LiveEmptyFragment();
                break;
            }
            case 1:
                result = new LivePullUIFragment();
                break;
            // While getCount is 2 this branch is never reached, but any other position would also
            // get a live-watching fragment.
            default:
                result = new LivePullUIFragment();
                break;
        }
        return result;
    }

    @Override
    public int getCount() {
        return 2;
    }

}
