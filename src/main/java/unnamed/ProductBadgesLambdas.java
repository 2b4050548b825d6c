/*
 * ProductBadges' restart blocks (the card and its badge composed again with the same arguments).
 */
package unnamed;

import static androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

final class BadgeRestart implements Function2<Composer, Integer, Unit> {
    final boolean isToggle; final boolean unchecked; final boolean isSelected; final long backgroundColor; final long contentColor;
    final Function0 onClick; final int changed;
    BadgeRestart(boolean isToggle, boolean unchecked, boolean isSelected, long backgroundColor, long contentColor, Function0 onClick, int changed) {
        this.isToggle = isToggle; this.unchecked = unchecked; this.isSelected = isSelected; this.backgroundColor = backgroundColor;
        this.contentColor = contentColor; this.onClick = onClick; this.changed = changed;
    }
    @Override public Unit invoke(Composer composer, Integer ignored) {
        ProductBadges.renderBadge(isToggle, unchecked, isSelected, backgroundColor, contentColor, onClick, composer, updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}

final class UpsaleCardRestart implements Function2<Composer, Integer, Unit> {
    final UpsaleCandidate item; final String price; final String oldPrice; final boolean checked; final boolean loading;
    final float badgeSize; final float iconSize; final ColorValue imageBackgroundColor; final ColorValue cardBackgroundColor;
    final ColorValue titleColor; final ColorValue oldPriceColor; final ColorValue badgeContentColor; final Modifier modifier;
    final Function0 onShown; final Function0 onClick; final int changed; final int changed1;
    UpsaleCardRestart(UpsaleCandidate item, String price, String oldPrice, boolean checked, boolean loading, float badgeSize, float iconSize,
            ColorValue imageBackgroundColor, ColorValue cardBackgroundColor, ColorValue titleColor, ColorValue oldPriceColor,
            ColorValue badgeContentColor, Modifier modifier, Function0 onShown, Function0 onClick, int changed, int changed1) {
        this.item = item; this.price = price; this.oldPrice = oldPrice; this.checked = checked; this.loading = loading;
        this.badgeSize = badgeSize; this.iconSize = iconSize; this.imageBackgroundColor = imageBackgroundColor;
        this.cardBackgroundColor = cardBackgroundColor; this.titleColor = titleColor; this.oldPriceColor = oldPriceColor;
        this.badgeContentColor = badgeContentColor; this.modifier = modifier; this.onShown = onShown; this.onClick = onClick;
        this.changed = changed; this.changed1 = changed1;
    }
    @Override public Unit invoke(Composer composer, Integer ignored) {
        ProductBadges.renderUpsaleCard(item, price, oldPrice, checked, loading, badgeSize, iconSize, imageBackgroundColor, cardBackgroundColor,
                titleColor, oldPriceColor, badgeContentColor, modifier, onShown, onClick, composer, updateChangedFlags(changed | 1),
                updateChangedFlags(changed1));
        return Unit.INSTANCE;
    }
}
