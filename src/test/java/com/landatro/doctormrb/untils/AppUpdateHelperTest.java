package com.landatro.doctormrb.untils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.JXZLDoctor.hessian.R;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONObject;
import com.landatro.doctormrb.AppRun;
import com.landatro.doctormrb.view.dialog.CustomDialog;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Arrays;

/**
 * Update check and APK download (A4): the server offers a newer version (currVersion), the app
 * shows the update dialog, downloads the APK from a loopback URL and hands it to the installer.
 * AppUpdateHelper.checkUpdate is what the login screens call when their request fails the TLS
 * handshake.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppUpdateHelperTest {

    /**
     * Body served for every download. It is filled with a constant in setUp so the saved file can
     * be compared byte for byte.
     */
    private static final byte[] APK = new byte[20000];

    @Rule
    public final AppRun run = new AppRun();
    private HttpServer download;

    @Before
    public void setUp() throws Exception {
        Arrays.fill(APK, (byte) 7);
        // Port 0 lets the system pick a free port; offer reads it back to build the download URL.
        download = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        download.createContext("/apk/", exchange -> {
            // The length is declared up front, so the client sees a complete body of exactly 20000
            // bytes.
            exchange.sendResponseHeaders(200, APK.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(APK);
            }

        });
        download.start();
        // Granted ahead of time so the download runs without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // FileProvider keeps the roots it resolved in a static; each test here has its own cache dir.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // The cache is static, so roots resolved in an earlier test would point at that test's
        // cache directory. Clearing it makes the installer URI resolve against this test's
        // directory.
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    @After
    public void tearDown() {
        download.stop(0);
    }

    private Activity offer(String version, String force) {
        // The app's version check reads this record. Writing under the store's lock keeps the
        // server from reading half-updated fields.
        JSONObject offer = run.server.store().object("appVersion");
        synchronized (run.server.store()) {
            offer.put("version", version);
            offer.put("forceUpdate", force);
            offer.put("updateMsg", "修复已知问题");
            offer.put("url", "http://127.0.0.1:" + download.getAddress().getPort() + "/apk/doctor-" + version + ".apk");
        }
        Activity login = run.start();
        // The login screen opens with a dialog whose ensure button must be tapped before the
        // update check.
        ShadowDialog.getLatestDialog().findViewById(R.id.ensure).performClick();
        AppUpdateHelper.getInstance().checkUpdate(login);
        return login;
    }

    private void assertInstalled(Activity screen, String version) throws Exception {
        // Waits for the installer intent, which is only started after the download has finished.
        Intent install = run.awaitStarted();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.JXZLDoctor.hessian.UpdateAppProvider", install.getData().getAuthority());
        // The APK is saved under the external cache's apkDown folder, named after the last part of
        // the URL.
        File apk = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "apkDown/doctor-" + version + ".apk");
        assertArrayEquals(APK, Files.readAllBytes(apk.toPath()));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void newerVersionIsOfferedDownloadedAndInstalled() throws Exception {
        Activity login = offer("9.9.9", "0");
        // forceUpdate "0" shows the optional update dialog.
        run.waitFor(() -> ShadowDialog.getLatestDialog() instanceof CustomDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        AppRun.show(dialog, "update-dialog");
        assertEquals("版本更新功能展示：\n\n修复已知问题",
                ((TextView) dialog.findViewById(R.id.message)).getText().toString());

        dialog.findViewById(R.id.cancle).performClick(); // "立即更新"
        // Accepting replaces it with a progress dialog while the download runs.
        run.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AppRun.show(ShadowDialog.getLatestDialog(), "update-progress");
        assertInstalled(login, "9.9.9");
    }

    @Test
    public void failedDownloadClosesTheProgress() {
        offer("9.9.9", "0");
        run.waitFor(() -> ShadowDialog.getLatestDialog() instanceof CustomDialog);
        // With the server stopped before the tap, the download fails to connect, the progress
        // dialog closes and a failure toast appears.
        download.stop(0);
        ShadowDialog.getLatestDialog().findViewById(R.id.cancle).performClick(); // "立即更新"
        run.waitFor(() -> "下载失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void forcedUpdateDownloadsOnConfirm() throws Exception {
        Activity login = offer("2.0.0", "1");
        // forceUpdate "1" shows a different dialog, whose positive button starts the same
        // download.
        run.waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        assertInstalled(login, "2.0.0");
    }
}
