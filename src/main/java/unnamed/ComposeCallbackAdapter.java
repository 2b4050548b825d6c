/*
 * Adapts a seven-argument renderer call into SectionRenderer.render. It casts the arguments,
 * builds Compose's per-parameter changed bitmask, and then either renders or skips the whole group
 * when nothing changed.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class ComposeCallbackAdapter implements SectionRenderer2 {
    @Override
    public final Object invoke(Object textArg, Boolean enabledArg, Object styleArg, Object colorsArg, Object actionArg, Composer composer, Integer changedArg) {
        String str = (String) textArg;
        boolean booleanValue = enabledArg;
        TextStyle textStyle = (TextStyle) styleArg;
        Function3 cardColors = (Function3) colorsArg;
        Function0 function0 = (Function0) actionArg;
        int intValue = changedArg;
        Tags tags = Tags.INSTANCE;
        int changed;
        // Each parameter owns a 3-bit slot in changedArg. When a slot's bits are zero the caller
        // gave no stability information, so the composer is asked and the slot gets 4 for changed
        // or 2 for unchanged.
        if ((intValue & 6) == 0) {
            changed = (composer.changed(tags) ? 4 : 2) | intValue;
        } else {
            changed = intValue;
        }
        if ((intValue & 48) == 0) {
            changed |= composer.changed(str) ? 32 : 16;
        }
        if ((intValue & 384) == 0) {
            changed |= composer.changed(booleanValue) ? 256 : 128;
        }
        if ((intValue & 3072) == 0) {
            changed |= composer.changed(textStyle) ? 2048 : 1024;
        }
        if ((intValue & 24576) == 0) {
            changed |= composer.changedInstance(cardColors) ? 16384 : 8192;
        }
        if ((196608 & intValue) == 0) {
            changed |= composer.changedInstance(function0) ? 131072 : 65536;
        }
        // The mask 599187 keeps bit 0 and the top two bits of each of the six slots. 599186 means
        // every slot holds 2 (unchanged) and bit 0 is clear, and only that case lets the body be
        // skipped.
        if (composer.shouldExecute((599187 & changed) != 599186, changed & 1)) {
            // Reorders the slots to match render's parameters. The text, enabled and style slots
            // each move down one slot (>>3, masked by 1022), the tags slot moves to the fourth
            // slot (<<9, masked by 7168), and the colors and action slots stay where they are.
            SectionRenderer.render(str, booleanValue, textStyle, tags, cardColors, function0, composer, changed & 458752 | ((changed >> 3) & 1022 | (changed << 9) & 7168 | 57344 & changed));
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
