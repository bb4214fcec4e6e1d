package accessibility;

/**
 * Stand-in for a library-internal accessibility node holder (not the real library).
 */
public class ActivityHolder {
}
