/*
 * Checks the welcome screen's timing and routing, and the guide pager. nextAfterSplash opens a
 * fresh WelcomeActivity, confirms that nothing starts until about 3 s after launch, and returns
 * the class it started. The first test calls it three times and sets preferences in between, so
 * the target moves from GuideActivity to LoginActivity once is_first_use is set, and to
 * MainActivity once a cookie exists. The preferences persist across calls within one test, so the
 * order of the settings matters.
 */
package com.evdevia.kuaidang.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.evdevia.kuaidang.R;
import com.evdevia.kuaidang.prefs.SharedPrefs;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** Jobs 1 and 2: the splash and the guide. */
@RunWith(RobolectricTestRunner.class)
public class SplashGuideTest {

    private static String nextAfterSplash() {
        long start = SystemClock.uptimeMillis();
        Activity splash = Robolectric.setupActivity(WelcomeActivity.class);
        // Robolectric's frames advance the clock through the 2 s slide; the jump waits 1 s more.
        assertTrue(SystemClock.uptimeMillis() - start >= 2000);
        // 900 ms leaves the clock just short of the jump, and the next 200 ms crosses it,
        // bracketing the 1 s delay.
        ShadowLooper.idleMainLooper(900, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void splashOpensGuideThenLoginThenMain() {
        assertEquals(GuideActivity.class.getName(), nextAfterSplash());
        SharedPrefs.putValue(RuntimeEnvironment.getApplication(), "is_first_use", true);
        assertEquals(LoginActivity.class.getName(), nextAfterSplash());
        SharedPrefs.putValue(RuntimeEnvironment.getApplication(), "cookie", "abc");
        assertEquals(MainActivity.class.getName(), nextAfterSplash());
    }

    @Test
    public void leavingSplashCancelsTheJump() {
        ActivityController<WelcomeActivity> controller =
                Robolectric.buildActivity(WelcomeActivity.class).setup();
        // Leaving during the 1 s wait after the slide cancels the jump: two seconds later nothing
        // has started.
        controller.pause().stop();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
        // Left during the slide: nothing opens until the screen is back and the slide ends again.
        controller = Robolectric.buildActivity(WelcomeActivity.class).create().start().stop();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
        controller.restart().resume();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertNotNull(shadowOf(controller.get()).getNextStartedActivity());
        // A second read is null, so only one start was queued despite the screen being started
        // twice.
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    @Test
    public void guideButtonShowsOnLastPageAndOpensLogin() {
        GuideActivity guide = Robolectric.setupActivity(GuideActivity.class);
        ViewPager pager = guide.findViewById(R.id.vp_guide);
        View button = guide.findViewById(R.id.bt_guide);
        // Three pages, and the button shows only on index 2, the last one.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(View.GONE, button.getVisibility());
        pager.setCurrentItem(1);
        assertEquals(View.GONE, button.getVisibility());
        pager.setCurrentItem(2);
        assertEquals(View.VISIBLE, button.getVisibility());

        button.performClick();
        // The click marks the guide as seen, which sends later splashes to login, as the first
        // test shows.
        assertTrue(SharedPrefs.getBoolean(guide, "is_first_use"));
        assertEquals(LoginActivity.class.getName(),
                shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }
}
