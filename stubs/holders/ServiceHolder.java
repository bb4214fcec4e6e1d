package holders;

/**
 * Stand-in for a library-internal click target (not the real library).
 */
public class ServiceHolder {
    public void handleClick() {
    }
}
