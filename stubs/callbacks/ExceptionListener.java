package callbacks;

/**
 * Stand-in for a Play services listener type (not the real library); it declares nothing called.
 */
public interface ExceptionListener {
}
