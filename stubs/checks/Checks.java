package checks;

/**
 * Stand-in for the Play services precondition checks (not the real library).
 */
public final class Checks {
    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }
}
