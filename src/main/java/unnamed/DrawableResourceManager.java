/*
 * Loads drawables by resource id for a Context, first trying a per-Context cache of
 * Drawable.ConstantState entries and otherwise asking Context.getDrawable. Callers enter through
 * the synchronized getDrawable, which delegates to loadDrawable. On its first successful run,
 * loadDrawable checks that a test vector resource inflates as the platform VectorDrawable class
 * and throws when it does not.
 */
package unnamed;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.TypedValue;

import com.bogoslavskiy.calrorel.kiosk.R;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;
import java.util.WeakHashMap;

public final class DrawableResourceManager {
    public static DrawableResourceManager instance = null;
    /**
     * Keyed weakly by Context, so a discarded Context's entry can be collected; each value maps a
     * long key to a WeakReference of a ConstantState.
     */
    public final WeakHashMap drawableCache = new WeakHashMap(0);
    /**
     * Reused between calls so each lookup does not allocate a new TypedValue.
     */
    public TypedValue tempValue;
    /**
     * Set to true before the test load and back to false on failure, so a later call repeats the
     * check and throws again.
     */
    public boolean vectorChecked;

    static {
        PorterDuff.Mode mode = PorterDuff.Mode.SRC_IN;
        new LinkedHashMap(0, 0.75f, true);
    }

    public final Drawable getCachedDrawable(Context context, int i) {
        if (this.tempValue == null) {
            this.tempValue = new TypedValue();
        }
        TypedValue typedValue = this.tempValue;
        context.getResources().getValue(i, typedValue, true);
        // Cookie in the high 32 bits, data in the low bits; for example, cookie 1 and data 5 give
        // 0x0000000100000005.
        long j2 = (((long) typedValue.assetCookie) << 32) | typedValue.data;
        Drawable drawable = null;
        synchronized (this) {
            ConstantStateCache constantStateCache = (ConstantStateCache) this.drawableCache.get(context);
            if (constantStateCache != null) {
                WeakReference weakReference = (WeakReference) constantStateCache.get(j2);
                if (weakReference != null) {
                    Drawable.ConstantState constantState = (Drawable.ConstantState) weakReference.get();
                    if (constantState != null) {
                        // Builds a new Drawable from the shared constant state with this Context's
                        // resources, so each caller gets its own instance.
                        drawable = constantState.newDrawable(context.getResources());
                    } else {
                        // The state was collected, so the stale entry is dropped and null is
                        // returned, which makes loadDrawable inflate the resource afresh.
                        constantStateCache.remove(j2);
                    }
                }
            }
        }
        return drawable;
    }

    public final synchronized Drawable getDrawable(Context context, int i) {
        return loadDrawable(context, i);
    }

    public final Drawable loadDrawable(Context context, int i) {
        Drawable cachedDrawable;
        synchronized (this) {
            if (!this.vectorChecked) {
                this.vectorChecked = true;
                // Re-enters through getDrawable; because vectorChecked is already true, the nested
                // call skips this block and cannot recurse again.
                Drawable drawable = getDrawable(context, R.drawable.abc_vector_test);
                if (drawable == null || !"android.graphics.drawable.VectorDrawable".equals(drawable.getClass().getName())) {
                    this.vectorChecked = false;
                    throw new IllegalStateException("This app has been built with an incorrect configuration. Please configure your build for VectorDrawableCompat.");
                }
            }
            cachedDrawable = getCachedDrawable(context, i);
            if (cachedDrawable == null) {
                cachedDrawable = context.getDrawable(i);
            }
            if (cachedDrawable != null) {
                synchronized (this) {
                }
            }
            if (cachedDrawable != null) {
                int[] iArr = DrawableStateSets.NON_EMPTY_STATE_SET;
                // On API 29 and 30 a ColorStateListDrawable is moved to a different state set and
                // then back to its own state, so it sees a state change. An empty state goes
                // through NON_EMPTY_STATE_SET, and a non-empty one goes through EMPTY_STATE_SET.
                if (Build.VERSION.SDK_INT >= 29 && Build.VERSION.SDK_INT < 31 && "android.graphics.drawable.ColorStateListDrawable".equals(cachedDrawable.getClass().getName())) {
                    int[] state = cachedDrawable.getState();
                    if (state != null && state.length != 0) {
                        cachedDrawable.setState(DrawableStateSets.EMPTY_STATE_SET);
                    } else {
                        cachedDrawable.setState(DrawableStateSets.NON_EMPTY_STATE_SET);
                    }
                    cachedDrawable.setState(state);
                }
            }
        }
        return cachedDrawable;
    }
}
