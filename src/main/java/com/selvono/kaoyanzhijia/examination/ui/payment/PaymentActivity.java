/*
 * Hosts the payment screen. initView supplies a container layout, and initData puts a
 * PaymentFragment into it, passing the launching intent's "bundle" extra as the fragment's
 * arguments. Fragment changes use horizontal animations, and a custom enter/exit transition is set
 * whenever the activity pauses.
 */
package com.selvono.kaoyanzhijia.examination.ui.payment;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selvono.kaoyanzhijia.combiz.base.BaseActivity;
import com.selvono.kaoyanzhijia.comsdk.base.BaseViewModel;
import com.selvono.kaoyanzhijia.examination.R;

import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class PaymentActivity extends BaseActivity<BaseViewModel, ViewDataBinding> {


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.comsdk_layout_container;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The fragment is created and loaded as root only when none is found, so a fragment
        // restored after recreation is reused rather than stacked a second time.
        PaymentFragment fragment = findFragment(PaymentFragment.class);
        if (null == fragment) {
            Bundle bundle = this.getIntent().getBundleExtra("bundle");
            fragment = PaymentFragment.newInstance();
            fragment.setArguments(bundle);
            loadRootFragment(R.id.comsdk_container, fragment);
        }
    }

    @Override
    protected void onPause() {
        // This runs before super.onPause so the h_fragment enter/exit animations apply to the
        // activity transition that caused the pause.
        overridePendingTransition(com.selvono.kaoyanzhijia.comsdk.R.anim.h_fragment_enter, com.selvono.kaoyanzhijia.comsdk.R.anim.h_fragment_exit);
        super.onPause();
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultHorizontalAnimator();
    }

}
