package com.google.android.gms.internal.ads;

/**
 * Stand-in for a library-internal collection (not the real library).
 */
public final class io1 {
    public final u10 source;
    public final int[] indices;
    public final qy0 options;

    public io1(u10 source, int[] indices, qy0 options) {
        this.source = source;
        this.indices = indices;
        this.options = options;
    }
}
