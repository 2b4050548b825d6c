/*
 * Composable slot body that shows a labelled value. It formats the config's current value with
 * formatValue when one is present, then passes the label, the formatted text, the unit label and
 * the hint to PanelComposables.ValueLabel.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ValueLabelContent implements u22 {
    public final String label;
    public final SliderConfig config;
    public final Function1 formatValue;

    public ValueLabelContent(String label, SliderConfig config, Function1 formatValue) {
        this.label = label;
        this.config = config;
        this.formatValue = formatValue;
    }

    @Override
    public final Object j(Object scope, Object active, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = (Integer) changedArg;
        // The body runs when shouldExecute accepts; its first argument is false only when the
        // flags masked with 0x81 equal exactly 128, for example 129 gives true.
        if (composer.shouldExecute((intValue & 0x81) != 128, intValue & 1)) {
            SliderConfig config = this.config;
            Long currentValue = config.currentValue;
            // A null currentValue skips formatValue entirely, and null is passed on as the
            // formatted text.
            String formatted = currentValue != null ? (String) formatValue.invoke(currentValue) : null;
            String unitLabel = config.unitLabel;
            String hint = config.hint;
            PanelComposables.ValueLabel(label, formatted, unitLabel, hint, null, false, composer, 0, 48);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
