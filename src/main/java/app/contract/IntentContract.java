/*
 * Contract of kind 0: the input must already be an Intent and is launched unchanged. The returned
 * code and data come back wrapped in an ActivityResult.
 */
package app.contract;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;

public final class IntentContract extends ContractBase {
   public IntentContract() {
      super(0);
   }

   @Override
   public final Intent createIntent(Context context, Object input) {
      // Any input that is not an Intent throws ClassCastException here.
      return (Intent)input;
   }

   @Override
   public final Object parseResult(int resultCode, Intent intent) {
      return new ActivityResult(resultCode, intent);
   }
}
