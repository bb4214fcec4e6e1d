package app.contract;

import android.content.Intent;

import androidx.activity.o;

/**
 * Passes the given Intent through unchanged and pairs the reply with its result code. kind 0 keeps
 * the default toString.
 */
public final class IntentContract extends ContractBase {
   public IntentContract() {
      super(0);
   }

   @Override
   public final Intent createIntent(o context, Object input) {
      Intent intent = (Intent)input;
      return intent;
   }

   @Override
   public final Object createResult(Intent intent, int resultCode) {
      return new androidx.activity.result.b_2(intent, resultCode);
   }
}
