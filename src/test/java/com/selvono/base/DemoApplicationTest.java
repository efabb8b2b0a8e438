package com.selvono.base;

import static org.junit.Assert.assertSame;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = DemoApplication.class)
public class DemoApplicationTest {

    @Test
    public void activityStackFollowsTheActivitiesTheApplicationSees() {
        assertSame(RuntimeEnvironment.getApplication(), DemoApplication.getInstance());
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        ActivityController<Activity> second = Robolectric.buildActivity(Activity.class).setup();
        assertSame(second.get(), ActivityStack.getInstance().getLastActivity());

        second.pause().stop().destroy();
        assertSame(first.get(), ActivityStack.getInstance().getLastActivity());
    }
}
