/*
 * Result callback for LockSettingPreference. Mode 0 handles the outcome of PIN setup: the first
 * successful setup turns on PIN lock and starts LockScreenService, a later success only shows a
 * toast, and any other result shows "No Pin Selected." Every other mode refreshes the battery
 * checkbox, but only while the activity's pendingFlag is set.
 */
package app.lockscreen;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.preference.PreferenceManager;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.syreza.skull.lockscreen.free.LockSettingPreference;
import com.syreza.skull.lockscreen.free.R;
import com.syreza.skull.lockscreen.free.service.LockScreenService;

import prefs.LockPrefs;

import compat.ForegroundServiceCompat;

public final class ResultHandler implements ActivityResultCallback {
   public final int mode;
   public final LockSettingPreference activity;

   public ResultHandler(LockSettingPreference activity, int mode) {
      this.mode = mode;
      this.activity = activity;
   }

   @Override
   public final void onActivityResult(Object result) {
      switch(mode) {
      case 0: {
         ActivityResult activityResult = (ActivityResult)result;
         Context applicationContext;
         String message;
         // Any other code than RESULT_OK, including a cancel, shows "No Pin Selected."
         if(activityResult.getResultCode() == Activity.RESULT_OK) {
            // If PIN lock was off, this result turns it on. Normal lock is switched off if it was
            // on, so the two are never on together, and the method returns without a toast. If PIN
            // lock was already on, the PIN was changed.
            if(!PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("PinCodeLockScreen", false)) {
               Boolean enabled = Boolean.TRUE;
               LockPrefs.setPinLockEnabled(activity, enabled);
               activity.pinLockIcon.setImageResource(R.drawable.on);
               if(LockPrefs.isNormalLockEnabled(activity)) {
                  LockPrefs.setNormalLockEnabled(activity, Boolean.FALSE);
                  activity.normalLockIcon.setImageResource(R.drawable.of);
               }

               // The overall lock flag is set together with PIN lock, before the service starts.
               LockPrefs.setLockEnabled(activity, enabled);
               Intent intent = new Intent(activity, LockScreenService.class);
               // From API 26 the service is started through the foreground-service path; older
               // versions use startService.
               if(Build.VERSION.SDK_INT >= 26) {
                  ForegroundServiceCompat.startForegroundService(activity, intent);
                  return;
               }

               activity.startService(intent);
               return;
            }

            applicationContext = activity.getApplicationContext();
            message = "You Pin Code Changed Now..";
         } else {
            applicationContext = activity.getApplicationContext();
            message = "No Pin Selected.";
         }

         Toast.makeText(applicationContext, message, Toast.LENGTH_LONG).show();
         return;
      }
      default: {
         // SettingsClickListener clears pendingFlag before it launches the battery-optimization
         // screen, so while the flag is false this does nothing.
         if(activity.pendingFlag) {
            activity.updateBatteryCheckBox();
         }
         return;
      }
      }
   }
}
