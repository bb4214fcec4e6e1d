package app.lockscreen;

import android.graphics.Insets;
import android.os.ext.SdkExtensions;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;
import android.view.animation.DecelerateInterpolator;

// Static wrappers for platform calls that only exist on newer API levels.
public abstract class WindowInsetsHelper {
    /**
     * Every method here must only run where the platform has the class: SdkExtensions,
     * WindowInsetsAnimation and WindowInsets.Builder.setInsets all need API 30.
     */
    public static int getExtensionVersion() {
        return SdkExtensions.getExtensionVersion(30);
    }

    public static WindowInsetsAnimation createAnimation(int i, DecelerateInterpolator decelerateInterpolator, long j) {
        return new WindowInsetsAnimation(i, decelerateInterpolator, j);
    }

    public static WindowInsetsAnimation.Bounds createBounds(Insets insets, Insets insets1) {
        return new WindowInsetsAnimation.Bounds(insets, insets1);
    }

    public static void noop() {}

    /**
     * The int is a WindowInsets.Type mask, not a single index.
     */
    public static void setInsets(WindowInsets.Builder builder, int i, Insets insets) {
        builder.setInsets(i, insets);
    }
}
