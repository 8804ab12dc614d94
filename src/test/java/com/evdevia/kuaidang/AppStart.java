/*
 * Finds the launcher activity through the package manager and starts it. It then runs four seconds
 * of virtual main-looper time so that delayed posts fire, and prints which screen was started next
 * rather than asserting it.
 */
package com.evdevia.kuaidang;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start under Robolectric (the Android host here): launches the manifest's launcher
 * intent, lets the splash run and prints which screen opened next.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // asSubclass throws if the manifest's launcher is not an Activity.
        Class<? extends Activity> type = Class.forName(launcher.getComponent().getClassName())
                .asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(type, launcher).setup().get();
        System.out.println("started " + type.getSimpleName());
        // Four seconds outlasts the 2 s slide and the 1 s wait that SplashGuideTest checks.
        shadowOf(splash.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // Null when the splash started nothing in that time.
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("next screen: "
                + (next == null ? "none" : next.getComponent().getShortClassName()));
    }
}
