package com.google.android.gms.internal.ads;

import android.content.Context;

import adsclient.AdsClientRegistry;

/**
 * Stand-in for the ad SDK's flag registry (not the real SDK).
 */
public final class xe {
    /** The key of the "initialize on a background thread" flag. */
    public static final String p9 = "init_on_bg_thread";

    public static void a(Context context) {
        AdsClientRegistry.instance.flags.putIfAbsent(p9, Boolean.FALSE);
    }
}
