package com.google.android.gms.internal.ads;

/**
 * Stand-in for a library-internal interface (not the real library).
 */
public interface vj0 {
    void n(Object value, y2_2 extra);

    void g(Object value);
}
