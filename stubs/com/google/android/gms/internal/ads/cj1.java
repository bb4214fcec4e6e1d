package com.google.android.gms.internal.ads;

/**
 * Stand-in for a library-internal type (not the real library); nothing is called on it.
 */
public class cj1 {
}
