/*
 * Wraps platform WindowInsets and reads stable insets from them lazily, keeping the result in
 * stableInsets until it is set again. Consuming returns a new InsetsRoot around the consumed
 * platform insets, while isConsumed just asks the platform object.
 */
package unnamed;

import android.view.WindowInsets;

public class WindowInsetsCompatImpl extends WindowInsetsCompatBase {
    /**
     * Null means the stable insets have not been computed yet; getStableInsets fills this field on
     * first use.
     */
    public EdgeInsets stableInsets = null;

    public WindowInsetsCompatImpl(InsetsRoot insetsRoot, WindowInsets windowInsetsCompatImpl) {
        super(insetsRoot, windowInsetsCompatImpl);
    }

    public WindowInsetsCompatImpl(InsetsRoot insetsRoot, WindowInsetsCompatImpl windowInsetsCompatImpl) {
        super(insetsRoot, windowInsetsCompatImpl);
        // Copies the cached value, so the copy need not read the platform insets again.
        this.stableInsets = windowInsetsCompatImpl.stableInsets;
    }

    @Override
    public InsetsRoot consumeStableInsets() {
        WindowInsets consumeStableInsets = this.platformInsets.consumeStableInsets();
        // The platform call returns new insets and leaves this object as it was, so callers must
        // use the returned InsetsRoot.
        return InsetsRoot.wrap(consumeStableInsets, null);
    }

    @Override
    public InsetsRoot consumeSystemWindowInsets() {
        WindowInsets consumeSystemWindowInsets = this.platformInsets.consumeSystemWindowInsets();
        return InsetsRoot.wrap(consumeSystemWindowInsets, null);
    }

    @Override
    public final EdgeInsets getStableInsets() {
        // Built from the four platform getters in left, top, right, bottom order. After
        // setStableInsets(null), the next call rebuilds it.
        if (this.stableInsets == null) {
            WindowInsets windowInsetsCompatImpl = this.platformInsets;
            this.stableInsets = EdgeInsets.create(windowInsetsCompatImpl.getStableInsetLeft(), windowInsetsCompatImpl.getStableInsetTop(), windowInsetsCompatImpl.getStableInsetRight(), windowInsetsCompatImpl.getStableInsetBottom());
        }
        return this.stableInsets;
    }

    @Override
    public boolean isConsumed() {
        return this.platformInsets.isConsumed();
    }

    @Override
    public void setStableInsets(EdgeInsets edgeInsets) {
        this.stableInsets = edgeInsets;
    }
}
