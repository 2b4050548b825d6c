/*
 * Composition locals the decompiled composables read, written from their calls: whether the alternative style is
 * on (nothing provides it, so it is off).
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class UiLocals {
    public static final ProvidableCompositionLocal LocalAltStyle = CompositionLocalKt.staticCompositionLocalOf(() -> Boolean.FALSE);

    private UiLocals() {
    }
}
