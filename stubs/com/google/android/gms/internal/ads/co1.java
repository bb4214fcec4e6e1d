package com.google.android.gms.internal.ads;

/**
 * Stand-in for a library-internal loader interface (not the real library).
 */
public interface co1 {
    void b(long position);

    long c();

    boolean e(ei1 loadingInfo);

    boolean s();

    long h();
}
