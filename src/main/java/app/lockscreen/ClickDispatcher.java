/*
 * A single click listener serves several screens. The id passed to the constructor picks a branch,
 * and target is cast to the type that branch expects. Branches dismiss a dialog, open overlay or
 * notification-listener settings, run the lock screen animation and play or pause its media, show
 * an ad or route the splash screen to the next screen, clear a text field, forward the click to a
 * ServiceHolder, or toggle password visibility.
 */
package app.lockscreen;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.syreza.skull.lockscreen.free.LockSettingPreference;
import com.syreza.skull.lockscreen.free.PermissionScreen1;
import com.syreza.skull.lockscreen.free.PermissionScreen2;
import com.syreza.skull.lockscreen.free.R;
import com.syreza.skull.lockscreen.free.SimpleLockScreen;
import com.syreza.skull.lockscreen.free.Splash;

import tasks.DelayedRunnable;

import holders.EditTextHolder;
import holders.PasswordViewHolder;
import holders.ServiceHolder;

import ads.LoadedAd;

public final class ClickDispatcher implements View.OnClickListener {
   public final Object target;
   public final int id;

   public ClickDispatcher(int id, Object target) {
      this.id = id;
      this.target = target;
   }

   @Override
   public final void onClick(View view) {
      PasswordTransformationMethod method = null;
      // An id paired with a target of the wrong type throws ClassCastException at the cast.
      switch(this.id) {
      case 0: {
         Dialog dialog = (Dialog)this.target;
         dialog.dismiss();
         return;
      }
      case 1: {
         PermissionScreen1 screen = (PermissionScreen1)this.target;
         // Below API 23 this click does nothing.
         if(Build.VERSION.SDK_INT >= 23) {
            // The package: URI opens the overlay setting for this app only.
            Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + screen.getPackageName()));
            // setFlags comes first because it replaces every flag; the addFlags calls after it
            // keep NEW_TASK.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            screen.startActivity(intent);
         }
         return;
      }
      case 2: {
         PermissionScreen2 screen = (PermissionScreen2)this.target;
         Intent intent;
         if(Build.VERSION.SDK_INT >= 22) {
            intent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
         } else {
            intent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
         }

         intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
         intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
         intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
         screen.startActivity(intent);
         return;
      }
      case 3: {
         SimpleLockScreen screen = (SimpleLockScreen)this.target;
         // The animation restarts on every click. Without a player, a DelayedRunnable of kind 4 is
         // posted 300 ms later with the screen and the drawable.
         screen.animationDrawable.start();
         MediaPlayer player = screen.mediaPlayer;
         if(player == null) {
            AnimationDrawable drawable = screen.animationDrawable;
            (new Handler()).postDelayed(new DelayedRunnable(screen, 4, drawable), 300L);
            return;
         }

         // Each click flips between playing and paused.
         if(player.isPlaying()) {
            screen.mediaPlayer.pause();
         } else {
            screen.mediaPlayer.start();
         }

         // Set again on every click; this replaces the previous completion listener.
         screen.mediaPlayer.setOnCompletionListener(new FinishOnCompletionListener(1, screen));
         return;
      }
      case 4: {
         Splash splash = (Splash)this.target;
         LoadedAd ad = splash.loadedAd;
         // A loaded ad is shown instead of navigating, and the splash screen is not finished on
         // this path.
         if(ad != null) {
            ad.show(splash);
            return;
         }

         Intent intent;
         // The next screen depends on stored flags. If "_first_Perm1" is unset and overlay
         // permission is needed, PermissionScreen1 opens. Otherwise, if "second_Perm2" is unset
         // and this app's notification listener is off, PermissionScreen2 opens. In every other
         // case LockSettingPreference opens.
         if(!splash.preferences.getBoolean("_first_Perm1", false) && splash.needsOverlayPermission()) {
            intent = new Intent(splash.getApplicationContext(), PermissionScreen1.class);
         } else {
            // Only asks for notification access when it was not asked before and is not granted yet.
            boolean listenerEnabled = true;
            if(!splash.preferences.getBoolean("second_Perm2", false)) {
               // The setting lists the enabled listener components. A null value means none are
               // enabled, and the package name is matched as a substring.
               String enabledListeners = Settings.Secure.getString(splash.getContentResolver(), "enabled_notification_listeners");
               String packageName = splash.getPackageName();
               listenerEnabled = enabledListeners != null && enabledListeners.contains(packageName);
            }

            if(!listenerEnabled) {
               intent = new Intent(splash.getApplicationContext(), PermissionScreen2.class);
            } else {
               intent = new Intent(splash.getApplicationContext(), LockSettingPreference.class);
            }
         }

         splash.startActivity(intent);
         // The transition must follow startActivity to apply to it. finish then removes the splash
         // screen from the back stack.
         splash.overridePendingTransition(R.anim.screen_slide_in, R.anim.screen_slide_out);
         splash.finish();
         return;
      }
      case 5: {
         com.google.android.material.datepicker.l_2 picker = (com.google.android.material.datepicker.l_2)this.target;
         int code = com.google.android.material.datepicker.l_2.K0;
         picker.M();
         throw null;
      }
      case 6: {
         EditTextHolder holder = (EditTextHolder)this.target;
         EditText editText = holder.editText;
         // Without a field nothing happens, and updateState is not called either.
         if(editText == null) {
            return;
         }

         Editable text = editText.getText();
         if(text != null) {
            text.clear();
         }

         holder.updateState();
         return;
      }
      case 7:
         ((ServiceHolder)this.target).handleClick();
         return;
      default: {
         PasswordViewHolder holder = (PasswordViewHolder)this.target;
         TextView field = holder.passwordField;
         if(field != null) {
            // The cursor position is read before the transformation changes and restored
            // afterwards.
            int selectionEnd = field.getSelectionEnd();
            TextView current = holder.passwordField;
            boolean isHidden = current != null && current.getTransformationMethod() instanceof PasswordTransformationMethod;
            TextView target;

            // Switches between showing and hiding the password.
            if(isHidden) {
               // A null method shows the text in plain form; PasswordTransformationMethod masks it
               // again.
               target = holder.passwordField;
            } else {
               target = holder.passwordField;
               method = PasswordTransformationMethod.getInstance();
            }

            target.setTransformationMethod(method);
            // getSelectionEnd returns -1 when there is no selection, so nothing is restored in
            // that case.
            if(selectionEnd >= 0) {
               holder.passwordField.setSelection(selectionEnd);
            }

            holder.updateState();
         }
         return;
      }
      }
   }
}
