/*
 * Bundles many unrelated three-argument lambdas into one Function3 class and picks the body by the
 * id fixed at construction. Most bodies are composable content taking a receiver, the Composer and
 * an int of change flags. They ask composer.shouldExecute whether to emit anything, call
 * skipToGroupEnd otherwise, and return Unit. Case 0 turns a payment step into a choice card, and
 * case 2 is a layout measure block that returns the measured layout instead of Unit. Most other
 * cases each draw one text Cell whose string comes from DefaultDispatcherHolder.instance.
 */
package unnamed;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.EmptyList;

public final class ComposeLambdaDispatcher implements Function3 {
    /**
     * Fixed per instance, and invoke branches on it at every call; the casts applied to the three
     * arguments depend on it, so arguments shaped for a different id end in a ClassCastException.
     */
    public final int id;

    public ComposeLambdaDispatcher(int i) {
        this.id = i;
    }

    @Override // unnamed.CertificateChainCleaner2
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Tags.INSTANCE is the starting value that cases 6 and 22 build their layout chains on.
        Tags tags = Tags.INSTANCE;
        Unit unit = Unit.INSTANCE;
        boolean falseValue = false;
        switch (this.id) {
            case 0:
                PaymentStep step = (PaymentStep) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                Intrinsics.checkNotNullParameter(step, "step");
                // Bits 1 and 2 are clear when the caller did not report whether step changed; the
                // composer is then asked directly, adding 4 when the ordinal changed and 2 when it
                // did not.
                if ((intValue & 6) == 0) {
                    intValue |= composer.changed(step.ordinal()) ? 4 : 2;
                }
                // shouldExecute gets false only when flags & 19 equal 18: bit 1 set, bit 4 set and
                // bit 0 clear. Example: incoming 16 with an unchanged step becomes 18, so the card
                // is skipped; with a changed step it becomes 20, 20 & 19 is 16, and the card is
                // drawn.
                if (composer.shouldExecute((intValue & 19) != 18 ? true : falseValue, intValue & 1)) {
                    // The ordinal picks one of seven fixed card descriptions, each pairing an id
                    // string and icon with fixed numbers and a shape object.
                    int ordinal = step.ordinal();
                    // Every card except the success card gets this empty list in its last
                    // argument.
                    EmptyList emptyList = EmptyList.INSTANCE;
                    ChoiceOption choiceOption;
                    // the long arguments hold two floats, the first in the high 32 bits
                    switch (ordinal) {
                        case 0:
                            // Example: the bits of 0.39f fill the upper half, and masking 0.45f's
                            // bits with 4294967295L keeps that int from sign-extending into the
                            // upper half.
                            choiceOption = new ChoiceOption("pay_printing", (IconPainter) PaymentIcons.printing.getValue(), 1.5f, ((long) Float.floatToRawIntBits(0.39f) << 32) | (Float.floatToRawIntBits(0.45f) & 4294967295L), 0.4f, new PrintingShape(), emptyList);
                            break;
                        case 1:
                            choiceOption = new ChoiceOption("pay_preparing", (IconPainter) PaymentIcons.preparing.getValue(), 1.5f, ((long) Float.floatToRawIntBits(0.39f) << 32) | (Float.floatToRawIntBits(0.43f) & 4294967295L), 0.39f, new WaveShape(0.95f, 0.35f), emptyList);
                            break;
                        case 2:
                            choiceOption = new ChoiceOption("pay_tap", (IconPainter) PaymentIcons.tap.getValue(), 1.5f, ((long) Float.floatToRawIntBits(0.321f) << 32) | (Float.floatToRawIntBits(0.428f) & 4294967295L), 0.38f, new WaveShape(0.95f, 0.3f), emptyList);
                            break;
                        case 3:
                            choiceOption = new ChoiceOption("pay_processing", (IconPainter) PaymentIcons.processing.getValue(), 1.5f, ((long) Float.floatToRawIntBits(0.323f) << 32) | (Float.floatToRawIntBits(0.414f) & 4294967295L), 0.38f, ProcessingShape.INSTANCE, emptyList);
                            break;
                        case 4:
                            // Only the success card has a non-empty last list: one badge with its
                            // own icon, a rectangle of four fractions and another packed float
                            // pair.
                            choiceOption = new ChoiceOption("pay_success", (IconPainter) PaymentIcons.success.getValue(), 1.5f, ((long) Float.floatToRawIntBits(0.405f) << 32) | (Float.floatToRawIntBits(0.381f) & 4294967295L), 0.36f, new SuccessShape(0.2f, -0.1f), CollectionsKt.listOf(new SuccessBadge((IconPainter) PaymentIcons.successBadge.getValue(), new FloatRect(0.4948f, 0.1543f, 0.6888f, 0.5381f), ((long) Float.floatToRawIntBits(0.2f) << 32) | (Float.floatToRawIntBits(0.9f) & 4294967295L))));
                            break;
                        case 5:
                            // Same packing with the mask operands swapped; & is commutative, so
                            // the value is built the same way.
                            choiceOption = new ChoiceOption("pay_error", (IconPainter) PaymentIcons.error.getValue(), 1.5f, ((long) Float.floatToRawIntBits(0.38f) << 32) | (4294967295L & Float.floatToRawIntBits(0.47f)), 0.33f, new ErrorShape(), emptyList);
                            break;
                        case 6:
                            choiceOption = new ChoiceOption("pay_cancelled", (IconPainter) PaymentIcons.cancelled.getValue(), 1.5f, ((long) Float.floatToRawIntBits(0.39f) << 32) | (4294967295L & Float.floatToRawIntBits(0.42f)), 0.37f, new CancelledShape(), emptyList);
                            break;
                        default:
                            // An ordinal outside 0 to 6 is reported and makes invoke return null
                            // rather than Unit, with no card drawn.
                            Errors.reportUnknownStep();
                            return null;
                    }
                    // Draws the chosen card with the fillMax size modifier, passing 48 as the
                    // card's own change flags.
                    ChoiceCardKt.ChoiceCard(choiceOption, SizeModifiersKt.fillMax, composer, 48);
                } else {
                    // When nothing runs, skipToGroupEnd moves the composer past this group so its
                    // earlier output stays in place.
                    composer.skipToGroupEnd();
                }
                return unit;
            case 1:
                ContentHolder contentHolder = (ContentHolder) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                // The receiver is only null-checked; the body emits nothing but a Spacer.
                Intrinsics.checkNotNullParameter(contentHolder, "<this>");
                // The mask here is 17 and the receiver's flags are never computed. With flags 16,
                // flags & 17 is 16 and shouldExecute receives false. z holds the negated answer,
                // so true means skip.
                boolean z = !composer2.shouldExecute((intValue2 & 17) != 16 ? true : falseValue, intValue2 & 1);
                Unit unit2 = Unit.INSTANCE;
                if (!z) {
                    // Spacer gets the fillMax size modifier and change flags 6.
                    SpacerKt.Spacer(SizeModifiersKt.fillMax, composer2, 6);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit2;
            case 2:
                MeasureScope layout = (MeasureScope) obj;
                Measurable measurable = (Measurable) obj2;
                SizeKt constraints = (SizeKt) obj3;
                Intrinsics.checkNotNullParameter(layout, "$this$layout");
                Intrinsics.checkNotNullParameter(measurable, "measurable");
                // The width is read from the packed constraint value.
                int widthOf = SizeKt.widthOf(constraints.value);
                NullableStateFactory nullableStateFactory = StateFactories.instance;
                // Height is 1.05 times the width plus 13.333333 converted to pixels by
                // layout.toPx, truncated to int. Example: width 300, with toPx giving 40, yields
                // 315 + 40 = 355.
                int boxHeight = (int) ((widthOf * 1.05f) + layout.toPx(13.333333f));
                // Both sizes must be non-negative before fixed constraints are built; a negative
                // one reaches the precondition check with its message.
                if (!((widthOf >= 0 ? true : falseValue) & (boxHeight >= 0 ? true : falseValue))) {
                    Preconditions.check("width and height must be >= 0");
                }
                // widthOf is passed twice and boxHeight twice, so each axis allows a single size
                // and the child is measured at exactly widthOf by boxHeight.
                PositionedBox placeable = measurable.measure(ConstraintsKt.fixed(widthOf, widthOf, boxHeight, boxHeight));
                int heightOf = SizeKt.heightOf(constraints.value);
                PlacementBlock placementBlock = new PlacementBlock(placeable, 3);
                // The reported size uses the constraint's height rather than boxHeight, so the
                // child's measured height can differ from the height this layout claims. The
                // placeable is then positioned by the PlacementBlock built around it.
                return layout.layout(widthOf, heightOf, EmptyJson.INSTANCE, placementBlock);
            case 3:
                ComposableContent content = (ComposableContent) obj;
                Composer composer3 = (Composer) obj2;
                int intValue3 = ((Integer) obj3).intValue();
                // Same flag step as case 0, but changedInstance compares the content lambda object
                // itself rather than a value.
                if ((intValue3 & 6) == 0) {
                    intValue3 |= composer3.changedInstance(content) ? 4 : 2;
                }
                if (composer3.shouldExecute((intValue3 & 19) != 18 ? true : falseValue, intValue3 & 1)) {
                    // flags & 14 forwards bits 1 to 3 to the content so that its own skip test
                    // sees whether it changed.
                    content.invoke(composer3, intValue3 & 14);
                } else {
                    composer3.skipToGroupEnd();
                }
                return unit;
            case 4:
                TextSpec text = (TextSpec) obj;
                Composer composer4 = (Composer) obj2;
                int intValue4 = ((Integer) obj3).intValue();
                Intrinsics.checkNotNullParameter(text, "<this>");
                // The text cases from here on share one pattern: the receiver is only
                // null-checked, the 17/16 test alone decides whether to draw, and one Cell shows
                // one string.
                if (!composer4.shouldExecute((intValue4 & 17) != 16 ? true : falseValue, intValue4 & 1)) {
                    composer4.skipToGroupEnd();
                } else {
                    // The only Cell given a color, the palette's promo color read through
                    // LocalColorPalette. The default mask 262138 is 262142 minus 4, clearing bit 2
                    // to match the supplied third argument, while the other Cells leave every
                    // argument after the text at its default.
                    CellKt.Cell(DefaultDispatcherHolder.instance.getPromoText(), null, ((ColorPalette) composer4.consume(LocalsKt.LocalColorPalette)).promo, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer4, 0, 0, 262138);
                }
                return unit;
            case 5:
                TextSpec text2 = (TextSpec) obj;
                Composer composer5 = (Composer) obj2;
                int intValue5 = ((Integer) obj3).intValue();
                Intrinsics.checkNotNullParameter(text2, "<this>");
                if (!composer5.shouldExecute((intValue5 & 17) != 16 ? true : falseValue, intValue5 & 1)) {
                    composer5.skipToGroupEnd();
                } else {
                    // Only the text is supplied; 262142 has bits 1 to 17 set, marking every later
                    // argument as defaulted.
                    CellKt.Cell(DefaultDispatcherHolder.instance.getPrimaryText(), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer5, 0, 0, 262142);
                }
                return unit;
            case 6:
                PanelStyle style = (PanelStyle) obj;
                Composer composer6 = (Composer) obj2;
                int intValue6 = ((Integer) obj3).intValue();
                if ((intValue6 & 6) == 0) {
                    intValue6 |= composer6.changed(style) ? 4 : 2;
                }
                if (!composer6.shouldExecute((intValue6 & 19) != 18, intValue6 & 1)) {
                    composer6.skipToGroupEnd();
                } else {
                    BoxKt.Box(ComposeUtils.applyBackground(LayoutCalls.height(LayoutCalls.width(PaddingKt.padding(tags, 0.0f, Spacing.medium, 1), 1.0f), Spacing.small), style.color, MediaUtils.shape), composer6, 0);
                }
                return unit;
            case 7:
                // Casts the arguments but uses none of them and returns Unit, so this lambda draws
                // nothing.
                Placeholder Movie = (Placeholder) obj;
                Composer composer7 = (Composer) obj2;
                ((Integer) obj3).intValue();
                return unit;
            case 8:
                TextSpec text3 = (TextSpec) obj;
                Composer composer8 = (Composer) obj2;
                int intValue7 = ((Integer) obj3).intValue();
                Intrinsics.checkNotNullParameter(text3, "<this>");
                if (!composer8.shouldExecute((intValue7 & 17) != 16 ? true : falseValue, intValue7 & 1)) {
                    composer8.skipToGroupEnd();
                } else {
                    CellKt.Cell(DefaultDispatcherHolder.instance.getSecondaryText(), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer8, 0, 0, 262142);
                }
                return unit;
            case 9:
                TextSpec text4 = (TextSpec) obj;
                Composer composer9 = (Composer) obj2;
                int intValue8 = ((Integer) obj3).intValue();
                Intrinsics.checkNotNullParameter(text4, "<this>");
                if (!composer9.shouldExecute((intValue8 & 17) != 16 ? true : falseValue, intValue8 & 1)) {
                    composer9.skipToGroupEnd();
                } else {
                    CellKt.Cell(DefaultDispatcherHolder.instance.getHintText(), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer9, 0, 0, 262142);
                }
                return unit;
            case 10:
                TextSpec text5 = (TextSpec) obj;
                Composer composer10 = (Composer) obj2;
                int intValue9 = ((Integer) obj3).intValue();
                Intrinsics.checkNotNullParameter(text5, "<this>");
                if (!composer10.shouldExecute((intValue9 & 17) != 16 ? true : falseValue, intValue9 & 1)) {
                    composer10.skipToGroupEnd();
                } else {
                    CellKt.Cell(DefaultDispatcherHolder.instance.getTitleText(), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer10, 0, 0, 262142);
                }
                return unit;
            case 11:
                TextSpec text6 = (TextSpec) obj;
                Composer composer11 = (Composer) obj2;
                int intValue10 = ((Integer) obj3).intValue();
                Intrinsics.checkNotNullParameter(text6, "<this>");
                if (!composer11.shouldExecute((intValue10 & 17) != 16 ? true : falseValue, intValue10 & 1)) {
                    composer11.skipToGroupEnd();
                } else {
                    // One of nine cases (11, 14, 15, 17, 19, 20, 21, 26, 28) that show the same
                    // common text; they differ only in their id.
                    CellKt.Cell(DefaultDispatcherHolder.instance.getCommonText(), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer11, 0, 0, 262142);
                }
                return unit;
            case 12:
                TextSpec text7 = (TextSpec) obj;
                Composer composer12 = (Composer) obj2;
                int intValue11 = ((Integer) obj3).intValue();
                Intrinsics.checkNotNullParameter(text7, "<this>");
                if (!composer12.shouldExecute((intValue11 & 17) != 16 ? true : falseValue, intValue11 & 1)) {
                    composer12.skipToGroupEnd();
                } else {
                    // Supplies a semi-bold weight as the seventh argument: 262078 is 262142 minus
                    // 64, clearing bit 6, and the changed flags 1572864 equal 3 shifted left by
                    // 19, the bit group for that argument.
                    CellKt.Cell(DefaultDispatcherHolder.instance.getHighlightText(), null, 0L, null, 0L, null, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer12, 1572864, 0, 262078);
                }
                return unit;
            case 13:
                TextSpec text8 = (TextSpec) obj;
                Composer composer13 = (Composer) obj2;
                int intValue12 = ((Integer) obj3).intValue();
                Intrinsics.checkNotNullParameter(text8, "<this>");
                if (!composer13.shouldExecute((intValue12 & 17) != 16 ? true : falseValue, intValue12 & 1)) {
                    composer13.skipToGroupEnd();
                } else {
                    CellKt.Cell(DefaultDispatcherHolder.instance.getCaptionText(), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer13, 0, 0, 262142);
                }
                return unit;
            case 14:
                TextSpec text9 = (TextSpec) obj;
                Composer composer14 = (Composer) obj2;
                int intValue13 = ((Integer) obj3).intValue();
                Intrinsics.checkNotNullParameter(text9, "<this>");
                if (!composer14.shouldExecute((intValue13 & 17) != 16 ? true : falseValue, intValue13 & 1)) {
                    composer14.skipToGroupEnd();
                } else {
                    CellKt.Cell(DefaultDispatcherHolder.instance.getCommonText(), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer14, 0, 0, 262142);
                }
                return unit;
            case 15:
                TextSpec text10 = (TextSpec) obj;
                Composer composer15 = (Composer) obj2;
                int intValue14 = ((Integer) obj3).intValue();
                Intrinsics.checkNotNullParameter(text10, "<this>");
                if (!composer15.shouldExecute((intValue14 & 17) != 16 ? true : falseValue, intValue14 & 1)) {
                    composer15.skipToGroupEnd();
                } else {
                    CellKt.Cell(DefaultDispatcherHolder.instance.getCommonText(), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer15, 0, 0, 262142);
                }
                return unit;
            case 16:
                TextSpec text11 = (TextSpec) obj;
                Composer composer16 = (Composer) obj2;
                int intValue15 = ((Integer) obj3).intValue();
                Intrinsics.checkNotNullParameter(text11, "<this>");
                if (!composer16.shouldExecute((intValue15 & 17) != 16 ? true : falseValue, intValue15 & 1)) {
                    composer16.skipToGroupEnd();
                } else {
                    CellKt.Cell(DefaultDispatcherHolder.instance.getSummaryText(), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer16, 0, 0, 262142);
                }
                return unit;
            case 17:
                TextSpec text12 = (TextSpec) obj;
                Composer composer17 = (Composer) obj2;
                int intValue16 = ((Integer) obj3).intValue();
                Intrinsics.checkNotNullParameter(text12, "<this>");
                if (!composer17.shouldExecute((intValue16 & 17) != 16 ? true : falseValue, intValue16 & 1)) {
                    composer17.skipToGroupEnd();
                } else {
                    CellKt.Cell(DefaultDispatcherHolder.instance.getCommonText(), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer17, 0, 0, 262142);
                }
                return unit;
            case 18:
                TextSpec text13 = (TextSpec) obj;
                Composer composer18 = (Composer) obj2;
                int intValue17 = ((Integer) obj3).intValue();
                Intrinsics.checkNotNullParameter(text13, "<this>");
                if (!composer18.shouldExecute((intValue17 & 17) != 16 ? true : falseValue, intValue17 & 1)) {
                    composer18.skipToGroupEnd();
                } else {
                    CellKt.Cell(DefaultDispatcherHolder.instance.getNoteText(), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer18, 0, 0, 262142);
                }
                return unit;
            case 19:
                TextSpec text14 = (TextSpec) obj;
                Composer composer19 = (Composer) obj2;
                int intValue18 = ((Integer) obj3).intValue();
                Intrinsics.checkNotNullParameter(text14, "<this>");
                if (!composer19.shouldExecute((intValue18 & 17) != 16 ? true : falseValue, intValue18 & 1)) {
                    composer19.skipToGroupEnd();
                } else {
                    CellKt.Cell(DefaultDispatcherHolder.instance.getCommonText(), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer19, 0, 0, 262142);
                }
                return unit;
            case 20:
                TextSpec text15 = (TextSpec) obj;
                Composer composer20 = (Composer) obj2;
                int intValue19 = ((Integer) obj3).intValue();
                Intrinsics.checkNotNullParameter(text15, "<this>");
                if (!composer20.shouldExecute((intValue19 & 17) != 16 ? true : falseValue, intValue19 & 1)) {
                    composer20.skipToGroupEnd();
                } else {
                    CellKt.Cell(DefaultDispatcherHolder.instance.getCommonText(), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer20, 0, 0, 262142);
                }
                return unit;
            case 21:
                TextSpec text16 = (TextSpec) obj;
                Composer composer21 = (Composer) obj2;
                int intValue20 = ((Integer) obj3).intValue();
                Intrinsics.checkNotNullParameter(text16, "<this>");
                if (!composer21.shouldExecute((intValue20 & 17) != 16 ? true : falseValue, intValue20 & 1)) {
                    composer21.skipToGroupEnd();
                } else {
                    CellKt.Cell(DefaultDispatcherHolder.instance.getCommonText(), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer21, 0, 0, 262142);
                }
                return unit;
            case 22:
                String str = (String) obj;
                Composer composer22 = (Composer) obj2;
                int intValue21 = ((Integer) obj3).intValue();
                // getClass() throws NullPointerException on a null string, so it serves as the
                // null check.
                str.getClass();
                // The string's own flags go in bits 1 and 2, taken from composer.changed when the
                // caller left them clear.
                if ((intValue21 & 6) == 0) {
                    intValue21 |= composer22.changed(str) ? 4 : 2;
                }
                if (composer22.shouldExecute((intValue21 & 19) != 18 ? true : falseValue, intValue21 & 1)) {
                    // Label gets a width factor of 1.0f; 48 fills in flags for the modifier
                    // argument, and flags & 14 forwards the string's flags unchanged.
                    LabelKt.Label(str, LayoutCalls.width(tags, 1.0f), composer22, 48 | (intValue21 & 14));
                } else {
                    composer22.skipToGroupEnd();
                }
                return unit;
            case 23:
                TextSpec text17 = (TextSpec) obj;
                Composer composer23 = (Composer) obj2;
                int intValue22 = ((Integer) obj3).intValue();
                Intrinsics.checkNotNullParameter(text17, "<this>");
                if (!composer23.shouldExecute((intValue22 & 17) != 16 ? true : falseValue, intValue22 & 1)) {
                    composer23.skipToGroupEnd();
                } else {
                    // Shows a literal minus sign; the changed flags 6 set bits 1 and 2 for the
                    // text argument, where Cells whose string comes from a getter pass 0.
                    CellKt.Cell("\u2212", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer23, 6, 0, 262142);
                }
                return unit;
            case 24:
                TextSpec text18 = (TextSpec) obj;
                Composer composer24 = (Composer) obj2;
                int intValue23 = ((Integer) obj3).intValue();
                Intrinsics.checkNotNullParameter(text18, "<this>");
                if (!composer24.shouldExecute((intValue23 & 17) != 16 ? true : falseValue, intValue23 & 1)) {
                    composer24.skipToGroupEnd();
                } else {
                    CellKt.Cell(DefaultDispatcherHolder.instance.getFooterText(), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer24, 0, 0, 262142);
                }
                return unit;
            case 25:
                TextSpec text19 = (TextSpec) obj;
                Composer composer25 = (Composer) obj2;
                int intValue24 = ((Integer) obj3).intValue();
                Intrinsics.checkNotNullParameter(text19, "<this>");
                if (!composer25.shouldExecute((intValue24 & 17) != 16 ? true : falseValue, intValue24 & 1)) {
                    composer25.skipToGroupEnd();
                } else {
                    // Cases 25 and 27 both show the shared text.
                    CellKt.Cell(DefaultDispatcherHolder.instance.getSharedText(), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer25, 0, 0, 262142);
                }
                return unit;
            case 26:
                TextSpec text20 = (TextSpec) obj;
                Composer composer26 = (Composer) obj2;
                int intValue25 = ((Integer) obj3).intValue();
                Intrinsics.checkNotNullParameter(text20, "<this>");
                if (!composer26.shouldExecute((intValue25 & 17) != 16 ? true : falseValue, intValue25 & 1)) {
                    composer26.skipToGroupEnd();
                } else {
                    CellKt.Cell(DefaultDispatcherHolder.instance.getCommonText(), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer26, 0, 0, 262142);
                }
                return unit;
            case 27:
                TextSpec text21 = (TextSpec) obj;
                Composer composer27 = (Composer) obj2;
                int intValue26 = ((Integer) obj3).intValue();
                Intrinsics.checkNotNullParameter(text21, "<this>");
                if (!composer27.shouldExecute((intValue26 & 17) != 16 ? true : falseValue, intValue26 & 1)) {
                    composer27.skipToGroupEnd();
                } else {
                    CellKt.Cell(DefaultDispatcherHolder.instance.getSharedText(), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer27, 0, 0, 262142);
                }
                return unit;
            case 28:
                TextSpec text22 = (TextSpec) obj;
                Composer composer28 = (Composer) obj2;
                int intValue27 = ((Integer) obj3).intValue();
                Intrinsics.checkNotNullParameter(text22, "<this>");
                if (!composer28.shouldExecute((intValue27 & 17) != 16 ? true : falseValue, intValue27 & 1)) {
                    composer28.skipToGroupEnd();
                } else {
                    CellKt.Cell(DefaultDispatcherHolder.instance.getCommonText(), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer28, 0, 0, 262142);
                }
                return unit;
            default:
                TextSpec text23 = (TextSpec) obj;
                Composer composer29 = (Composer) obj2;
                int intValue28 = ((Integer) obj3).intValue();
                Intrinsics.checkNotNullParameter(text23, "<this>");
                if (!composer29.shouldExecute((intValue28 & 17) != 16 ? true : falseValue, intValue28 & 1)) {
                    composer29.skipToGroupEnd();
                } else {
                    // Any id not listed, including negative ones and any above 28, lands here and
                    // shows a literal plus sign with the same flags as the minus case.
                    CellKt.Cell("+", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer29, 6, 0, 262142);
                }
                return unit;
        }
    }
}
