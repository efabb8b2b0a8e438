/*
 * Runs login, registration and course-card activation through their real activities under
 * Robolectric with DemoApplication, against a local AppServer started once for the class. Each
 * step types into the screen's fields and clicks its button. It then polls with waitFor until the
 * asynchronous answer shows as a visible view, a toast, a stored preference or a finishing
 * activity. The card test also reads the bought list directly through OkHttpUtils. It listens on
 * the default EventBus, where onJump collects each JumpMyCourseEvent into jumps.
 */
package com.selvono.kaoyanzhijia;

import static com.selvono.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;

import com.selvono.base.DemoApplication;
import com.selvono.entity.CourseEntity;
import com.selvono.entity.CourseEntityCallback;
import com.selvono.entity.EntityCourse;
import com.selvono.entity.JumpMyCourseEvent;
import com.selvono.server.AppServer;
import com.selvono.utils.Address;
import com.selvono.utils.SharedPreferencesUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/** Login, registration and course-card activation through their screens, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = DemoApplication.class)
public class AccountActivitiesTest {

    private static AppServer server;
    /**
     * Filled by onJump only while this instance is registered on EventBus; JUnit makes a new
     * instance, and so a new list, for each test.
     */
    private final List<JumpMyCourseEvent> jumps = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppServer.start(); // before Address loads
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void rightPasswordStoresTheUserAndWrongOneShowsTheServersMessage() throws Exception {
        LoginActivity wrong = Robolectric.setupActivity(LoginActivity.class);
        wrong.userNameEdit.setText("13800000001");
        wrong.passWordEdit.setText("lin2023");
        wrong.loginText.performClick();
        waitFor(() -> wrong.errorMessageLayout.getVisibility() == View.VISIBLE);
        assertEquals("用户名或密码错误", wrong.errorMessage.getText().toString());
        // -1 is the fallback in userId(), so this proves the failed login stored no id.
        assertEquals(-1, userId());

        LoginActivity right = Robolectric.setupActivity(LoginActivity.class);
        right.userNameEdit.setText("xiaolin");
        right.passWordEdit.setText("lin2024");
        right.loginText.performClick();
        // The login screen finishing is the sign that the answer arrived and the user was stored.
        waitFor(right::isFinishing);
        assertEquals(1, userId());
        assertEquals("小林", DemoApplication.nikeName);
    }

    @Test
    public void registerRefusesAUsedName() throws Exception {
        RegistrEmailActivity a = Robolectric.setupActivity(RegistrEmailActivity.class);
        a.userNameEdit.setText("xiaolin");
        a.emailEdit.setText("new@example.com");
        a.passWordEdit.setText("secret1");
        a.confirmPassWordEdit.setText("secret1");
        a.checkBox.setChecked(true);
        a.registerText.performClick();
        waitFor(() -> a.errorMessageLayout.getVisibility() == View.VISIBLE);
        assertEquals("该用户名已被注册", a.errorMessage.getText().toString());
        // On a refused name the screen stays open with the server's message.
        assertFalse(a.isFinishing());
    }

    @Test
    public void courseCardGrantsTheCourseOnceWithItsPasswordAndItsLinkPostsJumpMyCourseEvent() throws Exception {
        // Stored before the screen opens, so the activation runs as user 2 and the later
        // bought-list query for user 2 matches.
        SharedPreferencesUtils.setParam(RuntimeEnvironment.getApplication(), "userId", 2);
        CourseCardActivateActivity a = Robolectric.setupActivity(CourseCardActivateActivity.class);
        a.et_account.setText("KC1002");
        a.et_password.setText("000000");
        a.findViewById(R.id.btn_submit).performClick();
        // The wrong password comes first: the server refuses it with a toast, and the same screen
        // is then retried with the right one.
        waitFor(() -> "卡号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        a.et_password.setText("482015");
        a.findViewById(R.id.btn_submit).performClick();
        waitFor(() -> a.tv_activate.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, a.ll_course_card.getVisibility());

        List<EntityCourse> bought = new ArrayList<>();
        // Reads user 2's bought courses straight from MY_BUY_COURSE to prove the grant reached the
        // server. The callback fills bought, which the next line polls; an error leaves it empty,
        // and the wait then fails.
        OkHttpUtils.get().addParams("userId", "2").url(Address.MY_BUY_COURSE).build().execute(new CourseEntityCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(CourseEntity response, int id) {
                bought.addAll(response.getEntity());
            }
        });
        waitFor(() -> !bought.isEmpty());
        assertEquals(12, bought.get(0).getCourseId());
        // A fresh screen submits the same card and password again, and the server must now refuse
        // it as already used.
        CourseCardActivateActivity again = Robolectric.setupActivity(CourseCardActivateActivity.class);
        again.et_account.setText("KC1002");
        again.et_password.setText("482015");
        again.findViewById(R.id.btn_submit).performClick();
        waitFor(() -> "该课程卡已被使用".equals(ShadowToast.getTextOfLatestToast()));

        // Registered only around the click, so jumps holds just the event the link posts; finally
        // unregisters even if the click throws.
        EventBus.getDefault().register(this);
        try {
            Spanned text = (Spanned) a.tv_activate.getText();
            // The activation text carries a ClickableSpan, and calling its onClick does what a tap
            // on the link would.
            text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(a.tv_activate);
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertEquals(1, jumps.size());
        assertTrue(a.isFinishing());
    }

    @Subscribe
    public void onJump(JumpMyCourseEvent event) {
        jumps.add(event);
    }

    private static int userId() {
        // Reads the stored userId, or -1 when none is stored; the cast assumes an int was stored.
        return (int) SharedPreferencesUtils.getParam(RuntimeEnvironment.getApplication(), "userId", -1);
    }
}
