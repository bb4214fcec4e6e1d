package v4;

import java.util.Objects;

/**
 * Stand-in for the Play services equality helper (not the real library).
 */
public final class Objects2 {
    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
