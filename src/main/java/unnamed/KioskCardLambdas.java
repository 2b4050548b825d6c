/*
 * The restart blocks and composable slot lambdas of KioskComponents and KioskScreenComposable (R8 wrote
 * them as small classes; a kind number picks the body where R8 merged several).
 */
package unnamed;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import static androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags;

/** drawIcon's restart (kind 6). */
final class RestartLambda implements Function2<Composer, Integer, Unit> {
    final Function0 onClick; final Modifier modifier; final int changed; final int kind;
    RestartLambda(Function0 onClick, Modifier modifier, int changed, int kind) {
        this.onClick = onClick; this.modifier = modifier; this.changed = changed; this.kind = kind;
    }
    @Override public Unit invoke(Composer composer, Integer ignored) {
        KioskComponents.drawIcon(onClick, modifier, composer, updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}

final class CountdownRestart implements Function2<Composer, Integer, Unit> {
    final int total; final int remaining; final int changed; final long color;
    CountdownRestart(int total, int remaining, int changed, long color) {
        this.total = total; this.remaining = remaining; this.changed = changed; this.color = color;
    }
    @Override public Unit invoke(Composer composer, Integer ignored) {
        KioskComponents.drawCountdown(total, remaining, color, composer, updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}

final class ImageCtaRestart implements Function2<Composer, Integer, Unit> {
    final String imageUrl; final String altLabel; final Modifier modifier; final String cacheToken; final ContentScale scale;
    final boolean rounded; final ColorValue color; final Function2 placeholder; final int changed; final int defaults;
    ImageCtaRestart(String imageUrl, String altLabel, Modifier modifier, String cacheToken, ContentScale scale, boolean rounded, ColorValue color,
            Function2 placeholder, int changed, int defaults) {
        this.imageUrl = imageUrl; this.altLabel = altLabel; this.modifier = modifier; this.cacheToken = cacheToken; this.scale = scale;
        this.rounded = rounded; this.color = color; this.placeholder = placeholder; this.changed = changed; this.defaults = defaults;
    }
    @Override public Unit invoke(Composer composer, Integer ignored) {
        KioskComponents.drawImageCta(imageUrl, altLabel, modifier, cacheToken, scale, rounded, color, placeholder, composer,
                updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}

/** drawPrice's and drawChip's restarts (two constructors, as R8 merged them). */
final class TileRestart implements Function2<Composer, Integer, Unit> {
    final boolean chip; final String label; final Modifier modifier; final Function0 onClick;
    final boolean a; final boolean b; final boolean c; final boolean d; final int changed; final int defaults;
    TileRestart(String label, Modifier modifier, boolean selected, boolean loading, boolean bonus, boolean game, Function0 onClick, int changed, int defaults) {
        this.chip = false; this.label = label; this.modifier = modifier; this.onClick = onClick;
        this.a = selected; this.b = loading; this.c = bonus; this.d = game; this.changed = changed; this.defaults = defaults;
    }
    TileRestart(String label, Function0 onClick, Modifier modifier, boolean enabled, boolean loading, boolean highlighted, boolean composed, int changed, int defaults) {
        this.chip = true; this.label = label; this.modifier = modifier; this.onClick = onClick;
        this.a = enabled; this.b = loading; this.c = highlighted; this.d = composed; this.changed = changed; this.defaults = defaults;
    }
    @Override public Unit invoke(Composer composer, Integer ignored) {
        if (chip) {
            KioskComponents.drawChip(updateChangedFlags(changed | 1), defaults, onClick, composer, modifier, label, a, b, c, d);
        } else {
            KioskComponents.drawPrice(updateChangedFlags(changed | 1), defaults, onClick, composer, modifier, label, a, b, c, d);
        }
        return Unit.INSTANCE;
    }
}

final class PrimaryCtaRestart implements Function2<Composer, Integer, Unit> {
    final String label; final Function0 onClick; final Modifier modifier; final boolean enabled; final boolean loading;
    final Integer countdown; final int countdownTotal; final int changed; final int defaults;
    PrimaryCtaRestart(String label, Function0 onClick, Modifier modifier, boolean enabled, boolean loading, Integer countdown, int countdownTotal,
            int changed, int defaults) {
        this.label = label; this.onClick = onClick; this.modifier = modifier; this.enabled = enabled; this.loading = loading;
        this.countdown = countdown; this.countdownTotal = countdownTotal; this.changed = changed; this.defaults = defaults;
    }
    @Override public Unit invoke(Composer composer, Integer ignored) {
        KioskComponents.drawPrimaryButton(label, onClick, modifier, enabled, loading, countdown, countdownTotal, composer,
                updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}

final class InfoCardRestart implements Function2<Composer, Integer, Unit> {
    final String title; final String desc; final Modifier modifier; final String actionLabel; final boolean actionLoading; final String secondary;
    final ImageVector icon; final boolean loading; final Function0 onAction; final Function0 onHold; final Function3 link; final int changed;
    final int defaults;
    InfoCardRestart(String title, String desc, Modifier modifier, String actionLabel, boolean actionLoading, String secondary, ImageVector icon,
            boolean loading, Function0 onAction, Function0 onHold, Function3 link, int changed, int defaults) {
        this.title = title; this.desc = desc; this.modifier = modifier; this.actionLabel = actionLabel; this.actionLoading = actionLoading;
        this.secondary = secondary; this.icon = icon; this.loading = loading; this.onAction = onAction; this.onHold = onHold; this.link = link;
        this.changed = changed; this.defaults = defaults;
    }
    @Override public Unit invoke(Composer composer, Integer ignored) {
        KioskComponents.drawCard(title, desc, modifier, actionLabel, actionLoading, secondary, icon, loading, onAction, onHold, link, composer,
                updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}

/** drawSecondaryButton's label (kind 1): the text in the button's content colour. */
final class TextContent implements Function3<Object, Composer, Integer, Unit> {
    final String label; final int kind;
    TextContent(String label, int kind) { this.label = label; this.kind = kind; }
    @Override public Unit invoke(Object rowScope, Composer composer, Integer changed) {
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            MaterialCalls.text(label, null, 0L, null, TextUnitKt.getSp(16), null, FontWeight.Companion.getSemiBold(), null, 0L, null,
                    ComposeValues.textAlign(3), 0L, 0, false, 0, 0, null, null, composer, 0, 0, 261038);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

/**
 * Kind 2: drawChip's content, a spinner while loading, else the label. Kind 29: the pairing card's link (column content), the label as a
 * clickable text that hands the label to its action.
 */
final class LabelContent implements Function3<Object, Composer, Integer, Unit> {
    final int kind; final boolean loading; final String label; final Function1 action;
    LabelContent(boolean loading, String label, int kind) { this.kind = kind; this.loading = loading; this.label = label; this.action = null; }
    LabelContent(int kind, String label, Function1 action) { this.kind = kind; this.loading = false; this.label = label; this.action = action; }

    @Override public Unit invoke(Object scope, Composer composer, Integer changed) {
        if (kind == 29) {
            return link(composer, changed);
        }
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            if (loading) {
                composer.startReplaceGroup(-1815520001);
                ColorPalette palette = (ColorPalette) composer.consume(AppTheme.defaultShapes);
                Spinners.spinner(LayoutCalls.size(Modifier.Companion, 22.0F), palette.background, 2.0F, 0L, 0, 0.0F, composer, 390, 56);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1815520002);
                MaterialCalls.text(label, null, 0L, null, TextUnitKt.getSp(17), null, FontWeight.Companion.getSemiBold(), null, 0L, null,
                        ComposeValues.textAlign(3), 0L, 0, false, 0, 0, null, null, composer, 0, 0, 261038);
                composer.endReplaceGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private Unit link(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            ColorPalette palette = (ColorPalette) composer.consume(AppTheme.defaultShapes);
            Function1 onClick = action;
            String text = label;
            Modifier link = Clickables.clickable(Modifier.Companion, true, null, ComposeValues.role(0), () -> { onClick.invoke(text); return Unit.INSTANCE; }, 10);
            MaterialCalls.text(label, LayoutCalls.padding(link, 8.0F), palette.accent, null, TextUnitKt.getSp(15), null, FontWeight.Companion.getMedium(),
                    null, 0L, null, ComposeValues.textAlign(3), 0L, 0, false, 0, 0, null, null, composer, 0, 0, 261032);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
