package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for two buttons. Kind 0 recomposes TextButton with a String; any other kind
 * recomposes ContentButton with content.
 * Kind 0 is KioskComponents.drawSecondaryButton's restart; the other kind (ContentButton, in no file) is
 * in ContentButtonRestart.
 */
public final class SecondaryButtonRestart implements Function2 {
    public final int kind;
    public final Object value;
    public final Function0 action;
    public final Modifier modifier;
    public final boolean enabled;
    public final int changedFlags;
    public final int defaultFlags;

    public SecondaryButtonRestart(Object value, Function0 action, Modifier modifier, boolean enabled, int changedFlags, int defaultFlags, int kind) {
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
        int changedFlags = this.changedFlags;
        Object value = this.value;
        switch (kind) {
            default: {
                String text = (String) value;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Bit 0 is set on the stored flags before they pass through updateChangedFlags. The
                // Integer argument is only dereferenced, so a null fails here.
                int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                KioskComponents.drawSecondaryButton(text, this.action, this.modifier, this.enabled, composer, flags, this.defaultFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
