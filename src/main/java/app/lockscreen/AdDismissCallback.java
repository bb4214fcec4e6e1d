/*
 * Handles the full-screen ad shown from the splash screen. On dismissal it clears the splash's
 * stored ad and opens the next screen: the overlay permission screen, the notification access
 * screen, or the settings screen. When the ad fails to show, or is shown, it only clears the
 * stored ad and logs.
 */
package app.lockscreen;

import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.util.Log;

import androidx.activity.result.AdContentCallback;

import com.syreza.skull.lockscreen.free.LockSettingPreference;
import com.syreza.skull.lockscreen.free.PermissionScreen1;
import com.syreza.skull.lockscreen.free.PermissionScreen2;
import com.syreza.skull.lockscreen.free.R;
import com.syreza.skull.lockscreen.free.Splash;

public final class AdDismissCallback extends AdContentCallback {
    public final AdLoadCallback loadCallback;

    public AdDismissCallback(AdLoadCallback adLoadCallback) {
        this.loadCallback = adLoadCallback;
    }

    @Override // androidx.activity.result.AdContentCallback
    public final void onAdDismissedFullScreenContent() {
        Log.d("TAG", "The ad was dismissed.");
        // setAd creates this callback only in its type 0 branch, where the host is a Splash.
        Splash splash = (Splash) this.loadCallback.host;
        splash.loadedAd = null;
        SharedPreferences sharedPreferences = splash.preferences;
        Intent intent;
        // The overlay permission screen is skipped once its flag is saved or when the splash
        // reports that overlay permission is not needed.
        if (sharedPreferences.getBoolean("_first_Perm1", false) || !splash.needsOverlayPermission()) {
            // Ask for notification access unless that screen was completed or access is already granted
            boolean showNotificationScreen = false;
            if (!splash.preferences.getBoolean("second_Perm2", false)) {
                // The setting holds the enabled listener component names. The contains check
                // matches the package name as a substring, and a null value means no listener is
                // enabled.
                String enabledListeners = Settings.Secure.getString(splash.getContentResolver(), "enabled_notification_listeners");
                String packageName = splash.getPackageName();
                showNotificationScreen = enabledListeners == null || !enabledListeners.contains(packageName);
            }
            if (!showNotificationScreen) {
                intent = new Intent(splash.getApplicationContext(), LockSettingPreference.class);
            } else {
                intent = new Intent(splash.getApplicationContext(), PermissionScreen2.class);
            }
        } else {
            intent = new Intent(splash.getApplicationContext(), PermissionScreen1.class);
        }
        // The transition must follow startActivity to apply to it. finish removes the splash so
        // Back does not return to it.
        splash.startActivity(intent);
        splash.overridePendingTransition(R.anim.screen_slide_in, R.anim.screen_slide_out);
        splash.finish();
    }

    @Override // androidx.activity.result.AdContentCallback
    public final void onAdFailedToShowFullScreenContent() {
        ((Splash) this.loadCallback.host).loadedAd = null;
        Log.d("TAG", "The ad failed to show.");
    }

    @Override // androidx.activity.result.AdContentCallback
    public final void onAdShowedFullScreenContent() {
        ((Splash) this.loadCallback.host).loadedAd = null;
        Log.d("TAG", "The ad was shown.");
    }
}
