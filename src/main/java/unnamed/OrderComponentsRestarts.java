/*
 * OrderComponents' restart lambdas: each reruns its composable with the original arguments and the
 * caller's changed value (bit 0 forced on, as the runtime's updateChangedFlags gives it).
 */
package unnamed;

import static androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.FontWeight;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

final class ScaledTextRestartLambda implements Function2 {
    final String text; final float fontSize; final float lineHeight; final FontWeight fontWeight; final float scaleFactor; final long color;
    final Modifier modifier; final int changed;

    ScaledTextRestartLambda(String text, float fontSize, float lineHeight, FontWeight fontWeight, float scaleFactor, long color, Modifier modifier, int changed) {
        this.text = text; this.fontSize = fontSize; this.lineHeight = lineHeight; this.fontWeight = fontWeight; this.scaleFactor = scaleFactor;
        this.color = color; this.modifier = modifier; this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        OrderComponents.ScaledText(text, fontSize, lineHeight, fontWeight, scaleFactor, color, modifier, (Composer) composer, updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}

final class SummaryRestartLambda implements Function2 {
    final String amount; final String amountFallback; final String currency; final String statusLabel; final String caption; final boolean showNotice;
    final String footerText; final Function0 onClick; final ComposableLambda footer; final int changed;

    SummaryRestartLambda(String amount, String amountFallback, String currency, String statusLabel, String caption, boolean showNotice, String footerText,
                         Function0 onClick, ComposableLambda footer, int changed) {
        this.amount = amount; this.amountFallback = amountFallback; this.currency = currency; this.statusLabel = statusLabel; this.caption = caption;
        this.showNotice = showNotice; this.footerText = footerText; this.onClick = onClick; this.footer = footer; this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        OrderComponents.OrderSummaryCard(amount, amountFallback, currency, statusLabel, caption, showNotice, footerText, onClick, footer, (Composer) composer,
                updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}

final class DetailsRestartLambda implements Function2 {
    final String amount; final String amountFallback; final String currency; final String statusLabel; final String caption; final boolean showNotice;
    final boolean compact; final Function0 onClick; final int changed;

    DetailsRestartLambda(String amount, String amountFallback, String currency, String statusLabel, String caption, boolean showNotice, boolean compact,
                         Function0 onClick, int changed) {
        this.amount = amount; this.amountFallback = amountFallback; this.currency = currency; this.statusLabel = statusLabel; this.caption = caption;
        this.showNotice = showNotice; this.compact = compact; this.onClick = onClick; this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        OrderComponents.OrderDetailsSection(amount, amountFallback, currency, statusLabel, caption, showNotice, compact, onClick, (Composer) composer,
                updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}

/** OrderDoneScreen's restart (kind 1). */
final class TextFlagRestartLambda implements Function2 {
    final String code; final boolean landscape; final Modifier modifier; final int changed; final int kind;

    TextFlagRestartLambda(String code, boolean landscape, Modifier modifier, int changed, int kind) {
        this.code = code; this.landscape = landscape; this.modifier = modifier; this.changed = changed; this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        OrderComponents.OrderDoneScreen(code, landscape, modifier, (Composer) composer, updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}

/** StatusText's restart (kind 2). */
final class FlagRestartLambda implements Function2 {
    final int changed; final int kind; final Modifier modifier; final boolean large;

    FlagRestartLambda(int changed, int kind, Modifier modifier, boolean large) {
        this.changed = changed; this.kind = kind; this.modifier = modifier; this.large = large;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        OrderComponents.StatusText(large, modifier, (Composer) composer, updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
