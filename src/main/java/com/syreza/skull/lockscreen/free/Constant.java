/*
 * Holds global flags shared between the lock screen and the PIN setup screen.
 */
package com.syreza.skull.lockscreen.free;

public class Constant {
    /**
     * True while the lock screen, not the PIN setup, owns the keypad.
     */
    public static boolean isLockScreen;
}
