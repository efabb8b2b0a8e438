/*
 * Starts ContainerActivity with an intent naming a fragment class and an argument bundle. It then
 * checks that the activity creates that fragment, hands it the bundle and places its view in the
 * container layout. It also checks that the fragment's view model, whose type reaches BaseFragment
 * through an intermediate generic subclass, belongs to the fragment rather than the activity.
 * Finally, a message sent from a background thread must show as a toast once the main looper runs.
 */
package com.selvono.kaoyanzhijia.comsdk.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;

import com.selvono.kaoyanzhijia.combiz.base.BaseFragment;
import com.selvono.kaoyanzhijia.comsdk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ContainerActivityTest {

    /** Passes its view model type on, as the exam's question fragments do. */
    public abstract static class Middle<V extends ViewModel> extends BaseFragment<V, ViewDataBinding> {
    }

    public static class Probe extends Middle<BaseViewModel> {
        /**
         * Filled in initData so the test can inspect what the fragment saw during its setup.
         */
        String arg;
        ViewModel vmAtInit;

        @Override
        public int setLayoutId(Bundle savedInstanceState) {
            return R.layout.comsdk_layout_container;
        }

        @Override
        public void initData(Bundle savedInstanceState) {
            arg = getArguments().getString("k");
            // Captured here to show the view model already exists when initData runs and is the
            // same one getViewModel returns later.
            vmAtInit = mViewModel;
        }
    }

    @Test
    public void hostsTheNamedFragmentWithItsOwnViewModelWhoseMessagesItShows() throws Exception {
        Bundle bundle = new Bundle();
        bundle.putString("k", "v");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class)
                .putExtra(ContainerActivity.FRAGMENT, Probe.class.getName())
                .putExtra(ContainerActivity.BUNDLE, bundle);
        ContainerActivity activity = Robolectric.buildActivity(ContainerActivity.class, intent).setup().get();

        Probe probe = activity.findFragment(Probe.class);
        assertEquals("v", probe.arg);
        assertSame(activity.findViewById(R.id.comsdk_container), probe.getView().getParent());
        // the view model named through Middle's type variable, kept per fragment
        BaseViewModel vm = probe.getViewModel(BaseViewModel.class);
        assertSame(vm, probe.vmAtInit);
        // A view model taken from the activity's own provider is a different instance, so the
        // fragment's is scoped to the fragment.
        assertNotSame(vm, new androidx.lifecycle.ViewModelProvider(activity,
                androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.getInstance(activity.getApplication()))
                .get(BaseViewModel.class));

        // a message sent from a worker thread reaches the fragment's toast
        Thread worker = new Thread(() -> vm.showMsg("from io"));
        worker.start();
        // Joining guarantees showMsg has returned before idling, so anything it posted is already
        // queued on the main looper.
        worker.join();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("from io", ShadowToast.getTextOfLatestToast());
    }
}
