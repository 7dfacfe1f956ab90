package d.a.b.c.y;

import android.R;

/**
 * Ripple state rules.
 */
public final class b_2 {

    /**
     * The ripple draws on an enabled view that is pressed, focused or hovered.
     */
    public static boolean b(int[] states) {
        boolean enabled = false;
        boolean touched = false;
        for (int state : states) {
            if (state == R.attr.state_enabled)
                enabled = true;
            if (state == R.attr.state_pressed || state == R.attr.state_focused || state == R.attr.state_hovered)
                touched = true;
        }
        return enabled && touched;
    }
}
