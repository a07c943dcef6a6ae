package com.weltario.jita;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.internal.DebouncingOnClickListener;

import com.weltario.jita.bean.UserInfo;
import com.weltario.jita.common.UserDataCacheManager;
import com.weltario.jita.server.GongDeServer;
import com.weltario.jita.view.view.CustomerToast;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * Shared set-up: the app's timers run on a test clock, the server stand-in listens on the port of the
 * base_url setting, and the static one-at-a-time flags (CustomerToast, ButterKnife's click debounce)
 * start clear in every test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static final String SERVER = "http://127.0.0.1:18765/";
    protected final TestScheduler clock = new TestScheduler();

    @Before
    public void setUpApp() {
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        ReflectionHelpers.setStaticField(CustomerToast.class, "isShowing", false);
        // ButterKnife's click debounce is static too; a click left pending by an earlier test blocks the next one
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    @After
    public void tearDownApp() {
        RxJavaPlugins.reset();
    }

    /** Starts the server stand-in once per JVM and replaces its users. */
    protected static void seed(String usersJson) {
        try {
            GongDeServer.start(18765);
        } catch (UncheckedIOException alreadyRunning) {
            // an earlier test class started it
        }
        call("POST", "admin/users", null, usersJson);
    }

    /** One user as the seed call takes it; the token is "token-" + id. */
    protected static String user(long id, String nickName, long todayGongde, String memberTag) {
        return "{\"id\":" + id + ",\"nickName\":\"" + nickName + "\",\"headImg\":\"\",\"token\":\"token-" + id
                + "\",\"todayGongde\":" + todayGongde + ",\"totalGongde\":" + todayGongde * 10
                + (memberTag == null ? "" : ",\"memberTag\":\"" + memberTag + "\"") + "}";
    }

    /** A direct call to the server stand-in; returns the answer's body. */
    protected static String call(String method, String path, String token, String body) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(SERVER + path).openConnection();
            c.setRequestMethod(method);
            if (token != null) {
                c.setRequestProperty("token", token);
            }
            if (body != null) {
                c.setDoOutput(true);
                try (OutputStream os = c.getOutputStream()) {
                    os.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            try (Scanner in = new Scanner(c.getInputStream(), "UTF-8")) {
                return in.useDelimiter("\\A").next();
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Signs in as a server user (sign-in is a stand-in: a saved UserInfo). */
    protected static void signIn(long id, String nickName) {
        UserInfo userInfo = new UserInfo();
        userInfo.id = id;
        userInfo.nickName = nickName;
        userInfo.token = "token-" + id;
        UserDataCacheManager.getInstance().saveUserInfo(userInfo);
    }

    /** Runs the main looper until the condition holds, for answers that come from the server. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Text of the latest toast, CustomerToast's own layout included. */
    protected static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        if (toast.getView() != null) {
            return ((TextView) toast.getView().findViewById(R.id.toast_msg)).getText().toString();
        }
        return ShadowToast.getTextOfLatestToast();
    }
}
