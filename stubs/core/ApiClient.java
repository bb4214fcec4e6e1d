package core;

/**
 * Stand-in for a Play services API (not the real library).
 */
public class ApiClient {
}
