/*
 * Fills a rounded rectangle over the drawable's bounds, taking the corner radius from the shape
 * model k and the colour from the tint list for the current state, scaled by the drawable's own
 * alpha. Setters only store a value and invalidate, while draw reads everything afresh, so a
 * change shows on the next frame. The constant state builds a new g that shares the model and tint
 * list but owns its paint.
 */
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
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private k model;
    private ColorStateList tint;
    private int alpha = 255;

    public g(k model) {
        this.model = model;
    }

    @Override
    public void draw(Canvas canvas) {
        // With no tint the colour is transparent; a state the tint does not list falls back to its
        // default colour.
        int color = tint == null ? Color.TRANSPARENT : tint.getColorForState(getState(), tint.getDefaultColor());
        paint.setColor(color);
        // Must follow setColor, which resets the paint alpha. Example: tint alpha 128 and drawable
        // alpha 128 give 128 * 128 / 255 = 64 after integer division.
        paint.setAlpha(Color.alpha(color) * alpha / 255);
        rect.set(getBounds());
        canvas.drawRoundRect(rect, model.cornerSize, model.cornerSize, paint);
    }

    @Override
    public ConstantState getConstantState() {
        return new ConstantState() {
            @Override
            public g newDrawable() {
                g copy = new g(model);
                copy.tint = tint;
                copy.alpha = alpha;
                // Keeps the colour filter on the copy's separate paint.
                copy.paint.setColorFilter(paint.getColorFilter());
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
        return tint != null && tint.isStateful();
    }

    @Override
    protected boolean onStateChange(int[] states) {
        // The fill colour is read from the tint when drawing, so only a stateful tint changes it.
        return isStateful();
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public void setShapeAppearanceModel(k model) {
        this.model = model;
        invalidateSelf();
    }

    @Override
    public void setTintList(ColorStateList tint) {
        this.tint = tint;
        invalidateSelf();
    }
}
