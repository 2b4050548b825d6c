/*
 * SecondaryButtonRestart's other kind, split off it (R8 had merged it with KioskComponents.drawSecondaryButton's
 * restart): the restart of ContentButtonComposables.ContentButton, a button with a content slot, in no file.
 * Kept out: nothing builds it.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentButtonRestart implements Function2 {
    public final int kind;
    public final Object value;
    public final Function0 action;
    public final Modifier modifier;
    public final boolean enabled;
    public final int changedFlags;
    public final int defaultFlags;

    public ContentButtonRestart(Object value, Function0 action, Modifier modifier, boolean enabled, int changedFlags, int defaultFlags, int kind) {
        this.kind = kind;
        this.value = value;
        this.action = action;
        this.modifier = modifier;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        int changedFlags = this.changedFlags;
        Object value = this.value;
        switch (kind) {
            default: {
                Function1 content = (Function1) value;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                ContentButtonComposables.ContentButton(content, this.action, this.modifier, this.enabled, composer, flags, this.defaultFlags);
                return unit;
            }
        }
    }
}
