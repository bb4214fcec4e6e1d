package options;

/**
 * Stand-in for a Play services API option (not the real library).
 */
public interface ApiOption {
}
