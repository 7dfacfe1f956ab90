/*
 * Checks the drawable a built on a shape model k: when a draw paints anything, which of its
 * settings reach the painted round rect, and that copies and mutate() give each drawable its own
 * inner g. Draws go to a fresh Robolectric canvas whose shadow records round rects.
 */
package d.a.b.c.y;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import d.a.b.c.a0.g;
import d.a.b.c.a0.k;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCanvas.RoundRectPaintHistoryEvent;
import org.robolectric.shadows.ShadowLegacyCanvas;

@RunWith(RobolectricTestRunner.class)
public class RippleTest {

    private static final int ENABLED = android.R.attr.state_enabled;
    private static final int PRESSED = android.R.attr.state_pressed;

    private final a ripple = new a(new k(4));

    /**
     * JUnit makes a new instance per test, so every test starts from these 20 by 10 bounds and the
     * red tint.
     */
    public RippleTest() {
        ripple.setBounds(0, 0, 20, 10);
        ripple.setTint(Color.RED);
    }

    /**
     * The round rect that one draw paints, or null when it paints none.
     */
    private static RoundRectPaintHistoryEvent drawn(Drawable drawable) {
        Canvas canvas = new Canvas();
        drawable.draw(canvas);
        ShadowLegacyCanvas shadow = Shadow.extract(canvas);
        // An empty round-rect history means the draw painted nothing.
        return shadow.getRoundRectPaintHistoryCount() == 0 ? null : shadow.getLastDrawnRoundRect();
    }

    private static g shape(Drawable drawable) {
        // Reaches the inner g through the constant state, which the test expects to be an a.b_2
        // holding it in its drawable field.
        return ((a.b_2) drawable.getConstantState()).drawable;
    }

    @Test
    public void drawsOnlyOnAnEnabledViewThatIsTouched() {
        // Nothing paints before a state is set; the cases below follow the same rule as b_2.b:
        // enabled plus pressed, focused or hovered.
        assertNull(drawn(ripple));
        assertTrue(ripple.setState(new int[] {ENABLED, PRESSED}));
        assertNotNull(drawn(ripple));
        // setState still reports a change on dropping enabled, yet nothing is painted.
        assertTrue(ripple.setState(new int[] {PRESSED}));
        assertNull(drawn(ripple));
        ripple.setState(new int[] {ENABLED});
        assertNull(drawn(ripple));
        ripple.setState(new int[] {ENABLED, android.R.attr.state_focused});
        assertNotNull(drawn(ripple));
    }

    @Test
    public void forwardsBoundsAlphaFilterTintAndShape() {
        ripple.setState(new int[] {ENABLED, PRESSED});
        ColorFilter filter = new PorterDuffColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN);
        ripple.setBounds(1, 2, 21, 12);
        ripple.setAlpha(51);
        ripple.setColorFilter(filter);
        ripple.setTint(Color.BLUE);
        ripple.setShapeAppearanceModel(new k(6));

        RoundRectPaintHistoryEvent event = drawn(ripple);
        assertEquals(new RectF(1, 2, 21, 12), event.rect);
        assertEquals(6f, event.rx, 0f);
        // Only the RGB bits are compared; opacity is checked through the paint alpha below, where
        // an opaque tint and alpha 51 are expected to give 51.
        assertEquals(Color.BLUE & 0xFFFFFF, event.paint.getColor() & 0xFFFFFF);
        assertEquals(51, event.paint.getAlpha());
        assertSame(filter, event.paint.getColorFilter());
    }

    @Test
    public void copiesDoNotShareTheShapeDrawable() {
        ripple.setState(new int[] {ENABLED, PRESSED});
        Drawable copy = ripple.getConstantState().newDrawable();
        assertNotSame(shape(ripple), shape(copy));
        copy.setBounds(0, 0, 20, 10);
        copy.setTint(Color.BLUE);
        assertEquals(Color.BLUE, drawn(copy).paint.getColor());
        // Tinting the copy blue must leave the original red, which holds only when the two do not
        // share the inner g.
        assertEquals(Color.RED, drawn(ripple).paint.getColor());

        g before = shape(ripple);
        assertSame(ripple, ripple.mutate());
        // mutate() keeps the same drawable but swaps in a fresh inner g.
        assertNotSame(before, shape(ripple));
    }
}
