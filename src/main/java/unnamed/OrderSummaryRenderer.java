/*
 * Draws order-summary cards for a composition runtime. renderSeatGroup lays out one row of folder
 * cards, one per section. For each section it computes the ordered lines, a joined summary and a
 * price total, and hands them to renderFolder. renderFolder builds a pressable, bordered card
 * whose thumbnail area comes from renderItems, which picks a placeholder, a single renderItem, or
 * a two-column grid with a "+N" cell. renderOrderList and renderSection drive a modal sheet for
 * the section whose id is selected in the PaymentMessage read from PROVIDER, and clearSelection
 * resets that id; every composable stores a restart block so it can be recomposed alone.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.RangesKt;

/**
 * Container for static composable functions and shared constants; none of the code here reads or
 * writes instance state.
 */
public abstract class OrderSummaryRenderer {

    /**
     * Composition-local key read by renderOrderList and renderSeatGroup and cast to
     * PaymentMessage; its default comes from LocalDefault(19). renderOrderList treats a null
     * result as nothing to show, while renderSeatGroup passes whatever it reads straight into each
     * SeatAction.
     */
    public static final LocalKey PROVIDER = new LocalKey(new LocalDefault(19));

    /**
     * Nine (position, value) pairs whose positions rise from 0 to 1 while the values fall from
     * 0.98 to 0, never rising between consecutive stops; keep positions sorted if stops are added.
     */
    public static final List GRADIENT_STOPS = CollectionsKt.listOf(new Pair[] {
            new Pair(Float.valueOf(0.0f), Float.valueOf(0.98f)),
            new Pair(Float.valueOf(0.1f), Float.valueOf(0.94f)),
            new Pair(Float.valueOf(0.22f), Float.valueOf(0.9f)),
            new Pair(Float.valueOf(0.36f), Float.valueOf(0.8f)),
            new Pair(Float.valueOf(0.52f), Float.valueOf(0.6f)),
            new Pair(Float.valueOf(0.62f), Float.valueOf(0.44f)),
            new Pair(Float.valueOf(0.7f), Float.valueOf(0.34f)),
            new Pair(Float.valueOf(0.85f), Float.valueOf(0.16f)),
            new Pair(Float.valueOf(1.0f), Float.valueOf(0.0f))
    });

    /**
     * Renders the thumbnail block of a folder card from a list of Course items, choosing by size:
     * zero items give a placeholder circle with an icon, one item gives a single box, two or more
     * give a grid. Parameter i carries caller-known change bits, three per parameter starting at
     * bit 1, plus bit 3 (value 8) asking for instance comparison of items. cardWidth sizes the
     * grid and the single box; futureDate sizes the placeholder and the single item.
     */
    public static final void renderItems(ArrayList items, float cardWidth,
                                         float futureDate, Palette palette,
                                         Composer composer, int i) {
        // Starts as the whole list and is narrowed to the first three only when there are more
        // than four items; the single-item and empty branches read items directly.
        List visibleItems = items;
        BaseShape rectangle = Objects2.rectangleShape;
        Alignment setModifier = ComposeUiNode.Companion.getSetModifier();
        Alignment setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
        Alignment setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
        Alignment setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
        ColorState textColor = palette.textColor;
        ColorState placeholderColor = palette.placeholderColor;
        BoxAlignment center = ConstantHolder.center;
        // The restart group must be closed by endRestartGroup on every path, including the skip
        // path, or the composer's group stack goes out of balance.
        composer.startRestartGroup(-1125609718);
        int dirty;
        // A nonzero slot in i means the caller already knows whether items changed, so no
        // comparison is made; otherwise bit 3 picks changedInstance over changed, and the result
        // is stored as 4 (changed) or 2 (same).
        if ((i & 6) == 0) {
            dirty = (((i & 8) == 0 ? composer.changed(items) : composer.changedInstance(items)) ? 4 : 2) | i;
        } else {
            dirty = i;
        }
        // The same pattern repeats for each parameter in its own three-bit slot: cardWidth uses
        // 16/32, futureDate 128/256 and palette 1024/2048.
        if ((i & 0x30) == 0) {
            dirty |= composer.changed(cardWidth) ? 32 : 16;
        }
        if ((i & 0x180) == 0) {
            dirty |= composer.changed(futureDate) ? 256 : 128;
        }
        if ((i & 0xc00) == 0) {
            dirty |= composer.changedInstance(palette) ? 2048 : 1024;
        }
        // Mask 0x493 keeps bit 0 and the four "same" bits. It equals 1170 (2+16+128+1024) only
        // when every parameter was reported unchanged and bit 0 is clear, the one case where the
        // body may be skipped. Example: if only cardWidth changed, its slot holds 32 instead of
        // 16, the masked value is 1154, and the layout runs again.
        if (composer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            int size = items.size();
            Modifier modifier = Modifier.Companion;
            NodeFactory factory = ComposeNode.nodeFactory;
            // Each of the three layouts opens its own replace group with a distinct key, so
            // switching between them (for example when the list grows from one to two items)
            // replaces the old subtree instead of reusing its slots.
            if (size != 0) {
                if (size != 1) {
                    composer.startReplaceGroup(2066429792);
                    // Cell side for two cells per row separated by the 4-wide spacing used by both
                    // the column and the rows; for cardWidth 100 each cell is (100 - 4) / 2 = 48.
                    float qPd = (cardWidth - 4.0F) / 2.0F;

                    // Up to four items are shown; beyond that three are shown plus a "+N" cell.
                    if (items.size() > 4) {
                        visibleItems = CollectionsKt.take(items, 3);
                    }

                    // Number of items hidden behind the overflow cell; for seven items three are
                    // shown and this is 4, so the cell reads "+4". With exactly four items it is 0
                    // and all four are drawn.
                    int isCenter;
                    if (items.size() > 4) {
                        isCenter = items.size() - 3;
                    } else {
                        isCenter = 0;
                    }

                    int itemCount = 0;
                    int isEnd = visibleItems.size();
                    if (isCenter > 0) {
                        itemCount = 1;
                    }

                    // Total cells: visible items plus one overflow cell when anything is hidden.
                    // Five items give 3 + 1 = 4 cells; three items give 3 cells, so the second row
                    // holds a single cell.
                    int mGroupSize = itemCount + isEnd;

                    Modifier mRg = SizeHelper.size(modifier, cardWidth);
                    // Vertical column with 4 spacing between rows and rows centred horizontally,
                    // so a last row holding one cell sits centred under the full rows.
                    MeasurePolicy iBoxTwoRow = RowColumn.columnPolicy(new Spacing(4.0F, false, new Arrangement(10)),
                            ConstantHolder.centerHorizontally, composer, 54);
                    int iDcpdt1h = Long.hashCode(composer.getCompositeKeyHashCode());
                    Density iDensity = composer.getCurrentCompositionLocalMap();
                    Modifier mRowThree = ComposeLayout.materialize(composer, mRg);
                    // Node emission: on first composition (inserting) a new layout node is created
                    // from the factory, otherwise the existing one is reused. The four setter
                    // calls then push measure policy, local map, key hash and modifier into it,
                    // and a matching endGroup(true) closes the node. The same sequence recurs for
                    // every box, row and column below.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    Colors.set(setMeasurePolicy, composer, iBoxTwoRow);
                    Colors.set(setLocalMap, composer, iDensity);
                    NodeHelper.applyKeyHash(iDcpdt1h, composer, setKeyHash, composer);
                    Colors.set(setModifier, composer, mRowThree);

                    // Wraps the per-row loop so the number of emitted rows can vary between
                    // recompositions without disturbing sibling groups.
                    composer.startReplaceGroup(-550178855);

                    // Cells are laid out two per row.
                    Iterator iterator = CollectionJoiner.chunked(RangesKt.until(0, mGroupSize), 2).iterator();

                    while (iterator.hasNext()) {
                        Iterable rowIndices = (List) iterator.next();
                        // Each row uses 4 spacing, matching the 4 subtracted when computing the
                        // cell side, so two cells plus the gap fill cardWidth exactly.
                        MeasurePolicy iBoxTwoRow1 = Column.rowPolicy(new Spacing(4.0F, true, new Arrangement(9)),
                                ConstantHolder.top, composer, 6);
                        int iDcpdt2h = Long.hashCode(composer.getCompositeKeyHashCode());
                        Density iDensity1 = composer.getCurrentCompositionLocalMap();
                        Modifier mRgTwo = ComposeLayout.materialize(composer, modifier);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        Colors.set(setMeasurePolicy, composer, iBoxTwoRow1);
                        Colors.set(setLocalMap, composer, iDensity1);
                        NodeHelper.applyKeyHash(iDcpdt2h, composer, setKeyHash, composer);
                        Colors.set(setModifier, composer, mRgTwo);

                        composer.startReplaceGroup(2083721790);
                        for (Number number : (Iterable<Number>) rowIndices) {
                            int index = number.intValue();
                            // Every cell, real or overflow, is a square of side qPd with its
                            // content centred.
                            Modifier tabMode = SizeHelper.size(modifier, qPd);
                            MeasurePolicy boxMeasure = BoxKt.maybeCachedBoxMeasurePolicy(center, false);

                            int iDcpdt3h = Long.hashCode(composer.getCompositeKeyHashCode());
                            Density iDensity2 = composer.getCurrentCompositionLocalMap();
                            Modifier mRgFive = ComposeLayout.materialize(composer, tabMode);
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(factory);
                            } else {
                                composer.useNode();
                            }
                            Colors.set(setMeasurePolicy, composer, boxMeasure);
                            Colors.set(setLocalMap, composer, iDensity2);
                            NodeHelper.applyKeyHash(iDcpdt3h, composer, setKeyHash, composer);
                            Colors.set(setModifier, composer, mRgFive);

                            // Indexes below the visible count draw an item; only the last index
                            // can reach the else branch, and that index exists solely when
                            // isCenter is positive.
                            if (index < visibleItems.size()) {

                                composer.startReplaceGroup(873603608);
                                // dirty >> 3 & 0x380 moves the palette slot (bits 10-12) into
                                // renderItem's palette slot (bits 7-9). The item and width slots
                                // stay zero so renderItem compares those itself, since qPd is
                                // computed here.
                                renderItem((Course) visibleItems.get(index), qPd, palette, composer, dirty >> 3 & 0x380
                                );
                                composer.endReplaceGroup();
                            } else {
                                composer.startReplaceGroup(873753183);

                                // The overflow cell fills its square, is clipped to a circle and
                                // painted with the placeholder colour, matching the empty-list
                                // placeholder.
                                Modifier mRgNineTester = ComposeSupport.background(
                                        Objects.clip(SizeHelper.fillMaxSize, ShapeDefaults2.circle),
                                        PaddingKt.colorOf(placeholderColor), rectangle);
                                MeasurePolicy boxMeasure6 = BoxKt.maybeCachedBoxMeasurePolicy(center, false);

                                int iDcpdt6h = Long.hashCode(composer.getCompositeKeyHashCode());
                                Density iDensity5 = composer.getCurrentCompositionLocalMap();
                                Modifier modSevenRg = ComposeLayout.materialize(composer, mRgNineTester);
                                composer.startReusableNode();
                                if (composer.getInserting()) {
                                    composer.createNode(factory);
                                } else {
                                    composer.useNode();
                                }
                                Colors.set(setMeasurePolicy, composer, boxMeasure6);
                                Colors.set(setLocalMap, composer, iDensity5);
                                NodeHelper.applyKeyHash(iDcpdt6h, composer, setKeyHash, composer);
                                Colors.set(setModifier, composer, modSevenRg);

                                // Shows the hidden count, e.g. "+2" for five items.
                                String sVal = "+" + isCenter;
                                long col = PaddingKt.colorOf(textColor);
                                FontFamilyHolder iFontFamilyHolderTwo = FontWeights.defaultFamily;
                                long gcol = Colors.sp(13);
                                long gcpw = Colors.sp(18);

                                TextKt.text(sVal, null, col, null,
                                        gcol, FontWeight.Companion.getBold(), iFontFamilyHolderTwo, 0L,
                                        null, null, gcpw, 0, false,
                                        0, 0, null, null, composer, 1597440,
                                        48, 259882);
                                // Closes the inner circle node, then this branch's replace group;
                                // the cell node is closed after the if/else so both branches leave
                                // the same group depth.
                                composer.endNode();
                                composer.endReplaceGroup();
                            }
                            composer.endNode();
                        }
                        // Closes the row's replace group and then the row node.
                        composer.endReplaceGroup();
                        composer.endNode();
                    }
                    // Closes the chunk-loop group, the column node and the multi-item replace
                    // group, in reverse order of opening.
                    composer.endReplaceGroup();
                    composer.endNode();
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(620841608);
                    // A single item sits in a cardWidth box but is drawn futureDate wide, so it
                    // can be smaller than the box and is centred by the box policy.
                    Modifier itemBox = SizeHelper.size(modifier, cardWidth);
                    MeasurePolicy boxMeasure = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
                    int iDcpdt1h = Long.hashCode(composer.getCompositeKeyHashCode());
                    Density iDensity = composer.getCurrentCompositionLocalMap();
                    Modifier mRgBoxFive = ComposeLayout.materialize(composer, itemBox);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    Colors.set(setMeasurePolicy, composer, boxMeasure);
                    Colors.set(setLocalMap, composer, iDensity);
                    NodeHelper.applyKeyHash(iDcpdt1h, composer, setKeyHash, composer);
                    Colors.set(setModifier, composer, mRgBoxFive);
                    // dirty >> 3 & 0x3f0 shifts both the futureDate slot (bits 7-9) and the
                    // palette slot (bits 10-12) down by three into renderItem's itemWidth and
                    // palette slots, passing on the change checks already made here.
                    renderItem((Course) items.get(0), futureDate, palette, composer, dirty >> 3 & 0x3f0);
                    composer.endNode();
                    composer.endReplaceGroup();
                }
            } else {
                composer.startReplaceGroup(620825099);
                // Empty list: a circle of diameter futureDate in the placeholder colour with a
                // centred icon.
                Modifier mRgBoxTwo = ComposeSupport.background(
                        Objects.clip(SizeHelper.size(modifier, futureDate), ShapeDefaults2.circle),
                        PaddingKt.colorOf(placeholderColor),
                        rectangle
                );
                MeasurePolicy boxMeasure = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
                int iDcpdt1h = Long.hashCode(composer.getCompositeKeyHashCode());
                Density iDensity = composer.getCurrentCompositionLocalMap();
                Modifier mRgBoxThree = ComposeLayout.materialize(composer, mRgBoxTwo);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                Colors.set(setMeasurePolicy, composer, boxMeasure);
                Colors.set(setLocalMap, composer, iDensity);
                NodeHelper.applyKeyHash(iDcpdt1h, composer, setKeyHash, composer);
                Colors.set(setModifier, composer, mRgBoxThree);
                // Icon side is 0.36 * futureDate * 1.4742858; for futureDate 50 that is about
                // 26.5, a little over half the circle.
                Icons.icon(IconVectors.placeholder(), null, SizeHelper.size(modifier, 0.36F * futureDate * 1.4742858F),
                        PaddingKt.colorOf(textColor), composer, 48, 0);
                composer.endNode();
                composer.endReplaceGroup();
            }
        } else {
            // Nothing relevant changed, so the previously emitted content is kept as is.
            composer.skipToGroupEnd();
        }
        // A non-null scope means this call can be re-run by itself later; the restart block
        // captures the same arguments and the original i, so the replay sees the caller's flags
        // unchanged.
        ScopeUpdateScope t = composer.endRestartGroup();
        if (t != null) {
            t.updateScope(new ItemsRestart(items, cardWidth, futureDate, palette, i, 2));
        }
    }

    /**
     * Draws one item inside its parent: the item's image when it has a non-blank URL, otherwise a
     * circle of side itemWidth with the first letter of its name. Change bits use the same
     * three-bits-per-parameter layout as renderItems: item, itemWidth, palette.
     */
    public static final void renderItem(Course item, float itemWidth, Palette palette, Composer composer, int i) {
        composer.startRestartGroup(1771178835);
        int dirty;
        if ((i & 6) == 0) {
            dirty = (composer.changedInstance(item) ? 4 : 2) | i;
        } else {
            dirty = i;
        }
        if ((i & 0x30) == 0) {
            dirty |= composer.changed(itemWidth) ? 32 : 16;
        }
        if ((i & 0x180) == 0) {
            dirty |= composer.changedInstance(palette) ? 256 : 128;
        }
        // Skipped only when all three parameters are reported unchanged: 0x93 keeps bit 0 and the
        // "same" bits 2, 16 and 128, which sum to 146.
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            ImageRef image = item.image;
            String itemText;
            if (image != null) {
                itemText = image.url;
            } else {
                itemText = null;
            }
            // A null image and a null or blank URL both fall through to the letter placeholder, so
            // a whitespace-only URL never reaches the image call.
            if (itemText != null && !StringsKt.isBlank(itemText)) {
                composer.startReplaceGroup(1515615541);
                // The image fills the surrounding cell and is cropped to it over a transparent
                // background; its size follows the parent box, not itemWidth.
                TextKt3.image(itemText, null, SizeHelper.fillMaxSize,
                        "medium", Fonts.crop, false,
                        new Color(Color.TRANSPARENT), null, composer,
                        1797552, 128);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1515941072);

                Modifier mRgFour = ComposeSupport.background(
                        Objects.clip(SizeHelper.size(Modifier.Companion, itemWidth), ShapeDefaults2.circle),
                        PaddingKt.colorOf(palette.placeholderColor), Objects2.rectangleShape);
                MeasurePolicy boxMeasure6 = BoxKt.maybeCachedBoxMeasurePolicy(ConstantHolder.center, false);

                int iDcpdt6h = Long.hashCode(composer.getCompositeKeyHashCode());
                Density iDensity5 = composer.getCurrentCompositionLocalMap();
                Modifier modified4 = ComposeLayout.materialize(composer, mRgFour);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(ComposeNode.nodeFactory);
                } else {
                    composer.useNode();
                }
                Colors.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, boxMeasure6);
                Colors.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, iDensity5);
                // The key hash is boxed and set, then validateKeyHash runs before the modifier is
                // applied; keep that order when editing.
                Integer keyHash = iDcpdt6h;
                Colors.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, keyHash);
                Colors.set(ComposeUiNode.Companion.getSetModifier(), composer, modified4);

                // Only the first character of the name is shown, upper-cased with Locale.ROOT so
                // the result does not depend on the device locale (a Turkish locale, for example,
                // would map "i" to a dotted capital).
                String itemCode = StringsKt.take(item.name, 1).toUpperCase(Locale.ROOT);

                long tiltH = PaddingKt.colorOf(palette.textColor);
                FontFamilyHolder iFontFamilyHolderTwo = FontWeights.defaultFamily;
                long gcol = Colors.sp(17);
                long gcpw = Colors.sp(22);

                TextKt.text(itemCode, null, tiltH, null,
                        gcol, FontWeight.Companion.getBold(), iFontFamilyHolderTwo, 0L,
                        null, null, gcpw, 0, false,
                        0, 0, null, null, composer, 1597440,
                        48, 259882);
                composer.endNode();
                composer.endReplaceGroup();

            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope t = composer.endRestartGroup();
        if (t != null) {
            // The restart block reruns with the original i, not the locally computed dirty value.
            t.updateScope(new ItemRestart(item, itemWidth, palette, i));
        }
    }

    /**
     * Wraps the receipt content for one section in a full-width container; all the drawing happens
     * in the ReceiptContent lambda. Unlike renderItems, every parameter is compared on every call,
     * since no caller-provided slot bits are tested.
     */
    public static final void renderSection(Section section, OrderState order,
                                           Function1 logger, Palette palette, FctFile futureDateTwo,
                                           FctFile futureDateThree, Composer composer, int i) {
        composer.startRestartGroup(-3368668);
        int dirty = (composer.changedInstance(section) ? 4 : 2) | i | (composer.changedInstance(order) ? 32 : 16)
                | (composer.changedInstance(logger) ? 256 : 128) | (composer.changedInstance(palette) ? 2048 : 1024)
                | (composer.changedInstance(futureDateTwo) ? 16384 : 8192)
                | (composer.changedInstance(futureDateThree) ? 131072 : 65536);
        // 0x12493 keeps bit 0 plus the "same" bit of each of the six slots; 74898 is their sum
        // with bit 0 clear, meaning nothing changed.
        if (composer.shouldExecute((0x12493 & dirty) != 74898, dirty & 1)) {
            Modifier mRgSeven = SizeHelper.fillMaxWidth(Modifier.Companion, 1.0F);

            Layouts.container(mRgSeven, null, CatalogUtilsKt.composableLambda(-972772742,

                    new ReceiptContent(section, order, palette, futureDateTwo,
                            logger, futureDateThree),

                    composer), composer, 3078, 6);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope t = composer.endRestartGroup();
        if (t != null) {
            t.updateScope(new SectionRestart(section, order, logger, palette, futureDateTwo, futureDateThree, i));
        }
    }

    /**
     * Shows a modal sheet for the section whose id is selected in the PaymentMessage read from
     * PROVIDER. It returns early, with no sheet, when that message is null or when no id has ever
     * been selected. Each early exit still ends the restart group and registers a restart block,
     * with a different final argument (0, 1 or 2) per exit path.
     */
    public static final void renderOrderList(ArrayList items, OrderState order,
                                             Function1 logger, Palette palette, Function1 futureDate,
                                             Composer composer, int i) {
        composer.startRestartGroup(1331744756);
        int dirty = i | (composer.changed(items) ? 4 : 2) | (composer.changedInstance(order) ? 32 : 16)
                | (composer.changedInstance(logger) ? 256 : 128) | (composer.changedInstance(palette) ? 2048 : 1024)
                | (composer.changedInstance(futureDate) ? 16384 : 8192);
        ScopeUpdateScope t;
        OrderListRestart restart;
        // Skipped only when all five parameters are unchanged: 9362 is 2+16+128+1024+8192.
        if (composer.shouldExecute((dirty & 0x2493) != 9362, dirty & 1)) {
            PaymentMessage cargo = (PaymentMessage) composer.consume(OrderSummaryRenderer.PROVIDER);
            // Without a message there is nothing to observe; the restart group is ended here
            // because the shared ending below is never reached after a return.
            if (cargo == null) {
                t = composer.endRestartGroup();
                if (t != null) {
                    restart = new OrderListRestart(items, order, logger, palette, futureDate, i, 0);
                    t.updateScope(restart);
                    return;
                }
                return;
            }

            MutableState2 highlightedSeatId = cargo.selectedId;
            // Remembered slot that keeps the selected id across recompositions; it is created
            // once, holding null.
            Object obj = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (obj == empty) {
                obj = StateFactory.mutableStateOf(null);
                composer.updateRememberedValue(obj);
            }
            MutableState fs3 = (MutableState) obj;
            // Latch the selected id once it becomes non-null.
            if ((Integer) fs3.getValue() == null && (Integer) highlightedSeatId.getValue() != null) {
                fs3.setValue((Integer) highlightedSeatId.getValue());
            }
            // Once latched, the stored id is not replaced here by later values of selectedId,
            // including null; OrderAction also receives this state.
            Integer storedId = (Integer) fs3.getValue();
            if (storedId == null) {
                t = composer.endRestartGroup();
                if (t != null) {
                    restart = new OrderListRestart(items, order, logger, palette, futureDate, i, 1);
                    t.updateScope(restart);
                    return;
                }
                return;
            }
            int seatId = storedId;
            // Linear search for the first section with a matching id; if none matches, the loop
            // exits with element null and selectedOrder is null.
            Iterator iterator = items.iterator();
            Object element;
            do {
                if (!iterator.hasNext()) {
                    element = null;
                    break;
                }
                element = iterator.next();
            } while (((Section) element).id != seatId);
            Section selectedOrder = (Section) element;
            // Movable group keyed by the stored id: the sheet state, scope and remembered actions
            // below belong to that id, so a different id gets fresh remembered values instead of
            // inheriting the previous ones.
            composer.startMovableGroup(-93522285, storedId);
            Scope listState = ListFactory.rememberSheetState(null, composer, 1);
            Object scope = composer.rememberedValue();
            if (scope == empty) {
                // The coroutine scope is created once per group and handed to OrderRowAction for
                // the sheet content.
                scope = Objects2.createCoroutineScope(composer);
                composer.updateRememberedValue(scope);
            }
            CoroutineScope coroutineScope = (CoroutineScope) scope;
            // Current, not latched, selected id, used as the launched effect's key, so the effect
            // is tied to every change of selectedId, including clearing it.
            Integer currentId = (Integer) highlightedSeatId.getValue();
            // The effect object is rebuilt when the message, the id or the sheet state changes, or
            // on first use.
            boolean effectChanged = composer.changed(cargo) | composer.changed(seatId) | composer.changed(listState);
            Object effect = composer.rememberedValue();
            if (effectChanged || effect == empty) {
                effect = new OrderEffect(cargo, seatId, listState, null, 4);
                composer.updateRememberedValue(effect);
            }
            Objects2.launchedEffect((Function2) effect, composer, currentId);
            // When the latched id matches no section, a one-off effect keyed on Unit runs
            // OrderEffect2 with the message and id. The else branch opens an empty replace group
            // so both branches keep a group at this position.
            if (selectedOrder == null) {
                composer.startReplaceGroup(1396254390);
                boolean closeChanged = composer.changed(cargo) | composer.changed(seatId);
                Object closeEffect = composer.rememberedValue();
                if (closeChanged || closeEffect == empty) {
                    closeEffect = new OrderEffect2(cargo, seatId, null, 28);
                    composer.updateRememberedValue(closeEffect);
                }
                Objects2.launchedEffect((Function2) closeEffect, composer, Unit.INSTANCE);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1396308206);
                composer.endReplaceGroup();
            }
            Modifier modifierTest = SizeHelper.fillMaxSize;
            long transparent = Color.TRANSPARENT;
            // Black at 0.42 alpha is passed to modalSheet together with the transparent colour and
            // the full-size modifier.
            long bcl = Color.withAlpha(0.42F, Color.BLACK);
            // (dirty & 0xe000) == 16384 is true when the futureDate slot records "changed", so a
            // new futureDate callback also rebuilds the action.
            boolean actionChanged = composer.changed(cargo) | composer.changed(seatId)
                    | (dirty & 0xe000) == 16384;
            Object action = composer.rememberedValue();
            if (actionChanged || action == empty) {
                action = new OrderAction(seatId, 3, futureDate, fs3, cargo);
                composer.updateRememberedValue(action);
            }
            FctFile onDismiss = (FctFile) action;
            boolean dismissChanged = composer.changed(cargo) | composer.changed(seatId);
            Object dismissAction = composer.rememberedValue();
            if (dismissChanged || dismissAction == empty) {
                dismissAction = new DismissAction(cargo, seatId, 0);
                composer.updateRememberedValue(dismissAction);
            }

            // Sheet content: a composable lambda capturing the matched section (possibly null),
            // the order, logger, palette, message, id and coroutine scope.
            Function2 orderRowAction = CatalogUtilsKt.composableLambda(1523331426,

                    new OrderRowAction(selectedOrder, order, logger,
                            palette, cargo, seatId, coroutineScope),

                    composer);

            ListFactory.modalSheet(listState, onDismiss,
                    transparent, modifierTest,
                    false, bcl, null,
                    null, 0.0F,
                    (FctFile) dismissAction,
                    orderRowAction,
                    composer, 200064, 976);
            // Closes the movable group opened for the stored id.
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }
        // Normal exit; the restart block carries final argument 2, distinguishing it from the two
        // early exits.
        t = composer.endRestartGroup();
        if (t == null) {
            return;
        }
        restart = new OrderListRestart(items, order, logger, palette, futureDate, i, 2);
        t.updateScope(restart);
    }

    /**
     * Clears the selection only if it still holds seatId, so a late call for an old id leaves a
     * newer selection alone. For example, with 7 selected, clearSelection(message, 5) changes
     * nothing while clearSelection(message, 7) sets it to null; a null selection stays null.
     */
    public static final void clearSelection(PaymentMessage paymentMessage, int seatId) {
        MutableState2 highlightedSeatId = paymentMessage.selectedId;
        Integer value = (Integer) highlightedSeatId.getValue();
        if (value != null && value.intValue() == seatId) {
            highlightedSeatId.setValue(null);
        }
    }

    /**
     * Draws one folder card maxWidth wide: a press-scaled, rounded, bordered, clickable box
     * containing a column with the thumbnail block from renderItems, a title and a course-label
     * line. The textColor parameter is used as the title text, replaced by label when items is
     * empty. The eight parameters from label to futureDate take slots 0-7 in the change bits, and
     * bit 6 (value 0x40) asks for instance comparison of items.
     */
    public static final void renderFolder(String label, ArrayList items, String textColor,
                                          String courseLabel, boolean isActive, float maxWidth,
                                          Palette palette, FctFile futureDate, Composer composer, int i) {
        composer.startRestartGroup(-1458745627);
        int dirty;
        if ((i & 6) == 0) {
            dirty = (composer.changed(label) ? 4 : 2) | i;
        } else {
            dirty = i;
        }
        if ((i & 0x30) == 0) {
            dirty |= ((i & 0x40) == 0 ? composer.changed(items) : composer.changedInstance(items)) ? 32 : 16;
        }
        String title3 = textColor;
        if ((i & 0x180) == 0) {
            dirty |= composer.changed(textColor) ? 256 : 128;
        }
        if ((i & 0xc00) == 0) {
            dirty |= composer.changed(courseLabel) ? 2048 : 1024;
        }
        if ((i & 0x6000) == 0) {
            dirty |= composer.changed(isActive) ? 16384 : 8192;
        }
        if ((0x30000 & i) == 0) {
            dirty |= composer.changed(maxWidth) ? 131072 : 65536;
        }
        if ((0x180000 & i) == 0) {
            dirty |= composer.changedInstance(palette) ? 1048576 : 524288;
        }
        if ((0xc00000 & i) == 0) {
            dirty |= composer.changedInstance(futureDate) ? 8388608 : 4194304;
        }
        // 0x492493 keeps bit 0 and the "same" bit of all eight slots; 4793490 is their sum,
        // reached only when nothing changed.
        if (composer.shouldExecute((0x492493 & dirty) != 4793490, dirty & 1)) {
            FontFamily iFontFamily8 = (FontFamily) composer.consume(LocalContext.feedback);
            Object componentField10 = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The interaction source is shared by the press state and the clickable below, so
            // pressing the card is what drives the scale animation.
            FolderKey interactionSource = (FolderKey) (componentField10 == empty
                    ? BuilderUtil.rememberSource(composer) : componentField10);
            // Scale animates to 0.96 while pressed and back to 1.0 otherwise, using a spring.
            State scale = Animations.animateFloat(
                    ((Boolean) PressHelper.pressedState(interactionSource, composer, 6).getValue()).booleanValue()
                            ? 0.96F : 1.0F,
                    Animate2.spring(1.0F, 0.0F, null, 6), "folderScale", composer, 3120);

            Shape componentField2 = ShapeDefaults2.rounded(20.0F);
            // Inner width after the 10-wide padding on each side, clamped at zero; for maxWidth
            // 160 it is 140, and for maxWidth 15 it becomes 0 instead of -5.
            float contentWidth = maxWidth - 20.0F;
            Dp dpMaxWidth = new Dp(contentWidth);
            Dp dpE = new Dp(0.0F);
            if (dpMaxWidth.compareTo(dpE) < 0) {
                dpMaxWidth = dpE;
            }
            Dp dpComp3 = new Dp(100.0F);
            Dp dp2 = new Dp(maxWidth - 50.0F);
            Dp dpE2 = new Dp(0.0F);
            // Thumbnail size for the empty and single-item cases: 100 and maxWidth - 50 (floored
            // at zero) are combined by PaddingHelper.coerce, and the result is scaled by 0.72.
            float dpXt4 = ((Dp) PaddingHelper.coerce(dpComp3, dp2.compareTo(dpE2) < 0 ? dpE2 : dp2)).value * 0.72F;
            // An empty folder shows its label as the title; otherwise the title is the text passed
            // in as textColor.
            if (items.isEmpty()) {
                title3 = label;
            }

            Modifier mRgSeven = Modifier.Companion;
            Modifier mRg61 = SizeHelper.width(mRgSeven, maxWidth);
            Dp dp5 = new Dp(contentWidth);
            Dp componentField3 = new Dp(0.0F);
            // Card height is the clamped inner width plus 74 in fixed amounts (10 + 4 + 32 + 2 +
            // 16 + 10); for maxWidth 160 that is 140 + 74 = 214.
            Modifier mRgNine = SizeHelper.height(mRg61,
                    (dp5.compareTo(componentField3) < 0 ? componentField3 : dp5).value
                            + 10.0F + 4.0F + 32.0F + 2.0F + 16.0F + 10.0F);

            boolean composeBool6 = composer.changed(scale);
            Object comp2 = composer.rememberedValue();
            // The draw block reading the animated scale is rebuilt only when the scale state
            // object changes.
            if (composeBool6 || comp2 == empty) {
                comp2 = new PaintAction(scale, 12);
                composer.updateRememberedValue(comp2);
            }
            // Modifier order matters: the scale block comes first, then clipping to the 20-radius
            // shape, the card background, a 2-wide border on the same shape, and finally click and
            // semantics handling.
            Modifier mRgOne = Objects.clip(ComposeSupport.withBlock(mRgNine, (Function1) comp2), componentField2);
            Modifier mRgTwo = ListUtils.surfaceBackground(0, PaddingKt.colorOf(palette.cardColor), composer, mRgOne);

            Modifier mRgThree = ListFactory.border(mRgTwo, 2.0F,
                    isActive ? Color2.fromArgb(4294795094L) : Color.TRANSPARENT, componentField2);
            ScopeMarker aliasMarkerOne = new ScopeMarker(0);

            // The click action is rebuilt when the value read from LocalContext.feedback changes
            // or when the futureDate slot records "changed" (bits 0x1c00000 equal to 8388608).
            boolean composeBool5 = composer.changedInstance(iFontFamily8) | (dirty & 0x1c00000) == 8388608;
            Object j2 = composer.rememberedValue();
            if (composeBool5 || j2 == empty) {
                j2 = new FolderAction(iFontFamily8, futureDate, 2);
                composer.updateRememberedValue(j2);
            }

            Modifier mRgTer = FilterKt.clickable(mRgThree,
                    interactionSource, null, false, aliasMarkerOne,
                    (FctFile) j2, 12);
            // The semantics label follows title3, so it gives the label for an empty folder and
            // the passed-in title otherwise.
            boolean titleChanged = composer.changed(title3);
            Object compOb2 = composer.rememberedValue();
            if (titleChanged || compOb2 == empty) {
                compOb2 = new FolderLabel(title3, 13);
                composer.updateRememberedValue(compOb2);
            }
            Modifier mRgElevOne = ModifierKt.semantics(mRgTer, false, (Function1) compOb2);

            MeasurePolicy boxMeasureEleven = BoxKt.maybeCachedBoxMeasurePolicy(ConstantHolder.topStart, false);
            int cDetThrHash = Long.hashCode(composer.getCompositeKeyHashCode());
            Density iDenFive = composer.getCurrentCompositionLocalMap();
            Modifier mRgBoxOne = ComposeLayout.materialize(composer, mRgElevOne);
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            NodeFactory factory = ComposeNode.nodeFactory;
            if (inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Alignment g0 = ComposeUiNode.Companion.getSetMeasurePolicy();
            Colors.set(g0, composer, boxMeasureEleven);
            Alignment f04 = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            Colors.set(f04, composer, iDenFive);
            Integer keyHash = cDetThrHash;
            Alignment h04 = ComposeUiNode.Companion.getSetCompositeKeyHash();
            Colors.set(h04, composer, keyHash);
            Alignment e06 = ComposeUiNode.Companion.getSetModifier();
            Colors.set(e06, composer, mRgBoxOne);

            // The inner column fills the card minus 10 padding on all sides, matching the 20
            // subtracted for contentWidth.
            Modifier mRgEight = PaddingHelper.padding(SizeHelper.fillMaxSize, 10.0F);
            HorizontalAlignment ly1 = ConstantHolder.centerHorizontally;
            MeasurePolicy boxRowOne = RowColumn.columnPolicy(Layouts.topArrangement, ly1, composer, 48);
            int cDet4Hash = Long.hashCode(composer.getCompositeKeyHashCode());
            Density iDenSix = composer.getCurrentCompositionLocalMap();
            Modifier mod5 = ComposeLayout.materialize(composer, mRgEight);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Colors.set(g0, composer, boxRowOne);
            Colors.set(f04, composer, iDenSix);
            NodeHelper.applyKeyHash(cDet4Hash, composer, h04, composer);
            Colors.set(e06, composer, mod5);

            boolean cEmpty = items.isEmpty();
            float staticDpThree = dpMaxWidth.value;
            // An empty folder puts weighted spacers above and below the placeholder to centre it
            // vertically; a non-empty one keeps the thumbnails at the top and uses one spacer to
            // push the text to the bottom.
            if (cEmpty) {
                composer.startReplaceGroup(768303217);
                AlignmentUtils.spacer(composer, IconKt.weight(mRgSeven));
                // dirty >> 3 & 0xe moves the items slot (bits 4-6, including the 0x40 instance
                // flag) to renderItems' slot 0 (bits 1-3, flag 8), and dirty >> 9 & 0x1c00 moves
                // the palette slot (bits 19-21) to bits 10-12. The width slots stay zero because
                // both widths are computed here.
                renderItems(items, staticDpThree,
                        dpXt4, palette, composer, dirty >> 3 & 0xe | dirty >> 9 & 0x1c00);
                AlignmentUtils.spacer(composer, IconKt.weight(mRgSeven));
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(768474461);
                renderItems(items, staticDpThree,
                        dpXt4, palette, composer, dirty >> 3 & 0xe | dirty >> 9 & 0x1c00);
                AlignmentUtils.spacer(composer, IconKt.weight(mRgSeven));
                composer.endReplaceGroup();
            }

            // The title gets 4 top padding and full width and is drawn in medium weight with the
            // palette's text colour.
            Modifier mRgTres = PaddingHelper.paddingEdges(mRgSeven, 0.0F, 4.0F, 0.0F, 0.0F, 13);
            Modifier mRgFour1 = SizeHelper.fillMaxWidth(mRgTres, 1.0F);
            long colTextOne = PaddingKt.colorOf(palette.textColor);
            FontFamilyHolder iFontFamilyHolderFour = FontWeights.defaultFamily;

            long constantLongSix = Colors.sp(12);
            long colFontSize = Colors.sp(16);
            FontWeight orderBooster = FontWeight.Companion.getMedium();

            TextKt.text(title3, mRgFour1, colTextOne, null, constantLongSix, orderBooster,
                    iFontFamilyHolderFour, 0L, null,
                    new TextStyle(3), colFontSize, 2,
                    false, 2, 0, null, null,
                    composer, 1597440, 25008, 238376);

            // A null course label is drawn as a single space, and the line has a fixed height of
            // 16, so cards with and without a label keep the same layout.
            String titleChecked = courseLabel == null ? " " : courseLabel;
            Modifier mRgSX5 = PaddingHelper.paddingEdges(mRgSeven, 0.0F, 2.0F, 0.0F, 0.0F, 13);
            Modifier mRgSeventeen = SizeHelper.fillMaxWidth(mRgSX5, 1.0F);
            Modifier mRgTwenty = SizeHelper.height(mRgSeventeen, 16.0F);
            // True when the courseLabel slot records "changed" (value 2048 in bits 10-12), which
            // rebuilds the block attached to the label line.
            boolean xoBool2 = (dirty & 0x1c00) == 2048;

            Object composersPo42 = composer.rememberedValue();
            if (xoBool2 || composersPo42 == empty) {
                composersPo42 = new FolderLabel(courseLabel, 14);
                composer.updateRememberedValue(composersPo42);
            }
            Function1 logLambdaNine = (Function1) composersPo42;
            Modifier componentModifier4 = ComposeSupport.withBlock(mRgTwenty, logLambdaNine);

            long fontColSic = PaddingKt.colorOf(palette.secondaryTextColor);
            long fntAlSec = Colors.sp(11);
            long fntColHookZed = Colors.sp(14);

            TextKt.text(titleChecked, componentModifier4, fontColSic, null, fntAlSec, orderBooster,
                    iFontFamilyHolderFour, 0L,
                    null, new TextStyle(3), fntColHookZed,
                    0, false, 1, 0, null, null,
                    composer, 1597440, 24624, 242472);
            // Closes the inner column node, then the outer card box node.
            composer.endNode();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope t = composer.endRestartGroup();
        if (t != null) {
            t.updateScope(new FolderRestart(label, items, textColor, courseLabel, isActive, maxWidth, palette,
                    futureDate, i));
        }
    }

    /**
     * Lays out one row of folder cards, one per section of shape, with 8 spacing, 18 side padding
     * and shape.topPadding on top. For each section it derives, from the order's current
     * quantities, the courses to show, a comma-joined summary and a "+price" label. A card is
     * marked active when set contains the section id.
     */
    public static final void renderSeatGroup(ShapeHolder shape, OrderState order,
                                             Function1 logger, Palette palette, Set set, Composer composer, int i) {
        composer.startRestartGroup(2110506203);
        int dirty = i | (composer.changed(shape) ? 4 : 2) | (composer.changedInstance(order) ? 32 : 16)
                | (composer.changedInstance(logger) ? 256 : 128) | (composer.changedInstance(palette) ? 2048 : 1024)
                | (composer.changed(set) ? 16384 : 8192);

        // 9362 is the sum of the "same" bits for the five parameters; any change reruns the row.
        if (composer.shouldExecute((dirty & 0x2493) != 9362, dirty & 1)) {
            PaymentMessage navControllerConfig = (PaymentMessage) composer.consume(OrderSummaryRenderer.PROVIDER);

            // Collected as state so a new uiState emission triggers recomposition; its version
            // field invalidates the per-section data below.
            State q = ListFactory.collectAsState(order.uiState, composer);

            Modifier mRgFolderTopThree = SizeHelper.fillMaxWidth(Modifier.Companion, 1.0F);
            float topPadding = shape.topPadding;
            float baseSize = FolderDimens.baseSize;
            Modifier mRgFiftyEight = PaddingHelper.paddingEdges(mRgFolderTopThree, 18.0F, topPadding, 18.0F, 0.0F, 8);
            MeasurePolicy boxRow = Column.rowPolicy(new Spacing(8.0F, true, new Arrangement(9)),
                    ConstantHolder.top, composer, 0);
            int cLets2 = Long.hashCode(composer.getCompositeKeyHashCode());
            Density iTwoAm = composer.getCurrentCompositionLocalMap();
            Modifier componentMod2 = ComposeLayout.materialize(composer, mRgFiftyEight);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeNode.nodeFactory);
            } else {
                composer.useNode();
            }
            Colors.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, boxRow);
            Colors.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, iTwoAm);
            Integer keyHash = cLets2;
            Colors.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, keyHash);
            Colors.set(ComposeUiNode.Companion.getSetModifier(), composer, componentMod2);

            composer.startReplaceGroup(-1008272065);

            // Remembered slots inside the loop are positional: the nth section always reads the
            // nth set of slots, which is why composer.changed on the section is part of the
            // recompute test.
            for (Section iCourse : (List<Section>) shape.sections) {

                int cId = ((UiState2) q.getValue()).version;
                boolean booInd24 = composer.changed(iCourse);
                boolean combined = composer.changed(cId) | booInd24;
                Object obj2Seat = composer.rememberedValue();
                Object empty = Composer.Companion.getEmpty();
                // GroupData is recomputed when the section at this position differs or the ui
                // state version moves; otherwise the cached courses, summary and price label are
                // reused without touching order.
                if (combined || obj2Seat == empty) {
                    Iterable iterableCourseTwo = OrderState.linesOf(iCourse);
                    ArrayList destinationEleven = new ArrayList<>();

                    // Only lines with a positive quantity count; a section with nothing ordered
                    // yields an empty course list and a null price label.
                    for (Object line : iterableCourseTwo) {
                        if (order.quantityOf(((Line) line).id) > 0) {
                            destinationEleven.add(line);
                        }
                    }

                    String semanticName = CollectionsKt.joinToString(destinationEleven, ", ", "", "", -1, "...", new SimpleEvent(order, 4));

                    // The total adds priceOf(line, quantity) over the counted lines; e.g. two
                    // lines priced 300 and 150 give 450, shown as "+" followed by logger's text
                    // for 450.
                    long cpriceOne = 0L;
                    for (Line lineTwo : (ArrayList<Line>) destinationEleven) {
                        cpriceOne = order.priceOf(lineTwo, order.quantityOf(lineTwo.id)) + cpriceOne;
                    }

                    ArrayList componentList2 = new ArrayList<>(CollectionSizes.sizeOrDefault(destinationEleven, 10));
                    for (Line lCourse : (ArrayList<Line>) destinationEleven) {
                        componentList2.add(new Course(lCourse.id, lCourse.name, lCourse.image));
                    }

                    // No label when the total is zero or negative, so a section without a priced
                    // selection shows no price.
                    String oPriceHunt = cpriceOne > 0L ? "+" + logger.invoke(Long.valueOf(cpriceOne)) : null;

                    obj2Seat = new GroupData(componentList2, semanticName, oPriceHunt);
                    composer.updateRememberedValue(obj2Seat);
                }

                GroupData wi = (GroupData) obj2Seat;
                // The card title is the section title passed through Formatter.current.
                String labelOC = Formatter.current.format(iCourse.title);
                ArrayList courses = wi.courses;
                String summary = wi.summary;
                String priceLabel = wi.priceLabel;
                boolean contains = set.contains(iCourse.id);
                float itemWidth = shape.itemWidth;

                // The select action is rebuilt when the message from PROVIDER or the section
                // instance changes.
                boolean selectChanged = composer.changed(navControllerConfig) | composer.changedInstance(iCourse);
                Object seatAction = composer.rememberedValue();
                if (selectChanged || seatAction == empty) {
                    seatAction = new SeatAction(28, navControllerConfig, iCourse);
                    composer.updateRememberedValue(seatAction);
                }

                // dirty << 9 & 0x380000 moves this method's palette slot (bits 10-12) into
                // renderFolder's palette slot (bits 19-21); every other slot is left for
                // renderFolder to compare.
                renderFolder(labelOC, courses, summary,
                        priceLabel, contains, itemWidth,
                        palette, (FctFile) seatAction, composer, dirty << 9 & 0x380000);
            }
            // Closes the loop's replace group and then the row node.
            composer.endReplaceGroup();
            composer.endNode();

        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope t = composer.endRestartGroup();
        if (t != null) {
            t.updateScope(new SeatGroupRestart(shape, order, logger, palette, set, i, 6));
        }
    }

}
