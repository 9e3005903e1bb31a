package com.jalvino.thailandtong;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.jalvino.thailandtong.component.utils.data.SPUtil;
import com.jalvino.thailandtong.view.activity.base.MainActivity;
import com.smy.basecomponet.audioPlayer.AudioService;
import com.smy.basecomponet.common.utils.data.SharedPreference;
import com.smy.basecomponet.user.model.AccountInfoBean;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import standin.BackendServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;

/**
 * Runs the app's code under Robolectric against the stand-in backend, started for each test class.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendTest {
    protected static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new BackendServer(0, BackendServer.defaultDataFiles());
        System.setProperty("smy.api", "http://localhost:" + server.port() + "/");
    }

    /** The player is static; no test starts with one that an earlier test left playing. */
    @Before
    public void noPlayerLeftOver() {
        AudioService.mMediaPlayer = null;
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds, as answers arrive from the server. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        ShadowLooper looper = Shadows.shadowOf(getMainLooper());
        while (System.currentTimeMillis() < end) {
            looper.idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Signs in the account of the data file's first user as the sign-in screen would. */
    protected static void signIn(String uid) {
        SharedPreference.saveUserInfo(new Gson().fromJson(
                "{\"uid\":\"" + uid + "\",\"access_token\":\"" + server.login(uid) + "\"}", AccountInfoBean.class));
    }

    protected static void goOffline() {
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) org.robolectric.RuntimeEnvironment
                .getApplication().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        Shadows.shadowOf(cm).setActiveNetworkInfo(null);
    }

    /** MainActivity as at any start after the first: guide and hint seen, permissions granted. */
    protected static ActivityController<MainActivity> startMain(Intent intent) {
        Context app = RuntimeEnvironment.getApplication();
        SPUtil.saveUserInformationStartCount(app, 1);
        SharedPreference.saveHomeHint(app, true);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_FINE_LOCATION",
                "android.permission.READ_PHONE_STATE", "android.permission.RECORD_AUDIO",
                "android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE");
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }
}
