package ads;

/**
 * Stand-in for the ad SDK's request configuration (not the real SDK); -1 means a tag is unset.
 */
public final class AdRequestConfig {
    public int childDirectedTag = -1;
    public int underAgeTag = -1;
}
