package com.selvono.kaoyanzhijia;

import static com.selvono.Waits.launch;
import static com.selvono.Waits.nextStarted;
import static com.selvono.Waits.texts;
import static com.selvono.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.selvono.TestServer;
import com.selvono.Waits;
import com.selvono.kaoyanzhijia.combiz.exam.ExamInfoHolder;
import com.selvono.server.AccountApi;
import com.selvono.server.AppServer;
import com.selvono.utils.Address;
import com.selvono.utils.SharedPreferencesUtils;
import com.zalterix.sdk.photoviewer.GalleryFinal;
import com.zalterix.sdk.photoviewer.PhotoSelectActivity;
import com.zalterix.sdk.photoviewer.camera.JCameraActivity;
import com.zalterix.sdk.ucrop.UCropActivity;
import com.zalterix.sdk.upgrade.UpgradeActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.Arrays;
import java.util.Map;
import java.util.Scanner;

/** The "my" tab's account jobs (news, login/logout, version check, avatar, wallet, study record) from the launcher. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountSettingsTest {
    private static AppServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.startAtAddress();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** The file provider keeps the folders of the first test that used it; each test has its own. */
    @Before
    @After
    public void forgetFileProviderRoots() throws Exception {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @Test
    public void newsTabsShowTheServersRows() throws Exception {
        NewsActivity news = open(myTab(-1).get(), R.id.lin_news, NewsActivity.class);
        RecyclerView first = (RecyclerView) news.viewPager.getChildAt(0);
        waitFor(() -> first.getChildCount() == 2);
        assertTrue(first.getHeight() > 0);
        assertEquals("全国硕士研究生招生考试报名时间公布", texts(first).get(0));
    }

    @Test
    public void aSalerAndThenAnotherUserLogInAndEachOpensHisWalletAndLogoutLogsTheExamModuleOut() {
        ActivityController<NewMainActivity> launched = myTab(-1);
        NewMainActivity main = launched.get();
        logIn(launched, "xiaolin", "lin2024");
        assertEquals(1, ExamInfoHolder.getInstance().getUserId());
        TextView name = main.findViewById(R.id.tv_name);
        waitFor(() -> "小林".contentEquals(name.getText()));
        MyWalletActivity wallet = open(main, R.id.lin_wallet, MyWalletActivity.class);
        waitFor(() -> wallet.currentScore.getText().length() > 0);
        assertEquals("余额 : ￥ 128.50", wallet.walletGerenmoney.getText().toString());

        SystemSettingActivity settings = open(main, R.id.lin_set, SystemSettingActivity.class);
        assertReachable(settings.systemExit);
        settings.systemExit.performClick();
        idle(); // ButterKnife takes one click a frame
        assertEquals(-1, ExamInfoHolder.getInstance().getUserId());
        assertEquals(-1, (int) SharedPreferencesUtils.getParam(settings, "userId", -1));
        main.findViewById(R.id.home_exam).performClick(); // 题库: the exam home's entries ask to log in
        idle();
        main.findViewById(com.selvono.kaoyanzhijia.examination.R.id.cv_3).performClick();
        idle();
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("请您登录后开始做题"));
        ShadowDialog.getLatestDialog().dismiss();

        main.my_button.performClick();
        launched.pause().resume(); // back from settings
        logIn(launched, "13800000002", "abc456"); // user 2, no saler
        PersonalAcountActivity account = open(main, R.id.lin_wallet, PersonalAcountActivity.class);
        waitFor(() -> account.tvAccountcash.getText().length() > 0);
        assertTrue(texts(account.getWindow().getDecorView()).containsAll(Arrays.asList("账户余额", "￥0.00", "暂无账户记录")));
    }

    @Test
    public void versionCheckSaysLatestOrOpensTheUpgrade() {
        NewMainActivity main = myTab(1).get();
        SystemSettingActivity settings = open(main, R.id.lin_set, SystemSettingActivity.class);
        AboutActivity about = open(settings, R.id.system_about, AboutActivity.class);
        assertEquals("版本号：1.1.1", about.aboutVersion.getText().toString());

        settings.systemTesting.performClick();
        waitFor(() -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()));

        AccountApi.publish(2, "1.2.0", "修复若干问题", "PK\u0003\u0004 version 2".getBytes());
        settings.systemTesting.performClick();
        UpgradeActivity upgrade = Waits.open(settings, UpgradeActivity.class);
        assertTrue(texts(upgrade.getWindow().getDecorView()).contains("1.2.0\n修复若干问题"));
        Waits.tap(upgrade.findViewById(com.zalterix.sdk.upgrade.R.id.btn_upgrade));
        waitFor(() -> "100%".contentEquals(((TextView) upgrade.findViewById(com.zalterix.sdk.upgrade.R.id.time_speed)).getText()));
        idle();
        assertTrue(upgrade.findViewById(com.zalterix.sdk.upgrade.R.id.all_size).getLeft()
                > upgrade.findViewById(com.zalterix.sdk.upgrade.R.id.now_size).getRight()); // the two sizes read apart
    }

    @Test
    public void theUserTakesCropsAndUploadsANewAvatarThatProfileAndMyTabShow() throws Exception {
        NewMainActivity main = myTab(1).get();
        PersonalInformationActivity profile = open(main, R.id.iv_head, PersonalInformationActivity.class);
        waitFor(() -> "小林".contentEquals(profile.userNickname.getText()));
        assertReachable(profile.findViewById(R.id.binding_phone_layout));
        assertReachable(profile.findViewById(R.id.binding_email_layout));
        profile.userHeadImage.performClick();
        idle();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1); // 从相册选择: the picker's back shows on its bar and closes it
        PhotoSelectActivity album = Waits.open(profile, PhotoSelectActivity.class);
        View back = album.findViewById(com.zalterix.sdk.photo.R.id.iv_back), page = album.getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888);
        page.draw(new Canvas(shot));
        int[] at = new int[2];
        back.getLocationInWindow(at);
        float icon = Color.luminance(shot.getPixel(at[0] + back.getWidth() / 2, at[1] + back.getHeight() / 2));
        assertTrue(Math.abs(icon - Color.luminance(shot.getPixel(at[0] + 2, at[1] + 2))) > 0.5f);
        Waits.tap(back);
        assertTrue(album.isFinishing());
        profile.userHeadImage.performClick();
        idle();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0); // 拍照

        // the device has its storage, the user allows the camera, and the camera app takes a 300x200 picture
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ResolveInfo cameraApp = new ResolveInfo();
        cameraApp.activityInfo = new ActivityInfo();
        cameraApp.activityInfo.packageName = "camera";
        cameraApp.activityInfo.name = "camera.Capture";
        shadowOf(profile.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), cameraApp);
        PhotoSelectActivity select = Waits.open(profile, PhotoSelectActivity.class);
        Intent toCamera = nextStarted(select);
        JCameraActivity camera = Robolectric.buildActivity(JCameraActivity.class, toCamera).setup().get();
        Intent capture = nextStarted(camera);
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Bitmap photo = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.rgb(40, 160, 90));
        try (FileOutputStream out = new FileOutputStream(new File(GalleryFinal.getInstance().getCoreConfig().getTakePhotoFolder(), output.getLastPathSegment()))) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(camera).receiveResult(capture, Activity.RESULT_OK, null);
        shadowOf(select).receiveResult(toCamera, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());

        Intent toCrop = nextStarted(select);
        UCropActivity crop = Robolectric.buildActivity(UCropActivity.class, toCrop).setup().get();
        shadowOf(select).receiveResult(toCrop, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        waitFor(() -> avatar(1).startsWith("webapp/account/head/"));
        Bitmap uploaded = BitmapFactory.decodeStream(new URL(Address.IMAGE_NET + avatar(1)).openStream());
        assertEquals(uploaded.getWidth(), uploaded.getHeight()); // cropped square
        waitFor(() -> profile.userHeadImage.getDrawable() instanceof BitmapDrawable); // no longer the placeholder shape

        NewMainActivity again = myTab(1).get();
        waitFor(() -> ((ImageView) again.findViewById(R.id.iv_head)).getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void studyStatisticsListsTheUsersCoursesAndOpensOne() throws Exception {
        server.grantCourse(1, 12);
        StudyStatisticsActivity study = open(myTab(1).get(), R.id.lin_data, StudyStatisticsActivity.class);
        ListView list = study.findViewById(R.id.swipe_target);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        idle();
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent course = nextStarted(study);
        assertEquals(BLCourseDetailsActivity.class.getName(), course.getComponent().getClassName());
        assertEquals(12, course.getIntExtra("courseId", -1));
    }

    /** Boots the launcher with the stored user and shows the "my" tab. */
    private static ActivityController<NewMainActivity> myTab(int userId) {
        ActivityController<NewMainActivity> main = launch(userId);
        main.get().my_button.performClick();
        idle();
        return main;
    }

    /** Logs in from the my tab's head; the main screen resumes when the login screen closes. */
    private static void logIn(ActivityController<NewMainActivity> main, String userName, String password) {
        LoginActivity login = open(main.get(), R.id.iv_head, LoginActivity.class);
        login.userNameEdit.setText(userName);
        login.passWordEdit.setText(password);
        login.loginText.performClick();
        waitFor(login::isFinishing);
        main.pause().resume();
    }

    /** Taps the view and opens the activity the tap started. */
    private static <T extends Activity> T open(Activity from, int viewId, Class<T> type) {
        from.findViewById(viewId).performClick();
        return Waits.open(from, type);
    }

    /** Scrolls the screen to the view, as a user would, and checks that it then shows whole. */
    private static void assertReachable(View view) {
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        idle();
        Rect shown = new Rect();
        assertTrue(view.getHeight() > 0 && view.getGlobalVisibleRect(shown) && shown.height() == view.getHeight());
    }

    private static String avatar(int userId) {
        try (Scanner in = new Scanner(new URL(Address.MY_MESSAGE + "?userId=" + userId).openStream(), "UTF-8")) {
            return new JSONObject(in.useDelimiter("\\A").next()).getJSONObject("entity").getJSONObject("userExpandDto").getString("avatar");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
