package com.google.android.gms.internal.ads;

import app.contract.NodeWrapper;

/**
 * Stand-in for a library-internal interface (not the real library).
 */
public interface hk0 {
    void l(NodeWrapper other);
}
