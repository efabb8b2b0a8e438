/*
 * Checks that Robolectric's application is `DemoApplication`'s instance and that it registered
 * `MainServiceImpl` with `ServiceFactory`. It also checks that `ActivityStack` reports the latest
 * activity still alive as plain activities are set up and destroyed.
 */
package com.selvono.base;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.selvono.amodule.MainServiceImpl;
import com.selvono.kaoyanzhijia.combiz.module.ServiceFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class DemoApplicationTest {

    @Test
    public void theManifestsApplicationRegistersTheMainServiceAndFollowsTheActivities() {
        assertSame(RuntimeEnvironment.getApplication(), DemoApplication.getInstance());
        assertTrue(ServiceFactory.getInstance().getMainService() instanceof MainServiceImpl);
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        ActivityController<Activity> second = Robolectric.buildActivity(Activity.class).setup();
        // The activity set up later is the one reported last.
        assertSame(second.get(), ActivityStack.getInstance().getLastActivity());

        // Once `second` is destroyed it leaves the stack, so `first` is the last again.
        second.pause().stop().destroy();
        assertSame(first.get(), ActivityStack.getInstance().getLastActivity());
    }
}
