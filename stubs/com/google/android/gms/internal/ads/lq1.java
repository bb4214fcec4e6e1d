package com.google.android.gms.internal.ads;

import android.view.Display;

/**
 * Stand-in for a library-internal display holder (not the real library).
 */
public final class lq1 {
    public Display display;

    public static void a(lq1 holder, Display display) {
        holder.display = display;
    }
}
