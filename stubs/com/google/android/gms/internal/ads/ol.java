package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ad SDK's adapter creator (not the real SDK).
 */
public final class ol {
}
