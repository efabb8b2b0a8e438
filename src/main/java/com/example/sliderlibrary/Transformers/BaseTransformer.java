package com.example.sliderlibrary.Transformers;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Page transformer base: each page's position (-1 left, 0 centre, 1 right) is handed to
 * onTransform.
 */
public abstract class BaseTransformer implements ViewPager.PageTransformer {

    protected abstract void onTransform(View view, float position);

    /**
     * Every call goes straight to onTransform, and the position is passed on unchanged.
     */
    @Override
    public void transformPage(View view, float position) {
        onTransform(view, position);
    }
}
