/*
 * Click listener that finishes the given settings activity and then dismisses the given dialog, in
 * that order, on every click.
 */
package app.lockscreen;

import android.app.Dialog;
import android.view.View;

import com.syreza.skull.lockscreen.free.LockSettingPreference;

public final class DialogDismissListener implements View.OnClickListener {
   public final LockSettingPreference activity;
   public final Dialog dialog;

   public DialogDismissListener(LockSettingPreference activity, Dialog dialog) {
      this.activity = activity;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      this.activity.finish();
      this.dialog.dismiss();
   }
}
