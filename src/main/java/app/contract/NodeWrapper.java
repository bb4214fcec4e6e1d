/*
 * Wraps a single impl object whose real type depends on the constructor and on the method called.
 * The co1 methods treat impl as an array of child co1 objects and combine their answers. l treats
 * impl as a WindowManager. The no-argument constructor fills impl with a holder picked by API
 * level. Position queries return the lowest child position, skipping Long.MIN_VALUE, which means
 * "none". Loading repeatedly advances the children at that lowest position. Several other methods
 * are empty or return null or false.
 */
package app.contract;

import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.gms.internal.ads.bj1;
import com.google.android.gms.internal.ads.ce0;
import com.google.android.gms.internal.ads.cj1;
import com.google.android.gms.internal.ads.co1;
import com.google.android.gms.internal.ads.dj1;
import com.google.android.gms.internal.ads.ei1;
import com.google.android.gms.internal.ads.hk0;
import com.google.android.gms.internal.ads.io1;
import com.google.android.gms.internal.ads.iq1;
import com.google.android.gms.internal.ads.lq1;
import com.google.android.gms.internal.ads.qy0;
import com.google.android.gms.internal.ads.u10;
import com.google.android.gms.internal.ads.vj0;
import com.google.android.gms.internal.ads.y2_2;

import accessibility.ActivityHolder;
import accessibility.PreV26Holder;
import accessibility.V26Holder;

public class NodeWrapper implements co1, hk0, vj0, iq1 {
   /**
    * Each method casts this to the type it expects, so a method must be called on a wrapper built
    * with a matching impl, or a ClassCastException follows.
    */
   public final Object impl;

   /**
    * The heading flag is always passed as false.
    */
   public static NodeWrapper obtainCollectionItem(int rowIndex, int rowSpan, int columnIndex, int columnSpan, boolean selected) {
      return new NodeWrapper(AccessibilityNodeInfo.CollectionItemInfo.obtain(rowIndex, rowSpan, columnIndex, columnSpan, false, selected));
   }

   @Override
   public void b(long position) {
      // Forwards the same position to every child, in array order.
      for(co1 loader : (co1[])this.impl) {
         loader.b(position);
      }

   }

   @Override
   public void l(NodeWrapper other) {
      WindowManager windowManager = (WindowManager)this.impl;
      lq1.a((lq1)other.impl, windowManager.getDefaultDisplay());
   }

   @Override
   public void n(Object value, y2_2 extra) {
      bj1 typedValue = (bj1)value;
   }

   @Override
   public boolean e(ei1 loadingInfo) {
      boolean anyProgress = false;
      boolean progressThisRound;

      // Keeps going while a loader that is next in line or already behind made progress.
      do {
         // The lowest pending position across all children. Long.MIN_VALUE here means no child has
         // work left, so the loop ends.
         long nextPosition = this.c();
         if(nextPosition == Long.MIN_VALUE) {
            return anyProgress;
         }

         progressThisRound = false;

         for(co1 loader : (co1[])this.impl) {
            long loaderPosition = loader.c();
            // A child is behind when its position is known and not past loadingInfo.a. For
            // example, with children at 10 and 20 and a = 15, only the child at 10 is advanced.
            boolean isBehind = loaderPosition != Long.MIN_VALUE && loaderPosition <= loadingInfo.a;

            if(loaderPosition == nextPosition || isBehind) {
               progressThisRound |= loader.e(loadingInfo);
            }
         }

         anyProgress |= progressThisRound;
      } while(progressThisRound);

      return anyProgress;
   }

   public ActivityHolder createNodeInfo(int virtualViewId) {
      return null;
   }

   public ActivityHolder findFocusedNode(int focusType) {
      return null;
   }

   @Override
   public boolean s() {
      // Returns true as soon as one child returns true. An empty array gives false.
      for(co1 loader : (co1[])this.impl) {
         if(loader.s()) {
            return true;
         }
      }

      return false;
   }

   @Override
   public long h() {
      // Starts at Long.MAX_VALUE so that any real position is lower. For example, children
      // reporting MIN_VALUE, 30 and 12 give 12.
      long earliest = Long.MAX_VALUE;

      for(co1 loader : (co1[])this.impl) {
         long position = loader.h();
         if(position != Long.MIN_VALUE) {
            earliest = Math.min(earliest, position);
         }
      }

      // Still MAX_VALUE means every child reported MIN_VALUE or there were no children, so "none"
      // is passed on.
      if(earliest == Long.MAX_VALUE) {
         return Long.MIN_VALUE;
      } else {
         return earliest;
      }
   }

   @Override
   public long c() {
      // Same combination as h, but over each child's c(): the lowest known position, or
      // Long.MIN_VALUE if no child has one.
      long earliest = Long.MAX_VALUE;

      for(co1 loader : (co1[])this.impl) {
         long position = loader.c();
         if(position != Long.MIN_VALUE) {
            earliest = Math.min(earliest, position);
         }
      }

      if(earliest == Long.MAX_VALUE) {
         return Long.MIN_VALUE;
      } else {
         return earliest;
      }
   }

   public boolean performAction(int virtualViewId, int action, Bundle arguments) {
      return false;
   }

   @Override
   public void g(Object value) {
      ((dj1)value).o();
   }

   @Override
   public void a() {
   }

   public io1 createCollection(u10 source, int[] indices, qy0 options) {
      return new io1(source, indices, options);
   }

   public NodeWrapper() {
      // API 26 and later get V26Holder, older versions get PreV26Holder. Both are given this
      // wrapper.
      if(Build.VERSION.SDK_INT >= 26) {
         this.impl = new V26Holder(this);
      } else {
         this.impl = new PreV26Holder(this);
      }
   }

   /**
    * The owner and the time are not kept; only impl is stored.
    */
   public NodeWrapper(cj1 owner, Object impl, long time) {
      this.impl = impl;
   }

   public NodeWrapper(int kind) {
      // Kind 2 shares the constant ce0.c. Any other kind gets a new plain Object.
      if(kind != 2) {
         this.impl = new Object();
      } else {
         this.impl = ce0.c;
      }
   }

   public NodeWrapper(Object impl) {
      this.impl = impl;
   }
}
