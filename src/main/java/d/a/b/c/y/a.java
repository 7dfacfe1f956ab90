/*
 * Wraps a shape-backed drawable g, built from a shape appearance model k, and passes bounds,
 * state, alpha, tint, colour filter and shape changes on to it. All per-instance data lives in the
 * nested constant state b_2, which holds the wrapped g and a shouldDraw flag. draw paints the
 * wrapped drawable only while shouldDraw is true. That flag starts false and is changed only by
 * onStateChange. Both mutate and the constant state's newDrawable copy b_2, so each copy gets its
 * own g.
 */
package d.a.b.c.y;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.TintAwareDrawable;

import d.a.b.c.a0.g;
import d.a.b.c.a0.k;
import d.a.b.c.a0.n;

public class a extends Drawable implements n, TintAwareDrawable {
    private b_2 state;

    public a(k _shapeAppearanceModel) {
        this(new b_2(new g(_shapeAppearanceModel)));
    }

    private a(b_2 state) {
        this.state = state;
    }

    /**
     * Swaps in a copy of the current state whose g comes from the old g's constant state. Every
     * call copies again, so later changes made through this instance no longer reach drawables
     * that still hold the old state.
     */
    public a a() {
        state = new b_2(state);

        return this;
    }

    // <editor-fold defaultstate="collapsed" desc="Overrides">
    @Override
    public void draw(Canvas canvas) {
        if (state.shouldDraw) {
            state.drawable.draw(canvas);
        }
    }

    @Override
    public ConstantState getConstantState() {
        return state;
    }

    @Override
    public int getOpacity() {
        return state.drawable.getOpacity();
    }

    @Override
    public boolean isStateful() {
        // Returning true makes the framework deliver state sets to onStateChange, the only place
        // shouldDraw can turn on.
        return true;
    }

    @Override
    public Drawable mutate() {
        a();
        return this;
    }

    @Override
    protected void onBoundsChange(Rect _bounds) {
        super.onBoundsChange(_bounds);

        state.drawable.setBounds(_bounds);
    }

    @Override
    protected boolean onStateChange(int[] _states) {
        boolean ret = super.onStateChange(_states);

        if (state.drawable.setState(_states)) {
            ret = true;
        }

        // shouldDraw follows d.a.b.c.y.b_2.b for the new state set; this is a package-level b_2,
        // not the nested class below. The method returns true when either the wrapped drawable or
        // this flag changed, so the caller redraws.
        boolean enabled = d.a.b.c.y.b_2.b(_states);

        if (state.shouldDraw != enabled) {
            state.shouldDraw = enabled;
            ret = true;
        }
        return ret;
    }


    @Override
    public void setAlpha(int alpha) {
        state.drawable.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter _colorFilter) {
        state.drawable.setColorFilter(_colorFilter);
    }

    @Override
    public void setShapeAppearanceModel(k _model) {
        state.drawable.setShapeAppearanceModel(_model);
    }

    @Override
    public void setTint(int _color) {
        state.drawable.setTint(_color);
    }

    @Override
    public void setTintList(ColorStateList _colorStateList) {
        state.drawable.setTintList(_colorStateList);
    }

    @Override
    public void setTintMode(PorterDuff.Mode _mode) {
        state.drawable.setTintMode(_mode);
    }

    // </editor-fold>


    final static class b_2 extends Drawable.ConstantState {
        g drawable;
        boolean shouldDraw;


        public b_2(g _drawable) {
            drawable = _drawable;
            shouldDraw = false;
        }

        /**
         * Copy constructor: it clones the wrapped g through its constant state and carries the
         * shouldDraw flag over.
         */
        public b_2(b_2 _state) {
            drawable = (g) _state.drawable.getConstantState().newDrawable();
            shouldDraw = _state.shouldDraw;
        }

        // <editor-fold defaultstate="collapsed" desc="ConstantState overrides">

        @Override
        public int getChangingConfigurations() {
            return 0;
        }

        @Override
        public a newDrawable() {
            // Each call wraps a further copy of this state, so every new drawable gets its own g.
            return new a(new b_2(this));
        }

        //</editor-fold>
    }
}
