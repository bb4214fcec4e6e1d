package com.google.android.gms.internal.ads;

/**
 * Stand-in for a library-internal loading position (not the real library).
 */
public final class ei1 {
    public final long a;

    public ei1(long a) {
        this.a = a;
    }
}
