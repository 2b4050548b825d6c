/*
 * Draws upsale product cards with Compose. renderUpsaleCard lays out a clickable column holding a
 * square image box, a title and a price row, and renderBadge draws the round toggle badge that the
 * card uses when it has its own background colour. Both methods first fold each argument's change
 * state into dirty bitmasks. They skip the body when nothing changed, open each UI node with
 * startReusableNode and close it with endNode, and finally hand the composer a restart object that
 * holds every argument. The two shapes and three colour constants are shared by both methods.
 */
package unnamed;

import androidx.compose.animation.core.AnimateAsStateKt;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.interaction.PressInteractionKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.AspectRatioKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.AlphaKt;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.GraphicsLayerModifierKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextDecoration;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class ProductBadges {
    /**
     * Passed through ClipKt.clip for the image box of a card that has no card background.
     */
    public static final RoundedCornerShape imageBoxShape = ComposeValues.rounded(22.0F);
    /**
     * Passed through ClipKt.clip for the card background when cardBackgroundColor is set.
     */
    public static final RoundedCornerShape cardShape = ComposeValues.rounded(24.0F);
    /**
     * Colour with all channels, alpha included, at zero. It is used for the card when
     * cardBackgroundColor is null and for the image box when a card colour is set.
     */
    private static final long TRANSPARENT = ColorKt.Color(0);
    /**
     * WHITE fills the overlay badge circle on bare cards, and BLACK tints that badge's spinner and
     * icon.
     */
    private static final long WHITE = ColorKt.Color(0xFFFFFFFF);
    private static final long BLACK = ColorKt.Color(0xFF000000);

    /**
     * Draws a 34-unit badge holding either a Spinners.spinner, when unchecked is true, or a
     * 16-unit icon. isToggle chooses the icon and its description. Slot order in changed is
     * isToggle, unchecked, isSelected, backgroundColor, contentColor, onClick.
     */
    public static final void renderBadge(final boolean isToggle, final boolean unchecked, final boolean isSelected, final long backgroundColor, final long contentColor, final Function0 onClick, Composer composer, final int changed) {
        int dirty;
        composer.startRestartGroup(-929942659);
        // Each argument owns a three-bit slot in changed, starting at bit 1: isToggle at 0x6,
        // unchecked at 0x30, and so on up to onClick at 0x30000. When a slot's two lower bits are
        // zero, the composer is asked and the slot gets its higher bit if the value changed or its
        // lower bit if not. For isToggle that is 4 or 2, and for unchecked it is 32 or 16.
        if((changed & 6) == 0) {
            dirty = (composer.changed(isToggle) ? 4 : 2) | changed;
        }
        else {
            dirty = changed;
        }
        if((changed & 0x30) == 0) {
            dirty |= composer.changed(unchecked) ? 32 : 16;
        }
        if((changed & 0x180) == 0) {
            dirty |= composer.changed(isSelected) ? 256 : 128;
        }
        if((changed & 0xC00) == 0) {
            dirty |= composer.changed(backgroundColor) ? 2048 : 1024;
        }
        if((changed & 0x6000) == 0) {
            dirty |= composer.changed(contentColor) ? 16384 : 8192;
        }
        if((0x30000 & changed) == 0) {
            dirty |= composer.changedInstance(onClick) ? 131072 : 65536;
        }
        // 0x12493 picks bit 0 plus the lower bit of all six slots, and 74898 is those six bits
        // with bit 0 clear. The body runs unless every slot reads exactly "unchanged". For
        // example, a new onClick sets 131072 rather than 65536, the compare fails, and the badge
        // is redrawn. dirty & 1 is passed to shouldExecute as its second argument.
        if(composer.shouldExecute((0x12493 & dirty) != 74898, dirty & 1)) {
            // Clicks are enabled only when isSelected is true and unchecked is false. The upsale
            // card passes product.isAvailable and loading here.
            boolean clickEnabled = isSelected && !unchecked;
            String description = isToggle ? Localization.current.checkedDescription() : Localization.current.uncheckedDescription();
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // Modifier order matters here: size 34 first, then a circle clip, then the background.
            // The clip cuts the rectangle-shaped fill down to the circle.
            Modifier background = Backgrounds.background(ClipKt.clip(LayoutCalls.size(modifierCompanion, 34.0f), RoundedCornerShapeKt.getCircleShape()), backgroundColor, RectangleShapeKt.getRectangleShape());
            Object remembered = composer.rememberedValue();
            // On first composition the remembered slot is Empty, so InteractionTrackers.create
            // supplies the interaction source.
            Modifier clickable = Clickables.clickable(background, (MutableInteractionSource) (remembered == Composer.Companion.getEmpty() ? InteractionTrackers.create(composer) : remembered), null, clickEnabled, null, ComposeValues.role(0), onClick, 8);
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, clickable);
            // Opens the badge's layout node: createNode on first insertion, useNode on reuse, then
            // the measure policy, locals, key hash and modifier are set. endNode below closes it,
            // and the spinner or icon emitted in between becomes its child.
            composer.startReusableNode();
            if(composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            }
            else {
                composer.useNode();
            }
            NodeUpdates.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, measurePolicy);
            NodeUpdates.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, locals);
            NodeUpdates.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, Integer.valueOf(keyHash));
            NodeUpdates.set(ComposeUiNode.Companion.getSetModifier(), composer, materialized);
            // Each branch sits in a replace group with its own key, so flipping unchecked swaps
            // the child rather than mixing the two branches' slots.
            if(unchecked) {
                composer.startReplaceGroup(-1758133466);
                // The 0x70 part of the flags is contentColor's slot moved from bits 13 to 15 down
                // to bits 4 to 6, so the spinner sees whether its colour changed. The fixed 0x186
                // is OR'd in.
                Spinners.spinner(LayoutCalls.size(modifierCompanion, 16f), contentColor, 2f, 0L, 0, 0f, composer, dirty >> 9 & 0x70 | 0x186, 56);
                composer.endReplaceGroup();
            }
            else {
                composer.startReplaceGroup(-1757939871);
                // When isSelected is false, the tint is ComposeValues.withAlpha(0.45f, contentColor) instead of
                // contentColor.
                IconViews.icon(isToggle ? IconViews.check() : IconViews.add(), description, LayoutCalls.size(modifierCompanion, 16f), isSelected ? contentColor : ComposeValues.withAlpha(0.45f, contentColor), composer, 384, 0);
                composer.endReplaceGroup();
            }

            composer.endNode();
        }
        else {
            // When skipped, the badge keeps what it last emitted.
            composer.skipToGroupEnd();
        }

        // When the composer returns a scope, it stores a BadgeRestart built from every argument
        // and the original changed, so a re-run starts from the same inputs.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if(scope != null) {
            scope.updateScope(new BadgeRestart(isToggle, unchecked, isSelected, backgroundColor, contentColor, onClick, changed));
        }
    }

    /**
     * Arguments are tracked in two masks. changed covers item through titleColor in ten three-bit
     * slots, and changed1 covers oldPriceColor through onClick. Null colour arguments fall back to
     * the theme palette.
     */
    public static final void renderUpsaleCard(final UpsaleCandidate item, final String price, final String oldPrice, final boolean checked, final boolean loading, float badgeSize, float iconSize, final ColorValue imageBackgroundColor, final ColorValue cardBackgroundColor, final ColorValue titleColor, final ColorValue oldPriceColor, final ColorValue badgeContentColor, final Modifier modifier, final Function0 onShown, final Function0 onClick, Composer composer, final int changed, final int changed1) {
        int dirty;
        Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
        Arrangement.HorizontalOrVertical spaceBetween = Arrangement.INSTANCE.getSpaceBetween();
        Shape rectangle = RectangleShapeKt.getRectangleShape();
        composer.startRestartGroup(-401512024);
        if((changed & 6) == 0) {
            dirty = changed | (composer.changedInstance(item) ? 4 : 2);
        }
        else {
            dirty = changed;
        }

        if((changed & 0x30) == 0) {
            dirty |= composer.changed(price) ? 32 : 16;
        }

        if((changed & 0x180) == 0) {
            dirty |= composer.changed(oldPrice) ? 256 : 128;
        }

        if((changed & 0xC00) == 0) {
            dirty |= composer.changed(checked) ? 2048 : 1024;
        }

        if((changed & 0x6000) == 0) {
            dirty |= composer.changed(loading) ? 16384 : 8192;
        }

        // The slots at 0x30000 and 0x180000 (badgeSize and iconSize) get both bits without asking
        // the composer. The skip test reads only each slot's lower bit, so these two always count
        // as unchanged.
        dirty |= 0x1B0000;
        if((changed & 0xC00000) == 0) {
            dirty |= composer.changed(imageBackgroundColor) ? 8388608 : 4194304;
        }

        if((changed & 0x6000000) == 0) {
            dirty |= composer.changed(cardBackgroundColor) ? 67108864 : 33554432;
        }

        if((changed & 0x30000000) == 0) {
            dirty |= composer.changed(titleColor) ? 536870912 : 268435456;
        }

        // dirty1 starts from changed1 with oldPriceColor's slot filled. Its 0x30 slot is then set
        // outright in the same way as the two fixed slots of dirty.
        int dirty1 = (changed1 & 6) == 0 ? changed1 | (composer.changed(oldPriceColor) ? 4 : 2) : changed1;
        dirty1 |= 0x30;
        if((changed1 & 0x180) == 0) {
            dirty1 |= composer.changed(badgeContentColor) ? 256 : 128;
        }

        if((changed1 & 0xC00) == 0) {
            dirty1 |= composer.changed(modifier) ? 2048 : 1024;
        }

        if((changed1 & 0x6000) == 0) {
            dirty1 |= composer.changedInstance(onShown) ? 16384 : 8192;
        }

        if((0x30000 & changed1) == 0) {
            dirty1 |= composer.changedInstance(onClick) ? 131072 : 65536;
        }

        // The body runs if any slot in either mask does not read unchanged. dirty is tested with
        // 0x12492493 (bit 0 plus ten slot bits) and dirty1 with 0x12493 (six slots), as in
        // renderBadge. For example, a new price sets 32 instead of 16, and the card is rebuilt.
        if(composer.shouldExecute((dirty & 0x12492493) != 306783378 || (dirty1 & 0x12493) != 74898, dirty & 1)) {
            // The palette is read from the AppTheme.defaultShapes composition local and supplies
            // every default colour below.
            ColorPalette palette = (ColorPalette) composer.consume(AppTheme.defaultShapes);
            // hasCardBackground picks one of two looks. With a card colour, the whole card is
            // filled and clipped to cardShape while the image box stays transparent. Without one,
            // the card is bare and the image box gets imageBackgroundColor, or palette.surface2
            // when that is null. Example: both colours null gives cardBackground TRANSPARENT and
            // imageBackground palette.surface2.
            boolean hasCardBackground = cardBackgroundColor != null;
            long cardBackground = cardBackgroundColor != null ? cardBackgroundColor.value : TRANSPARENT;
            long imageBackground = hasCardBackground ? TRANSPARENT : (imageBackgroundColor != null ? imageBackgroundColor.value : palette.surface2);
            long title = titleColor != null ? titleColor.value : palette.text;
            long oldPriceTint = oldPriceColor != null ? oldPriceColor.value : palette.text3;
            long surface = palette.surface2;
            long badgeTint = badgeContentColor != null ? badgeContentColor.value : surface;
            CatalogProduct product = item.product;
            boolean available = product.isAvailable;
            // composer.changed and rememberedValue each take the next slot, so these calls must
            // keep the same order on every composition. The image is recomputed by
            // ProductImages.forProduct only when the product differs or the slot is still Empty.
            boolean productChanged = composer.changed(product);
            Object rememberedImage = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if(productChanged || rememberedImage == empty) {
                rememberedImage = ProductImages.forProduct(product);
                composer.updateRememberedValue(rememberedImage);
            }

            ProductImage image = (ProductImage) rememberedImage;
            boolean keyChanged = composer.changed(item.getSourceKey());
            Object rememberedSource = composer.rememberedValue();
            // A new item.getSourceKey() replaces the remembered interaction source with a fresh one.
            MutableInteractionSource interactionSource = (MutableInteractionSource) (keyChanged || rememberedSource == empty ? InteractionTrackers.create(composer) : rememberedSource);
            // Pressing the card, as tracked through interactionSource, animates the target scale
            // to 0.98 and back to 1 on release, over 120 ms with fast-out-slow-in easing.
            State scale = AnimateAsStateKt.animateFloatAsState(PressInteractionKt.collectIsPressedAsState(interactionSource, composer, 0).getValue().booleanValue() ? 0.98f : 1f, AnimationSpecKt.tween(120, 0, EasingKt.getFastOutSlowInEasing()), 0f, "upsaleProductCardScale", null, composer, 3072, 20);
            String key = item.getSourceKey();
            // onShown's slot is bits 13 to 15 of dirty1 (mask 0xE000), and it equals 16384, which
            // is 4 << 12, only when the composer reported onShown as changed. A new
            // UpsaleShownEffect wrapping that callback then replaces the remembered one.
            boolean onShownChanged = (dirty1 & 0xE000) == 16384;
            Object rememberedEffect = composer.rememberedValue();
            if(onShownChanged || rememberedEffect == empty) {
                rememberedEffect = new UpsaleShownEffect(onShown);
                composer.updateRememberedValue(rememberedEffect);
            }

            // The effect is registered with item.getSourceKey(), so it is tied to the item, not to the
            // product.
            EffectsKt.LaunchedEffect(key, (Function2) rememberedEffect, composer, 0);
            // The graphics-layer block is remembered per scale State object and is rebuilt only
            // when animateFloatAsState hands back a different State.
            boolean scaleChanged = composer.changed(scale);
            Object rememberedLayer = composer.rememberedValue();
            if(scaleChanged || rememberedLayer == empty) {
                rememberedLayer = new ScaleLayer(scale, 11);
                composer.updateRememberedValue(rememberedLayer);
            }

            // The caller's modifier gets the scale layer first, then alpha: 1 for an available
            // product and 0.6 otherwise, which dims the whole card.
            Modifier scaled = AlphaKt.alpha(GraphicsLayerModifierKt.graphicsLayer(modifier, (Function1) rememberedLayer), available ? 1f : 0.6f);
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // The card clip and fill are appended only when a card colour is set. Clicks share
            // interactionSource with the scale animation, so a press drives the shrink. Clicks are
            // enabled only while the product is available and loading is false.
            Modifier card = Clickables.clickable(scaled.then(hasCardBackground ? Backgrounds.background(ClipKt.clip(modifierCompanion, ProductBadges.cardShape), cardBackground, rectangle) : modifierCompanion), interactionSource, null, available && !loading, null, ComposeValues.role(0), onClick, 8);
            Arrangement.Vertical top = Arrangement.INSTANCE.getTop();
            Alignment.Horizontal start = Alignment.Companion.getStart();
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(top, start, composer, 0);
            int columnKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, card);
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            // The node factory and the four setters are fetched once and reused for every nested
            // node below, from the card column down to the price rows.
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            if(inserting) {
                composer.createNode(nodeFactory);
            }
            else {
                composer.useNode();
            }

            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdates.set(setMeasurePolicy, composer, columnPolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdates.set(setLocals, composer, columnLocals);
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            NodeUpdates.set(setKeyHash, composer, Integer.valueOf(columnKeyHash));
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            NodeUpdates.set(setModifier, composer, columnModifier);
            // The image box fills the width and is kept square by the 1:1 aspect ratio. It is
            // clipped to imageBoxShape only on bare cards and filled with imageBackground, which
            // is TRANSPARENT when a card colour is set.
            Modifier imageBox = Backgrounds.background(AspectRatioKt.aspectRatio(SizeKt.fillMaxWidth(modifierCompanion, 1f), 1f, false).then(hasCardBackground ? modifierCompanion : ClipKt.clip(modifierCompanion, ProductBadges.imageBoxShape)), imageBackground, rectangle);
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int boxKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
            Modifier boxModifier = ComposedModifierKt.materializeModifier(composer, imageBox);
            composer.startReusableNode();
            if(composer.getInserting()) {
                composer.createNode(nodeFactory);
            }
            else {
                composer.useNode();
            }

            NodeUpdates.set(setMeasurePolicy, composer, boxPolicy);
            NodeUpdates.set(setLocals, composer, boxLocals);
            NodeUpdates.set(setKeyHash, composer, boxKeyHash);
            NodeUpdates.set(setModifier, composer, boxModifier);
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // When image.url is null or StringsKt.isBlank accepts it, a placeholder is drawn in
            // place of productImage.
            if(image.url == null || StringsKt.isBlank(image.url)) {
                composer.startReplaceGroup(1197696764);
                SharedUtils.imagePlaceholder(SizeKt.fillMaxSize(Modifier.Companion, 1f), new ColorValue(imageBackground), composer, 6, 0);
                composer.endReplaceGroup();
            }
            else {
                composer.startReplaceGroup(1197900930);
                KioskComponents.drawImageCta(image.url, product.name, SizeKt.fillMaxSize(Modifier.Companion, 1f), "medium", null, !hasCardBackground, new ColorValue(imageBackground), null, composer, 3456, 144);
                composer.endReplaceGroup();
            }

            // The overlay badge appears only on bare cards; cards with a colour get renderBadge in
            // their price row instead. It sits at the top end of the image box with padding 8,
            // size 34 and an 8 shadow under a white circle, so it reads against any image.
            if(!hasCardBackground) {
                composer.startReplaceGroup(1198349314);
                Modifier badgeArea = LayoutCalls.size(LayoutCalls.padding(boxScope.align(modifierCompanion, Alignment.Companion.getTopEnd()), 8f), 34f);
                Shape circle = RoundedCornerShapeKt.getCircleShape();
                Modifier shadowed = ReceiptSpacing.shadow(badgeArea, 8f, circle);
                Modifier badgeBackground = Backgrounds.background(shadowed, WHITE, circle);
                MeasurePolicy badgePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
                int badgeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap badgeLocals = composer.getCurrentCompositionLocalMap();
                Modifier badgeModifier = ComposedModifierKt.materializeModifier(composer, badgeBackground);
                composer.startReusableNode();
                if(composer.getInserting()) {
                    composer.createNode(nodeFactory);
                }
                else {
                    composer.useNode();
                }

                NodeUpdates.set(setMeasurePolicy, composer, badgePolicy);
                NodeUpdates.set(setLocals, composer, badgeLocals);
                NodeUpdates.set(setKeyHash, composer, badgeKeyHash);
                NodeUpdates.set(setModifier, composer, badgeModifier);
                // While loading, Spinners.spinner replaces the check icon entirely.
                if(loading) {
                    composer.startReplaceGroup(507193692);
                    Spinners.spinner(LayoutCalls.size(modifierCompanion, 15f), BLACK, 2f, 0L, 0, 0f, composer, 432, 56);
                    composer.endReplaceGroup();
                }
                else {
                    composer.startReplaceGroup(507500685);
                    ImageVector icon = checked ? IconViews.check() : IconViews.add();
                    String description = checked ? Localization.current.checkedDescription() : Localization.current.uncheckedDescription();
                    long tint = BLACK;
                    IconViews.icon(icon, description, LayoutCalls.size(modifierCompanion, 15f), tint, composer, 3072, 0);
                    composer.endReplaceGroup();
                }

                composer.endNode();
                composer.endReplaceGroup();
            }
            else {
                // The empty branch still opens and closes its own keyed group, so the composer
                // finds a group at this position either way.
                composer.startReplaceGroup(1199698558);
                composer.endReplaceGroup();
            }

            // Closes the image box; the text column below becomes the card column's second child.
            composer.endNode();
            // With a card colour, the text column takes the remaining height (weight 1, filling),
            // pads with 10, 12, 10 and 8, and pushes title and price row apart with spaceBetween.
            // On a bare card it has no modifier and stacks from the top.
            Modifier textArea = hasCardBackground ? LayoutCalls.padding(ColumnScopeInstance.INSTANCE.weight(modifierCompanion, 1f, true).then(SizeKt.fillMaxWidth(Modifier.Companion, 1f)), 10f, 12f, 10f, 8f) : modifierCompanion;
            MeasurePolicy textPolicy = ColumnKt.columnMeasurePolicy(hasCardBackground ? spaceBetween : top, start, composer, 0);
            int textKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap textLocals = composer.getCurrentCompositionLocalMap();
            Modifier textModifier = ComposedModifierKt.materializeModifier(composer, textArea);
            composer.startReusableNode();
            if(composer.getInserting()) {
                composer.createNode(nodeFactory);
            }
            else {
                composer.useNode();
            }

            NodeUpdates.set(setMeasurePolicy, composer, textPolicy);
            NodeUpdates.set(setLocals, composer, textLocals);
            NodeUpdates.set(setKeyHash, composer, textKeyHash);
            NodeUpdates.set(setModifier, composer, textModifier);
            String name = product.name;
            // Only the bare look pads the title away from the image, with one value of 8; with a
            // card colour the column's own padding does that.
            Modifier titleModifier = hasCardBackground ? SizeKt.fillMaxWidth(modifierCompanion, 1f) : LayoutCalls.padding(modifierCompanion, 0f, 8f, 0f, 0f, 13);
            TextStyle titleStyle;
            if(hasCardBackground) {
                composer.startReplaceGroup(2046901415);
                TextStyle baseStyle = composer.consume(TypographyLocals.current).cardTitle;
                long fontSize = TextUnitKt.getSp(12);
                long lineHeight = TextUnitKt.getSp(15);
                // The size, weight and line height given, as the price's style below takes them
                // (TextStyleCalls' mask).
                titleStyle = TextStyleCalls.copy(baseStyle, 0L, fontSize, FontWeight.Companion.getSemiBold(), null, 0L, lineHeight, null, 66305, 16646137);
                composer.endReplaceGroup();
            }
            else {
                composer.startReplaceGroup(2046977954);
                titleStyle = composer.consume(TypographyLocals.current).cardTitle;
                composer.endReplaceGroup();
            }

            // Three arguments switch with hasCardBackground (1 or 2, Integer.MAX_VALUE or 2, 2 or
            // 1); the rest of the call is the same for both looks.
            MaterialCalls.text(name, titleModifier, title, null, 0L, null, null, null, 0L, null, null, 0L, hasCardBackground ? 1 : 2, false, hasCardBackground ? Integer.MAX_VALUE : 2, hasCardBackground ? 2 : 1, null, titleStyle, composer, 0, 0, 77816);
            TextDecoration lineThrough = TextDecoration.Companion.getLineThrough();
            if(hasCardBackground) {
                composer.startReplaceGroup(2047479906);
                // Card-colour look: an outer row spanning the width places the price group first
                // and renderBadge last via spaceBetween. The inner row takes weight 1, so the
                // badge keeps its own size.
                Modifier rowArea = LayoutCalls.padding(SizeKt.fillMaxWidth(modifierCompanion, 1f), 0f, 8f, 0f, 0f, 13);
                MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(spaceBetween, centerVertically, composer, 54);
                int rowKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, rowArea);
                composer.startReusableNode();
                if(composer.getInserting()) {
                    composer.createNode(nodeFactory);
                }
                else {
                    composer.useNode();
                }

                NodeUpdates.set(setMeasurePolicy, composer, rowPolicy);
                NodeUpdates.set(setLocals, composer, rowLocals);
                NodeUpdates.set(setKeyHash, composer, rowKeyHash);
                NodeUpdates.set(setModifier, composer, rowModifier);
                Modifier weight = RowScopeInstance.INSTANCE.weight(modifierCompanion, 1f, true);
                MeasurePolicy priceRowPolicy = RowKt.rowMeasurePolicy(DeviceSettingsUi.spacedBy(8f), centerVertically, composer, 54);
                int priceRowKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap priceRowLocals = composer.getCurrentCompositionLocalMap();
                Modifier priceRowModifier = ComposedModifierKt.materializeModifier(composer, weight);
                composer.startReusableNode();
                if(composer.getInserting()) {
                    composer.createNode(nodeFactory);
                }
                else {
                    composer.useNode();
                }

                NodeUpdates.set(setMeasurePolicy, composer, priceRowPolicy);
                NodeUpdates.set(setLocals, composer, priceRowLocals);
                NodeUpdates.set(setKeyHash, composer, priceRowKeyHash);
                NodeUpdates.set(setModifier, composer, priceRowModifier);
                // Unavailable products show Localization.current.unavailableLabel() in place of
                // the price, and the check below hides their old price.
                String priceLabel = available ? price : Localization.current.unavailableLabel();
                CompositionLocal typography = TypographyLocals.current;
                TextStyle priceStyle = ((TypeScale) composer.consume(typography)).body;
                long fontSize = TextUnitKt.getSp(12);
                long lineHeight = TextUnitKt.getSp(15);
                MaterialCalls.text(priceLabel, null, title, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, TextStyleCalls.copy(priceStyle, 0L, fontSize, FontWeight.Companion.getSemiBold(), null, 0L, lineHeight, null, 0, 16646137), composer, 0, 24576, 114682);
                // The struck-through old price appears only when the product is available and
                // oldPrice is not null. Its flags take oldPrice's slot from dirty, moved from bits
                // 7 to 9 down to bits 1 to 3, so the text sees whether oldPrice changed.
                if(available && oldPrice != null) {
                    composer.startReplaceGroup(-1278305855);
                    MaterialCalls.text(oldPrice, null, oldPriceTint, null, 0L, null, null, null, 0L, lineThrough, null, 0L, 2, false, 1, 0, null, ((TypeScale) composer.consume(typography)).body, composer, dirty >> 6 & 0xE | 0x30000000, 24960, 110074);
                    composer.endReplaceGroup();
                }
                else {
                    composer.startReplaceGroup(-1277870677);
                    composer.endReplaceGroup();
                }

                // Closes the inner price row; the badge that follows is the outer row's second
                // child.
                composer.endNode();
                // badgeTint becomes the badge fill and title the icon colour, and the card's
                // onClick is reused. dirty >> 9 & 0x7E moves the checked and loading slots (bits
                // 10 to 15) into renderBadge's first two slots (bits 1 to 6). dirty1 & 0x70000
                // passes onClick's slot, which uses the same bits in both methods. The other slots
                // stay zero, so renderBadge asks the composer about them itself.
                renderBadge(checked, loading, product.isAvailable, badgeTint, title, onClick, composer, dirty >> 9 & 0x7E | dirty1 & 0x70000);
                composer.endNode();
                composer.endReplaceGroup();
            }
            else {
                composer.startReplaceGroup(2049513196);
                Modifier rowArea = LayoutCalls.padding(modifierCompanion, 0f, 8f, 0f, 0f, 13);
                MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(DeviceSettingsUi.spacedBy(8f), centerVertically, composer, 54);
                int rowKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, rowArea);
                composer.startReusableNode();
                if(composer.getInserting()) {
                    composer.createNode(nodeFactory);
                }
                else {
                    composer.useNode();
                }

                NodeUpdates.set(setMeasurePolicy, composer, rowPolicy);
                NodeUpdates.set(setLocals, composer, rowLocals);
                NodeUpdates.set(setKeyHash, composer, rowKeyHash);
                NodeUpdates.set(setModifier, composer, rowModifier);
                String priceLabel = available ? price : Localization.current.unavailableLabel();
                // On a bare card the price sits in a pill: clipped to a circle, filled with
                // surface (palette.surface2), padded 14 and 4, in the bold body style.
                Modifier priceModifier = LayoutCalls.padding(Backgrounds.background(ClipKt.clip(modifierCompanion, RoundedCornerShapeKt.getCircleShape()), surface, rectangle), 14f, 4f);
                CompositionLocal typography = TypographyLocals.current;
                MaterialCalls.text(priceLabel, priceModifier, title, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, TextStyleCalls.copy(((TypeScale) composer.consume(typography)).body, 0L, 0L, FontWeight.Companion.getBold(), null, 0L, 0L, null, 0, 16777211), composer, 0, 24576, 114680);
                if(available && oldPrice != null) {
                    composer.startReplaceGroup(454345624);
                    MaterialCalls.text(oldPrice, null, oldPriceTint, null, 0L, null, null, null, 0L, lineThrough, null, 0L, 2, false, 1, 0, null, ((TypeScale) composer.consume(typography)).body, composer, dirty >> 6 & 0xE | 0x30000000, 24960, 110074);
                    composer.endReplaceGroup();
                }
                else {
                    composer.startReplaceGroup(454749926);
                    composer.endReplaceGroup();
                }

                composer.endNode();
                composer.endReplaceGroup();
            }

            // These two calls close the text column and then the card column, the reverse of the
            // order in which they were opened.
            composer.endNode();
            composer.endNode();
            // Default sizes handed on to the restart lambda
            badgeSize = 34f;
            iconSize = 15f;
        }
        else {
            composer.skipToGroupEnd();
        }

        // The stored UpsaleCardRestart captures every argument and both original masks, so a
        // re-run receives the same inputs.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if(scope != null) {
            scope.updateScope(new UpsaleCardRestart(item, price, oldPrice, checked, loading, badgeSize, iconSize, imageBackgroundColor, cardBackgroundColor, titleColor, oldPriceColor, badgeContentColor, modifier, onShown, onClick, changed, changed1));
        }
    }
}
