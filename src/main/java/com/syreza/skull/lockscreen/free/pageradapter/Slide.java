/*
 * Plain TextView subclass that layouts can reference by its own type.
 */
package com.syreza.skull.lockscreen.free.pageradapter;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The "slide to unlock" label of the slider page.
 */
public class Slide extends TextView {
    public Slide(Context context) {
        super(context);
    }

    /**
     * Layout inflation uses this two-argument constructor, so it must be kept.
     */
    public Slide(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
