/*
 * Drives the first-run flow in Robolectric. Each test builds Splash or one of the two permission
 * screens, then clicks its button or changes the system state that the screen watches. It then
 * reads where the flow went from the application's queue of started activities. Overlay permission
 * comes from ShadowSettings and app ops, and notification access from the
 * enabled_notification_listeners secure setting. Finished steps are booleans in the
 * PermissionPreference file. nextStarted pops one intent per call, so each check uses up the
 * launch it checks, and null means nothing more was started.
 */
package com.syreza.skull.lockscreen.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSettings;

import java.time.Duration;

import adsclient.AdsSettingManager;
import app.lockscreen.AdLoadCallback;
import ads.AdLoadError;

/** J1 to J4: app start, Splash routing and the two permission steps. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Every test starts without the overlay permission, and the tests that need it turn it on
        // themselves.
        ShadowSettings.setCanDrawOverlays(false);
    }

    /**
     * setup() runs create, start and resume, so the Splash that comes back is resumed with its
     * views in place.
     */
    private Splash startSplash() {
        return Robolectric.buildActivity(Splash.class).setup().get();
    }

    /**
     * Pops the oldest activity intent the application recorded, or gives null once that queue is
     * empty.
     */
    private Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Writes the listener service as a flattened package/class component, which the screens then
     * treat as notification access being granted. It replaces the whole setting rather than adding
     * to it.
     */
    private void grantNotificationAccess() {
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                app.getPackageName() + "/" + app.getPackageName() + ".service.LockNotificationListening");
    }

    @Test
    public void appStartInitialisesAdsOnceAndTellsListener() {
        // MyApplication.onCreate has already run before the test body, so initialization must have
        // finished while the app was being created.
        AdsSettingManager manager = AdsSettingManager.getInstance();
        assertTrue(manager.isInitialized);
        assertTrue(MyApplication.adsEnabled);
        // onInitialized copies the listener queue and clears it before telling each listener, so
        // an empty list means no listener is left waiting.
        assertTrue(manager.listeners.isEmpty());
        // A second start finds the manager initialised and queues nothing.
        new MyApplication().onCreate();
        assertTrue(manager.listeners.isEmpty());
        assertFalse(manager.isInitializing);
    }

    @Test
    public void splashShowsAdButtonOnceLoadedAndShowsAdOnNext() {
        Splash splash = startSplash();
        // An invisible spinner and the ad-styled background show that the ad had already loaded by
        // the end of setup.
        assertEquals(View.INVISIBLE, splash.progressView.getVisibility());
        assertEquals(R.drawable.next_btn_ad, shadowOf(splash.nextButton.getBackground()).getCreatedFromResId());
        splash.nextButton.performClick();
        // The ad is shown, then its dismissal routes on.
        assertNull(splash.loadedAd);
        assertEquals(PermissionScreen1.class.getName(), nextStarted().getComponent().getClassName());
        // Splash closes itself after routing, so it does not stay under the next screen.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashFailedLoadRestoresPlainButton() {
        Splash splash = startSplash();
        // Calls the failure callback by hand after setup may already have stored an ad. The
        // failure clears loadedAd and brings back the plain next_btn background.
        new AdLoadCallback(splash, 0).onAdFailedToLoad(new AdLoadError("no fill"));
        assertNull(splash.loadedAd);
        assertEquals(R.drawable.next_btn, shadowOf(splash.nextButton.getBackground()).getCreatedFromResId());
        assertEquals(View.INVISIBLE, splash.progressView.getVisibility());
        // With no ad stored, the click routes straight to the overlay step.
        splash.nextButton.performClick();
        assertEquals(PermissionScreen1.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashRoutingSkipsStepsThatAreDoneOrGranted() {
        // Overlay granted, notification access missing: the second step.
        ShadowSettings.setCanDrawOverlays(true);
        Splash splash = startSplash();
        // Clearing loadedAd forces the no-ad path, so the click routes at once instead of showing
        // an ad first.
        splash.loadedAd = null;
        splash.nextButton.performClick();
        assertEquals(PermissionScreen2.class.getName(), nextStarted().getComponent().getClassName());

        // Overlay missing but its step done, second step done: the settings.
        ShadowSettings.setCanDrawOverlays(false);
        // Uses the same file and keys that the permission screens write when a step finishes, as
        // later tests check.
        app.getSharedPreferences("PermissionPreference", 0).edit()
                .putBoolean("_first_Perm1", true).putBoolean("second_Perm2", true).commit();
        splash = startSplash();
        splash.loadedAd = null;
        splash.nextButton.performClick();
        assertEquals(LockSettingPreference.class.getName(), nextStarted().getComponent().getClassName());

        // Second step not done, but access already granted: the settings too.
        app.getSharedPreferences("PermissionPreference", 0).edit().putBoolean("second_Perm2", false).commit();
        grantNotificationAccess();
        splash = startSplash();
        splash.nextButton.performClick();
        assertEquals(LockSettingPreference.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void overlayStepOpensSettingsAndMovesOnWhenAllowed() {
        PermissionScreen1 screen = Robolectric.buildActivity(PermissionScreen1.class).setup().get();
        screen.findViewById(R.id.getStartedBtn).performClick();
        Intent settings = nextStarted();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.getAction());
        // The package: data URI opens this app's own entry in the overlay settings.
        assertEquals("package:" + app.getPackageName(), settings.getDataString());

        AppOpsManager appOps = app.getSystemService(AppOpsManager.class);
        // Grants the system-alert-window app op, which is the change the screen watches. The next
        // checks expect the screen to react with no looper idle in between: it saves its step flag
        // and adds ScreenNxt to its own intent.
        shadowOf(appOps).setMode("android:system_alert_window", Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        assertTrue(app.getSharedPreferences("PermissionPreference", 0).getBoolean("_first_Perm1", false));
        // The screen is restarted from its own intent, now carrying ScreenNxt.
        Intent restart = screen.getIntent();
        assertTrue(restart.getBooleanExtra("ScreenNxt", false));

        // Rebuilding from that same intent plays out the restart the screen asked for, this time
        // taking the ScreenNxt path.
        PermissionScreen1 next = Robolectric.buildActivity(PermissionScreen1.class, restart).setup().get();
        // Setting up the screen itself moves the clock a few frames on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        // After 400 ms plus the setup frames the hand-off has not happened yet, and 50 ms more is
        // enough, so the delay falls in that gap.
        assertFalse(next.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertEquals(PermissionScreen2.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(next.isFinishing());
    }

    @Test
    public void overlayStepGoesToSettingsWhenAccessAlreadyGranted() {
        grantNotificationAccess();
        // ScreenNxt is set by hand and access is granted, while overlay stays off from setUp. The
        // delayed hand-off therefore skips the second step and goes to settings.
        Intent restart = new Intent(app, PermissionScreen1.class).putExtra("ScreenNxt", true);
        Robolectric.buildActivity(PermissionScreen1.class, restart).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(450));
        assertEquals(LockSettingPreference.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void notificationStepOpensSettingsAndMovesOnWhenGranted() {
        ActivityController<PermissionScreen2> controller = Robolectric.buildActivity(PermissionScreen2.class).setup();
        PermissionScreen2 screen = controller.get();
        screen.findViewById(R.id.getStartedBtn2).performClick();
        // The settings intent is popped here, so the later null checks only see launches made
        // after it.
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, nextStarted().getAction());

        // A change that does not list this package leaves the screen waiting.
        app.getContentResolver().notifyChange(screen.notificationListenersUri, null);
        // idle lets an onChange that was posted to the main looper run before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(nextStarted());

        grantNotificationAccess();
        // The setting now lists the listener, so the same change notice completes the step.
        app.getContentResolver().notifyChange(screen.notificationListenersUri, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(app.getSharedPreferences("PermissionPreference", 0).getBoolean("second_Perm2", false));
        Intent restart = screen.getIntent();
        assertTrue(restart.getBooleanExtra("ScreenNxt", false));
        // The screen unregisters its observer as soon as access is granted, not only when it is
        // destroyed.
        assertTrue(shadowOf(app.getContentResolver()).getContentObservers(screen.notificationListenersUri).isEmpty());
        // The first screen is destroyed before its restarted copy is built, so only one
        // PermissionScreen2 is alive during the delayed hand-off.
        controller.destroy();

        PermissionScreen2 next = Robolectric.buildActivity(PermissionScreen2.class, restart).setup().get();
        // As in the overlay step, the move to settings comes after a delay that 450 ms covers.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(450));
        assertEquals(LockSettingPreference.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(next.isFinishing());
    }

    @Test
    public void notificationStepUnregistersObserverWhenClosed() {
        ActivityController<PermissionScreen2> controller = Robolectric.buildActivity(PermissionScreen2.class).setup();
        PermissionScreen2 screen = controller.get();
        // Setup registers exactly one observer, on the listener-setting URI.
        assertEquals(1, shadowOf(app.getContentResolver()).getContentObservers(screen.notificationListenersUri).size());
        controller.destroy();
        // Destroy alone removes the observer, even though access was never granted.
        assertTrue(shadowOf(app.getContentResolver()).getContentObservers(screen.notificationListenersUri).isEmpty());
    }
}
