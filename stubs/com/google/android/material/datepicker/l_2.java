package com.google.android.material.datepicker;

/**
 * Stand-in for a library-internal date picker (not the real library).
 */
public class l_2 {
    public static int K0;

    public void M() {
    }
}
