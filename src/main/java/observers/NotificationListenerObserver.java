/*
 * ContentObserver that waits for the user to grant notification access and then moves
 * PermissionScreen2 on. Each change re-reads the secure setting. Until the package appears nothing
 * happens; when it first does, the observer unregisters itself, stores the flag and relaunches the
 * screen's own intent with a marker extra.
 */
package observers;

import android.app.TaskStackBuilder;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.ContentObserver;
import android.os.Handler;
import android.provider.Settings;

import com.syreza.skull.lockscreen.free.PermissionScreen2;

/**
 * Watches "enabled_notification_listeners" for PermissionScreen2. Once this package is listed, the
 * observer removes itself, stores "second_Perm2" and restarts the screen with "ScreenNxt".
 */
public final class NotificationListenerObserver extends ContentObserver {
    public final PermissionScreen2 screen;
    public final int kind;

    public NotificationListenerObserver(PermissionScreen2 screen, Handler handler, int kind) {
        super(handler);
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public final void onChange(boolean selfChange) {
        String listeners = Settings.Secure.getString(this.screen.getContentResolver(), "enabled_notification_listeners");
        // A null setting means no listeners are enabled. contains matches the package name
        // anywhere in the setting string.
        if (listeners == null || !listeners.contains(this.screen.getPackageName())) {
            return;
        }
        // Unregistering first keeps later changes to the setting from relaunching the screen
        // again.
        this.screen.getContentResolver().unregisterContentObserver(this);
        SharedPreferences.Editor editor = this.screen.preferences.edit();
        editor.putBoolean("second_Perm2", true);
        // apply writes to disk in the background, but the in-memory value updates at once, so the
        // relaunched screen sees it.
        editor.apply();
        Intent intent = this.screen.getIntent();
        intent.putExtra("ScreenNxt", true);
        // Rebuilds the task with the screen's parent chain; the relaunched screen then carries
        // "ScreenNxt" for the hand-off to the next step.
        TaskStackBuilder.create(this.screen).addNextIntentWithParentStack(intent).startActivities();
    }
}
