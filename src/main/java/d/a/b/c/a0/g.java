package d.a.b.c.a0;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * Drawable that fills the shape of its model, over its bounds, with its tint colour for the
 * current state.
 */
public class g extends Drawable implements n {
    private final Paint a = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF b = new RectF();
    private k c;
    private ColorStateList d;
    private int e = 255;

    public g(k model) {
        this.c = model;
    }

    @Override
    public void draw(Canvas canvas) {
        int color = d == null ? Color.TRANSPARENT : d.getColorForState(getState(), d.getDefaultColor());
        a.setColor(color);
        a.setAlpha(Color.alpha(color) * e / 255);
        b.set(getBounds());
        canvas.drawRoundRect(b, c.a, c.a, a);
    }

    @Override
    public ConstantState getConstantState() {
        return new ConstantState() {
            @Override
            public g newDrawable() {
                g copy = new g(c);
                copy.d = d;
                copy.e = e;
                copy.a.setColorFilter(a.getColorFilter());
                return copy;
            }

            @Override
            public int getChangingConfigurations() {
                return 0;
            }
        };
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public boolean isStateful() {
        return d != null && d.isStateful();
    }

    @Override
    protected boolean onStateChange(int[] states) {
        // The fill colour is read from the tint when drawing, so only a stateful tint changes it.
        return isStateful();
    }

    @Override
    public void setAlpha(int alpha) {
        e = alpha;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        a.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public void setShapeAppearanceModel(k model) {
        c = model;
        invalidateSelf();
    }

    @Override
    public void setTintList(ColorStateList tint) {
        d = tint;
        invalidateSelf();
    }
}
