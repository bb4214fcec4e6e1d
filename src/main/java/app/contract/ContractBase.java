/*
 * Abstract activity-result contract: subclasses supply createIntent and parseResult, and each
 * constructor stores an integer kind that decides what toString returns. Until a subclass
 * overrides them, getContent and buildOptions return null. The static wrap method builds a cz0
 * around an hz0.
 */
package app.contract;

import android.content.Context;
import android.content.Intent;

import androidx.activity.h_2;
import androidx.activity.result.contract.ActivityResultContract;

import com.google.android.gms.internal.ads.cz0;
import com.google.android.gms.internal.ads.hz0;

public abstract class ContractBase extends ActivityResultContract<Object, Object> {
   /**
    * Each constructor sets this: 6 with no argument, 7 with an h_2, 3 with an Object, or the value
    * passed in.
    */
   public int kind;

   public ContractBase() {
      this.kind = 6;
   }

   public ContractBase(h_2 owner) {
      this.kind = 7;
   }

   public ContractBase(Object source) {
      this(3);
   }

   public ContractBase(int kind) {
      this.kind = kind;
   }

   public Object getContent() {
      return null;
   }

   /**
    * Like getContent, returns null unless a subclass overrides it, so callers must handle null.
    */
   public NodeWrapper buildOptions(Context context, Object input) {
      return null;
   }

   @Override
   public final String toString() {
      // Only kind 5 prints the value from getContent, so a subclass using kind 5 must override
      // getContent. Every other kind falls back to Object.toString.
      switch(this.kind) {
      case 5:
         return this.getContent().toString();
      default:
         return super.toString();
      }
   }

   public abstract Intent createIntent(Context context, Object input);

   public abstract Object parseResult(int resultCode, Intent intent);

   public static cz0 wrap(hz0 source) {
      return new cz0(source);
   }
}
