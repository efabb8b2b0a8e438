package com.zalterix.sdk.photoviewer.adapter;

import android.view.View;

/**
 * Holder base of the pager adapters' pages.
 */
public class ViewHolderRecyclingPagerAdapter {

    public static class ViewHolder {
        /**
         * The page's root view, fixed at creation.
         */
        public final View view;

        public ViewHolder(View view) {
            this.view = view;
        }
    }
}
