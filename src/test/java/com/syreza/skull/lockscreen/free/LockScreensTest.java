/*
 * Robolectric tests that drive the lock screens through real views: typing on the PIN keypad,
 * sending broadcasts to the service and receivers, advancing the main looper to fire delayed
 * finishes, and calling notification callbacks directly. Helpers turn key strings into clicks and
 * read back the four PIN slots and the prompt label. Each test uses the default preferences file,
 * and tearDown resets the static call flag so one test cannot leak it into the next.
 */
package com.syreza.skull.lockscreen.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;
import android.preference.PreferenceManager;
import android.service.notification.StatusBarNotification;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

import com.syreza.skull.lockscreen.free.service.LockNotificationListening;
import com.syreza.skull.lockscreen.free.service.LockScreenService;
import lockscreen.ui.PinKeypadView;
import lockscreen.ui.PinPagerAdapter;

/** J13 to J18: PIN setup, the lock service, both lock screens and the notification listener. */
@RunWith(RobolectricTestRunner.class)
public class LockScreensTest {
    private Application app;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        // The same application the activities use, so preferences written here are the ones they
        // read.
        app = RuntimeEnvironment.getApplication();
        prefs = PreferenceManager.getDefaultSharedPreferences(app);
    }

    @After
    public void tearDown() {
        // allowLeave is static and would otherwise carry over between tests in the same process.
        LockNotificationListening.allowLeave = false;
    }

    private static void idle(long millis) {
        // Runs every main-looper task due within the window, such as postDelayed finishes; idle(0)
        // runs only work that is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static void type(View keypad, String keys) {
        for (char key : keys.toCharArray()) {
            // 'x' maps to the cancel key and a digit indexes the id table, so "25x" clicks two,
            // then five, then cancel.
            int id = key == 'x' ? R.id.cancel : new int[] {R.id.zero, R.id.one, R.id.two, R.id.three, R.id.four,
                    R.id.five, R.id.six, R.id.seven, R.id.eight, R.id.nine}[key - '0'];
            keypad.findViewById(id).performClick();
        }
    }

    private static String slots(View keypad) {
        // Empty slots add nothing, so two filled digits read back as a two-character string.
        String text = "";
        for (int id : new int[] {R.id.password01, R.id.password02, R.id.password03, R.id.password04}) {
            text += ((TextView) keypad.findViewById(id)).getText();
        }
        return text;
    }

    private static String label(View keypad) {
        return ((TextView) keypad.findViewById(R.id.tv_passcode)).getText().toString();
    }

    private static String startedClass(Intent intent) {
        // Returns null when nothing was started, so a single string comparison covers both cases.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void setPinTakesFourDigitsTwice() {
        SetPinCodeActivity activity = Robolectric.buildActivity(SetPinCodeActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.myViewPager);
        PinKeypadView keypad = (PinKeypadView) ((PinPagerAdapter) pager.getAdapter()).pages.get(0);

        // Four digits fill the slots; after the keypad's delay they clear and the prompt asks for
        // the entry again.
        type(keypad, "2580");
        assertEquals("2580", slots(keypad));
        // 350 ms is enough for the keypad's delayed reset after the fourth digit.
        idle(350);
        assertEquals("", slots(keypad));
        assertEquals("Enter Passcode Again", label(keypad));

        // A different second entry starts over from the first entry.
        type(keypad, "2581");
        idle(350);
        assertEquals("Wrong passcode try again", label(keypad));
        assertFalse(activity.isFinishing());

        // After a mismatch the next entry counts as a first entry again and is then repeated to
        // confirm it.
        type(keypad, "2580");
        idle(350);
        type(keypad, "2580");
        // Saved under "_PinCode" in the default preferences, the same key the PIN lock test seeds.
        assertEquals("2580", prefs.getString("_PinCode", null));
        // Setup ends with RESULT_OK so its caller can tell that a PIN was saved.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cancelKeyDeletesTheLastDigit() {
        SetPinCodeActivity activity = Robolectric.buildActivity(SetPinCodeActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.myViewPager);
        PinKeypadView keypad = (PinKeypadView) ((PinPagerAdapter) pager.getAdapter()).pages.get(0);
        // Cancel with nothing entered leaves the count at zero instead of going negative.
        type(keypad, "x");
        assertEquals(0, keypad.enteredCount);
        type(keypad, "25x");
        assertEquals("2", slots(keypad));
        // The removed second digit's indicator goes back to the off drawable.
        assertEquals(R.drawable.pin_step_off, shadowOf(keypad.digit2.getBackground()).getCreatedFromResId());
        // 8 fills slot two, cancel removes it and 9 takes its place, so the slots read "29" and
        // the count is 2.
        type(keypad, "8x9");
        assertEquals("29", slots(keypad));
        assertEquals(2, keypad.enteredCount);
    }

    @Test
    public void serviceOpensTheChosenLockOnScreenOff() {
        // create() alone runs onCreate, which starts foreground and registers the screen-off
        // receiver.
        ServiceController<LockScreenService> controller = Robolectric.buildService(LockScreenService.class).create();
        assertTrue(LockScreenService.isRunning);
        assertNotNull(shadowOf(controller.get()).getLastForegroundNotification());

        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        // Broadcast delivery is posted to the main looper, so the looper must be idled before
        // checking.
        idle(0);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(SimpleLockScreen.class.getName(), startedClass(started));
        // The service starts the activity from a non-activity context, so the new-task flag must
        // be present.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // commit writes synchronously, and the receiver reads the key again on the next broadcast.
        prefs.edit().putBoolean("PinCodeLockScreen", true).commit();
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        idle(0);
        assertEquals(PinLockScreenActivity.class.getName(), startedClass(shadowOf(app).getNextStartedActivity()));

        // After destroy the receiver is unregistered, so a later screen-off must start nothing.
        controller.destroy();
        assertFalse(LockScreenService.isRunning);
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        idle(0);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void updateRestartsServiceOnlyForThisPackageWithLockOn() {
        // A package URI naming this app, the only case that should restart the service.
        Intent replaced = new Intent(Intent.ACTION_PACKAGE_REPLACED, Uri.parse("package:" + app.getPackageName()));
        // The manifest routes the broadcast to the receiver; Robolectric's own delivery drops <data>
        // filters, so the receiver is called as the system would call it.
        assertEquals(AppUpdateReceiver.class.getName(),
                app.getPackageManager().queryBroadcastReceivers(replaced, 0).get(0).activityInfo.name);
        AppUpdateReceiver receiver = new AppUpdateReceiver();
        // With "LockScreen" unset the receiver starts nothing, even for this package.
        receiver.onReceive(app, replaced);
        assertNull(shadowOf(app).getNextStartedService());

        prefs.edit().putBoolean("LockScreen", true).commit();
        // The lock is on but a different package was replaced, so again nothing starts.
        receiver.onReceive(app, new Intent(Intent.ACTION_PACKAGE_REPLACED, Uri.parse("package:other.app")));
        assertNull(shadowOf(app).getNextStartedService());

        receiver.onReceive(app, replaced);
        assertEquals(LockScreenService.class.getName(), startedClass(shadowOf(app).getNextStartedService()));
    }

    @Test
    public void pinLockScreenShowsClockAndUnlocksWithDefaultPin() {
        ActivityController<PinLockScreenActivity> controller = Robolectric.buildActivity(PinLockScreenActivity.class).setup();
        PinLockScreenActivity activity = controller.get();
        ViewPager pager = activity.rootLayout.findViewById(R.id.myViewPager);
        // The pager opens on page 1, the slider page, not on the keypad at page 0.
        assertEquals(1, pager.getCurrentItem());
        TextView time = activity.pagerAdapter.sliderView.timeText;
        // Two digits, a colon and two digits, matching the hh:mm format.
        assertTrue(time.getText().toString().matches("\\d\\d:\\d\\d"));
        assertFalse(activity.pagerAdapter.sliderView.dateText.getText().toString().isEmpty());
        assertEquals(activity.getString(R.string.slide_unlock), ((TextView) activity.rootLayout.findViewById(R.id.slide)).getText());
        // Cleared so the effect of the tick can be seen.
        time.setText("");
        app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        idle(0);
        assertTrue(time.getText().toString().matches("\\d\\d:\\d\\d"));

        // Banner sized to the width once laid out.
        assertTrue(activity.adLayoutDone);
        assertNotNull(activity.adView.adSize);

        // Back does nothing.
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(activity.isFinishing());

        View keypad = (View) activity.pagerAdapter.pages.get(0);
        // A wrong PIN clears the slots and leaves the keypad layout visible.
        type(keypad, "1111");
        assertEquals("", slots(keypad));
        assertEquals(View.VISIBLE, activity.rootLayout.findViewById(R.id.numberlayout).getVisibility());

        // No PIN saved: 1234 unlocks; without sound the screen finishes 300 ms later.
        type(keypad, "1234");
        assertEquals(View.GONE, activity.rootLayout.findViewById(R.id.numberlayout).getVisibility());
        assertTrue(activity.lockAnimation.isRunning());
        assertFalse(activity.isFinishing());
        // Sound is off here, so the finish is the 300 ms delayed one, not the end of a sound.
        idle(300);
        assertTrue(activity.isFinishing());
        // The delayed finish increments screenState exactly once.
        assertEquals(1, activity.screenState);
        // Running the full lifecycle reaches onDestroy, which after an unlock marks the lock
        // inactive.
        controller.pause().stop().destroy();
        assertFalse(MyApplication.lockScreenActive);
    }

    @Test
    public void pinLockScreenChecksSavedPinAndFinishesWhenShotEnds() {
        prefs.edit().putString("_PinCode", "2580").putBoolean("_Sound", true).commit();
        // Every media source reports a 200 ms duration, so the shot completes 200 ms after it
        // starts.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
        ActivityController<PinLockScreenActivity> controller = Robolectric.buildActivity(PinLockScreenActivity.class).setup();
        PinLockScreenActivity activity = controller.get();
        assertNotNull(activity.bulletSound);
        View keypad = (View) activity.pagerAdapter.pages.get(0);
        type(keypad, "1234");
        assertEquals(View.VISIBLE, activity.rootLayout.findViewById(R.id.numberlayout).getVisibility());

        type(keypad, "2580");
        assertTrue(activity.bulletSound.isPlaying());
        // At 150 ms the shot is still playing; by 250 ms it has ended and completion has finished
        // the activity.
        idle(150);
        assertFalse(activity.isFinishing());
        idle(100);
        assertTrue(activity.isFinishing());
        assertEquals(1, activity.screenState);
        // Closing removes the overlay and releases the sound.
        controller.pause().stop().destroy();
        assertEquals(0, activity.rootLayout.getChildCount());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(activity.bulletSound).getState());
    }

    @Test
    public void simpleLockScreenFinishesAfterTheSkullIsTapped() {
        // Sound defaults to off, so no player is created and the tap path uses the 300 ms delay.
        SimpleLockScreen activity = Robolectric.buildActivity(SimpleLockScreen.class).setup().get();
        assertNull(activity.mediaPlayer);
        assertTrue(activity.adLayoutDone);
        assertNotNull(activity.adView.adSize);
        activity.findViewById(R.id.skullImage).performClick();
        assertTrue(activity.animationDrawable.isRunning());
        // 300 ms lets the delayed finish run, which increments screenState before finishing.
        idle(300);
        assertTrue(activity.isFinishing());
        assertEquals(1, activity.screenState);
    }

    @Test
    public void simpleLockScreenWithSoundFinishesWhenShotEnds() {
        prefs.edit().putBoolean("_Sound", true).commit();
        // The same 200 ms duration as the PIN test, so the finish depends on the sound ending.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
        SimpleLockScreen activity = Robolectric.buildActivity(SimpleLockScreen.class).setup().get();
        activity.findViewById(R.id.skullImage).performClick();
        assertTrue(activity.mediaPlayer.isPlaying());
        // A second tap halts the shot and a third resumes it; a real player refuses start() after stop().
        shadowOf(activity.mediaPlayer).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT);
        activity.findViewById(R.id.skullImage).performClick();
        assertFalse(activity.mediaPlayer.isPlaying());
        activity.findViewById(R.id.skullImage).performClick();
        assertTrue(activity.mediaPlayer.isPlaying());
        // The 200 ms shot restarted by the third tap ends within 250 ms, and completion finishes
        // the activity.
        idle(250);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void listenerAllowsLeavingOnlyDuringACall() {
        // Callbacks are invoked directly, without the system binding the listener.
        LockNotificationListening listener = Robolectric.buildService(LockNotificationListening.class).create().get();
        Notification message = new Notification();
        message.category = Notification.CATEGORY_MESSAGE;
        Notification call = new Notification();
        call.category = Notification.CATEGORY_CALL;
        listener.onNotificationPosted(notification(message));
        assertFalse(LockNotificationListening.allowLeave);
        listener.onNotificationPosted(notification(call));
        assertTrue(LockNotificationListening.allowLeave);
        // Removing a non-call notification leaves the flag set.
        listener.onNotificationRemoved(notification(message));
        assertTrue(LockNotificationListening.allowLeave);
        listener.onNotificationRemoved(notification(call));
        assertFalse(LockNotificationListening.allowLeave);
    }

    private StatusBarNotification notification(Notification notification) {
        // Only the wrapped Notification matters to the listener; the other arguments just satisfy
        // the constructor.
        return new StatusBarNotification(app.getPackageName(), app.getPackageName(), 1, null, Process.myUid(), 0,
                notification, Process.myUserHandle(), null, 0L);
    }
}
