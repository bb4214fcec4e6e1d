/*
 * Watches app-op changes while PermissionScreen1 waits for overlay permission. Once the system
 * alert window op is allowed for this app, it stops watching, saves the _first_Perm1 flag that the
 * splash checks to skip this screen, and relaunches the screen's intent with its parent stack and
 * a ScreenNxt extra.
 */
package app.lockscreen;

import android.app.AppOpsManager;
import android.app.TaskStackBuilder;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Process;
import android.util.Log;

import com.syreza.skull.lockscreen.free.PermissionScreen1;

public final class PermissionWatcher implements AppOpsManager.OnOpChangedListener {
    public final PermissionScreen1 screen;

    public PermissionWatcher(PermissionScreen1 permissionScreen1) {
        this.screen = permissionScreen1;
    }

    @Override // android.app.AppOpsManager.OnOpChangedListener
    public final void onOpChanged(String op, String packageName) {
        PermissionScreen1 permissionScreen1 = this.screen;
        if (Build.VERSION.SDK_INT < 23) {
            return;
        }
        // The op and package arguments are ignored: every change re-checks the overlay op for this
        // app's own uid.
        try {
            // A mode other than MODE_ALLOWED leaves the watcher registered, so it keeps reacting to
            // later op changes.
            if (permissionScreen1.appOpsManager.checkOp("android:system_alert_window", Process.myUid(), permissionScreen1.getApplicationContext().getPackageName()) == AppOpsManager.MODE_ALLOWED) {
                // Watching stops before the relaunch so later op changes do not launch the screen
                // again.
                permissionScreen1.appOpsManager.stopWatchingMode(this);
                SharedPreferences.Editor editorEdit = permissionScreen1.preferences.edit();
                editorEdit.putBoolean("_first_Perm1", true);
                // apply writes the flag asynchronously.
                editorEdit.apply();
                Intent intent = permissionScreen1.getIntent();
                intent.putExtra("ScreenNxt", true);
                TaskStackBuilder.create(permissionScreen1).addNextIntentWithParentStack(intent).startActivities();
            }
        } catch (RuntimeException e) {
            Log.d("FirstPermissionScreen", e.toString());
        }
    }
}
