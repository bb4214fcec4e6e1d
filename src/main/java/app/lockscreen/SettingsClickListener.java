/*
 * Click listener for the lock settings screen, with ten branches chosen by action. It turns normal
 * lock, PIN lock and sound on or off in preferences and swaps each on/off icon to match. It starts
 * or stops LockScreenService, launches PIN setup or system screens, shares the store link, opens
 * the privacy policy, and shows or hides the battery info panel. PIN lock is not turned on here:
 * it is only launched through firstResultLauncher.
 */
package app.lockscreen;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;

import com.syreza.skull.lockscreen.free.LockSettingPreference;
import com.syreza.skull.lockscreen.free.R;
import com.syreza.skull.lockscreen.free.SetPinCodeActivity;
import com.syreza.skull.lockscreen.free.service.LockScreenService;

import prefs.LockPrefs;

import compat.ForegroundServiceCompat;

public final class SettingsClickListener implements View.OnClickListener {
   public final int action;
   public final LockSettingPreference activity;

   public SettingsClickListener(LockSettingPreference activity, int action) {
      this.action = action;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      // Stays "on" unless the sound branch turns sound off.
      int iconRes = R.drawable.on;
      switch(action) {
      case 0: {
         // Turning normal lock on also turns PIN lock off, sets the overall lock flag and starts
         // the service (foreground from API 26). Turning it off clears the overall flag and stops
         // the service.
         if(!LockPrefs.isNormalLockEnabled(activity)) {
            Boolean enabled = Boolean.TRUE;
            LockPrefs.setNormalLockEnabled(activity, enabled);
            activity.normalLockIcon.setImageResource(R.drawable.on);
            LockPrefs.setPinLockEnabled(activity, Boolean.FALSE);
            activity.pinLockIcon.setImageResource(R.drawable.of);
            LockPrefs.setLockEnabled(activity, enabled);
            Intent intent = new Intent(activity, LockScreenService.class);
            if(Build.VERSION.SDK_INT >= 26) {
               ForegroundServiceCompat.startForegroundService(activity, intent);
            } else {
               activity.startService(intent);
            }
         } else {
            Boolean enabled = Boolean.FALSE;
            LockPrefs.setNormalLockEnabled(activity, enabled);
            activity.normalLockIcon.setImageResource(R.drawable.of);
            LockPrefs.setLockEnabled(activity, enabled);
            activity.stopService(new Intent(activity, LockScreenService.class));
         }
         return;
      }
      case 1: {
         // When PIN lock is off, no state changes here; the switch happens only once
         // SetPinCodeActivity returns a result. When it is on, turning it off also clears the
         // overall lock and stops the service.
         if(!PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("PinCodeLockScreen", false)) {
            Intent intent = new Intent(activity, SetPinCodeActivity.class);
            activity.firstResultLauncher.launch(intent);
         } else {
            Boolean enabled = Boolean.FALSE;
            LockPrefs.setPinLockEnabled(activity, enabled);
            activity.pinLockIcon.setImageResource(R.drawable.of);
            LockPrefs.setLockEnabled(activity, enabled);
            activity.stopService(new Intent(activity, LockScreenService.class));
         }
         return;
      }
      case 2: {
         ImageView soundIcon;
         if(!LockPrefs.isSoundEnabled(activity)) {
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity).edit();
            // Stores the toggled "_Sound" value; apply writes it in the background.
            editor.putBoolean("_Sound", true);
            editor.apply();
            soundIcon = activity.soundIcon;
         } else {
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity).edit();
            editor.putBoolean("_Sound", false);
            editor.apply();
            soundIcon = activity.soundIcon;
            iconRes = R.drawable.of;
         }

         soundIcon.setImageResource(iconRes);
         return;
      }
      case 3:
         // Opens PIN setup whatever the current PIN state.
         activity.firstResultLauncher.launch(new Intent(activity, SetPinCodeActivity.class));
         return;
      case 4: {
         // Opens the system screen for setting a new screen lock.
         activity.startActivity(new Intent("android.app.action.SET_NEW_PASSWORD"));
         return;
      }
      case 5: {
         String packageName = activity.activity.getPackageName();
         // The shared text is the app name, a newline, and the store URL built from the package
         // name.
         String text = activity.getResources().getString(R.string.app_name) + " \nPlay store link : "
               + Uri.parse("https://play.google.com/store/apps/details?id=" + packageName);
         Intent intent = new Intent();
         intent.setAction("android.intent.action.SEND");
         intent.putExtra("android.intent.extra.TEXT", text);
         intent.setType("text/plain");
         intent.putExtra("android.intent.extra.SUBJECT", activity.getResources().getString(R.string.app_name));
         try {
            // A chooser lets the user pick the target app; if none can open it, a short toast is
            // shown.
            activity.startActivity(Intent.createChooser(intent, "Share via"));
         } catch (ActivityNotFoundException ex) {
            Toast.makeText(activity, " Sorry, Not able to open!", Toast.LENGTH_SHORT).show();
         }
         return;
      }
      case 6: {
         try {
            // If no app can open the link, only the stack trace is printed.
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse("http://policy.example/privacypolicy"));
            activity.startActivity(intent);
         } catch (ActivityNotFoundException ex) {
            ex.printStackTrace();
         }
         return;
      }
      case 7:
         // Hides the panel only when it is visible; the default branch shows it only when it is
         // gone. Neither branch changes an INVISIBLE panel.
         if(activity.batteryInfoLayout.getVisibility() == View.VISIBLE) {
            activity.batteryInfoLayout.setVisibility(View.GONE);
         }
         return;
      case 8: {
         if(activity.batteryInfoLayout.getVisibility() == View.VISIBLE) {
            activity.batteryInfoLayout.setVisibility(View.GONE);
         }

         // Cleared before launching, so the result callback skips the checkbox refresh unless the
         // flag is set again.
         activity.pendingFlag = false;
         ActivityResultLauncher launcher = activity.secondResultLauncher;
         // Below API 23 nothing is launched.
         if(Build.VERSION.SDK_INT >= 23) {
            try {
               Intent intent = new Intent();
               intent.setAction("android.settings.IGNORE_BATTERY_OPTIMIZATION_SETTINGS");
               // The package URI points the settings screen at this app.
               intent.setData(Uri.parse("package:" + activity.getPackageName()));
               intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
               intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
               launcher.launch(intent);
            } catch (ActivityNotFoundException ex) {
               // Falls back to the general settings screen without the package.
               Intent intent = new Intent();
               intent.setAction("android.settings.IGNORE_BATTERY_OPTIMIZATION_SETTINGS");
               intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
               intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
               launcher.launch(intent);
            }
         }
         return;
      }
      default:
         if(activity.batteryInfoLayout.getVisibility() == View.GONE) {
            activity.batteryInfoLayout.setVisibility(View.VISIBLE);
         }
         return;
      }
   }
}
