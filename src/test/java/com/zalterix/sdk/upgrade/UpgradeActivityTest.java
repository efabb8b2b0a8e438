package com.zalterix.sdk.upgrade;

import static com.selvono.Waits.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class UpgradeActivityTest {

    private static final byte[] APK = "PK\u0003\u0004 new version".getBytes();
    private HttpServer server;
    private String base;

    @Before
    public void startServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/app.apk", ex -> {
            ex.sendResponseHeaders(200, APK.length);
            try (OutputStream out = ex.getResponseBody()) { out.write(APK); }
        });
        server.createContext("/gone.apk", ex -> {
            byte[] page = "<html>not found</html>".getBytes();
            ex.sendResponseHeaders(404, page.length);
            try (OutputStream out = ex.getResponseBody()) { out.write(page); }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private UpgradeActivity upgradeFrom(String path) {
        UpgradeBean bean = new UpgradeBean();
        bean.setAppUrl(base + path);
        bean.setAppName("exam");
        bean.setDescription("1. fixes");
        ActivityController<UpgradeActivity> c = Robolectric.buildActivity(UpgradeActivity.class,
                new Intent().putExtra("upgradeBean", bean)).setup();
        c.get().findViewById(R.id.btn_upgrade).performClick();
        return c.get();
    }

    private static void awaitText(TextView view, String text) {
        waitFor(() -> text.equals(view.getText().toString()));
    }

    private static File apk(UpgradeActivity a) {
        return new File(a.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "exam.apk");
    }

    @Test
    public void upgradeDownloadsApkAndOpensInstaller() throws Exception {
        UpgradeActivity activity = upgradeFrom("/app.apk");
        awaitText(activity.findViewById(R.id.time_speed), "100%");

        assertArrayEquals(APK, Files.readAllBytes(apk(activity).toPath()));
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.selvono.kaoyanzhijia.upgrade.fileprovider", install.getData().getAuthority());
    }

    @Test
    public void missingApkReportsFailureWithoutWritingFile() throws Exception {
        UpgradeActivity activity = upgradeFrom("/gone.apk");
        TextView status = activity.findViewById(R.id.time_speed);
        awaitText(status, "升级失败");

        assertEquals("升级失败", status.getText().toString());
        assertFalse(apk(activity).exists());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void missingBeanClosesScreen() {
        UpgradeActivity activity = Robolectric.buildActivity(UpgradeActivity.class).setup().get();
        assertTrue(activity.isFinishing());
    }
}
