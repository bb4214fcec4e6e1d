package app.contract;

import android.content.Intent;

import androidx.activity.h_2;
import androidx.activity.o;

import com.google.android.gms.internal.ads.cz0;
import com.google.android.gms.internal.ads.hz0;
import com.google.android.gms.internal.ads.j01;
import com.google.android.gms.internal.ads.r01;
import com.google.android.gms.internal.ads.s01;

import adload.AdLoadError;

import adrequest.AdRequestHelper;

import cells.CellGrid;
import cells.CellRef;
import cells.ItemRef;

/**
 * kind only affects toString. Kind 5 prints getContent(); every other kind uses Object.toString.
 */
public abstract class ContractBase {
   public int kind;

   /**
    * The no-arg constructor sets kind 6, the h_2 constructor kind 7 and the Object constructor
    * kind 3. The owner and source arguments are not kept.
    */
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

   public abstract r01 newCellRef(s01 source);

   public abstract void swapItems(ItemRef first, ItemRef second);

   public abstract void swapRanges(r01 first, r01 second);

   public abstract void scrollBy(float dx, float dy, AdRequestHelper helper);

   public abstract boolean canMergeValuesIn(s01 source, Object first, Object second);

   public abstract void lockRange(r01 range, Thread thread);

   public abstract void setValue(Object value);

   public abstract j01 newBuffer(s01 source);

   public abstract boolean canMergeValues(CellGrid sheet, Object o1, Object o2);

   public abstract void writeBytes(byte[] buffer, int offset, int length);

   public abstract Object getContent();

   /**
    * Returns null unless a subclass overrides it, so callers must handle null.
    */
   public NodeWrapper buildOptions(o context, Object input) {
      return null;
   }

   public abstract void reportError(AdLoadError error);

   public abstract boolean canMergeRanges(s01 source, r01 first, r01 second);

   public abstract boolean canMergeCells(CellGrid sheet, CellRef cell1, CellRef cell2);

   @Override
   public final String toString() {
      switch(this.kind) {
      case 5:
         // For kind 5, getContent() must not return null, or toString throws NullPointerException.
         return this.getContent().toString();
      default:
         return super.toString();
      }
   }

   public abstract void runOn(ItemRef item, Thread thread);

   public abstract boolean canMergeRows(s01 source, j01 first, j01 second);

   public abstract boolean canMergeGroups(CellGrid sheet, ItemRef item1, ItemRef item2);

   public abstract Intent createIntent(o context, Object input);

   public abstract Object createResult(Intent intent, int resultCode);

   /**
    * Creates a new cz0 on every call.
    */
   public static cz0 wrap(hz0 source) {
      return new cz0(source);
   }
}
