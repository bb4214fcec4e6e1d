package ads;

import android.content.Context;

/**
 * Stand-in for the ad SDK's banner size (not the real SDK), in dp.
 */
public final class AdSize {
    /** The standard 320x50 banner. */
    public static final AdSize j = new AdSize(320, 50);

    public final int width;
    public final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * The height is fixed at 50 here, while the SDK computes it from the width.
     */
    public static AdSize adaptiveBannerSize(Context context, int width) {
        return new AdSize(width, 50);
    }
}
