/*
 * Paints soft shadows from three colours derived from one base colour. Corner shadows are
 * pie-shaped arcs filled by a radial gradient, and edge shadows are rectangles filled by a
 * vertical linear gradient. Both drawing methods apply the given matrix only between canvas save
 * and restore, and both change the caller's RectF in place. The gradient stop and colour arrays
 * are static, so all instances share them and each call overwrites them before building its
 * shader. d sets the colours and the plain shadow paint returned by c.
 */
package d.a.b.c.z;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;

public class a {

    private static final float[] cornerPositions = {0f, 0f, .5f, 1f};
    private static final int[] cornerColors = new int[4];
    private static final float[] edgePositions = new float[]{0f, .5f, 1f};
    private static final int[] edgeColors = new int[3];
    private final Path path = new Path();
    private int endColor;
    private int middleColor;
    private int startColor;
    private Paint transparentPaint = new Paint();
    private final Paint cornerShadowPaint;
    private final Paint shadowPaint = new Paint();
    private final Paint edgeShadowPaint;

    public a() {
        this(Color.BLACK);
    }

    public a(int baseColor) {
        // d writes only the colour fields and shadowPaint, which its field initialiser already
        // created, so it can run before the other paints exist.
        d(baseColor);

        transparentPaint.setColor(Color.TRANSPARENT);

        cornerShadowPaint = new Paint(Paint.DITHER_FLAG);
        cornerShadowPaint.setStyle(Paint.Style.FILL);

        // The copy inherits the dither flag and fill style, and each b call attaches its own
        // shader.
        edgeShadowPaint = new Paint(cornerShadowPaint);
    }

    public void a(
            Canvas canvas,
            Matrix matrix,
            RectF bounds,
            int cornerSize,
            float startAngle,
            float sweepAngle) {

        // A negative sweep draws inside the bounds: it skips the path and clip and reverses the
        // colour order.
        boolean drawInsideBounds = sweepAngle < 0;

        if (drawInsideBounds) {
            cornerColors[0] = Color.TRANSPARENT;
            cornerColors[1] = endColor;
            cornerColors[2] = middleColor;
            cornerColors[3] = startColor;
        } else {
            path.rewind();
            path.moveTo(bounds.centerX(), bounds.centerY());
            path.arcTo(bounds, startAngle, sweepAngle);

            path.close();

            // Grows the caller's rect by cornerSize on every side after the path has captured the
            // original wedge. For a 32-wide rect and cornerSize 4, the gradient radius becomes 20.
            bounds.inset(-cornerSize, -cornerSize);

            cornerColors[0] = Color.TRANSPARENT;
            cornerColors[1] = startColor;
            cornerColors[2] = middleColor;
            cornerColors[3] = endColor;
        }

        final float radius = bounds.width() / 2f;
        // Stops before touching the canvas when the rect has no width. By this point the outside
        // case has already rewound the path and inset the caller's rect.
        if (radius <= 0f) {
            return;
        }

        // This is float division because radius is a float. With radius 20 and cornerSize 4,
        // interval is 0.8 and the next stop is 0.9, so the start, middle and end colours sit at
        // 0.8, 0.9 and 1.
        float interval = 1f - (cornerSize / radius);
        
        cornerPositions[1] = interval;
        cornerPositions[2] = interval + ((1f - interval) / 2);

        cornerShadowPaint.setShader(
                new RadialGradient(
                        bounds.centerX(),
                        bounds.centerY(),
                        radius,
                        cornerColors,
                        cornerPositions,
                        Shader.TileMode.CLAMP));

        canvas.save();
        canvas.concat(matrix);
        if (!drawInsideBounds) {
            // Excludes the original wedge, so the arc drawn below colours only the ring outside
            // it.
            canvas.clipPath(path, Region.Op.DIFFERENCE);
            canvas.drawPath(path, transparentPaint);
        }

        canvas.drawArc(bounds, startAngle, sweepAngle, true, cornerShadowPaint);
        canvas.restore();
    }

    public void b(Canvas canvas, Matrix matrix, RectF bounds, int cornerSize) {
        // Together these two lines extend the rect upward by cornerSize and leave the bottom where
        // it was: top 10, bottom 20 and cornerSize 4 give top 6, bottom 20.
        bounds.bottom += cornerSize;
        bounds.offset(0, -cornerSize);

        // Stops 0, 0.5 and 1 run from endColor at the top to startColor at the bottom.
        edgeColors[0] = endColor;
        edgeColors[1] = middleColor;
        edgeColors[2] = startColor;

        // Start and end share the left x, so the colour changes only with y across the whole rect.
        edgeShadowPaint.setShader(
                new LinearGradient(
                        bounds.left,
                        bounds.top,
                        bounds.left,
                        bounds.bottom,
                        edgeColors,
                        edgePositions,
                        Shader.TileMode.CLAMP));

        canvas.save();
        canvas.concat(matrix);
        canvas.drawRect(bounds, edgeShadowPaint);
        canvas.restore();
    }

    public Paint c() {
        return shadowPaint;
    }

    // Derives the start, middle and end colours from the base colour with alpha 68, 20 and 0
    public void d(int baseColor) {
        startColor = c.h.e.a.d(baseColor, 68);
        middleColor = c.h.e.a.d(baseColor, 20);
        endColor = c.h.e.a.d(baseColor, 0);

        // Keeps the paint returned by c in step with the new start colour.
        shadowPaint.setColor(startColor);
    }
}
