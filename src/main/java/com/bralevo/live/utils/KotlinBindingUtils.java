/*
 * Holds one static helper for data binding and cannot be instantiated.
 */
package com.bralevo.live.utils;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public final class KotlinBindingUtils {
    private KotlinBindingUtils() {
    }

    /** Shows the drawable tinted with the colour. */
    public static void setImage(ImageView view, Drawable drawable, int color) {
        view.setImageDrawable(drawable);
        // SRC_IN keeps the drawable's shape and alpha but paints every visible pixel in the given
        // colour.
        view.setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }
}
