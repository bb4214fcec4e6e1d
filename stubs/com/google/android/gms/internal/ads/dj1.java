package com.google.android.gms.internal.ads;

/**
 * Stand-in for a library-internal type (not the real library).
 */
public interface dj1 {
    void o();
}
