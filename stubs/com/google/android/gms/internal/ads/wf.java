package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ad SDK's feature flags (not the real SDK): both background-start flags are off.
 */
public final class wf {
    public static final wf a = new wf(false);
    public static final wf b = new wf(false);

    public final Object value;

    public wf(Object value) {
        this.value = value;
    }

    public Object k() {
        return this.value;
    }
}
