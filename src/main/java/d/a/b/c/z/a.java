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

/**
 * Paints shadow gradients from three colours derived from one base colour: radial for arcs, linear
 * for edges.
 */
public class a {

    /**
     * These static arrays are shared by every instance and overwritten on each call, so calls must
     * not overlap.
     */
    private static final float[] l = {0f, 0f, .5f, 1f};
    private static final int[] k = new int[4];
    private static final float[] j = new float[]{0f, .5f, 1f};
    private static final int[] i = new int[3];
    private final Path g = new Path();
    private int f;
    private int e;
    private int d;
    private Paint h = new Paint();
    private final Paint b;
    private final Paint a_4 = new Paint();
    private final Paint c_4;

    public a() {
        this(Color.BLACK);
    }

    public a(int _hint) {
        d(_hint);

        h.setColor(Color.TRANSPARENT);

        b = new Paint(Paint.DITHER_FLAG);
        b.setStyle(Paint.Style.FILL);

        c_4 = new Paint(b);
    }

    public void a(
            Canvas canvas,
            Matrix matrix,
            RectF bounds,
            int cornerSize,
            float startAngle,
            float sweepAngle) {

        // A negative sweep skips the path and clip and reverses the colour order.
        boolean compatPaddingEnabled = sweepAngle < 0;

        final Path path = g;

        if (compatPaddingEnabled) {
            k[0] = Color.TRANSPARENT;
            k[1] = f;
            k[2] = e;
            k[3] = d;
        } else {
            path.rewind();
            path.moveTo(bounds.centerX(), bounds.centerY());
            path.arcTo(bounds, startAngle, sweepAngle);

            path.close();

            // Changes the caller's bounds in place. A 40-wide box with cornerSize 8 becomes 56
            // wide.
            bounds.inset(-cornerSize, -cornerSize);

            k[0] = Color.TRANSPARENT;
            k[1] = d;
            k[2] = e;
            k[3] = f;
        }

        final float radius = bounds.width() / 2f;
        // Empty or inverted bounds would give a zero or negative radius, so nothing is drawn.
        if (radius <= 0f) {
            return;
        }

        // Radius 20 and cornerSize 8 give interval 0.6, so the stops become 0, 0.6, 0.8, 1.
        float interval = 1f - (cornerSize / radius);
        
        l[1] = interval;
        l[2] = interval + ((1f - interval) / 2);

        b.setShader(
                new RadialGradient(
                        bounds.centerX(),
                        bounds.centerY(),
                        radius,
                        k,
                        l,
                        Shader.TileMode.CLAMP));

        canvas.save();
        canvas.concat(matrix);
        if (!compatPaddingEnabled) {
            // Clipping out the arc interior keeps the gradient outside it.
            canvas.clipPath(path, Region.Op.DIFFERENCE);
            canvas.drawPath(path, h);
        }

        canvas.drawArc(bounds, startAngle, sweepAngle, true, b);
        canvas.restore();
    }

    public void b(Canvas canvas, Matrix matrix, RectF bounds, int cornerSize) {
        // Changes the caller's bounds in place. Top 10, bottom 50 and cornerSize 8 become top 2,
        // bottom 50.
        bounds.bottom += cornerSize;
        bounds.offset(0, -cornerSize);

        // Stops 0, 0.5 and 1 run from f at the top to d at the bottom.
        i[0] = f;
        i[1] = e;
        i[2] = d;

        c_4.setShader(
                new LinearGradient(
                        bounds.left,
                        bounds.top,
                        bounds.left,
                        bounds.bottom,
                        i,
                        j,
                        Shader.TileMode.CLAMP));

        canvas.save();
        canvas.concat(matrix);
        canvas.drawRect(bounds, c_4);
        canvas.restore();
    }

    public Paint c() {
        return a_4;
    }

    // Derives the start, middle and end colours from the base colour with alpha 68, 20 and 0
    public void d(int _hint) {
        d = c.h.e.a.d(_hint, 68);
        e = c.h.e.a.d(_hint, 20);
        f = c.h.e.a.d(_hint, 0);

        a_4.setColor(d);
    }
}
