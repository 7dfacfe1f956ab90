/*
 * Checks the drawing calls of a, built with red, against a Robolectric canvas. A corner call is
 * expected to widen the bounds and paint a radial gradient, a negative sweep to leave the bounds
 * alone and reverse the colour stops, and an edge call to raise the top by the given size and
 * paint a linear gradient.
 */
package d.a.b.c.z;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLegacyCanvas;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ShadowRendererTest {

    /**
     * The three stops share the constructor's red and differ only in alpha: 68, 20 and 0.
     */
    private static final int START = Color.argb(68, 255, 0, 0);
    private static final int MIDDLE = Color.argb(20, 255, 0, 0);
    private static final int END = Color.argb(0, 255, 0, 0);

    private final a renderer = new a(Color.RED);
    private final Canvas canvas = new Canvas();
    private final ShadowLegacyCanvas drawn = Shadow.extract(canvas);

    /**
     * Keeps the paint of the last rect drawn, which the legacy canvas shadow does not record.
     */
    private static final class RectCanvas extends Canvas {
        /**
         * Overriding drawRect draws nothing and keeps only the latest paint.
         */
        Paint paint;

        @Override
        public void drawRect(RectF rect, Paint paint) {
            this.paint = paint;
        }
    }

    private static int[] colors(Shader shader) {
        // Reads the platform shader's private colour field, stored as packed long colours, and
        // converts each back to an ARGB int for comparison.
        long[] colors = ReflectionHelpers.getField(shader, "mColorLongs");
        int[] argb = new int[colors.length];
        for (int i = 0; i < colors.length; i++) {
            argb[i] = Color.toArgb(colors[i]);
        }
        return argb;
    }

    @Test
    public void cornerShadowIsARadialGradientOutsideTheArc() {
        RectF bounds = new RectF(0, 0, 40, 40);
        renderer.a(canvas, new Matrix(), bounds, 8, 180, 90);

        // The 40 by 40 square grows by the size 8 on every side.
        assertEquals(new RectF(-8, -8, 48, 48), bounds);
        assertEquals(1, drawn.getPathPaintHistoryCount());
        RadialGradient shader = (RadialGradient) drawn.getDrawnArc(0).paint.getShader();
        assertArrayEquals(new int[] {Color.TRANSPARENT, START, MIDDLE, END}, colors(shader));
        // After widening, the radius is 56 / 2 = 28, so the band is the outer 8/28 of it: stops at
        // 0, about 0.714, 0.857 and 1.
        float interval = 1f - 8f / 28f;
        assertArrayEquals(new float[] {0f, interval, interval + (1f - interval) / 2, 1f}, ReflectionHelpers.getField(shader, "mPositions"), 1e-6f);
    }

    @Test
    public void negativeSweepSkipsThePathAndKeepsTheBounds() {
        RectF bounds = new RectF(0, 0, 40, 40);
        renderer.a(canvas, new Matrix(), bounds, 8, 0, -90);

        assertEquals(new RectF(0, 0, 40, 40), bounds);
        assertEquals(0, drawn.getPathPaintHistoryCount());
        assertEquals(1, drawn.getArcPaintHistoryCount());
        assertArrayEquals(new int[] {Color.TRANSPARENT, END, MIDDLE, START},
                colors(drawn.getDrawnArc(0).paint.getShader()));
    }

    @Test
    public void edgeShadowIsALinearGradientOverTheRaisedBounds() {
        RectF bounds = new RectF(0, 10, 40, 50);
        RectCanvas rectCanvas = new RectCanvas();
        renderer.b(rectCanvas, new Matrix(), bounds, 8);

        // Only the top moves, from 10 up to 10 - 8 = 2.
        assertEquals(new RectF(0, 2, 40, 50), bounds);
        LinearGradient shader = (LinearGradient) rectCanvas.paint.getShader();
        assertArrayEquals(new int[] {END, MIDDLE, START}, colors(shader));
        // c() is expected to hold a paint in the start colour.
        assertEquals(START, renderer.c().getColor());
    }
}
