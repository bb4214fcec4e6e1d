package connection;

/**
 * Stand-in for a Play services connection listener (not the real library).
 */
public interface ClientListener {
}
