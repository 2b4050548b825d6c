/*
 * Row-scope content lambda that shows the stored title through MaterialCalls.text. Variant 1 reads
 * the current LocalTextStyle and passes it as the style, while every other variant makes the same
 * call without a style. Each branch runs only when the composer says it should, and otherwise
 * skips the current group.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class TitledComposable implements Function3 {
    public final int variant;
    public final String title;

    public TitledComposable(String title, int variant) {
        this.variant = variant;
        this.title = title;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        switch (variant) {
            case 0: {
                RowScope scope = (RowScope) p1;
                Composer composer = (Composer) p2;
                int changed = (Integer) p3;
                // The row scope is only checked for null and is not otherwise used.
                scope.getClass();
                // The first flag is false only when changed has the 16 bit set and the 1 bit
                // clear; e.g. changed 16 gives false, while 0 or 17 give true. The low bit is
                // passed as the second argument.
                if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                    MaterialCalls.text(this.title, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            composer, 0, 0, 262142);
                    return unit;
                }
                // Skipping keeps the group produced by the earlier composition instead of running
                // it again.
                composer.skipCurrentGroup();
                return unit;
            }
            case 1: {
                RowScope scope = (RowScope) p1;
                Composer composer = (Composer) p2;
                int changed = (Integer) p3;
                scope.getClass();
                if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                    // The style is read from the composition local at this point, so it follows
                    // whatever style an enclosing composable provides.
                    TextStyle style = composer.consume(TextKt.getLocalTextStyle());
                    // Unlike the other variants, this call passes that style, and its final int
                    // argument differs along with it.
                    MaterialCalls.text(this.title, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style,
                            composer, 0, 0, 131070);
                    return unit;
                }
                composer.skipCurrentGroup();
                return unit;
            }
            case 2: {
                RowScope scope = (RowScope) p1;
                Composer composer = (Composer) p2;
                int changed = (Integer) p3;
                scope.getClass();
                if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                    // Same call as variant 0.
                    MaterialCalls.text(this.title, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            composer, 0, 0, 262142);
                    return unit;
                }
                composer.skipCurrentGroup();
                return unit;
            }
            default: {
                RowScope scope = (RowScope) p1;
                Composer composer = (Composer) p2;
                int changed = (Integer) p3;
                scope.getClass();
                if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                    MaterialCalls.text(this.title, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            composer, 0, 0, 262142);
                    return unit;
                }
                composer.skipCurrentGroup();
                return unit;
            }
        }
    }
}
