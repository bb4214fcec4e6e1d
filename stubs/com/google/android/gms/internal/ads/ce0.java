package com.google.android.gms.internal.ads;

/**
 * Stand-in for a library-internal type (not the real library).
 */
public final class ce0 {
    public static final Object c = new Object();
}
