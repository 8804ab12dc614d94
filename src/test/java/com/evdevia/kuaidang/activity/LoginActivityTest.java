/*
 * Drives LoginActivity under Robolectric against a local AppServer, which class setup starts on a
 * free port and exposes through the kuaidang.server system property. Each test opens a fresh
 * activity, fills the phone and code fields, clicks, and then polls with await while the request
 * and timer threads run. The tests cover the 60-second countdown on the code button, a login that
 * stores the returned cookie and opens MainActivity, a rejected code, and the checks that send
 * nothing when fields are empty or there is no network.
 */
package com.evdevia.kuaidang.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.Button;
import android.widget.EditText;

import com.evdevia.kuaidang.R;
import com.evdevia.kuaidang.prefs.SharedPrefs;
import com.evdevia.stubs.AppServer;

import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Jobs 3 and 4: code request and login from LoginActivity against the app server's stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * Shared by every test and keyed by phone number, so each test uses its own number to keep
     * issued codes apart.
     */
    static AppServer server;
    LoginActivity activity;
    Button getCode;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which baseUrl reads back.
        server = new AppServer(0);
        System.setProperty("kuaidang.server", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        // Cleared first so that the setting doesn't outlive the server it points at.
        System.clearProperty("kuaidang.server");
        server.stop();
    }

    @Before
    public void open() {
        activity = Robolectric.setupActivity(LoginActivity.class);
        getCode = activity.findViewById(R.id.bt_getcheckcode);
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Runs the main looper until the condition holds, while the request and timer threads work. */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Up to 100 rounds of 50 ms, about 5 s, before the final assert fails.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void codeRequestReachesServerAndCountsDown() throws Exception {
        type(R.id.et_phone, "13800000001");
        getCode.performClick();
        assertFalse(getCode.isEnabled());
        assertEquals("重新获取(60)S", getCode.getText().toString());
        await(() -> server.smsFor("13800000001") != null);
        await(() -> getCode.getText().toString().equals("重新获取(59)S"));
        // Cutting the remaining count to one lets the test see the reset without waiting a minute;
        // the asserts below show the count back at 60 and the button enabled again.
        activity.countdownSeconds = 1;
        await(() -> getCode.isEnabled());
        assertEquals("重新获取", getCode.getText().toString());
        assertEquals(60, activity.countdownSeconds);
    }

    @Test
    public void loginWithIssuedCodeStoresCookieAndOpensMain() throws Exception {
        type(R.id.et_phone, "13800000002");
        getCode.performClick();
        await(() -> server.smsFor("13800000002") != null);
        // Stops the countdown before logging in, which leaves only the login request to wait for.
        activity.countdownTimer.cancel();
        type(R.id.et_checkcode, server.smsFor("13800000002"));
        activity.findViewById(R.id.bt_login).performClick();
        await(() -> activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(server.hasSession(SharedPrefs.getString(activity, "cookie")));
    }

    @Test
    public void wrongCodeShowsToastAndStays() throws Exception {
        type(R.id.et_phone, "13800000003");
        type(R.id.et_checkcode, "000000");
        activity.findViewById(R.id.bt_login).performClick();
        // The server answers 401 for a code it never issued, since its remove needs an exact match
        // of mobile and code.
        await(() -> "验证码错误，登录失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        assertEquals("", SharedPrefs.getString(activity, "cookie"));
    }

    @Test
    public void emptyFieldsOrNoNetworkSendNothing() {
        getCode.performClick();
        assertEquals("手机号不能为空!!!", ShadowToast.getTextOfLatestToast());
        type(R.id.et_phone, "13800000004");
        activity.findViewById(R.id.bt_login).performClick();
        assertEquals("手机号或密码不能为空!!!", ShadowToast.getTextOfLatestToast());

        ConnectivityManager manager =
                (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes isNetworkAvailable return false.
        shadowOf(manager).setActiveNetworkInfo(null);
        getCode.performClick();
        assertEquals("没有网络，亲!", ShadowToast.getTextOfLatestToast());
        assertTrue(getCode.isEnabled());
        // No timer was created and no code was issued, so no request went out.
        assertNull(activity.countdownTimer);
        assertNull(server.smsFor("13800000004"));
    }
}
