/*
 * A single Function3 that runs one of several behaviours chosen by variant, using three captured
 * arguments whose types depend on that variant. Variants 0, 1, 3 and the default branch are
 * composable bodies; they receive a scope, a Composer and a changed-bits integer. Variant 2 is a
 * plain callback that takes a slot index, a bundle slot and a catalog item. Every node emitted
 * follows the same sequence: start a reusable node, create or reuse it, set measure policy,
 * locals, key hash and modifier, emit children, then end the node.
 */
package unnamed;

import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import android.content.Context;

import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;

public final class MultiSectionContent implements Function3 {
    /**
     * Picks the branch in invoke. 0 is a filled box with a delete icon, 1 a success screen, 2 a
     * slot-selection callback, and 3 an item card. Any other value, negatives included, falls to
     * the tab-row branch.
     */
    public final int variant;
    public final Object primaryArg;
    public final Object extraArg;
    public final Object secondaryArg;

    /**
     * Fixes variant 1. onClose is stored as secondaryArg and colorPalette as extraArg, which is
     * the placement the casts in case 1 expect.
     */
    public MultiSectionContent(Function0 onTitleTap, ColorPalette colorPalette, Function0 onClose) {
        this.variant = 1;
        this.primaryArg = onTitleTap;
        this.extraArg = colorPalette;
        this.secondaryArg = onClose;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int variant = this.variant;
        // Node constructor shared by every createNode call below.
        Function0 factory = ComposeUiNode.Companion.getConstructor();
        Unit unit = Unit.INSTANCE;
        Object extraArg = this.extraArg;
        Object secondaryArg = this.secondaryArg;
        Object primaryArg = this.primaryArg;
        switch (variant) {
            case 0:
                {
                    SizeSpec sizeSpec = (SizeSpec) primaryArg;
                    ExternalSpec externalSpec = (ExternalSpec) secondaryArg;
                    ColorPalette colorPalette = (ColorPalette) extraArg;
                    RowContentScope rowScope = (RowContentScope) obj;
                    Composer composer = (Composer) obj2;
                    int intValue = (Integer) obj3;
                    // The body runs unless (intValue & 17) equals 16 and shouldExecute declines.
                    // When skipped, skipToGroupEnd keeps the output from the previous composition.
                    if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
                        // The fill is colorPalette.danger only when the external spec's direction
                        // is EndToStart; any other direction gives a transparent fill. The box
                        // also fills the available size, is clipped to sizeSpec, and gets
                        // symmetric padding (22, 0).
                        Modifier backgroundModifier = PaddingHelpers.paddingSymmetric(BackgroundKt.g(ClipKt.clip(SizeKt.fillMaxSize(Modifier.Companion, 1.0f), sizeSpec), externalSpec.direction() == MeasureDirection.EndToStart ? colorPalette.danger : ColorUtilsKt.TRANSPARENT, Shapes.RECTANGLE), 22.0f,
                                0.0f, 2);
                        ModifierChain boxPolicy = BoxKt.d(AlignmentConstants.CONTENT_ALIGNMENT, false);
                        // The key hash, locals and materialized modifier are read before the node
                        // starts. They are written onto the node once createNode or useNode has
                        // run.
                        int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposedModifierKt.materializeModifier(composer, backgroundModifier);
                        ComposeUiNode.Companion.getClass();
                        composer.startReusableNode();
                        // getInserting is true on first composition, so a node is created. On
                        // recomposition the existing node is reused.
                        if (composer.getInserting()) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdates.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, boxPolicy);
                        NodeUpdates.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, locals);
                        Integer keyHashValue = keyHash;
                        NodeUpdates.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, keyHashValue);
                        NodeUpdates.set(ComposeUiNode.Companion.getSetModifier(), composer, materialized);
                        // The delete icon is built once and cached
                        VectorIcon icon = HeaderTexts.roundedDelete;
                        if (icon == null) {
                            // A 24 by 24 icon on a 24 by 24 viewport. The path below has two
                            // closed subpaths: a rounded rectangle from x 6 to 18 and y 7 to 21,
                            // and a bar from y 3 to 6 spanning x 5 to 19.
                            VectorIconBuilder builder = new VectorIconBuilder("Rounded.Delete", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                            int fillType = PathDefaults.FILL_TYPE;
                            SolidFill fill = new SolidFill(ColorUtilsKt.DEFAULT_FILL);
                            PathSteps path = new PathSteps(3);
                            path.moveTo(6.0f, 19.0f);
                            path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                            path.horizontalLineToRelative(8.0f);
                            path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                            path.verticalLineTo(9.0f);
                            path.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                            path.horizontalLineTo(8.0f);
                            path.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                            path.verticalLineToRelative(10.0f);
                            path.close();
                            path.moveTo(18.0f, 4.0f);
                            path.horizontalLineToRelative(-2.5f);
                            path.lineToRelative(-0.71f, -0.71f);
                            path.curveToRelative(-0.18f, -0.18f, -0.44f, -0.29f, -0.7f, -0.29f);
                            path.horizontalLineTo(9.91f);
                            path.curveToRelative(-0.26f, 0.0f, -0.52f, 0.11f, -0.7f, 0.29f);
                            path.lineTo(8.5f, 4.0f);
                            path.horizontalLineTo(6.0f);
                            path.curveToRelative(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f);
                            path.reflectiveCurveToRelative(0.45f, 1.0f, 1.0f, 1.0f);
                            path.horizontalLineToRelative(12.0f);
                            path.curveToRelative(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
                            path.reflectiveCurveToRelative(-0.45f, -1.0f, -1.0f, -1.0f);
                            path.close();
                            VectorIconBuilder.addPath(builder, path.nodes, fill, null, 1.0f, 0, 2, 1.0f);
                            icon = builder.build();
                            HeaderTexts.roundedDelete = icon;
                        }
                        // Draws the icon with the localized delete label as its content
                        // description and a fixed tint. endNode then closes the box.
                        IconKt.a(icon, StringResources.strings.deleteLabel(), null, ColorUtilsKt.ICON_TINT, composer, 3072, 4);
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 1:
                {
                    Function0 onTitleTap = (Function0) primaryArg;
                    ColorPalette colorPalette = (ColorPalette) extraArg;
                    Function0 onClose = (Function0) secondaryArg;
                    ConstraintsScope constraintsScope = (ConstraintsScope) obj;
                    Composer composer = (Composer) obj2;
                    int intValue = (Integer) obj3;
                    // If the caller supplied no change info for the scope (bits 1 and 2 clear),
                    // the scope is compared here. Bit 4 is set when it changed and bit 2 when it
                    // did not.
                    if ((intValue & 6) == 0) {
                        intValue |= composer.changed(constraintsScope) ? 4 : 2;
                    }
                    // Mask 19 covers the scope bits plus bit 0. An unchanged scope with bit 0
                    // clear skips the body.
                    if (composer.shouldExecute((intValue & 19) != 18, intValue & 1)) {
                        Dp maxAnimationSize = new Dp(440.0f);
                        float scaledSize = constraintsScope.maxHeight() * 0.52f;
                        // The animation size is 52% of the maximum height, capped at 440. For
                        // example, maxHeight 600 gives 312, while maxHeight 1000 gives 520, which
                        // is capped to 440.
                        float animationSize = ((Dp) PaddingHelpers.coerceAtMost(maxAnimationSize, new Dp(scaledSize))).R;
                        Modifier fillSize = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
                        Alignment.Horizontal centered = Alignment.Companion.getCenterHorizontally();
                        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), centered, composer, 48);
                        int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposedModifierKt.materializeModifier(composer, fillSize);
                        ComposeUiNode.Companion.getClass();
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                        NodeUpdates.set(setPolicy, composer, columnPolicy);
                        Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                        NodeUpdates.set(setLocals, composer, locals);
                        Integer keyHashValue = keyHash;
                        Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        NodeUpdates.set(setKeyHash, composer, keyHashValue);
                        Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                        NodeUpdates.set(setModifier, composer, materialized);
                        Modifier base = Modifier.Companion;
                        // A fixed 16 spacer and a weighted spacer sit above the text block. The
                        // same pair follows the animation, so the leftover height is shared by the
                        // two weighted spacers.
                        SpacerKt.f(composer, LayoutCalls.height(base, 16.0f));
                        SpacerKt.f(composer, ColumnScopeHelpers.weight(base));
                        Modifier textsModifier = PaddingHelpers.paddingSymmetric(base, 24.0f, 0.0f, 2);
                        // Inner column holding the title and subtitle, spaced 10 apart and centred
                        // horizontally.
                        MeasurePolicy textsPolicy = ColumnKt.columnMeasurePolicy(new SpacedArrangement(10.0f, true, new SpacingAlignment(10)), centered, composer, 54);
                        int textsKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap textsLocals = composer.getCurrentCompositionLocalMap();
                        Modifier textsMaterialized = ComposedModifierKt.materializeModifier(composer, textsModifier);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdates.set(setPolicy, composer, textsPolicy);
                        NodeUpdates.set(setLocals, composer, textsLocals);
                        NodeUpdates.set(setKeyHash, composer, textsKeyHash);
                        NodeUpdates.set(setModifier, composer, textsMaterialized);
                        String successTitle = StringResources.strings.successTitle();
                        // The title is clickable and runs onTitleTap when tapped.
                        Modifier titleModifier = KioskComponents.clickable(base, onTitleTap);
                        long titleColor = colorPalette.textPrimary;
                        ThemeColorSet themeColorSet = ThemeDefaults.DEFAULT;
                        long titleSize = TextUnitKt.getSp(40);
                        long titleLineHeight = TextUnitKt.getSp(48);
                        TextKt.b(successTitle, titleModifier, titleColor, null, titleSize, null, FontWeight.Y, themeColorSet, 0L, null, new TextAlignment(3), titleLineHeight, 0, false, 0, 0, null, null,
                                composer, 1597440, 48, 258856);
                        String successSubtitle = StringResources.strings.successSubtitle();
                        long subtitleColor = colorPalette.textSecondary;
                        long subtitleSize = TextUnitKt.getSp(22);
                        long subtitleLineHeight = TextUnitKt.getSp(28);
                        TextKt.b(successSubtitle, null, subtitleColor, null, subtitleSize, null, null, themeColorSet, 0L, null, new TextAlignment(3), subtitleLineHeight, 0, false, 0, 0, null,
                                null, composer, 24576, 48, 258922);
                        // Closes the text column. The animation and button area that follow are
                        // children of the outer column.
                        composer.endNode();
                        Modifier animationModifier = PaddingHelpers.paddingDefault(base, 0.0f, 12.0f, 0.0f, 0.0f, 13);
                        // The success animation uses the size computed above, with an extra 12 on
                        // one padding side.
                        StatusAnimation.show(StatusKind.SUCCESS, animationSize, animationModifier, composer, 390);
                        SpacerKt.f(composer, LayoutCalls.height(base, 16.0f));
                        SpacerKt.f(composer, ColumnScopeHelpers.weight(base));
                        // The button area fills the width with padding 16, 12, 16 and 16, and
                        // centres its single button through the box policy.
                        Modifier buttonAreaModifier = PaddingHelpers.padding(SizeKt.fillMaxWidth(base, 1.0f), 16.0f, 12.0f, 16.0f, 16.0f);
                        ModifierChain boxPolicy = BoxKt.d(AlignmentConstants.CONTENT_ALIGNMENT, false);
                        int boxKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
                        Modifier boxMaterialized = ComposedModifierKt.materializeModifier(composer, buttonAreaModifier);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdates.set(setPolicy, composer, boxPolicy);
                        NodeUpdates.set(setLocals, composer, boxLocals);
                        NodeUpdates.set(setKeyHash, composer, boxKeyHash);
                        NodeUpdates.set(setModifier, composer, boxMaterialized);
                        KioskComponents.actionButton(0, 62, onClose, composer, null, StringResources.strings.closeLabel(), false, false, false, false);
                        // Two endNode calls are needed: the first closes the button box and the
                        // second closes the outer column, balancing the two nodes still open.
                        composer.endNode();
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 2:
                {
                    // A non-composable branch. obj is the slot index, obj2 the bundle slot and
                    // obj3 the chosen catalog item, and the captured arguments are cart, context
                    // and selection state.
                    CartSlot cartSlot = (CartSlot) primaryArg;
                    Context context = (Context) secondaryArg;
                    MutableState selectionState = (MutableState) extraArg;
                    int intValue = (Integer) obj;
                    BundleSlot bundleSlot = (BundleSlot) obj2;
                    CatalogItem catalogItem = (CatalogItem) obj3;
                    String imageUrl = AppUtils.primaryImage(catalogItem).url;
                    // Blank URLs count as absent, so an empty or whitespace-only image URL skips
                    // the prefetch.
                    if (StringsKt.isBlank(imageUrl)) {
                        imageUrl = null;
                    }
                    if (imageUrl != null) {
                        LoaderScope loaderScope = ImagePrefetcher.scope;
                        // Requests the large variant of the image at high priority before the
                        // selection is recorded.
                        ImagePrefetcher.prefetch(context, CollectionsKt.listOf(ImagePrefetcher.sizedUrl(imageUrl, "large")), PrefetchPriority.High);
                    }
                    // Linear search through the cart's selections at this index for one whose
                    // bundleSlotId equals the slot's id. If none matches, match stays null.
                    Iterator iterator = cartSlot.selectionsFor(intValue).iterator();
                    Object current;
                    Object match;
                    do {
                        if (!iterator.hasNext()) {
                            match = null;
                            break;
                        }
                        match = current = iterator.next();
                    } while (((CartBundleSlotSelection) current).bundleSlotId != bundleSlot.id);
                    // The selection state is set only when the cart already has a selection for
                    // this slot. Otherwise the call only prefetches the image.
                    if ((CartBundleSlotSelection) match != null) {
                        selectionState.setValue(new SlotChoice(intValue, bundleSlot, catalogItem));
                    }
                    return unit;
                }
            case 3:
                {
                    CatalogItem catalogItem = (CatalogItem) primaryArg;
                    OptionItem optionItem = (OptionItem) secondaryArg;
                    ProductDetailPalette productDetailPalette = (ProductDetailPalette) extraArg;
                    CardScope cardScope = (CardScope) obj;
                    Composer composer = (Composer) obj2;
                    int intValue = (Integer) obj3;
                    if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
                        // Renders the item card at full width with both boolean options set to
                        // true.
                        ItemCards.itemCard(catalogItem, optionItem, productDetailPalette, true, true, SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), composer, 224256, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    PagerLookup pagerLookup = (PagerLookup) primaryArg;
                    ProductDetailPalette productDetailPalette = (ProductDetailPalette) secondaryArg;
                    Function1 sink = (Function1) extraArg;
                    PagerScope pagerScope = (PagerScope) obj;
                    Composer composer = (Composer) obj2;
                    int intValue = (Integer) obj3;
                    if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
                        List list = (List) pagerLookup.items;
                        Integer value = (Integer) ((PageState) pagerLookup.state).selected.getValue();
                        // With no page selected, the first page's id is used. An empty list leaves
                        // value null, and null is passed to the tab row.
                        if (value == null) {
                            PageEntry first = (PageEntry) CollectionsKt.firstOrNull((List) pagerLookup.items);
                            value = first != null ? Integer.valueOf(first.id) : null;
                        }
                        // The top offset is the animated top inset plus 16 plus 8. For example, an
                        // inset of 24 gives 48.
                        PageTabs.tabRow(list, value, productDetailPalette, sink, AnimationsKt.insetTop(composer) + 16.0f + 8.0f, null, composer, 221184);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }

    /**
     * Generic constructor. first goes to primaryArg, second to secondaryArg and third to extraArg,
     * and each case's casts rely on this order.
     */
    public MultiSectionContent(Object first, Object second, Object third, int variant) {
        this.variant = variant;
        this.primaryArg = first;
        this.secondaryArg = second;
        this.extraArg = third;
    }
}
