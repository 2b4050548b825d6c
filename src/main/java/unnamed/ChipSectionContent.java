/*
 * Composes one catalog card in one of two layouts. Variant 0 renders it full size in Featured
 * mode, and other variants render it at full width in the default mode. In both, when a tracker
 * and key are given, a CardKeyLambda carrying the key and index is attached to the card's
 * modifier.
 */
package unnamed;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.OnGloballyPositionedModifierKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ChipSectionContent implements Function2 {
    public final int variant;
    public final CatalogCard card;
    public final CardKeyTracker tracker;
    public final Object key;
    public final int index;
    public final boolean featured;
    public final Function1 onClick;

    public ChipSectionContent(CatalogCard card, CardKeyTracker tracker, Object key, int index, boolean featured, Function1 onClick, int variant) {
        this.variant = variant;
        this.card = card;
        this.tracker = tracker;
        this.key = key;
        this.index = index;
        this.featured = featured;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        int index = this.index;
        Object key = this.key;
        CardKeyTracker tracker = this.tracker;
        // The variants differ in base modifier (fillMaxSize(Modifier.Companion, 1.0F) versus
        // fillMaxWidth(Modifier.Companion, 1.0F)), layout mode (Featured versus null) and the
        // trailing flags (384, 8 versus 0, 12).
        switch (this.variant) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    // The card is skipped through composer.skipToGroupEnd when shouldExecute
                    // returns false. (changed & 3) equal to 2 is the case passed in as false.
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        Modifier modifier = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
                        // The key modifier is added only when both tracker and key are non-null.
                        // If either is null, the card gets the plain modifier.
                        Modifier keyedModifier = tracker != null && key != null ? OnGloballyPositionedModifierKt.onGloballyPositioned(modifier, new CardKeyLambda(tracker, key, index, 4)) : modifier;
                        // The fourth argument is always false in both variants. featured and
                        // onClick are passed through unchanged.
                        CatalogComponentsKt.CatalogCardItem(this.card, keyedModifier, ListLayoutMode.Featured, false, this.featured, this.onClick, composer, 384, 8);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        // fillMaxWidth(Modifier.Companion, 1.0F) is used as the base here, in place
                        // of fillMaxSize.
                        Modifier modifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
                        Modifier keyedModifier = tracker != null && key != null ? OnGloballyPositionedModifierKt.onGloballyPositioned(modifier, new CardKeyLambda(tracker, key, index, 4)) : modifier;
                        // The layout mode is null here, so CatalogCardItem applies its own choice
                        // for that parameter.
                        CatalogComponentsKt.CatalogCardItem(this.card, keyedModifier, null, false, this.featured, this.onClick, composer, 0, 12);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}
