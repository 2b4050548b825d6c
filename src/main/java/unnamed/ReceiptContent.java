/*
 * Renders one of two layouts from a single no2 implementation, chosen by the variant each
 * constructor sets. Variant 0 builds a centered column for a checkout receipt: header, optional
 * detail and title text, a scene for the payment phase, a staff line, centered buttons, an
 * optional bottom bar and a footer. After that column closes, it adds a hint button beside it. Any
 * other variant builds a row with a clickable side area and a shadowed course card, whose grid
 * columns and height are derived from the available width and height. The shared fields model,
 * source and style hold different types per variant, so e casts them according to variant.
 */
package unnamed;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function2;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Holds the inputs for both variants. The shared fields are typed Object or vn2 because each
 * constructor stores different types in them, and e casts them back according to variant.
 */
public final class ReceiptContent implements no2 {

    /** Selects which of the two composable bodies {@link #e} renders: 0 for the receipt, 1 for the course card. */
    public final int variant;

    /**
     * Holds a CheckoutScreen when variant is 0 and a Course otherwise. e casts it without
     * checking, so the constructor used must match the variant.
     */
    public final Object model;

    /**
     * Variant 0 calls it from the hint button. Variant 1 wires it to the side area, the mode
     * switch and the more button.
     */
    public final Function0 onPrimary;

    /**
     * Variant 0 passes it to ReceiptParts.header, and variant 1 hands it to CourseGridContent.
     */
    public final Function0 onSecondary;

    /**
     * Holds a vn2 bottom-bar callback in variant 0, or a TableOrder in variant 1. In variant 0 it
     * may be null, and then the bar is not drawn.
     */
    public final Object source;

    /**
     * Holds PaymentDetails in variant 0, which supplies the primary and secondary colors. In
     * variant 1 it holds TableSettings, which supplies the surface, title and accent colors.
     */
    public final Object style;

    /**
     * In variant 0 it is wrapped with each centered item in an ItemClickAction. In both variants
     * it is also passed into FooterSlot or CourseGridContent.
     */
    public final Function1 onItem;

    /**
     * Builds the receipt variant. The bottom-bar callback arrives as the source argument and the
     * colors arrive as style.
     */
    public ReceiptContent(CheckoutScreen model, Function0 onPrimary, Function0 onSecondary, Function0 source, PaymentDetails style, Function1 onItem) {
        this.variant = 0;
        this.model = model;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.source = source;
        this.style = style;
        this.onItem = onItem;
    }

    @Override
    public final Object e(Object scopeArg, Object composerArg, Object changedArg) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        tk empty = Composer.Companion.getEmpty();
        pq4 nodeFactory = ComposeUiNode.Companion.getConstructor();
        Object style = this.style;
        Object source = this.source;
        Object model = this.model;
        switch (variant) {
            case 0: {
                pw2 backgroundShape = x93.q;
                Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                CheckoutScreen screen = (CheckoutScreen) model;
                Function0 onBottomBar = (Function0) source;
                PaymentDetails colors = (PaymentDetails) style;
                z10 scope = (z10) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                ny centerAlignment = lq7.c0;
                // When bits 1 and 2 of changed are both clear, the scope is folded in: 4 if
                // composer.f(scope) reports true, else 2. The course branch repeats this same
                // setup.
                if ((changed & 6) == 0) {
                    changed |= composer.changed(scope) ? 4 : 2;
                }
                // Content is emitted only when R accepts. Otherwise U is called and unit is
                // returned with nothing drawn. Example: changed equal to 18 gives 18 & 0x13 = 18,
                // so false is passed as the second argument.
                if (composer.shouldExecute((changed & 0x13) != 18, changed & 1)) {
                    // The scene size is whichever xw1 iu1.D0 picks from a fixed 440 and 52 percent
                    // of scope.b(). For example, with b() at 1000 the second candidate is 520.
                    xw1 maxSceneSize = new xw1(440.0F);
                    float scaledSize = scope.b() * 0.52F;
                    float sceneSize = ((xw1) iu1.D0(maxSceneSize, new xw1(scaledSize))).X;
                    gd2 fillSize = j48.c;
                    ly horizontalCenter = lq7.l0;
                    // Opens the outer column node. Policy, key hash, locals and modifier are
                    // gathered first, then d0 starts the node, k creates it when S is set, and m0
                    // is used otherwise. The setters then run in the order policy, locals, key
                    // hash, I, modifier. Every other node in this method repeats this sequence,
                    // and this column stays open until the p(true) after the footer.
                    m61 columnPolicy = k61.a(sc4.c, horizontalCenter, composer, 48);
                    int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                    Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, fillSize);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdates.set(setPolicy, composer, columnPolicy);
                    NodeUpdates.set(setLocals, composer, locals);
                    NodeUpdates.set(setKeyHash, composer, keyHash);
                    NodeUpdates.set(setModifier, composer, columnModifier);
                    og5 base = Modifier.Companion;
                    // The same two v73.v calls are repeated after the bottom bar, so they bracket
                    // the column's content.
                    v73.v(composer, LayoutCalls.height(base, 16.0F));
                    v73.v(composer, n61.a(base));
                    String orderNumber = screen.orderNumber;
                    String title = screen.title;
                    // The header gets the order number, the subtitle and onSecondary. The title is
                    // kept for the separate text further down.
                    ReceiptParts.header(orderNumber, screen.subtitle, this.onSecondary, composer, 0);
                    String detail = screen.detail;
                    // The detail is only shown together with a title.
                    if (detail == null || title == null) {
                        detail = null;
                    }
                    // Each optional part follows one pattern: a0 with a distinct key per branch,
                    // then p(false). This keeps the calls paired whether or not the part is drawn.
                    // The detail is drawn at font size 64 with line height 72 in the primary
                    // color.
                    if (detail == null) {
                        composer.startReplaceGroup(-972485988);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-972485987);
                        Modifier detailModifier = jb3.O(base);
                        long color = colors.primaryColor;
                        mj2 fontFamily = f38.a;
                        long fontSize = va3.x(64);
                        long lineHeight = va3.x(72);
                        pn8.b(detail, detailModifier, color, null, fontSize, hk2.e0, fontFamily, 0L, null, null, lineHeight, 0, false, 0, 0, null, null, composer,
                                1597440, 48, 259880);
                        composer.endReplaceGroup();
                    }
                    // The title uses size 20 and line height 26 with mk8(3). iu1.K0 gives it 24,
                    // 8, 24 and 0.
                    if (title == null) {
                        composer.startReplaceGroup(-972093156);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-972093155);
                        Modifier titleModifier = LayoutCalls.padding(base, 24.0F, 8.0F, 24.0F, 0.0F, 8);
                        long color = colors.primaryColor;
                        mj2 fontFamily = f38.a;
                        long fontSize = va3.x(20);
                        long lineHeight = va3.x(26);
                        pn8.b(title, titleModifier, color, null, fontSize, null, fontFamily, 0L, null, new mk8(3), lineHeight, 0, false, 0, 0, null, null,
                                composer, 24576, 48, 258920);
                        composer.endReplaceGroup();
                    }
                    PaymentPhase phase = screen.scene;
                    if (phase == null) {
                        composer.startReplaceGroup(-971678407);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-971678406);
                        ReceiptSceneKind sceneKind;
                        // Maps the phase by ordinal onto a ReceiptSceneKind, so the order of the
                        // PaymentPhase constants must match these cases. An ordinal beyond 6 calls
                        // f61.c() and returns null from e.
                        switch (phase.ordinal()) {
                            case 0:
                                sceneKind = ReceiptSceneKind.PRINTING;
                                break;
                            case 1:
                                sceneKind = ReceiptSceneKind.PREPARING;
                                break;
                            case 2:
                                sceneKind = ReceiptSceneKind.TAP;
                                break;
                            case 3:
                                sceneKind = ReceiptSceneKind.PROCESSING;
                                break;
                            case 4:
                                sceneKind = ReceiptSceneKind.SUCCESS;
                                break;
                            case 5:
                                sceneKind = ReceiptSceneKind.ERROR;
                                break;
                            case 6:
                                sceneKind = ReceiptSceneKind.CANCELLED;
                                break;
                            default:
                                f61.c();
                                return null;
                        }
                        // The scene is scaled per screen. For example, a sceneScale of 0.5 with a
                        // 440 scene size gives 220.
                        ReceiptSceneView.show(sceneKind, screen.sceneScale * sceneSize, LayoutCalls.padding(base, 0.0F, 12.0F, 0.0F, 0.0F, 13), composer, 384);
                        composer.endReplaceGroup();
                    }
                    ReceiptLine receiptLine = screen.staffLine;
                    if (receiptLine == null) {
                        composer.startReplaceGroup(-971507721);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-971507720);
                        // The emphasized flag becomes 1.0 or 0.0 for ab.h, which is applied to the
                        // line's modifier after 4 is given to iu1.K0.
                        ReceiptParts.infoLine(receiptLine.title, receiptLine.value, ab.h(LayoutCalls.padding(base, 0.0F, 4.0F, 0.0F, 0.0F, 13), receiptLine.emphasized ? 1.0F : 0.0F), composer, 0);
                        composer.endReplaceGroup();
                    }
                    // A single group with key 799951960 wraps the whole loop, so its a0 and the
                    // p(false) after the loop stay paired however many buttons are drawn. Only
                    // buttons with CENTER alignment are drawn here. The filter builds a new list
                    // on every pass.
                    composer.startReplaceGroup(799951960);
                    Iterable items = screen.buttons;
                    ArrayList centeredItems = new ArrayList<>();
                    for (Object candidate : items) {
                        if (((ReceiptItem) candidate).alignment == ItemAlignment.CENTER) {
                            centeredItems.add(candidate);
                        }
                    }
                    Iterator iterator = centeredItems.iterator();
                    Function1 onItem = this.onItem;
                    while (iterator.hasNext()) {
                        ReceiptItem item = (ReceiptItem) iterator.next();
                        String label = item.label;
                        Modifier itemModifier = LayoutCalls.padding(base, 0.0F, 8.0F, 0.0F, 0.0F, 13);
                        // The non-short-circuit | makes both composer.f and composer.h run for
                        // every item. A new ItemClickAction is built and handed to j0 only when
                        // either reports true or the value from O() is still the empty marker.
                        // Otherwise the earlier action is reused.
                        boolean keysChanged = composer.changed(onItem) | composer.changedInstance(item);
                        Object clickAction = composer.rememberedValue();
                        if (keysChanged || clickAction == empty) {
                            clickAction = new ItemClickAction(onItem, item, 0);
                            composer.updateRememberedValue(clickAction);
                        }
                        ReceiptButtons.button(48, 60, (Function0) clickAction, composer, itemModifier, label, false, false, false, false);
                    }
                    composer.endReplaceGroup();
                    // The bar needs both the screen flag and a non-null callback. A set flag
                    // without a callback draws nothing.
                    if (screen.bottomBar && onBottomBar != null) {
                        composer.startReplaceGroup(-971050501);
                        // The bar modifier is built inside out: 12 given to iu1.K0, 44 to j48.i,
                        // the accent color in backgroundShape, a click wired to onBottomBar
                        // through wf9.j, and finally 18 given to iu1.I0.
                        Modifier barModifier = LayoutCalls.padding(wf9.j(f10.z(y85.s(j48.i(LayoutCalls.padding(base, 0.0F, 12.0F, 0.0F, 0.0F, 13), 44.0F,
                                0.0F, 2), qh7.a), ReceiptButtons.accentColor(composer), backgroundShape), false, null, new hh7(0), onBottomBar, 11), 18.0F, 0.0F, 2);
                        MeasurePolicy boxPolicy = p10.d(centerAlignment, false);
                        int barKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap barLocals = composer.getCurrentCompositionLocalMap();
                        Modifier barNodeModifier = ComposedModifierKt.materializeModifier(composer, barModifier);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdates.set(setPolicy, composer, boxPolicy);
                        NodeUpdates.set(setLocals, composer, barLocals);
                        NodeUpdates.set(setKeyHash, composer, barKeyHash);
                        NodeUpdates.set(setModifier, composer, barNodeModifier);
                        // The label text comes from AppStrings.current and uses size 15, line
                        // height 20 and the secondary color.
                        String barLabel = AppStrings.current.bottomBarLabel();
                        long color = colors.secondaryColor;
                        mj2 fontFamily = f38.a;
                        long fontSize = va3.x(15);
                        long lineHeight = va3.x(20);
                        pn8.b(barLabel, null, color, null, fontSize, hk2.c0, fontFamily, 0L, null, null, lineHeight, 0, false, 0, 0, null, null, composer,
                                1597440, 48, 259882);
                        // p(true) closes the bar's box node, and p(false) then closes its group.
                        composer.endNode();
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-970111604);
                        composer.endReplaceGroup();
                    }
                    v73.v(composer, LayoutCalls.height(base, 16.0F));
                    v73.v(composer, n61.a(base));
                    // The footer row gets two FooterSlot blocks, keyed 0 and 1, which share the
                    // same screen and onItem.
                    if (screen.showsCross) {
                        composer.startReplaceGroup(-969983946);
                        ReceiptParts.footerRow(ComposableLambdaKt.rememberComposableLambda(980577416, true, new FooterSlot(screen, onItem, 0), composer, 54),
                                ComposableLambdaKt.rememberComposableLambda(289673447, true, new FooterSlot(screen, onItem, 1), composer, 54), composer, 54);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-969655284);
                        composer.endReplaceGroup();
                    }
                    // Closes the column opened at the top. The hint box below is therefore a
                    // sibling of the column, aligned through g22.b0.i with lq7.a0 rather than
                    // placed inside the column's flow.
                    composer.endNode();
                    if (screen.hint) {
                        composer.startReplaceGroup(-909006881);
                        ny topEnd = lq7.a0;
                        // The hint gets 46 through j48.m and 12 and 18 through iu1.K0, and is
                        // filled with the accent color in backgroundShape. Clicking it calls
                        // onPrimary. Its icon is 22 wide and tinted with the primary color.
                        Modifier hintModifier = wf9.j(f10.z(y85.s(LayoutCalls.size(LayoutCalls.padding(g22.b0.i(topEnd), 0.0F, 12.0F, 18.0F, 0.0F, 9), 46.0F),
                                qh7.a), ReceiptButtons.accentColor(composer), backgroundShape), false, null, new hh7(0), this.onPrimary, 11);
                        MeasurePolicy boxPolicy = p10.d(centerAlignment, false);
                        int hintKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap hintLocals = composer.getCurrentCompositionLocalMap();
                        Modifier hintNodeModifier = ComposedModifierKt.materializeModifier(composer, hintModifier);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdates.set(setPolicy, composer, boxPolicy);
                        NodeUpdates.set(setLocals, composer, hintLocals);
                        NodeUpdates.set(setKeyHash, composer, hintKeyHash);
                        NodeUpdates.set(setModifier, composer, hintNodeModifier);
                        m13.a(wa5.o(), AppStrings.current.hintDescription(), LayoutCalls.size(base, 22.0F), colors.primaryColor, composer, 384, 0);
                        composer.endNode();
                        composer.endReplaceGroup();
                        return unit;
                    }
                    // Without a hint, the group is opened and closed empty, so both paths end with
                    // the same balanced calls before returning unit.
                    composer.startReplaceGroup(-908265950);
                    composer.endReplaceGroup();
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
            // Any variant other than 0 draws the course card.
            default: {
                Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                Course course = (Course) model;
                TableOrder order = (TableOrder) source;
                TableSettings settings = (TableSettings) style;
                z10 scope = (z10) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                vo rowArrangement = sc4.b;
                if ((changed & 6) == 0) {
                    changed |= composer.changed(scope) ? 4 : 2;
                }
                if (composer.shouldExecute((changed & 0x13) != 18, changed & 1)) {
                    // When wide, the side area takes 60 percent of scope.c() and the grid uses
                    // three columns. Otherwise the side width is 0.
                    boolean wide = TableUi.isWide(composer);
                    WeakHashMap insetViews = ei9.w;
                    o59 insets = qg8.f(composer).l;
                    ga8 localDensity = oc1.h;
                    jt1 density = (jt1) composer.consume(localDensity);
                    // The inset height comes from insets.a, converted by density.R, and is
                    // subtracted from the height available to the card.
                    float insetHeight = density.R(insets.a(density));
                    float sideWidth;
                    if (wide) {
                        sideWidth = scope.c() * 0.6F;
                    } else {
                        sideWidth = 0.0F;
                    }
                    // Example: when wide, a scope.c() of 1000 leaves a mainWidth of 400. When not
                    // wide, the full 1000 remains.
                    float mainWidth = scope.c() - sideWidth;
                    float mainHeight = scope.b() - insetHeight;
                    float edgePadding = CardPadding.edge;
                    // cardAreaWidth is mainWidth less 16, and the grid width is that less 32;
                    // compareTo clamps each one at zero. Example: a mainWidth of 400 gives 384 and
                    // then 352, while a mainWidth of 10 gives 0 and 0.
                    xw1 paddedWidth = new xw1(mainWidth - 16.0F);
                    xw1 zeroWidth = new xw1(0.0F);
                    float cardAreaWidth = (paddedWidth.compareTo(zeroWidth) < 0 ? zeroWidth : paddedWidth).X;
                    xw1 innerWidth = new xw1(cardAreaWidth - 32.0F);
                    xw1 zeroInner = new xw1(0.0F);
                    xw1 clampedInner = innerWidth.compareTo(zeroInner) < 0 ? zeroInner : innerWidth;
                    float minCardHeight = CourseCardMetrics.minHeight;
                    float gridWidth = clampedInner.X;
                    int columns;
                    // Narrow layouts use as many columns as still leave at least 140 per cell with
                    // 8 between cells, since n columns need n times 148 minus 8. Example: a grid
                    // width of 352 gives floor(360 / 148) = 2, and any width below 288 gives 1.
                    if (wide) {
                        columns = 3;
                    } else {
                        columns = Math.max(1, (int) (float) Math.floor((gridWidth + 8.0F) / 148.0F));
                    }
                    // The cell width spreads the gaps over the columns: 352 with 2 columns gives
                    // (352 - 8) / 2 = 172. Wide layouts always use 3 columns, so their cells can
                    // be narrower than 140.
                    float cellWidth = (gridWidth - (columns - 1) * 8.0F) / columns;
                    boolean showAction;
                    // The action shows when the course is always expanded, or when maxItems
                    // exceeds 1. A null maxItems counts as 10000, so the action shows.
                    if (!course.alwaysExpanded) {
                        Integer limit = course.maxItems;
                        if ((limit != null ? limit.intValue() : 10000) <= 1) {
                            showAction = false;
                        } else {
                            showAction = true;
                        }
                    } else {
                        showAction = true;
                    }
                    // The entries from TableOrder.entriesOf are recomputed only when composer.f
                    // reports a change in the course or the value from O() is the empty marker.
                    boolean courseChanged = composer.changed(course);
                    Object entries = composer.rememberedValue();
                    if (courseChanged || entries == empty) {
                        entries = TableOrder.entriesOf(course);
                        composer.updateRememberedValue(entries);
                    }
                    Iterable entryList = (List) entries;
                    wn8 measurer = m93.E(composer);
                    mj2 fontFamily = f38.a;
                    long fontSize = va3.x(12);
                    long lineHeight = va3.x(16);
                    hk2 entryWeight = hk2.c0;
                    io8 entryStyle = new io8(0L, fontSize, entryWeight, fontFamily, 0L, null, 0, lineHeight, 16646105);
                    // Labels are measured against the cell width less 20, converted by s0 and
                    // floored at 1, so the measurement never gets a zero or negative width.
                    // Example: a cell narrower than 20 still measures at width 1.
                    int maxTextWidth = ((jt1) composer.consume(localDensity)).s0(cellWidth - 20.0F);
                    if (maxTextWidth < 1) {
                        maxTextWidth = 1;
                    }
                    // The line count is recomputed only when the entry list or the width changes,
                    // and | makes both checks run. Each label is measured through wn8.a with 2 and
                    // the width constraint, and the largest f result is kept. That maximum goes
                    // through k83.k with 1 and 2, and an empty list yields 1.
                    boolean measureChanged = composer.changed(entryList) | composer.changed(maxTextWidth);
                    Object lineCountValue = composer.rememberedValue();
                    if (measureChanged || lineCountValue == empty) {
                        Iterator iterator = entryList.iterator();
                        Integer maxLines;
                        if (!iterator.hasNext()) {
                            maxLines = null;
                        } else {
                            CourseEntry first = (CourseEntry) iterator.next();
                            maxLines = wn8.a(measurer, first.label, entryStyle, 2, ge1.b(0, maxTextWidth, 0, 0, 13), 972).b.f;
                            while (iterator.hasNext()) {
                                CourseEntry next = (CourseEntry) iterator.next();
                                Integer nextLines = wn8.a(measurer, next.label, entryStyle, 2, ge1.b(0, maxTextWidth, 0, 0, 13), 972).b.f;
                                if (maxLines.compareTo(nextLines) < 0) {
                                    maxLines = nextLines;
                                }
                            }
                        }
                        lineCountValue = maxLines != null ? k83.k(maxLines.intValue(), 1, 2) : 1;
                        composer.updateRememberedValue(lineCountValue);
                    }
                    int lineCount = ((Number) lineCountValue).intValue();
                    // j51.s0 builds rows from the entries and the column count. Each element is
                    // counted as one row of cells in the height below.
                    ArrayList rows = j51.s0(entryList, columns);
                    // The grid height is the row count times CardSizing.cardHeight, plus 8 for
                    // each gap between rows, with the gap count floored at zero. Example: 3 rows
                    // of height 100 give 300 + 16 = 316, and no rows give 0.
                    float rowsHeight = CardSizing.cardHeight(cellWidth, lineCount) * rows.size();
                    int gaps = rows.size() - 1;
                    float gridHeight = 8.0F * (gaps < 0 ? 0 : gaps) + rowsHeight;
                    float titleHeight = CourseCardMetrics.titleHeight(composer);
                    // The chrome adds the header (edge padding, title height and gap) to either
                    // the action height or 16 when there is no action.
                    float headerHeight = CardPadding.edge + titleHeight + CardPadding.gap;
                    float chromeHeight = (showAction ? CourseCardMetrics.actionHeight : 16.0F) + headerHeight;
                    xw1 availableHeight = new xw1(mainHeight - 16.0F);
                    xw1 zeroHeight = new xw1(0.0F);
                    xw1 clampedHeight = availableHeight.compareTo(zeroHeight) < 0 ? zeroHeight : availableHeight;
                    // The card height is whichever xw1 iu1.D0 picks from two values. One is the
                    // available height, mainHeight less 16 floored at zero. The other is the
                    // content height, chrome plus grid.
                    float cardHeight = ((xw1) iu1.D0(new xw1(clampedHeight.X), new xw1(chromeHeight + gridHeight))).X;
                    ph7 cardShape = qh7.c(28.0F, 28.0F, 32.0F, 32.0F);
                    long surfaceColor = TableUi.toColor(settings.surfaceColor);
                    og5 base = Modifier.Companion;
                    // Opens the row that holds the side area and the card, with 8 passed to
                    // iu1.K0. The row stays open until the last p(true).
                    Modifier rowModifier = LayoutCalls.padding(SizeKt.fillMaxWidth(base, 1.0F), 0.0F, 0.0F, 0.0F, 8.0F, 7);
                    yh7 rowPolicy = xh7.a(rowArrangement, lq7.h0, composer, 0);
                    int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                    Modifier rowNodeModifier = ComposedModifierKt.materializeModifier(composer, rowModifier);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdates.set(setPolicy, composer, rowPolicy);
                    NodeUpdates.set(setLocals, composer, locals);
                    w51.v(keyHash, composer, setKeyHash, composer);
                    NodeUpdates.set(setModifier, composer, rowNodeModifier);
                    // The side area is sideWidth plus 8 wide, so a narrow layout still gets an
                    // 8-wide strip, and it matches the card height. Clicking it calls onPrimary.
                    // Its interaction value comes from O(), unless that is the empty marker, in
                    // which case ob0.d supplies one.
                    Modifier sideModifier = LayoutCalls.height(LayoutCalls.width(base, sideWidth + 8.0F), cardHeight);
                    Object sideSource = composer.rememberedValue();
                    fk5 sideInteraction = (fk5) (sideSource == empty ? ob0.d(composer) : sideSource);
                    Function0 onPrimary = this.onPrimary;
                    p10.a(wf9.i(sideModifier, sideInteraction, null, false, null, onPrimary, 28), composer, 0);
                    Modifier cardSize = LayoutCalls.height(LayoutCalls.width(base, cardAreaWidth), cardHeight);
                    long shadowColor = p51.b;
                    // The shadow offset packs the x float's raw bits into the high 32 bits and the
                    // y float's raw bits into the low 32. Masking with 0xffffffffL stops a
                    // negative y from sign-extending into the x half. Here x is 0 and y is 12.
                    long offsetX = Float.floatToRawIntBits(0.0F);
                    int offsetY = Float.floatToRawIntBits(12.0F);
                    yy7 shadow = new yy7(40.0F, shadowColor, offsetX << 32 | offsetY & 0xffffffffL, 36);
                    Modifier cardModifier = f10.z(y85.s(cardSize.then(new r38(cardShape, shadow)), cardShape), surfaceColor, x93.q);
                    Object cardSource = composer.rememberedValue();
                    fk5 cardInteraction = (fk5) (cardSource == empty ? ob0.d(composer) : cardSource);
                    // This click callback depends on no input. It is built once with
                    // CallbackLambda(20) when the slot holds the empty marker, and reused after
                    // that.
                    Object cardClick = composer.rememberedValue();
                    if (cardClick == empty) {
                        cardClick = new CallbackLambda(20);
                        composer.updateRememberedValue(cardClick);
                    }
                    Modifier clickableCard = wf9.i(cardModifier, cardInteraction, null, false, null, (Function0) cardClick, 28);
                    // Opens the card's box node with the same setup sequence. It stays open until
                    // the second-to-last p(true).
                    MeasurePolicy boxPolicy = p10.d(lq7.Y, false);
                    int boxKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
                    Modifier boxNodeModifier = ComposedModifierKt.materializeModifier(composer, clickableCard);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdates.set(setPolicy, composer, boxPolicy);
                    NodeUpdates.set(setLocals, composer, boxLocals);
                    w51.v(boxKeyHash, composer, setKeyHash, composer);
                    NodeUpdates.set(setModifier, composer, boxNodeModifier);
                    g22 boxScope = g22.b0;
                    // The grid content receives headerHeight, showAction, the rows, cellWidth and
                    // lineCount computed above, plus order, settings and both callbacks. This
                    // keeps its layout in line with the card height derived from the same numbers.
                    wk9.a(tj6.a.a(null),
                            ComposableLambdaKt.rememberComposableLambda(231697051, true, new CourseGridContent(headerHeight, showAction, rows, course, cellWidth, order, this.onItem, settings, lineCount, this.onSecondary), composer, 54),
                            composer, 56);
                    Modifier fadeModifier = SizeKt.fillMaxWidth(base, 1.0F);
                    // Each fade stop is a pair of position and alpha. p51.b combines the alpha
                    // with the surface color, so the fade follows whatever surface color the
                    // settings give. The resulting pairs go as an array to tk.t to build the
                    // header background.
                    Iterable stops = CourseCardStyle.fadeStops;
                    ArrayList tintedStops = new ArrayList<>(l51.l0(stops, 10));
                    for (c06 stop : (Iterable<c06>) stops) {
                        float position = ((Number) stop.X).floatValue();
                        float alpha = ((Number) stop.Y).floatValue();
                        Float key = position;
                        long stopColor = p51.b(alpha, surfaceColor);
                        p51 color = new p51(stopColor);
                        tintedStops.add(new c06(key, color));
                    }
                    c06[] stopArray = (c06[]) tintedStops.toArray(new c06[0]);
                    Modifier fadeBackground = f10.y(fadeModifier, tk.t(Arrays.copyOf(stopArray, stopArray.length), 0.0F, 0.0F, 14));
                    float edge = CardPadding.edge;
                    // The header row uses CardPadding.edge on three sides and CardPadding.bottom
                    // on the fourth.
                    Modifier headerModifier = LayoutCalls.padding(fadeBackground, edge, edge, edge, CardPadding.bottom);
                    yh7 headerPolicy = xh7.a(rowArrangement, lq7.i0, composer, 48);
                    int headerKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap headerLocals = composer.getCurrentCompositionLocalMap();
                    Modifier headerNodeModifier = ComposedModifierKt.materializeModifier(composer, headerModifier);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdates.set(setPolicy, composer, headerPolicy);
                    NodeUpdates.set(setLocals, composer, headerLocals);
                    w51.v(headerKeyHash, composer, setKeyHash, composer);
                    NodeUpdates.set(setModifier, composer, headerNodeModifier);
                    // The title uses size 22 and line height 26 with titleWeight as its modifier.
                    // An 8-wide spacer and the mode switch follow it.
                    String title = course.title;
                    cv4 titleWeight = new cv4(1.0F, true);
                    long titleColor = TableUi.toColor(settings.titleColor);
                    mj2 titleFont = f38.a;
                    long titleSize = va3.x(22);
                    long titleLineHeight = va3.x(26);
                    pn8.b(title, titleWeight, titleColor, null, titleSize, hk2.e0, titleFont, 0L, null, null, titleLineHeight, 2, false, 1, 0, null, null, composer,
                            1597440, 25008, 239400);
                    v73.v(composer, LayoutCalls.width(base, 8.0F));
                    // The switch uses SwitchStyle.Default when settings.useDefaultStyle is set and
                    // SwitchStyle.Light otherwise. It reports to onPrimary.
                    TableUi.modeSwitch(settings.useDefaultStyle ? SwitchStyle.Default : SwitchStyle.Light, true, onPrimary, null, composer, 48, 8);
                    // Closes the header row.
                    composer.endNode();
                    // The more button is placed through boxScope.i(lq7.f0) inside the card box. It
                    // is colored from the settings' accent and accent content colors over the
                    // surface color, and it calls onPrimary.
                    if (showAction) {
                        composer.startReplaceGroup(-1282295046);
                        TableUi.actionButton(AppStrings.current.moreLabel(), true, null, null, 0L, 0L, false, false, 0L, 0L, TableUi.toColor(settings.accentColor), TableUi.toColor(settings.accentContentColor),
                                surfaceColor, 0L, 0.0F, onPrimary, boxScope.i(lq7.f0), composer, 805306800, 0, 101880);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-1281729017);
                        composer.endReplaceGroup();
                    }
                    // The first p(true) closes the card box, and the second closes the outer row.
                    composer.endNode();
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }

    /**
     * Builds the course-card variant. Its argument order differs from the receipt constructor:
     * onPrimary and onItem come before onSecondary.
     */
    public ReceiptContent(Course model, TableOrder source, TableSettings style, Function0 onPrimary, Function1 onItem, Function0 onSecondary) {
        this.variant = 1;
        this.model = model;
        this.source = source;
        this.style = style;
        this.onPrimary = onPrimary;
        this.onItem = onItem;
        this.onSecondary = onSecondary;
    }
}
