/*
 * Composable lambda that draws its content through LibraryKioskUtils.renderIcon with the stored delay,
 * and skips the work when nothing changed.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DelayedContent implements Function2 {
    public final long delayMillis;
    public final Function2 content;

    public DelayedContent(long delayMillis, Function2 content) {
        this.delayMillis = delayMillis;
        this.content = content;
    }

    @Override
    public final Object invoke(Object v0, Object v1) {
        Composer composer = (Composer)v0;
        int changed = ((Number)v1).intValue();
        // When the masked bits equal 2 and bit 1 is clear, U skips rendering.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            LibraryKioskUtils.renderIcon(delayMillis, content, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
