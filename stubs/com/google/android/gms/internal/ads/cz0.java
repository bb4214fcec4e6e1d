package com.google.android.gms.internal.ads;

/**
 * Stand-in for a library-internal wrapper (not the real library).
 */
public final class cz0 {
    public final hz0 source;

    public cz0(hz0 source) {
        this.source = source;
    }
}
