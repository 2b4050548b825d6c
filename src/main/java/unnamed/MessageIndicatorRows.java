/*
 * Compose UI code for a row of selectable labelled indicators. drawVariantIndicators measures each
 * label, turns the widths into running offsets and a total, and picks the selected id. It then
 * animates the highlight's x position and width and passes everything to a boxWithConstraints
 * content lambda. drawIndicatorRow emits one row node with a centred, badge-decorated box per
 * item. Each box's width comes from a pixel list read by position. Both functions register a
 * restart lambda with the same arguments so the runtime can recompose them.
 */
package unnamed;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public abstract class MessageIndicatorRows {
    /**
     * The one label style used both for measuring widths and for drawing text, so measured widths
     * match what is drawn.
     */
    public static final TextStyle defaultTextStyle;
    public static final CubicBezierEasing easeInOutCurve;

    static {
        TypefaceSpec typeface = TypefaceDefaults.DEFAULT;
        FontWeight fontWeight = FontWeight.SemiBold2;
        long textSize = ThemeValues.labelTextSize;
        long lineHeight = ThemeValues.labelLineHeight;
        defaultTextStyle = new TextStyle(0L, textSize, fontWeight, typeface, 0L, null, 3, lineHeight, 16613337);
        // Control points (0.42, 0) and (0.58, 1) give a symmetric ease-in-out curve, used for the
        // 250 ms indicator tween below.
        easeInOutCurve = new CubicBezierEasing(0.42F, 0.0F, 0.58F, 1.0F);
    }

    /**
     * sizes is indexed by item position, not id, and must have at least as many entries as items.
     * A shorter list makes sizes.get throw. Each entry is a width in pixels.
     */
    public static final void drawIndicatorRow(ArrayList items, int selectedId, List sizes,
                                              long unselectedColor, long selectedColor,
                                              ContentLambda onClickCallback,
                                              Composer composer, int changed) {
        // The four node setters are fetched once and applied both to the row node and to every
        // item box.
        Function2 containerSetter = ComposeUiNode.Companion.getSetModifier();
        Function2 updateCounter = ComposeUiNode.Companion.getSetCompositeKeyHash();
        Function2 scopeSetter = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
        Function2 policySetter = ComposeUiNode.Companion.getSetMeasurePolicy();
        composer.startReplaceGroup(-716737231);

        // Bit flags recording which parameters changed since the last composition.
        int stateChanged = changed | (composer.changed(items) ? 4 : 2)
                | (composer.changed(selectedId) ? 32 : 16)
                | (composer.changed(sizes) ? 256 : 128)
                | (composer.changed(unselectedColor) ? 2048 : 1024)
                | (composer.changed(selectedColor) ? 16384 : 8192)
                | (composer.changedInstance(onClickCallback) ? 131072 : 65536);

        // The body runs unless the masked change bits show every parameter unchanged, in which
        // case the group is skipped.
        if (composer.shouldExecute((stateChanged & 74899) != 74898, stateChanged & 1)) {
            Density density = (Density) composer.consume(CompositionLocals.LocalDensity);

            // The row fills the available height.
            Modifier rowModifier = SemanticsModifiers.semantics(SizeKt.fillMaxHeight(Modifier.Companion, 1.0f), false, new SemanticsLambda(16));

            Alignment1D alignment = ColorHelper.MIDDLE_EDGE;
            MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), alignment, composer, 48);

            int rowHash = Long.hashCode(composer.getCompositeKeyHashCode());
            Scope scope = composer.buildContext();
            Modifier currentModifier = KeyBuilder.materialize(composer, rowModifier);

            ScreenDefaults.defaultKey.getClass();

            // On first composition a node is created; on later ones the existing node is reused.
            // Measure policy, composition locals, key hash and modifier are then written onto it
            // in either case.
            composer.startNode();
            boolean shouldCreate = composer.getInserting();
            NodeConstructor constructor = Flag.CONSTRUCTOR;

            if (shouldCreate) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }

            RegexMatching.set(policySetter, composer, rowMeasurePolicy);
            RegexMatching.set(scopeSetter, composer, scope);
            NodeUpdates.set(updateCounter, composer, rowHash);
            RegexMatching.set(containerSetter, composer, currentModifier);

            composer.startReplaceableGroup(-1856070975);

            // index counts positions so sizes can be read in step with items.
            int index = 0;
            Iterator iterator = items.iterator();

            while (iterator.hasNext()) {
                Object element = iterator.next();
                int currentIndex = index++;

                // A negative value means the counter wrapped past Int.MAX_VALUE, which raises
                // Kotlin's index overflow error.
                if (currentIndex < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }

                IndicatorItem item = (IndicatorItem) element;

                int itemIndex = item.id;
                // Selection compares the item's id with selectedId; it does not use the item's
                // position.
                boolean isSelected = itemIndex == selectedId;

                // For example, 216 px at density 3 becomes a 72 dp width for this item's box.
                float d = density.intPxToDp(((Number) sizes.get(currentIndex)).intValue());

                Modifier sizeModifier = LayoutCalls.width(Tags.EMPTY, d);

                Modifier baseModifier = sizeModifier.then(SizeKt.fillMaxHeight(Modifier.Companion, 1.0f));

                boolean isEnabled = item.enabled;

                // A changed item id, or nothing remembered yet, yields a fresh default state from
                // MessageFormats.createDefaultState.
                boolean skip = composer.changed(itemIndex);
                Object state = composer.rememberedValue();
                Object emptyMarker = Composer.Companion.getEmpty();

                if (skip || state == emptyMarker) {
                    state = MessageFormats.createDefaultState(composer);
                }

                IndicatorState indicatorState = (IndicatorState) state;

                PaddingValuesHolder innerPadding = new PaddingValuesHolder(4);

                // 458752 masks onClickCallback's change slot, and 131072 is the bit set when the
                // caller reports it changed. In that case, or when the item changes, the click
                // handler is rebuilt and remembered.
                int flags = stateChanged & 458752;
                boolean action = (flags == 131072) | composer.changed(item);

                Object callbackRef = composer.rememberedValue();
                if (action || callbackRef == emptyMarker) {
                    callbackRef = new IndicatorClickHandler(25, onClickCallback, item);
                    composer.updateRememberedValue(callbackRef);
                }

                // The badge modifier adds selection, indicator state, enabled flag, padding and
                // the remembered click handler on top of the width and height modifiers.
                Modifier combinedModifier = DelayHelper.createBadge(baseModifier, isSelected, indicatorState, null, isEnabled, innerPadding, (Function0) callbackRef);

                // Each item box centres its label.
                MeasurePolicy boxPolicy = ScopeFactory.box(ColorHelper.CENTER, false);
                int boxHash = Long.hashCode(composer.getCompositeKeyHashCode());
                Scope boxScope = composer.buildContext();
                Modifier boxModifier = KeyBuilder.materialize(composer, combinedModifier);

                ScreenDefaults.defaultKey.getClass();

                composer.startNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }

                RegexMatching.set(policySetter, composer, boxPolicy);
                RegexMatching.set(scopeSetter, composer, boxScope);
                NodeUpdates.set(updateCounter, composer, boxHash);
                RegexMatching.set(containerSetter, composer, boxModifier);

                String label = item.label;

                boolean textSelected = item.enabled;
                // Disabled items draw their label at 42% opacity; enabled ones are fully opaque.
                float alpha = 0.42f;

                if (textSelected) {
                    alpha = 1.0f;
                }

                Modifier textModifier = AnimationUtil.alpha(Tags.EMPTY, alpha);

                // Selection only chooses between the two caller colours; enabled state affects
                // alpha alone.
                long textColor = isSelected ? selectedColor : unselectedColor;

                // Drawn with defaultTextStyle, the same style drawVariantIndicators measures with,
                // so the label fits the width computed there.
                MaterialCalls.text(
                        label,
                        textModifier,
                        textColor,
                        null,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        1,
                        false,
                        1,
                        0,
                        null,
                        defaultTextStyle,
                        composer,
                        0,
                        12610944,
                        102392
                );

                // Closes the item box opened for this item.
                composer.endNode();
            }

            // Closes the item group, then the row node opened before the loop.
            composer.endReplaceGroup();
            composer.endNode();
        } else {
            // Skipped compositions keep the previously emitted row unchanged.
            composer.skipToGroupEnd();
        }

        // When the runtime supplies a restart scope, it receives a lambda with the same arguments
        // so this function can be called again on recomposition.
        ScopeUpdateScope updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            updateScope.updateScope(new IndicatorRowsUpdate(items, selectedId, sizes, unselectedColor, selectedColor, onClickCallback, changed));
        }
    }

    /**
     * Computes segment widths, offsets, total width and the selected index, animates the
     * highlight, and renders through boxWithConstraints. An empty list draws nothing.
     */
    public static final void drawVariantIndicators(ArrayList list, Integer selectedId,
                                                   long unselectedColor, long selectedColor,
                                                   long trackColor, long labelColor,
                                                   String variantName,
                                                   ContentLambda onClickCallback,
                                                   Modifier modifier, Composer composer, int changed) {

        // getClass throws NullPointerException at once if variantName or onClickCallback is null.
        variantName.getClass();
        onClickCallback.getClass();

        composer.startReplaceGroup(-174745055);

        // Each parameter contributes two change bits: the higher one means changed and the lower
        // one means unchanged.
        int flags = changed | (composer.changed(list) ? 4 : 2)
                | (composer.changed(selectedId) ? 32 : 16)
                | (composer.changed(unselectedColor) ? 256 : 128)
                | (composer.changed(selectedColor) ? 2048 : 1024)
                | (composer.changed(trackColor) ? 16384 : 8192)
                | (composer.changed(labelColor) ? 131072 : 65536)
                | (composer.changedInstance(onClickCallback) ? 8388608 : 4194304)
                | (composer.changed(modifier) ? 67108864 : 33554432);

        if (composer.shouldExecute((flags & 37823635) != 37823634, flags & 1)) {
            // An empty list ends the restart group early and returns. lastOf and the offsets and
            // widths lookups below need at least one item.
            if (list.isEmpty()) {
                ScopeUpdateScope updateScope = composer.endRestartGroup();
                if (updateScope != null) {
                    updateScope.updateScope(new VariantIndicatorsUpdate(list, selectedId, unselectedColor, selectedColor, trackColor, labelColor, variantName, onClickCallback, modifier, changed, 0));
                    return;
                }
                return;
            }

            Density density = (Density) composer.consume(CompositionLocals.LocalDensity);
            TextMeasurer textMeasurer = ProvideTextMeasurer.rememberTextMeasurer(composer);

            int trackHeight = ThemeValues.indicatorHeight;
            // Every segment is at least 72 dp wide, and each label gets 32 dp added to its
            // measured width.
            int minWidth = density.dpToRoundedPx(72.0f);
            int horizontalPadding = density.dpToRoundedPx(32.0f);

            // Set when the caller passed a different item list.
            int listFlags = flags & 14;
            // Widths are re-measured when the list, the text measurer or the density changes,
            // since each affects pixel widths.
            boolean shouldMeasure = listFlags == 4 | composer.changed(textMeasurer) | composer.changed(density);
            Object measuredWidthsKey = composer.rememberedValue();

            Object emptyMarker = Composer.Companion.getEmpty();

            if (shouldMeasure || measuredWidthsKey == emptyMarker) {
                ArrayList<Integer> widths = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
                measuredWidthsKey = widths;

                Iterator iterator = list.iterator();
                while (iterator.hasNext()) {
                    IndicatorItem item = (IndicatorItem) iterator.next();
                    AnnotatedString annotatedString = new AnnotatedString(item.label);

                    long constraints = ConstraintsKt.createConstraints(0, 0, 0, 0, 15);
                    LayoutDirection layoutDirection = textMeasurer.layoutDirection;
                    Density measureDensity = textMeasurer.density;
                    FontFamilyResolver fontFamilyResolver = textMeasurer.fontFamilyResolver;

                    long resolvedSize = TextMeasurer.measure(
                            textMeasurer,
                            annotatedString,
                            defaultTextStyle,
                            constraints,
                            layoutDirection,
                            measureDensity,
                            fontFamilyResolver,
                            32
                    ).size;

                    // A measured size packs the width into its upper 32 bits, so shifting right by
                    // 32 yields the label width in pixels.
                    int textWidthPx = (int) (resolvedSize >> 32);
                    // At density 2, minWidth is 144 px and the padding is 64 px. A 50 px label
                    // gives max(144, 114) = 144, and a 120 px label gives 184.
                    int finalWidth = Math.max(minWidth, (int) Math.ceil(textWidthPx) + horizontalPadding);

                    widths.add(finalWidth);
                }
                // The widths list is stored only after every item is measured, and it keeps list
                // order.
                composer.updateRememberedValue(measuredWidthsKey);
            }

            List widths = (List) measuredWidthsKey;
            boolean widthsChanged = composer.changed(widths);
            Object segmentOffsetsKey = composer.rememberedValue();

            // Each offset is the sum of all earlier widths. For example, widths [144, 184, 150]
            // give offsets [0, 144, 328].
            if (widthsChanged || segmentOffsetsKey == emptyMarker) {
                ArrayList<Integer> offsets = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(widths, 10));
                segmentOffsetsKey = offsets;
                int runningTotal = 0;

                Iterator iterator = widths.iterator();
                while (iterator.hasNext()) {
                    int nextTotal = ((Number) iterator.next()).intValue() + runningTotal;
                    offsets.add(runningTotal);
                    runningTotal = nextTotal;
                }
                composer.updateRememberedValue(segmentOffsetsKey);
            }

            List offsets = (List) segmentOffsetsKey;
            boolean changedWidths = composer.changed(widths);
            Object totalWidthKey = composer.rememberedValue();

            // The total is the sum of all widths; the example above totals 478 px.
            if (changedWidths || totalWidthKey == emptyMarker) {
                widths.getClass();
                Iterator iterator = widths.iterator();

                int sum = 0;
                while (iterator.hasNext()) {
                    sum += ((Number) iterator.next()).intValue();
                }

                totalWidthKey = sum;
                composer.updateRememberedValue(totalWidthKey);
            }

            int totalWidth = ((Number) totalWidthKey).intValue();
            Integer effectiveSelectedId = selectedId;

            // Keep the requested id only if some item carries it.
            if (selectedId != null) {
                int selectedInt = selectedId.intValue();

                boolean match = false;
                if (!list.isEmpty()) {
                    Iterator iterator = list.iterator();
                    while (iterator.hasNext()) {
                        if (((IndicatorItem) iterator.next()).id == selectedInt) {
                            match = true;
                            break;
                        }
                    }
                }

                if (!match) {
                    effectiveSelectedId = null;
                }
            }

            // Without a usable requested id, the first enabled item is chosen. If none is enabled,
            // the last item is chosen, so ids 3, 5, 7 all disabled select 7.
            if (effectiveSelectedId == null) {
                IndicatorItem selectedItem = null;

                Iterator iterator = list.iterator();
                while (iterator.hasNext()) {
                    IndicatorItem item = (IndicatorItem) iterator.next();
                    if (item.enabled) {
                        selectedItem = item;
                        break;
                    }
                }

                if (selectedItem != null) {
                    effectiveSelectedId = selectedItem.id;
                } else {
                    effectiveSelectedId = ((IndicatorItem) CollectionsKt.lastOf(list)).id;
                }
            }

            // Finds the position of the chosen id. A miss gives -1, which is clamped to 0 so the
            // offsets and widths lookups stay in range.
            int indexOfSelected = 0;
            Iterator indexIterator = list.iterator();
            while (true) {
                if (!indexIterator.hasNext()) {
                    indexOfSelected = -1;
                    break;
                }
                if (((IndicatorItem) indexIterator.next()).id == effectiveSelectedId.intValue()) {
                    break;
                }
                indexOfSelected++;
            }
            if (indexOfSelected < 0) {
                indexOfSelected = 0;
            }

            // The animating flag starts false and is replaced with a new false state whenever the
            // list changes.
            boolean isAnimateInit = listFlags == 4;
            Object valueKey = composer.rememberedValue();
            if (isAnimateInit || valueKey == emptyMarker) {
                valueKey = KioskUtilsKt.wrapInState(Boolean.FALSE);
                composer.updateRememberedValue(valueKey);
            }
            MutableState isAnimating = (MutableState) valueKey;

            // The integer trigger state starts at 0 and is recreated when the list changes.
            boolean isTrigger = listFlags == 4;
            Object triggerKey = composer.rememberedValue();
            if (isTrigger || triggerKey == emptyMarker) {
                triggerKey = ComposeSetKt.createState(0, composer);
            }
            PollingDelegate animTrigger = (PollingDelegate) triggerKey;

            AnimationScope totalWidthState = KeyBuilder.rememberAnimationScope(composer);

            AnimationSpec animSpec;
            // A 250 ms tween with easeInOutCurve is used only while isAnimating is true; otherwise
            // the spec from createEmptyState applies.
            if ((Boolean) isAnimating.getValue()) {
                animSpec = ComposeUtils.createTweenSpec(250, 2, easeInOutCurve);
            } else {
                animSpec = ComposeUtils.createEmptyState();
            }

            // The highlight's left edge and width animate toward the selected segment's offset and
            // width, for example 144 and 184 for the second segment above.
            State targetX = AnimationKt.animateInt(((Number) offsets.get(indexOfSelected)).intValue(), animSpec, "variantIndicatorX", composer, 3072);
            State targetWidth = AnimationKt.animateInt(((Number) widths.get(indexOfSelected)).intValue(), animSpec, "variantIndicatorWidth", composer, 3072);

            // LaunchedEffect restarts its coroutine when any key changes: selected position,
            // trigger value, total width or the animation scope's max value.
            Object[] effectKeys = {indexOfSelected, animTrigger.getIntValue(), totalWidth, totalWidthState.maxValue.getIntValue()};
            boolean changedKey = composer.changed(animTrigger) | composer.changed(totalWidthState)
                    | composer.changedInstance(offsets) | composer.changed(indexOfSelected)
                    | composer.changedInstance(widths) | composer.changed(isAnimating);
            Object changedKeyRef = composer.rememberedValue();

            // The effect body is rebuilt when any state or list it captures changes, so a
            // restarted effect sees current values.
            if (changedKey || changedKeyRef == emptyMarker) {
                changedKeyRef = new IndicatorEffect(totalWidthState, offsets, indexOfSelected, widths, animTrigger, isAnimating, null);
                composer.updateRememberedValue(changedKeyRef);
            }

            EffectsKt.LaunchedEffect(effectKeys, (Function2) changedKeyRef, composer, 0);

            // Converts the total segment width from pixels to dp for the content lambda.
            float parentWidthDp = density.intPxToDp(totalWidth);
            int indicatorTrackHeight = ThemeValues.indicatorHeight;
            // Both values are 2 dp rounded to whole pixels.
            int labelWidthPx = density.dpToRoundedPx(2.0f);
            int labelHeightPx = density.dpToRoundedPx(2.0f);

            // Shifting by 24 and masking with 14 moves the modifier's change bits into the slot
            // for boxWithConstraints' first argument.
            ArrangementConstants.boxWithConstraints(modifier, ColorHelper.CENTER,
                    ComposableLambdaKt.rememberComposableLambda(-422260341, true,
                            new VariantIndicatorContent(parentWidthDp, unselectedColor, animTrigger, totalWidthState, targetX, labelWidthPx, labelHeightPx, density, selectedColor, list, effectiveSelectedId, widths, trackColor, labelColor, onClickCallback, targetWidth), composer, 54),
                    composer, (flags >> 24 & 14) | 3120, 4);
        } else {
            // Skipped compositions reuse the previous indicator UI.
            composer.skipToGroupEnd();
        }

        ScopeUpdateScope updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            // Registers the restart lambda on the normal path. The final argument 1 differs from
            // the 0 used on the empty-list return.
            updateScope.updateScope(new VariantIndicatorsUpdate(list, selectedId, unselectedColor, selectedColor, trackColor, labelColor, variantName, onClickCallback, modifier, changed, 1));
        }
    }

}
