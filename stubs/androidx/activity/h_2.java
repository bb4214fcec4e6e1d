package androidx.activity;

/**
 * Stand-in for a library-internal owner type (not the real library).
 */
public class h_2 {
}
