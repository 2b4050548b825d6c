package unnamed;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * Box content for the receipt countdown. It draws a host view, a centered square, a headline
 * column, animated action slots, a close button and an edge indicator.
 */
public final class ReceiptCountdownContent implements Function3 {
    public final ValueSource offsetState;
    public final ReceiptData receipt;
    public final MutableState receiptState;
    public final MutableState titleState;
    public final MutableState loadingState;
    public final MutableState secondsState;
    public final int edgeIndex;
    public final ValueSource scrollState;
    public final EdgeSide position;
    public final ColorPalette typography;
    public final CoroutineScope sizes;
    public final MutableState alignState;
    public final MutableState visibleState;
    public final MutableState expandedState;
    public final MutableState errorState;
    public final MutableState subtitleState;
    public final MutableState hasReceiptState;
    public final String receiptTitle;
    public final Function1 onTap;
    public final EventBus palette;
    public final String tag;
    public final Function2 shape;
    public final boolean showBorder;
    public final Function0 onDismiss;

    public ReceiptCountdownContent(ReceiptData receipt, ValueSource scrollState, Function0 onDismiss, EdgeSide position,
                                   int edgeIndex, ValueSource offsetState, MutableState receiptState,
                                   MutableState titleState, MutableState loadingState, MutableState secondsState,
                                   ColorPalette typography, CoroutineScope sizes, MutableState alignState,
                                   MutableState visibleState, MutableState expandedState, MutableState errorState,
                                   MutableState subtitleState, MutableState hasReceiptState, String receiptTitle,
                                   Function1 onTap, EventBus palette, String tag, boolean showBorder, Function2 shape) {
        super();
        this.receipt = receipt;
        this.scrollState = scrollState;
        this.onDismiss = onDismiss;
        this.position = position;
        this.edgeIndex = edgeIndex;
        this.offsetState = offsetState;
        this.receiptState = receiptState;
        this.titleState = titleState;
        this.loadingState = loadingState;
        this.secondsState = secondsState;
        this.typography = typography;
        this.sizes = sizes;
        this.alignState = alignState;
        this.visibleState = visibleState;
        this.expandedState = expandedState;
        this.errorState = errorState;
        this.subtitleState = subtitleState;
        this.hasReceiptState = hasReceiptState;
        this.receiptTitle = receiptTitle;
        this.onTap = onTap;
        this.palette = palette;
        this.tag = tag;
        this.showBorder = showBorder;
        this.shape = shape;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        BoxScope scope = (BoxScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int intValue = (Integer) changedArg;
        Alignment center = Alignment.Companion.getCenter();
        // When the caller has not settled whether scope changed, it is compared here: 4 means
        // changed and 2 means unchanged.
        if ((intValue & 6) == 0) {
            intValue |= composer.changed(scope) ? 4 : 2;
        }

        // The body runs unless the composer allows a skip with the scope unchanged.
        if (composer.shouldExecute((intValue & 0x13) != 18, intValue & 1)) {
            // The square side is the shorter box dimension, and margin is half the height left
            // outside it. For example, 1080 by 1920 gives a side of 1080 and a margin of 420.
            float screenShort = Math.min(scope.getMaxWidth(), scope.getMaxHeight());
            float margin = (scope.getMaxHeight() - screenShort) / 2.0F;
            int compact;
            // A margin below 128 switches to compact mode: fixed padding replaces the margin-tall
            // header and footer, and text shadows are added.
            if (DpUtils.compare(margin, 128.0F) < 0) {
                compact = 1;
            } else {
                compact = 0;
            }

            ReceiptData receipt = this.receipt;
            boolean receiptChanged = composer.changedInstance(receipt);
            Object viewFactory = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The host view factory is recreated only when a different receipt instance arrives.
            if (receiptChanged || viewFactory == empty) {
                viewFactory = new MultiStateLambda(25, receipt);
                composer.updateRememberedValue(viewFactory);
            }
            Function1 viewFactoryLambda = (Function1) viewFactory;
            Modifier fill = SizeModifiers.fillAll;
            SurfaceKt.hostView(viewFactoryLambda, fill, null, composer, 48, 4);

            MutableState receiptState = this.receiptState;
            Painter image = (Painter) receiptState.getValue();
            if (image == null) {
                // Each branch opens a replace group with its own key, so the slot table stays
                // aligned when the image appears or disappears.
                composer.startReplaceGroup(1088409206);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1088409207);
                FillModifierKt.image(image, fill, CaptureAnimations.grayscaleFilter, composer, 1597872, 168);
                composer.endReplaceGroup();
            }

            boolean sizeChanged = composer.changed(screenShort);
            Object drawBlock = composer.rememberedValue();
            if (sizeChanged || drawBlock == empty) {
                drawBlock = new SizeLambda(screenShort, 1);
                composer.updateRememberedValue(drawBlock);
            }
            // The draw block is rebuilt only when the square side changes.
            AnimationUtil.draw(fill, (Function1) drawBlock, composer, 6);

            String title = (String) this.titleState.getValue();
            Painter shownImage = (Painter) receiptState.getValue();
            MutableState loadingState = this.loadingState;
            // The title shows only when there is no image, loading is off and the title is
            // non-null. It is 48 narrower than the square.
            if (shownImage == null && !(Boolean) loadingState.getValue() && title != null) {
                composer.startReplaceGroup(1089450590);
                int colorMode = ColorUtilsKt.mode;
                long textAlphaIndex = ColorUtilsKt.withAlpha(0.7F, ColorUtilsKt.contentColor);
                ColorSet titleFamily = ThemeDefaults.defaultSet;
                long sizeSp2 = AppUtilities.sp(17);
                long sizeSp3 = AppUtilities.sp(24);
                MaterialCalls.text(title, SizeModifiers.width(scope.align(center), screenShort - 48.0F), textAlphaIndex, null,
                        sizeSp2, null, null, titleFamily, 0L, null, new TextLayoutHelper(3), sizeSp3,
                        0, false, 0, 0, null, null, composer, 24960, 48, 258920);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1089841066);
                composer.endReplaceGroup();
            }

            Modifier sized = SizeModifiers.size(scope.align(center), screenShort);
            ValueSource scrollState = this.scrollState;
            boolean scrollChanged = composer.changedInstance(scrollState);
            Object scrollLayer = composer.rememberedValue();
            if (scrollChanged || scrollLayer == empty) {
                scrollLayer = new OffsetLambda(scrollState, 2);
                composer.updateRememberedValue(scrollLayer);
            }
            // Scroll state moves the square through a layer block, which is remembered per
            // scrollState instance.
            Modifier layered = ComposeUtils.layer(sized, (Function1) scrollLayer);
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
            Modifier boxModifier = ComposedModifierKt.materializeModifier(composer, layered);
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            NodeFactory nodeFactory = NodeFactories.nodeFactory;
            // A node is created on first composition and reused afterwards. Every node below
            // applies the policy, locals, key hash and modifier updates in this same order.
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            UpdaterKey measurePolicyKey = ComposeUiNode.Companion.getSetMeasurePolicy();
            RegexMatching.update(measurePolicyKey, composer, boxPolicy);
            UpdaterKey localsKey = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            RegexMatching.update(localsKey, composer, boxLocals);
            Integer hashValue = hashCode;
            UpdaterKey keyHashKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
            RegexMatching.update(keyHashKey, composer, hashValue);
            UpdaterKey modifierKey = ComposeUiNode.Companion.getSetModifier();
            RegexMatching.update(modifierKey, composer, boxModifier);

            MutableState secondsState = this.secondsState;
            Integer seconds = (Integer) secondsState.getValue();
            Object secondsLabel = composer.rememberedValue();
            // Remembered with no key, so the seconds label mapper is created once and kept.
            if (secondsLabel == empty) {
                secondsLabel = new ValueMapper(14);
                composer.updateRememberedValue(secondsLabel);
            }
            // The countdown animates between successive seconds values, and null counts as one of
            // those values.
            ComposedModifierKt.animatedContent(seconds, null, (Function1) secondsLabel, center, "receipt-countdown", null,
                    ComposeUtils.countdownContent, composer, 1600896, 34);
            // Closes the centered square box; the full-size column that follows is its sibling.
            composer.endNode();

            Alignment.Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangements.DEFAULT, centerHorizontally, composer, 48);
            int columnHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, fill);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            RegexMatching.update(measurePolicyKey, composer, columnPolicy);
            RegexMatching.update(localsKey, composer, columnLocals);
            LazyListKt.setKeyHash(columnHash, composer, keyHashKey, composer);
            RegexMatching.update(modifierKey, composer, columnModifier);

            Tags tags = Tags.EMPTY;
            Modifier headerModifier;
            // Compact mode pads the header by 28. Otherwise the header is exactly margin tall and
            // fills the band above the square.
            if (compact != 0) {
                headerModifier = Paddings.padding(tags, 0.0F, 28.0F, 1);
            } else {
                headerModifier = SizeModifiers.height(tags, margin);
            }

            MeasurePolicy headerPolicy = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
            int headerHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap headerLocals = composer.getCurrentCompositionLocalMap();
            Modifier headerContent = ComposedModifierKt.materializeModifier(composer, headerModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            RegexMatching.update(measurePolicyKey, composer, headerPolicy);
            RegexMatching.update(localsKey, composer, headerLocals);
            LazyListKt.setKeyHash(headerHash, composer, keyHashKey, composer);
            RegexMatching.update(modifierKey, composer, headerContent);

            // Line breaks in the headline become spaces.
            String headline = StringsKt.replace(LocalizedStrings.current.headline(), "\n", " ", false);
            ColorSet fontFamily = ThemeDefaults.defaultSet;
            FontWeight weightSemiBold = FontWeight.Companion.getSemiBold();
            long sizeSp = AppUtilities.sp(30);
            long sizeSp4 = AppUtilities.sp(36);
            int colorMode = ColorUtilsKt.mode;
            long contentColor = ColorUtilsKt.contentColor;

            TextShadow headlineShadow;
            if (compact != 0) {
                composer.startReplaceGroup(1474237367);
                headlineShadow = CaptureAnimations.textShadow(10.0F, composer);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1543249855);
                composer.endReplaceGroup();
                headlineShadow = null;
            }

            TextStyleSpec textStyle2 = new TextStyleSpec(contentColor, sizeSp, weightSemiBold, fontFamily, 0L,
                    headlineShadow, 3, sizeSp4, 16605144);
            // The headline gets 72 horizontal padding and is at most 720 wide.
            MaterialCalls.text(headline, SizeModifiers.widthIn(Paddings.padding(tags, 72.0F, 0.0F, 2), 0.0F, 720.0F, 1), 0L,
                    null, 0L, null, null, null, 0L, null, null, 0L, 2, false, 2, 0, null, textStyle2, composer, 48,
                    24960, 110588);
            composer.endNode();
            // A weight-1 spacer takes the leftover height, which pushes the actions column to the
            // bottom.
            SpacerKt.spacer(composer, new WeightModifier(1.0F, true));

            Modifier actionsModifier;
            if (compact != 0) {
                actionsModifier = Paddings.paddingSides(tags, 0.0F, 0.0F, 0.0F, 20.0F, 7);
            } else {
                actionsModifier = SizeModifiers.height(tags, margin);
            }

            MeasurePolicy actionsPolicy = ColumnKt.columnMeasurePolicy(new ShapeSpec(10.0F, false, new ShapeClipPath(9)),
                    centerHorizontally, composer, 54);
            int actionsHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap actionsLocals = composer.getCurrentCompositionLocalMap();
            Modifier actionsContent = ComposedModifierKt.materializeModifier(composer, actionsModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            RegexMatching.update(measurePolicyKey, composer, actionsPolicy);
            RegexMatching.update(localsKey, composer, actionsLocals);
            LazyListKt.setKeyHash(actionsHash, composer, keyHashKey, composer);
            RegexMatching.update(modifierKey, composer, actionsContent);

            // Both action animations share this fixed 400 by 88 slot and overlay each other.
            Modifier slotModifier = SizeModifiers.height(SizeModifiers.width(tags, 400.0F), 88.0F);
            MeasurePolicy slotPolicy = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
            int slotHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap slotLocals = composer.getCurrentCompositionLocalMap();
            Modifier slotContent = ComposedModifierKt.materializeModifier(composer, slotModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            RegexMatching.update(measurePolicyKey, composer, slotPolicy);
            RegexMatching.update(localsKey, composer, slotLocals);
            LazyListKt.setKeyHash(slotHash, composer, keyHashKey, composer);
            RegexMatching.update(modifierKey, composer, slotContent);

            MutableState errorState = this.errorState;
            MutableState subtitleState = this.subtitleState;
            MutableState hasReceiptState = this.hasReceiptState;
            MutableState visibleState = this.visibleState;
            MutableState expandedState = this.expandedState;
            CoroutineScope sizes = this.sizes;
            ValueSource offsetState = this.offsetState;
            // The first content shows only when there is neither an image nor countdown seconds,
            // and the second only when there is an image. The two are never visible together.
            CaptureAnimations.animatedVisibility(
                    (Painter) receiptState.getValue() == null && (Integer) secondsState.getValue() == null,
                    Anim.fadeIn(CaptureAnimations.animationSpec(0.42F, 0.78F), 2)
                            .plus(Anim.scaleIn(0.4F, CaptureAnimations.animationSpec(0.42F, 0.78F))),
                    Anim.fadeOut(CaptureAnimations.animationSpec(0.42F, 0.78F), 2)
                            .plus(Anim.scaleOut(CaptureAnimations.animationSpec(0.42F, 0.78F), 0.4F, 4)),
                    ComposableLambdaKt.rememberComposableLambda(1657532534, true,
                            new ReceiptContent(sizes, receipt, offsetState, scrollState, this.alignState,
                                    loadingState, visibleState, secondsState, receiptState, expandedState,
                                    errorState, subtitleState, hasReceiptState), composer, 54),
                    composer, 3072);

            boolean hasReceipt = (Painter) receiptState.getValue() != null;
            AnimSpec fadeInSpec = Anim.fadeIn(CaptureAnimations.animationSpec(0.42F, 0.78F), 2);
            EasingSpec enterEasing = CaptureAnimations.animationSpec(0.42F, 0.78F);
            // The enter and exit mappers take separate remembered slots, so the order of
            // rememberedValue calls must stay fixed across recompositions.
            Object enterMapper = composer.rememberedValue();
            if (enterMapper == empty) {
                enterMapper = new ValueMapper(17);
                composer.updateRememberedValue(enterMapper);
            }
            Function1 enterMapperLambda = (Function1) enterMapper;
            ValueLambda enterValue = new ValueLambda(3, enterMapperLambda);
            AnimSpec enterSpec = fadeInSpec.plus(new AnimSpec(new ScaleSpec(null,
                    new KeyBuilderSpec(enterValue, enterEasing), null, null, null, 125)));
            ExitSpec fadeOutSpec = Anim.fadeOut(CaptureAnimations.animationSpec(0.42F, 0.78F), 2);
            EasingSpec exitEasing = CaptureAnimations.animationSpec(0.42F, 0.78F);
            Object exitMapper = composer.rememberedValue();
            if (exitMapper == empty) {
                exitMapper = new ValueMapper(17);
                composer.updateRememberedValue(exitMapper);
            }
            Function1 exitMapperLambda = (Function1) exitMapper;
            ValueLambda exitValue = new ValueLambda(5, exitMapperLambda);
            CaptureAnimations.animatedVisibility(hasReceipt, enterSpec,
                    fadeOutSpec.plus(new ExitSpec(new ScaleSpec(null, new KeyBuilderSpec(exitValue, exitEasing), null,
                            null, null, 125))),
                    ComposableLambdaKt.rememberComposableLambda(1911898591, true,
                            new ReceiptDetails(sizes, this.receiptTitle, this.onTap, this.palette, this.tag,
                                    this.showBorder, this.shape, visibleState, receiptState, errorState,
                                    subtitleState, hasReceiptState), composer, 54),
                    composer, 3072);
            composer.endNode();

            String subtitle = (String) subtitleState.getValue();
            // A null subtitle renders as a single space, so the text node is always composed.
            String text3 = subtitle == null ? " " : subtitle;
            long text5 = AppUtilities.sp(15);
            long size4 = AppUtilities.sp(21);

            long text2;
            // Uses the accent color once a receipt exists, and otherwise the content color at 70%
            // alpha.
            if ((Boolean) hasReceiptState.getValue()) {
                text2 = this.typography.accent;
            } else {
                text2 = ColorUtilsKt.withAlpha(0.7F, contentColor);
            }

            TextShadow subtitleShadow;
            if (compact != 0) {
                composer.startReplaceGroup(108406278);
                subtitleShadow = CaptureAnimations.textShadow(8.0F, composer);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-934341615);
                composer.endReplaceGroup();
                subtitleShadow = null;
            }

            TextStyleSpec style4 = new TextStyleSpec(text2, text5, null, fontFamily, 0L, subtitleShadow,
                    3, size4, 16605148);
            MaterialCalls.text(text3, Paddings.padding(tags, 24.0F, 0.0F, 2), 0L, null, 0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, style4, composer, 48, 0, 131068);
            // Closes the actions column, then the outer full-size column.
            composer.endNode();
            composer.endNode();

            // The close button is a 42 circle inset 18 at the close alignment, on a 16% alpha
            // fill, holding a 24 icon.
            Modifier closeModifier = ClipKt.clip(SizeModifiers.size(
                    Paddings.paddingAll(scope.align(AlignmentConstants.CLOSE_ALIGNMENT), 18.0F), 42.0F), RoundShapes.FULL);
            long dimColor = ColorUtilsKt.withAlpha(0.16F, contentColor);
            ShapeKind shapes = MediaUtils.defaultShape;
            Modifier closeBackground = ComposeUtils.background(closeModifier, dimColor, shapes);
            Padding padding = new Padding(0);
            Function0 onDismiss = this.onDismiss;
            boolean changed = composer.changed(onDismiss);
            Object dismissAction = composer.rememberedValue();
            // Rebuilt only when onDismiss changes. The expandedState captured at first creation is
            // kept.
            if (changed || dismissAction == empty) {
                dismissAction = new OnDismissLambda(onDismiss, expandedState, 6);
                composer.updateRememberedValue(dismissAction);
            }
            Modifier touch = WrDefaults.clickable(closeBackground, false, null, padding, (Function0) dismissAction, 11);

            Object closeSemantics = composer.rememberedValue();
            if (closeSemantics == empty) {
                closeSemantics = new ValueMapper(15);
                composer.updateRememberedValue(closeSemantics);
            }
            Modifier clickableModifier = SemanticsKt.semantics(touch, false, (Function1) closeSemantics);

            MeasurePolicy contentPolicy = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
            int compositeHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier contentModifier = ComposedModifierKt.materializeModifier(composer, clickableModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            RegexMatching.update(measurePolicyKey, composer, contentPolicy);
            RegexMatching.update(localsKey, composer, localMap);
            LazyListKt.setKeyHash(compositeHash, composer, keyHashKey, composer);
            RegexMatching.update(modifierKey, composer, contentModifier);
            IconView.icon(CloseIcons.close(), null, SizeModifiers.size(tags, 24.0F), contentColor, composer, 3504, 0);
            composer.endNode();

            // The edge indicator shows only while there is no image.
            if ((Painter) receiptState.getValue() == null) {
                composer.startReplaceGroup(1100048250);
                // Ordinals 1 to 4 map to Top, Bottom, Left and Right. For ordinal 0, edge index 1,
                // 2 and 3 give Left, Bottom and Right, and any other index gives Top.
                int ordinal = this.position.ordinal();
                Edge edge = Edge.Top;
                Edge bottom = Edge.Bottom;
                Edge left = Edge.Left;
                Edge right = Edge.Right;
                // The first position follows the edge index instead of a fixed edge
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal == 2) {
                            edge = bottom;
                        } else if (ordinal == 3) {
                            edge = left;
                        } else {
                            // Only ordinals 0 to 4 are handled; any other goes to noBranch.
                            if (ordinal != 4) {
                                WhenMapping.noBranch();
                                return null;
                            }
                            edge = right;
                        }
                    }
                } else {
                    int index = this.edgeIndex;
                    if (index == 1) {
                        edge = left;
                    } else if (index == 2) {
                        edge = bottom;
                    } else if (index == 3) {
                        edge = right;
                    }
                }

                CaptureAnimations.edgeIndicator(edge, composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1100125130);
                composer.endReplaceGroup();
            }

            // The overlay box appears only for a positive offset. It is filled with the content
            // color and moved by the offset layer.
            if (((Number) offsetState.current()).floatValue() > 0.0F) {
                composer.startReplaceGroup(1100163291);
                boolean offsetChanged = composer.changedInstance(offsetState);
                Object offsetLayer = composer.rememberedValue();
                if (offsetChanged || offsetLayer == empty) {
                    offsetLayer = new OffsetLambda(offsetState, 1);
                    composer.updateRememberedValue(offsetLayer);
                }
                BoxKt.box(ComposeUtils.background(ComposeUtils.layer(fill, (Function1) offsetLayer), contentColor, shapes),
                        composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1100362218);
                composer.endReplaceGroup();
            }
        } else {
            // On a skip nothing is emitted and the previous content stays.
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
