/*
 * Wraps another drawable constant state so that every new drawable it makes is a
 * DrawableHolderImpl holding the wrapped state's drawable, cast to VectorDrawable. Theme support
 * and changing configurations are forwarded unchanged to the wrapped state.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;

public final class VectorDrawableStateWrapper extends Drawable.ConstantState {

    /**
     * Must produce VectorDrawable instances; any other drawable type makes the newDrawable casts
     * throw ClassCastException.
     */
    public final Drawable.ConstantState wrapped;

    public VectorDrawableStateWrapper(Drawable.ConstantState wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public final boolean canApplyTheme() {
        return wrapped.canApplyTheme();
    }

    @Override
    public int getChangingConfigurations() {
        return wrapped.getChangingConfigurations();
    }

    @Override
    public final Drawable newDrawable() {
        // The three newDrawable variants differ only in which wrapped overload they call, so the
        // resources and the theme reach the inner drawable.
        DrawableHolder holder = new DrawableHolderImpl();
        holder.vectorDrawable = (VectorDrawable) wrapped.newDrawable();
        return holder;
    }

    @Override
    public final Drawable newDrawable(Resources resources) {
        DrawableHolder holder = new DrawableHolderImpl();
        holder.vectorDrawable = (VectorDrawable) wrapped.newDrawable(resources);
        return holder;
    }

    @Override
    public final Drawable newDrawable(Resources resources, Resources.Theme theme) {
        DrawableHolder holder = new DrawableHolderImpl();
        holder.vectorDrawable = (VectorDrawable) wrapped.newDrawable(resources, theme);
        return holder;
    }
}
