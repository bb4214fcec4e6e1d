/*
 * Static accessors for the lock-screen booleans in the app's default preferences; every key reads
 * as false when absent.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The lock settings, kept in the default SharedPreferences. The screens also read
 * "PinCodeLockScreen" and write "_Sound" directly.
 */
public final class LockPrefs {
    public static boolean isLockEnabled(Context context) {
        return prefs(context).getBoolean("LockScreen", false);
    }

    /**
     * putBoolean unboxes the Boolean parameter, so passing null throws.
     */
    public static void setLockEnabled(Context context, Boolean enabled) {
        // apply saves in the background, but reads in this process see the new value at once.
        prefs(context).edit().putBoolean("LockScreen", enabled).apply();
    }

    public static boolean isNormalLockEnabled(Context context) {
        return prefs(context).getBoolean("NormalLockScreen", false);
    }

    public static void setNormalLockEnabled(Context context, Boolean enabled) {
        prefs(context).edit().putBoolean("NormalLockScreen", enabled).apply();
    }

    public static void setPinLockEnabled(Context context, Boolean enabled) {
        // There is no getter here; LockScreenService reads this key itself on each screen-off.
        prefs(context).edit().putBoolean("PinCodeLockScreen", enabled).apply();
    }

    public static boolean isSoundEnabled(Context context) {
        return prefs(context).getBoolean("_Sound", false);
    }

    /**
     * Every accessor goes through this, so all of them share the one default preferences store.
     */
    private static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }
}
