package adsclient;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the ad SDK's client registry (not the real SDK): holds its flags.
 */
public final class AdsClientRegistry {
    public static final AdsClientRegistry instance = new AdsClientRegistry();

    public final Map<Object, Object> flags = new ConcurrentHashMap<>();
}
