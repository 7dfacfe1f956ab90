package c.h.e;

import androidx.core.graphics.ColorUtils;

/**
 * Colour helpers.
 */
public final class a {

    /**
     * The colour with its alpha replaced by the given one (0 to 255).
     */
    public static int d(int color, int alpha) {
        return ColorUtils.setAlphaComponent(color, alpha);
    }
}
