package com.selvono.kaoyanzhijia;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvono.TestServer;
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

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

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
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    @Test
    public void newsTabsShowTheServersRows() throws Exception {
        NewsActivity news = open(myTab(-1), R.id.lin_news, NewsActivity.class);
        RecyclerView first = (RecyclerView) news.viewPager.getChildAt(0);
        waitFor(() -> first.getChildCount() == 2);
        assertTrue(first.getHeight() > 0);
        assertEquals("全国硕士研究生招生考试报名时间公布", texts(first).get(0));
        save(news, "news");
    }

    @Test
    public void aSalerLogsInAndOpensTheWalletAndLogoutLogsTheExamModuleOut() throws Exception {
        NewMainActivity main = myTab(-1);
        LoginActivity login = open(main, R.id.iv_head, LoginActivity.class);
        login.userNameEdit.setText("xiaolin");
        login.passWordEdit.setText("lin2024");
        login.loginText.performClick();
        waitFor(login::isFinishing);
        assertEquals(1, ExamInfoHolder.getInstance().getUserId());

        main = myTab(1); // the tab reads "isSaler" when its view is built
        TextView name = main.findViewById(R.id.tv_name);
        waitFor(() -> "小林".contentEquals(name.getText()));
        MyWalletActivity wallet = open(main, R.id.lin_wallet, MyWalletActivity.class);
        waitFor(() -> wallet.currentScore.getText().length() > 0);
        assertEquals("余额 : ￥ 128.50", wallet.walletGerenmoney.getText().toString());
        save(wallet, "wallet");

        SystemSettingActivity settings = open(main, R.id.lin_set, SystemSettingActivity.class);
        save(settings, "settings");
        settings.systemExit.performClick();
        idle(); // ButterKnife takes one click a frame
        assertEquals(-1, ExamInfoHolder.getInstance().getUserId());
        assertEquals(-1, (int) SharedPreferencesUtils.getParam(settings, "userId", -1));
        main.findViewById(R.id.home_exam).performClick(); // 题库: the exam home's entries ask to log in
        idle();
        main.findViewById(com.selvono.kaoyanzhijia.examination.R.id.cv_3).performClick();
        idle();
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("请您登录后开始做题"));
    }

    @Test
    public void versionCheckSaysLatestOrOpensTheUpgradeWhichDownloadsAndOffersToInstall() throws Exception {
        NewMainActivity main = myTab(1);
        SystemSettingActivity settings = open(main, R.id.lin_set, SystemSettingActivity.class);
        AboutActivity about = open(settings, R.id.system_about, AboutActivity.class);
        assertEquals("版本号：1.1.1", about.aboutVersion.getText().toString());
        save(about, "about");

        settings.systemTesting.performClick();
        waitFor(() -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()));

        byte[] apk = "PK\u0003\u0004 version 2".getBytes();
        AccountApi.publish(2, "1.2.0", "修复若干问题", apk);
        settings.systemTesting.performClick();
        UpgradeActivity upgrade = Robolectric.buildActivity(UpgradeActivity.class, next(settings)).setup().get();
        assertTrue(texts(upgrade.getWindow().getDecorView()).contains("1.2.0\n修复若干问题"));
        save(upgrade, "upgrade");
        upgrade.findViewById(com.zalterix.sdk.upgrade.R.id.btn_upgrade).performClick();
        Intent install = next(upgrade);
        assertEquals("application/vnd.android.package-archive", install.getType());
        File downloaded = new File(upgrade.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "Exam Practice.apk");
        assertArrayEquals(apk, Files.readAllBytes(downloaded.toPath()));
    }

    @Test
    public void theUserTakesCropsAndUploadsANewAvatarThatProfileAndMyTabShow() throws Exception {
        NewMainActivity main = myTab(1);
        PersonalInformationActivity profile = open(main, R.id.iv_head, PersonalInformationActivity.class);
        waitFor(() -> "小林".contentEquals(profile.userNickname.getText()));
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
        PhotoSelectActivity select = Robolectric.buildActivity(PhotoSelectActivity.class, next(profile)).setup().get();
        Intent toCamera = next(select);
        JCameraActivity camera = Robolectric.buildActivity(JCameraActivity.class, toCamera).setup().get();
        Intent capture = next(camera);
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Bitmap photo = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.rgb(40, 160, 90));
        try (FileOutputStream out = new FileOutputStream(new File(GalleryFinal.getInstance().getCoreConfig().getTakePhotoFolder(), output.getLastPathSegment()))) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(camera).receiveResult(capture, Activity.RESULT_OK, null);
        shadowOf(select).receiveResult(toCamera, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());

        Intent toCrop = next(select);
        UCropActivity crop = Robolectric.buildActivity(UCropActivity.class, toCrop).setup().get();
        shadowOf(select).receiveResult(toCrop, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        waitFor(() -> avatar(1).startsWith("webapp/account/head/"));
        Bitmap uploaded = android.graphics.BitmapFactory.decodeStream(new URL(Address.IMAGE_NET + avatar(1)).openStream());
        assertEquals(uploaded.getWidth(), uploaded.getHeight()); // cropped square
        waitFor(() -> profile.userHeadImage.getDrawable() instanceof BitmapDrawable); // no longer the placeholder shape
        save(profile, "profile");

        NewMainActivity again = myTab(1);
        waitFor(() -> ((ImageView) again.findViewById(R.id.iv_head)).getDrawable() instanceof BitmapDrawable);
        save(again, "my");
    }

    @Test
    public void studyStatisticsListsTheUsersCoursesAndOpensOne() throws Exception {
        server.grantCourse(1, 12);
        StudyStatisticsActivity study = open(myTab(1), R.id.lin_data, StudyStatisticsActivity.class);
        ListView list = study.findViewById(R.id.swipe_target);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        idle();
        save(study, "study");
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent course = next(study);
        assertEquals(BLCourseDetailsActivity.class.getName(), course.getComponent().getClassName());
        assertEquals(12, course.getIntExtra("courseId", -1));
    }

    /** Boots the launcher with the stored user and shows the "my" tab. */
    private static NewMainActivity myTab(int userId) {
        Context app = RuntimeEnvironment.getApplication();
        SharedPreferencesUtils.setParam(app, "userId", userId);
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class, launcher).setup().get();
        main.my_button.performClick();
        idle();
        return main;
    }

    /** Taps the view and opens the activity the tap started. */
    private static <T extends Activity> T open(Activity from, int viewId, Class<T> type) {
        from.findViewById(viewId).performClick();
        Intent intent = next(from);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static Intent next(Activity from) {
        Intent[] next = new Intent[1];
        waitFor(() -> next[0] != null || (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    private static String avatar(int userId) {
        try (java.util.Scanner in = new java.util.Scanner(new URL(Address.MY_MESSAGE + "?userId=" + userId).openStream(), "UTF-8")) {
            return new org.json.JSONObject(in.useDelimiter("\\A").next()).getJSONObject("entity").getJSONObject("userExpandDto").getString("avatar");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && view.isShown()) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    private static void save(Activity activity, String name) throws IOException {
        idle();
        View root = activity.getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        try (FileOutputStream out = new FileOutputStream("target/account-" + name + ".png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(done.getAsBoolean());
    }
}
