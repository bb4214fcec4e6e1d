/*
 * Chooses the next onboarding screen after a permission screen, starts it with a slide animation
 * and closes the current screen. The kind value selects the routing rule. The target must be an
 * Activity, because run casts it without a check.
 */
package app.lockscreen;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

import com.syreza.skull.lockscreen.free.LockSettingPreference;
import com.syreza.skull.lockscreen.free.PermissionScreen2;
import com.syreza.skull.lockscreen.free.R;

/**
 * The delayed step after a permission screen restarts with "ScreenNxt". Kind 7 (PermissionScreen1)
 * goes on as Splash routes: notification access while it is missing and "second_Perm2" is unset,
 * else the settings. Kind 8 (PermissionScreen2) goes to the settings.
 */
public final class NextScreenRunnable implements Runnable {
    /**
     * Only 7 is tested, so any other value goes straight to the settings screen.
     */
    public final int kind;
    public final Object target;

    public NextScreenRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        Activity activity = (Activity) this.target;
        Class<?> next = LockSettingPreference.class;
        // The notification-access check is skipped once "second_Perm2" is stored, which
        // NotificationListenerObserver does after access is granted.
        if (this.kind == 7 && !activity.getSharedPreferences("PermissionPreference", Activity.MODE_PRIVATE).getBoolean("second_Perm2", false)) {
            String listeners = Settings.Secure.getString(activity.getContentResolver(), "enabled_notification_listeners");
            // A null setting means no listener is enabled at all, so it counts as missing access.
            if (listeners == null || !listeners.contains(activity.getPackageName())) {
                next = PermissionScreen2.class;
            }
        }
        activity.startActivity(new Intent(activity.getApplicationContext(), next));
        // Called right after startActivity so the custom transition applies to this switch.
        activity.overridePendingTransition(R.anim.screen_slide_in, R.anim.screen_slide_out);
        // Finishing takes the permission screen off the back stack, so Back from the next screen
        // does not return to it.
        activity.finish();
    }
}
