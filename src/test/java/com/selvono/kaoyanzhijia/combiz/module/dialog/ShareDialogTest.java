/*
 * Checks that the share dialog passes the shown ShareBean, stamped with each tapped platform's
 * share type, to the main service held by the ServiceFactory singleton, and that the continue
 * button dismisses it. A recording service is installed before the dialog is shown and removed
 * after the test.
 */
package com.selvono.kaoyanzhijia.combiz.module.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Dialog;

import com.selvono.kaoyanzhijia.combiz.R;
import com.selvono.kaoyanzhijia.combiz.module.ServiceFactory;
import com.selvono.kaoyanzhijia.combiz.module.bean.ShareBean;
import com.selvono.kaoyanzhijia.combiz.module.bean.ShareListener;
import com.selvono.kaoyanzhijia.combiz.module.main.EmptyMainService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ShareDialogTest {

    @After
    public void unregister() {
        // The factory is a process-wide singleton, so without this the recording service would
        // stay registered for later tests.
        ServiceFactory.getInstance().setMainService(null);
    }

    @Test
    public void eachButtonHandsTheBeanToTheMainServiceWithItsPlatform() {
        List<Integer> shared = new ArrayList<>();
        ServiceFactory.getInstance().setMainService(new EmptyMainService() {
            @Override
            public void share(ShareBean shareBean, ShareListener listener) {
                // Only the share type is kept, in tap order, so the assertion checks both the
                // values and their sequence.
                shared.add(shareBean.getShareType());
            }
        });
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        new ShareDialog(activity, null).show(new ShareBean());
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_wechat_friend).performClick();
        dialog.findViewById(R.id.tv_qq_zone).performClick();
        // The wechat-friend tap is expected to give type 2, then the QQ-zone tap type 4.
        assertEquals(Arrays.asList(2, 4), shared);

        dialog.findViewById(R.id.btn_continue).performClick();
        assertFalse(dialog.isShowing());
    }
}
