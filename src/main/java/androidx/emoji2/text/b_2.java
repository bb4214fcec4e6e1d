package androidx.emoji2.text;

import android.view.WindowManager;

public final class b_2 {
    /**
     * Sets how the window is laid out around a display cutout (API 28+).
     */
    public static void w(WindowManager.LayoutParams params, int mode) {
        params.layoutInDisplayCutoutMode = mode;
    }
}
