/*
 * Exercises the settings screen through its bars and buttons. After each action it checks three
 * things: the booleans in the default SharedPreferences, the on/of or check_box drawables of the
 * matching icons, and what was launched, started or stopped. Screens that return a result are
 * answered with receiveResult, so neither SetPinCodeActivity nor any system screen ever runs. The
 * helpers pop Robolectric's queues of started services and activities, so each check sees only
 * what the step before it caused.
 */
package com.syreza.skull.lockscreen.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.LinearLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import ads.BannerAdView;
import com.syreza.skull.lockscreen.free.service.LockScreenService;

/** J5 to J12: the settings screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private Application app;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The screen's switches live in the default preferences file, not in PermissionPreference.
        prefs = PreferenceManager.getDefaultSharedPreferences(app);
    }

    @After
    public void tearDown() {
        // LockScreenService.isRunning is static and decides whether a start launches the service.
        // If one test left it true, later starts would skip the service and startedService would
        // return null.
        LockScreenService.isRunning = false;
    }

    private LockSettingPreference start() {
        // setup() runs create, start and resume, so whatever the screen does while coming up, such
        // as starting the service and loading the banner, has already happened.
        return Robolectric.buildActivity(LockSettingPreference.class).setup().get();
    }

    private static int resId(Drawable drawable) {
        // Gives the resource the drawable was inflated from, so icons are compared by their source
        // rather than by pixels.
        return shadowOf(drawable).getCreatedFromResId();
    }

    private String startedService() {
        // Pops the oldest started service, or gives null when none has started since the last pop.
        Intent intent = shadowOf(app).getNextStartedService();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private ShadowActivity.IntentForResult launchedForResult(Activity activity) {
        // Pops the oldest startActivityForResult request, or gives null if there is none.
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    @Test
    public void normalLockTogglesLockAndService() {
        // PIN lock is on first, so the test can see that turning normal lock on switches PIN lock
        // off.
        prefs.edit().putBoolean("PinCodeLockScreen", true).commit();
        LockSettingPreference screen = start();
        screen.findViewById(R.id.normalScreenLockBar).performClick();
        assertTrue(prefs.getBoolean("NormalLockScreen", false));
        assertFalse(prefs.getBoolean("PinCodeLockScreen", true));
        assertTrue(prefs.getBoolean("LockScreen", false));
        // Turning a lock type on also sets the master LockScreen flag and starts the service.
        assertEquals(LockScreenService.class.getName(), startedService());
        assertEquals(R.drawable.on, resId(screen.normalLockIcon.getDrawable()));
        assertEquals(R.drawable.of, resId(screen.pinLockIcon.getDrawable()));

        // PIN is already off, so turning normal lock off leaves no lock type on: LockScreen goes
        // false and the service is stopped.
        screen.findViewById(R.id.normalScreenLockBar).performClick();
        assertFalse(prefs.getBoolean("NormalLockScreen", true));
        assertFalse(prefs.getBoolean("LockScreen", true));
        assertEquals(LockScreenService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertEquals(R.drawable.of, resId(screen.normalLockIcon.getDrawable()));
    }

    @Test
    public void pinLockAsksForPinAndTurnsOnOnlyWhenOneIsSet() {
        // Normal lock is on first, so the test can see an OK PIN result turn it off.
        prefs.edit().putBoolean("NormalLockScreen", true).commit();
        LockSettingPreference screen = start();
        screen.findViewById(R.id.screenLockPinBar).performClick();
        ShadowActivity.IntentForResult request = launchedForResult(screen);
        assertEquals(SetPinCodeActivity.class.getName(), request.intent.getComponent().getClassName());
        // Cancelling the PIN screen shows a toast and leaves PIN lock off.
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        assertEquals("No Pin Selected.", ShadowToast.getTextOfLatestToast());
        assertFalse(prefs.getBoolean("PinCodeLockScreen", false));

        screen.findViewById(R.id.screenLockPinBar).performClick();
        request = launchedForResult(screen);
        // Only an OK result from SetPinCodeActivity switches PIN lock on.
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, null);
        assertTrue(prefs.getBoolean("PinCodeLockScreen", false));
        assertFalse(prefs.getBoolean("NormalLockScreen", true));
        assertTrue(prefs.getBoolean("LockScreen", false));
        assertEquals(LockScreenService.class.getName(), startedService());
        assertEquals(R.drawable.on, resId(screen.pinLockIcon.getDrawable()));
        assertEquals(R.drawable.of, resId(screen.normalLockIcon.getDrawable()));

        // When on, the bar turns PIN lock off without asking.
        screen.findViewById(R.id.screenLockPinBar).performClick();
        // No PIN request is launched when turning PIN lock off.
        assertNull(launchedForResult(screen));
        assertFalse(prefs.getBoolean("PinCodeLockScreen", true));
        assertFalse(prefs.getBoolean("LockScreen", true));
        assertEquals(LockScreenService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void soundBarFlipsSoundAndIcon() {
        LockSettingPreference screen = start();
        // Sound starts off when the preferences are empty, so the first click turns it on.
        screen.findViewById(R.id.soundBar).performClick();
        assertTrue(prefs.getBoolean("_Sound", false));
        assertEquals(R.drawable.on, resId(screen.soundIcon.getDrawable()));
        screen.findViewById(R.id.soundBar).performClick();
        assertFalse(prefs.getBoolean("_Sound", true));
        assertEquals(R.drawable.of, resId(screen.soundIcon.getDrawable()));
    }

    @Test
    public void changePinWithPinLockOnConfirmsTheChange() {
        prefs.edit().putBoolean("PinCodeLockScreen", true).commit();
        LockSettingPreference screen = start();
        screen.findViewById(R.id.changePinKeyBar).performClick();
        ShadowActivity.IntentForResult request = launchedForResult(screen);
        assertEquals(SetPinCodeActivity.class.getName(), request.intent.getComponent().getClassName());
        // While PIN lock is on, an OK result only confirms the change with a toast and leaves the
        // lock flag as it was.
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, null);
        assertEquals("You Pin Code Changed Now..", ShadowToast.getTextOfLatestToast());
        assertTrue(prefs.getBoolean("PinCodeLockScreen", false));
    }

    @Test
    public void defaultLockShareAndPrivacyOpenTheirScreens() {
        LockSettingPreference screen = start();
        screen.findViewById(R.id.default_lock).performClick();
        // SET_NEW_PASSWORD opens the system screen for choosing the device's own screen lock.
        assertEquals("android.app.action.SET_NEW_PASSWORD", shadowOf(screen).getNextStartedActivity().getAction());

        screen.findViewById(R.id.shareApp).performClick();
        // Sharing goes through a chooser that wraps a plain-text SEND intent, and the shared text
        // is checked in full.
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Skull Lock Screen \nPlay store link : https://play.google.com/store/apps/details?id=com.syreza.skull.lockscreen.free",
                send.getStringExtra(Intent.EXTRA_TEXT));

        screen.findViewById(R.id.privacy).performClick();
        Intent view = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://policy.example/privacypolicy", view.getDataString());
    }

    @Test
    public void batteryTipsDenyAllowAndCheckboxFollowExemption() {
        // The controller is kept so the screen can be taken down to destroy at the end.
        ActivityController<LockSettingPreference> controller = Robolectric.buildActivity(LockSettingPreference.class).setup();
        LockSettingPreference screen = controller.get();
        View tips = screen.findViewById(R.id.batteryInfoTips);
        // With no exemption granted, the checkbox starts unchecked.
        assertEquals(R.drawable.uncheck_box, resId(screen.batteryCheckIcon.getBackground()));
        screen.findViewById(R.id.batteryOptiBar).performClick();
        assertEquals(View.VISIBLE, tips.getVisibility());
        // Deny only hides the tips and launches nothing.
        screen.findViewById(R.id.denyBtn).performClick();
        assertEquals(View.GONE, tips.getVisibility());
        assertNull(launchedForResult(screen));

        screen.findViewById(R.id.batteryOptiBar).performClick();
        // Allow hides the tips and opens the battery optimization settings for a result.
        screen.findViewById(R.id.allowBtn).performClick();
        assertEquals(View.GONE, tips.getVisibility());
        ShadowActivity.IntentForResult request = launchedForResult(screen);
        assertEquals("android.settings.IGNORE_BATTERY_OPTIMIZATION_SETTINGS", request.intent.getAction());
        assertEquals("package:" + app.getPackageName(), request.intent.getDataString());

        // The system grants the exemption: the whitelist broadcast updates the checkbox.
        shadowOf(app.getSystemService(PowerManager.class)).setIgnoringBatteryOptimizations(app.getPackageName(), true);
        // The test sends the whitelist-changed broadcast itself, and idle delivers it on the main
        // looper, where the screen re-reads the exemption.
        app.sendBroadcast(new Intent("android.os.action.POWER_SAVE_WHITELIST_CHANGED"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(prefs.getBoolean("batteryStu", false));
        assertEquals(R.drawable.check_box, resId(screen.batteryCheckIcon.getBackground()));

        // Once the screen is destroyed its whitelist receiver is gone.
        controller.pause().stop().destroy();
        assertTrue(shadowOf(app).getReceiversForIntent(new Intent("android.os.action.POWER_SAVE_WHITELIST_CHANGED")).isEmpty());
    }

    @Test
    public void batteryReturnRefreshesCheckboxOnlyWhilePending() {
        LockSettingPreference screen = start();
        // performClick fires even on the hidden Allow button, so the tips do not have to be opened
        // first.
        screen.findViewById(R.id.allowBtn).performClick();
        ShadowActivity.IntentForResult request = launchedForResult(screen);
        shadowOf(app.getSystemService(PowerManager.class)).setIgnoringBatteryOptimizations(app.getPackageName(), true);
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, null);
        // pendingFlag is false here, so an OK result does not refresh batteryStu even though the
        // exemption is already granted.
        assertFalse(prefs.getBoolean("batteryStu", false));

        screen.findViewById(R.id.allowBtn).performClick();
        // Setting pendingFlag directly shows that the same OK result now copies the exemption into
        // batteryStu.
        screen.pendingFlag = true;
        // receiveResult is matched by the launched intent, so the new request is popped first.
        shadowOf(screen).receiveResult(launchedForResult(screen).intent, Activity.RESULT_OK, null);
        assertTrue(prefs.getBoolean("batteryStu", false));
    }

    @Test
    public void backAsksBeforeLeaving() {
        LockSettingPreference screen = start();
        // Back does not finish at once; it shows a confirmation dialog.
        screen.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.unSaveNo).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(screen.isFinishing());

        screen.onBackPressed();
        dialog = ShadowDialog.getLatestDialog();
        // Yes finishes the screen and also dismisses the dialog.
        dialog.findViewById(R.id.unSaveYes).performClick();
        assertTrue(screen.isFinishing());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void startMirrorsPrefsStartsServiceAndLoadsBanner() {
        // LockScreen is on and isRunning is false, so coming up starts the service, and the icons
        // mirror the three saved flags.
        prefs.edit().putBoolean("LockScreen", true).putBoolean("NormalLockScreen", true).putBoolean("_Sound", true).commit();
        LockSettingPreference screen = start();
        assertEquals(R.drawable.on, resId(screen.normalLockIcon.getDrawable()));
        assertEquals(R.drawable.of, resId(screen.pinLockIcon.getDrawable()));
        assertEquals(R.drawable.on, resId(screen.soundIcon.getDrawable()));
        assertEquals(LockScreenService.class.getName(), startedService());

        LinearLayout adLayout = screen.findViewById(R.id.adLayoutSetting);
        // The banner is added as the first child of the ad layout.
        BannerAdView banner = (BannerAdView) adLayout.getChildAt(0);
        assertEquals(screen.getString(R.string.banner_id), banner.adUnitId);
        // request is set only by loadAd, so a non-null value means a load was requested.
        assertTrue(banner.request != null);

        // With the service already running, a new start leaves it alone.
        LockScreenService.isRunning = true;
        start();
        // The first start's service was already popped, so null means the second start started
        // none.
        assertNull(startedService());
    }
}
