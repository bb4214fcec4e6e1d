package com.google.android.gms.internal.ads;

/**
 * Stand-in for a library-internal interface (not the real library).
 */
public interface iq1 {
    void a();
}
