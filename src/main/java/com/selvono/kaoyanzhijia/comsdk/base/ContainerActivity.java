/*
 * Activity that hosts one fragment chosen at runtime. The launching Intent names a SupportFragment
 * class in the FRAGMENT extra and can pass its arguments in the BUNDLE extra. initData hands the
 * intent to initFromIntent, which creates the fragment by reflection and loads it as root into the
 * container from the layout returned by initView. Fragment transitions slide horizontally.
 */
package com.selvono.kaoyanzhijia.comsdk.base;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.selvono.kaoyanzhijia.comsdk.R;
import com.selvono.kaoyanzhijia.comsdk.base.fragmentation.BaseBackActivity;

import me.yokeyword.fragmentation.SupportFragment;
import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class ContainerActivity extends BaseBackActivity {
    public static final String BUNDLE="bundle";
    public static final String FRAGMENT="fragment";
    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultHorizontalAnimator();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.comsdk_layout_container;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Intent intent=getIntent();
        initFromIntent(intent);
    }

    protected void initFromIntent(Intent intent) {
        if(intent==null){
            throw new RuntimeException("you must provide a page info to display");
        }
        try {
            String fragmentName= intent.getStringExtra(FRAGMENT);
            if(fragmentName==null||"".equals(fragmentName)){
                throw new IllegalArgumentException("can not find page fragmentName");
            }
            // An unknown class or a missing accessible no-arg constructor is only printed and
            // leaves the container empty, and a class that is not a SupportFragment throws an
            // uncaught ClassCastException on the next line.
            Class fragment=Class.forName(fragmentName);
            SupportFragment supportFragment=(SupportFragment)fragment.newInstance();
            Bundle bundle=intent.getBundleExtra(BUNDLE);
            if(bundle!=null){
                supportFragment.setArguments(bundle);
            }
            // Skips loading when a fragment of this class is already present, for example one
            // restored after recreation, so the page is not added twice.
            if(findFragment(fragment)==null){
                loadRootFragment(R.id.comsdk_container, supportFragment);
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        // Sets the horizontal enter and exit animations for the activity switch that is pausing
        // this one.
        overridePendingTransition(R.anim.h_fragment_enter, R.anim.h_fragment_exit);
        super.onPause();
    }
}
