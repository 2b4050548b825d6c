/*
 * Runs one of several callbacks on three arguments, picked by index, over two captured values.
 * Most branches are composable bodies: they read the change bits passed in obj3, and then either
 * skip or emit layout nodes through the composer and place child slots inside them. Case 8
 * computes a float snap target, case 10 applies a typeface span, case 3 forwards to ts2.k, and
 * case 9 and the default build and return a Modifier from remembered values. Each branch casts
 * first, second and the three arguments to the types it expects, so index and the captured values
 * must be created together.
 */
package unnamed;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.TextUnitKt;
import android.graphics.Typeface;
import android.text.Spannable;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ComposeContentLambda implements s22 {

    /**
     * Selects the branch of e: 0 to 10 have their own cases, and any other value runs the default
     * pointer-input branch.
     */
    public final int index;
    /**
     * First captured value; its type depends on index, for example OptionItem for 0, a Function1
     * for 3 and 5, and a Spannable for 10.
     */
    public final Object first;
    /**
     * Second captured value; cases 0, 2 and 6 read it as a ColorPalette, which the second
     * constructor stores here.
     */
    public final Object second;

    /**
     * Stores the branch selector and both captured values in the order given; nothing is checked
     * until e casts them.
     */
    public ComposeContentLambda(int i, Object first, Object second) {
        this.index = i;
        this.first = first;
        this.second = second;
    }

    /**
     * Runs the branch chosen by index and returns its result: Unit for the composable and
     * side-effect branches, a Float for case 8, and a Modifier for case 9 and the default. For the
     * composable branches obj is the scope or slot argument, obj2 the Composer and obj3 the
     * Integer change bits; case 8 instead takes three Floats, and case 10 a style plus start and
     * end offsets.
     */
    @Override
    public final Object e(Object obj, Object obj2, Object obj3) {
        int i = index;
        Object secondValue = second;
        Object firstValue = first;
        // Shared by every branch that emits layout nodes; createNode uses it only while the
        // composer is inserting new nodes.
        xu3 nodeFactory = ComposeUiNode.Companion.getConstructor();
        float result = 0.0f;
        // Sentinel that a remembered slot holds before anything was stored there; comparing
        // against it tells a first composition from a later one.
        z46 empty = Composer.Companion.getEmpty();
        jj4 modifier = Modifier.Companion;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                OptionItem optionItem = (OptionItem) firstValue;
                ColorPalette cp = (ColorPalette) secondValue;
                av constraintsScope = (av) obj;
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                // getClass on a null scope throws a NullPointerException, so a null argument fails
                // here before any node is emitted.
                constraintsScope.getClass();
                // Bits 1 and 2 for the scope are zero when the caller did not know whether it
                // changed, so the composer is asked: 4 marks it changed, 2 unchanged.
                if ((changed & 6) == 0) {
                    changed |= composer.changed(constraintsScope) ? 4 : 2;
                }
                // The body runs unless the bits under mask 19 read exactly 18, which includes the
                // scope's unchanged value 2 and a clear force bit 0; otherwise skipToGroupEnd
                // keeps the nodes emitted last time.
                if (composer.shouldExecute((changed & 19) != 18, changed & 1)) {
                    // The value from the scope's c() sizes the illustration further down, enlarged
                    // by 16.
                    float maxWidth = constraintsScope.c();
                    jv1 fillMaxSize = sj6.c;
                    qr horizontal = yd2.g0;
                    // Outer column node; its children are the box and the title text, and it is
                    // closed by the second endNode at the end of this case.
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(h9.c, horizontal, composer, 48);
                    int compositeKey = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifierKt.materializeModifier(composer, fillMaxSize);
                    ox0.h.getClass();
                    // Each startReusableNode must be matched by one endNode; createNode builds a
                    // node on first composition, and useNode reuses the existing one on
                    // recomposition.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    // Measure policy, composition locals, composite key hash and modifier are
                    // applied in this order to the current node; the same sequence repeats for
                    // every node emitted in this class.
                    NodeUpdates.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, columnPolicy);
                    NodeUpdates.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, localMap);
                    Integer compositeKeyBoxed = Integer.valueOf(compositeKey);
                    Function2 setter = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    NodeUpdates.set(setter, composer, compositeKeyBoxed);
                    Function2 modifierSetter = ComposeUiNode.Companion.getSetModifier();
                    NodeUpdates.set(modifierSetter, composer, materialized);
                    // Box node whose modifier is w24(1.0f, true) filled to full width; it holds
                    // either the illustration or the icon.
                    Modifier weighted = SizeKt.fillMaxWidth(new w24(1.0f, true), 1.0f);
                    MeasurePolicy boxPolicy = pu.d(yd2.X, false);
                    int compositeKey2 = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap localMap2 = composer.getCurrentCompositionLocalMap();
                    Modifier materialized2 = ComposedModifierKt.materializeModifier(composer, weighted);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    setter = ComposeUiNode.Companion.getSetMeasurePolicy();
                    NodeUpdates.set(setter, composer, boxPolicy);
                    setter = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    NodeUpdates.set(setter, composer, localMap2);
                    setter = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    NodeUpdates.set(setter, composer, compositeKey2);
                    modifierSetter = ComposeUiNode.Companion.getSetModifier();
                    NodeUpdates.set(modifierSetter, composer, materialized2);
                    ChoiceOption illustration = optionItem.illustration;
                    // Separate replace-group keys per branch keep the composer from mixing slots
                    // when an item switches between illustration and icon.
                    if (illustration != null) {
                        composer.startReplaceGroup(-1221755982);
                        // Illustration size is the c() value plus 16; for example, 300 gives 316.
                        Modifier iconSize = sj6.j(16.0f + maxWidth).d(sj6.b);
                        ChoiceOption defaultOption = ChoiceOption.DEFAULT;
                        ChoiceOptionImage.render(illustration, iconSize, composer, 0);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-1221622465);
                        // Without an illustration the icon is drawn at 88 and tinted with the
                        // palette's content colour.
                        jf2.a(optionItem.icon, null, LayoutCalls.size(modifier, 88.0f), cp.contentColor, composer, 432, 0);
                        composer.endReplaceGroup();
                    }
                    // Closes the box, so the title below becomes the column's next child rather
                    // than sitting inside the box.
                    composer.endNode();
                    String title = optionItem.title;
                    long textColor = cp.contentColor;
                    xz1 fontFamily = ThemeDefaults.fontFamily;
                    // The title gets 22 sp without an illustration and 28 sp with one, both with a
                    // 34 sp line height; the font weight is chosen by the same test.
                    long fontSize = TextUnitKt.getSp(illustration == null ? 22 : 28);
                    long lineHeight = TextUnitKt.getSp(34);
                    s02 fontWeight = illustration == null ? s02.X : s02.Y;
                    ey6 textAlign = new ey6(3);
                    MaterialCalls.text(title, null, textColor, null, fontSize, null, fontWeight, fontFamily, 0L, null, textAlign, lineHeight, 0, false, 2, 0, null, null, composer, 0, 24624, 242474);
                    // Closes the outer column opened at the start of this case.
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 1:
                // Node setters are fetched once here because this case emits up to four nodes per
                // branch.
                Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                Function2 setCompositeKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
                Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                u22 sidePanel = (u22) firstValue;
                mw0 content = (mw0) secondValue;
                av constraintsScope2 = (av) obj;
                Composer composer2 = (Composer) obj2;
                int changed2 = (Integer) obj3;
                qr contentAlignment = yd2.f0;
                qr panelAlignment = yd2.g0;
                rr rowAlignment = yd2.d0;
                // Change bits passed to sidePanel.j; the content slot gets slotFlags, 6.
                Integer contentFlags = 54;
                constraintsScope2.getClass();
                Integer slotFlags = 6;
                if ((changed2 & 6) == 0) {
                    changed2 |= composer2.changed(constraintsScope2) ? 4 : 2;
                }
                if (composer2.shouldExecute((changed2 & 19) != 18, changed2 & 1)) {
                    // Side panel width is the space left after the spacing and the minimum content
                    // width, capped at maxPanelWidth; for example, c() of 1000, spacing 24 and
                    // minimum content 400 leave 576, so a cap of 360 wins.
                    float panelWidth = Math.min(PanelComposables.maxPanelWidth, (constraintsScope2.c() - PanelComposables.panelSpacing) - PanelComposables.minContentWidth);
                    ws0 columnScope = ws0.a;
                    // The compact, stacked layout is used when there is no side panel, when dh1.a
                    // of c() and b() is not positive, or when dh1.a(panelWidth, minPanelWidth) is
                    // negative; otherwise the panel sits beside the content.
                    if (sidePanel == null || dh1.a(constraintsScope2.c(), constraintsScope2.b()) <= 0 || dh1.a(panelWidth, PanelComposables.minPanelWidth) < 0) {
                        composer2.startReplaceGroup(-1953335503);
                        // The compact column fills the width but is limited to 560, and it stacks
                        // its children 20 apart.
                        Modifier compactModifier = SizeKt.fillMaxWidth(LayoutCalls.widthIn(modifier, 0.0f, 560.0f, 1), 1.0f).then(sj6.b);
                        j10 compactAlign = new j10(9);
                        MeasurePolicy compactPolicy = ColumnKt.columnMeasurePolicy(new ji(20.0f, false, compactAlign), panelAlignment, composer2, 54);
                        int compactKey = Long.hashCode(composer2.getCompositeKeyHashCode());
                        CompositionLocalMap compactLocals = composer2.getCurrentCompositionLocalMap();
                        Modifier compactMaterialized = ComposedModifierKt.materializeModifier(composer2, compactModifier);
                        ox0.h.getClass();
                        composer2.startReusableNode();
                        if (composer2.getInserting()) {
                            composer2.createNode(nodeFactory);
                        } else {
                            composer2.useNode();
                        }
                        NodeUpdates.set(setMeasurePolicy, composer2, compactPolicy);
                        NodeUpdates.set(setLocalMap, composer2, compactLocals);
                        NodeUpdates.set(setCompositeKey, composer2, compactKey);
                        NodeUpdates.set(setModifier, composer2, compactMaterialized);
                        // An empty group is still opened for a missing panel, so the group
                        // structure stays aligned between the two outcomes.
                        if (sidePanel == null) {
                            composer2.startReplaceGroup(-1232509976);
                            composer2.endReplaceGroup();
                        } else {
                            composer2.startReplaceGroup(-1232509975);
                            j10 panelAlign = new j10(10);
                            MeasurePolicy panelPolicy = ColumnKt.columnMeasurePolicy(new ji(16.0f, true, panelAlign), panelAlignment, composer2, 54);
                            int panelKey = Long.hashCode(composer2.getCompositeKeyHashCode());
                            CompositionLocalMap panelLocals = composer2.getCurrentCompositionLocalMap();
                            Modifier panelMaterialized = ComposedModifierKt.materializeModifier(composer2, modifier);
                            composer2.startReusableNode();
                            if (composer2.getInserting()) {
                                composer2.createNode(nodeFactory);
                            } else {
                                composer2.useNode();
                            }
                            NodeUpdates.set(setMeasurePolicy, composer2, panelPolicy);
                            NodeUpdates.set(setLocalMap, composer2, panelLocals);
                            NodeUpdates.set(setCompositeKey, composer2, panelKey);
                            NodeUpdates.set(setModifier, composer2, panelMaterialized);
                            // The panel is called with FALSE here and with TRUE in the
                            // side-by-side branch, so it can tell the two layouts apart.
                            sidePanel.j(columnScope, Boolean.FALSE, composer2, contentFlags);
                            composer2.endNode();
                            composer2.endReplaceGroup();
                        }
                        // Content column below the panel, full width with 14 spacing; content.e
                        // fills it.
                        Modifier contentModifier = SizeKt.fillMaxWidth(modifier, 1.0f);
                        j10 contentAlign = new j10(10);
                        MeasurePolicy contentPolicy = ColumnKt.columnMeasurePolicy(new ji(14.0f, true, contentAlign), contentAlignment, composer2, 6);
                        int contentKey = Long.hashCode(composer2.getCompositeKeyHashCode());
                        CompositionLocalMap contentLocals = composer2.getCurrentCompositionLocalMap();
                        Modifier contentMaterialized = ComposedModifierKt.materializeModifier(composer2, contentModifier);
                        composer2.startReusableNode();
                        if (composer2.getInserting()) {
                            composer2.createNode(nodeFactory);
                        } else {
                            composer2.useNode();
                        }
                        NodeUpdates.set(setMeasurePolicy, composer2, contentPolicy);
                        NodeUpdates.set(setLocalMap, composer2, contentLocals);
                        NodeUpdates.set(setCompositeKey, composer2, contentKey);
                        NodeUpdates.set(setModifier, composer2, contentMaterialized);
                        content.e(columnScope, composer2, slotFlags);
                        // The first endNode closes the content column, the second the compact
                        // outer column.
                        composer2.endNode();
                        composer2.endNode();
                        composer2.endReplaceGroup();
                    } else {
                        composer2.startReplaceGroup(-1954154585);
                        // Wide layout: a row spaced by panelSpacing holding a fixed-width panel
                        // column and the content column.
                        jv1 wideFill = sj6.c;
                        j10 rowAlign = new j10(10);
                        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(new ji(PanelComposables.panelSpacing, true, rowAlign), rowAlignment, composer2, 54);
                        int rowKey = Long.hashCode(composer2.getCompositeKeyHashCode());
                        CompositionLocalMap rowLocals = composer2.getCurrentCompositionLocalMap();
                        Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer2, wideFill);
                        ox0.h.getClass();
                        composer2.startReusableNode();
                        if (composer2.getInserting()) {
                            composer2.createNode(nodeFactory);
                        } else {
                            composer2.useNode();
                        }
                        NodeUpdates.set(setMeasurePolicy, composer2, rowPolicy);
                        NodeUpdates.set(setLocalMap, composer2, rowLocals);
                        NodeUpdates.set(setCompositeKey, composer2, rowKey);
                        NodeUpdates.set(setModifier, composer2, rowMaterialized);
                        // The panel column gets exactly panelWidth; reaching this branch means
                        // dh1.a(panelWidth, minPanelWidth) was not negative.
                        Modifier sidePanelModifier = LayoutCalls.width(modifier, panelWidth).then(sj6.b);
                        j10 sidePanelAlign = new j10(9);
                        MeasurePolicy sidePanelPolicy = ColumnKt.columnMeasurePolicy(new ji(16.0f, false, sidePanelAlign), panelAlignment, composer2, 54);
                        int sidePanelKey = Long.hashCode(composer2.getCompositeKeyHashCode());
                        CompositionLocalMap sidePanelLocals = composer2.getCurrentCompositionLocalMap();
                        Modifier sidePanelMaterialized = ComposedModifierKt.materializeModifier(composer2, sidePanelModifier);
                        composer2.startReusableNode();
                        if (composer2.getInserting()) {
                            composer2.createNode(nodeFactory);
                        } else {
                            composer2.useNode();
                        }
                        NodeUpdates.set(setMeasurePolicy, composer2, sidePanelPolicy);
                        NodeUpdates.set(setLocalMap, composer2, sidePanelLocals);
                        NodeUpdates.set(setCompositeKey, composer2, sidePanelKey);
                        NodeUpdates.set(setModifier, composer2, sidePanelMaterialized);
                        composer2.startReplaceGroup(864385054);
                        sidePanel.j(columnScope, Boolean.TRUE, composer2, contentFlags);
                        composer2.endReplaceGroup();
                        // Closes the panel column, so the content column becomes the row's second
                        // child.
                        composer2.endNode();
                        // The content column takes w24(1.0f, true) as its modifier and shares the
                        // row with the panel.
                        w24 weight = new w24(1.0f, true);
                        j10 wideContentAlign = new j10(10);
                        MeasurePolicy wideContentPolicy = ColumnKt.columnMeasurePolicy(new ji(14.0f, true, wideContentAlign), contentAlignment, composer2, 6);
                        int wideContentKey = Long.hashCode(composer2.getCompositeKeyHashCode());
                        CompositionLocalMap wideContentLocals = composer2.getCurrentCompositionLocalMap();
                        Modifier wideContentMaterialized = ComposedModifierKt.materializeModifier(composer2, weight);
                        composer2.startReusableNode();
                        if (composer2.getInserting()) {
                            composer2.createNode(nodeFactory);
                        } else {
                            composer2.useNode();
                        }
                        NodeUpdates.set(setMeasurePolicy, composer2, wideContentPolicy);
                        NodeUpdates.set(setLocalMap, composer2, wideContentLocals);
                        NodeUpdates.set(setCompositeKey, composer2, wideContentKey);
                        NodeUpdates.set(setModifier, composer2, wideContentMaterialized);
                        content.e(columnScope, composer2, slotFlags);
                        // Closes the content column and then the row.
                        composer2.endNode();
                        composer2.endNode();
                        composer2.endReplaceGroup();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            case 2:
                ColorPalette cp2 = (ColorPalette) secondValue;
                // Current query text; its value is cast to String, and its length decides whether
                // the placeholder shows.
                no6 query = (MutableState) firstValue;
                Function2 text = (Function2) obj;
                Composer composer3 = (Composer) obj2;
                int changed3 = (Integer) obj3;
                text.getClass();
                if ((changed3 & 6) == 0) {
                    // The text slot is a lambda, so it is compared by identity with
                    // changedInstance instead of by equality.
                    changed3 |= !composer3.changedInstance(text) ? 2 : 4;
                }
                if (composer3.shouldExecute((changed3 & 19) != 18, changed3 & 1)) {
                    // Container box whose modifier pads sj6.c by 18; it holds the placeholder and
                    // the text slot.
                    Modifier paddedFill = LayoutCalls.padding(sj6.c, 18.0f, 0.0f, 2);
                    MeasurePolicy boxPolicy2 = pu.d(yd2.W, false);
                    int boxKey = Long.hashCode(composer3.getCompositeKeyHashCode());
                    CompositionLocalMap boxLocals = composer3.getCurrentCompositionLocalMap();
                    Modifier boxMaterialized = ComposedModifierKt.materializeModifier(composer3, paddedFill);
                    ox0.h.getClass();
                    composer3.startReusableNode();
                    if (composer3.getInserting()) {
                        composer3.createNode(nodeFactory);
                    } else {
                        composer3.useNode();
                    }
                    NodeUpdates.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer3, boxPolicy2);
                    NodeUpdates.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer3, boxLocals);
                    Integer boxKeyBoxed = Integer.valueOf(boxKey);
                    Function2 keySetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    NodeUpdates.set(keySetter, composer3, boxKeyBoxed);
                    Function2 modifierSetter2 = ComposeUiNode.Companion.getSetModifier();
                    NodeUpdates.set(modifierSetter2, composer3, boxMaterialized);
                    // Placeholder text in the palette's hint colour appears only while the query
                    // is empty; the empty else group keeps the group layout the same when it is
                    // hidden.
                    if (((String) query.getValue()).length() == 0) {
                        composer3.startReplaceGroup(-956630006);
                        MaterialCalls.text(StringResources.current.placeholder(), null, cp2.hintColor, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, a27.a(((jc7) composer3.consume(lc7.a)).j, 0L, TextUnitKt.getSp(18), null, null, 0L, 0L, null, 0, 16777213), composer3, 0, 24576, 114682);
                        composer3.endReplaceGroup();
                    } else {
                        composer3.startReplaceGroup(-956303421);
                        composer3.endReplaceGroup();
                    }
                    // changed3 & 14 passes on only bits 1 to 3, the text slot's own change state,
                    // and clears the force bit.
                    text.invoke(composer3, changed3 & 14);
                    composer3.endNode();
                } else {
                    composer3.skipToGroupEnd();
                }
                return unit;
            case 3:
                // Forwards the captured function, the second captured value and obj3 to ts2.k,
                // then returns Unit.
                Function1 onUndelivered = (Function1) firstValue;
                Throwable cause = (Throwable) obj;
                ts2.k(onUndelivered, secondValue, (v31) obj3);
                return unit;
            case 4:
                MutableState toggleState = (MutableState) firstValue;
                Function1 callback = (Function1) secondValue;
                cg scope4 = (cg) obj;
                Composer composer4 = (Composer) obj2;
                int changed4 = (Integer) obj3;
                scope4.getClass();
                // The scope is never compared here: mask 17 covers only bit 0 and bit 4, and the
                // body is skipped when they read 16.
                if (composer4.shouldExecute((changed4 & 17) != 16, changed4 & 1)) {
                    // The click handler is rebuilt whenever either the state or the callback
                    // changes, so it does not keep a callback from an earlier composition.
                    boolean keysChanged4 = composer4.changed(toggleState) | composer4.changed(callback);
                    Object cachedClick = composer4.rememberedValue();
                    if (keysChanged4 || cachedClick == empty) {
                        cachedClick = new qb0(callback, toggleState, 3);
                        composer4.updateRememberedValue(cachedClick);
                    }
                    Function1 clickHandler = (Function1) cachedClick;
                    ik0.d(rn1.R, null, null, clickHandler, composer4, 0);
                } else {
                    composer4.skipToGroupEnd();
                }
                return unit;
            case 5:
                Function1 block = (Function1) firstValue;
                o21 target = (o21) secondValue;
                ws0 scope5 = (ws0) obj;
                Composer composer5 = (Composer) obj2;
                int changed5 = (Integer) obj3;
                if (composer5.shouldExecute((changed5 & 17) != 16, changed5 & 1)) {
                    // The collector is remembered with no keys, so one instance lives for as long
                    // as this call site stays in the composition.
                    Object cachedCollector = composer5.rememberedValue();
                    if (cachedCollector == empty) {
                        cachedCollector = new q21();
                        composer5.updateRememberedValue(cachedCollector);
                    }
                    q21 collector = (q21) cachedCollector;
                    // Entries from the previous composition are cleared before block refills the
                    // collector; otherwise they would pile up on each recomposition.
                    collector.a.clear();
                    block.b(collector);
                    // Rendering happens only after block has added all entries.
                    collector.a(target, composer5, 0);
                } else {
                    composer5.skipToGroupEnd();
                }
                return unit;
            case 6:
                ColorPalette cp3 = (ColorPalette) secondValue;
                String label = (String) firstValue;
                int size = (Integer) obj;
                Composer composer6 = (Composer) obj2;
                int changed6 = (Integer) obj3;
                if ((changed6 & 6) == 0) {
                    // size is an Int argument, so its change bits come from comparing it: 4 when
                    // it changed, 2 when not.
                    changed6 |= !composer6.changed(size) ? 2 : 4;
                }
                if (composer6.shouldExecute((changed6 & 19) != 18, changed6 & 1)) {
                    Modifier padded = LayoutCalls.padding(modifier, 24.0f, 0.0f, 2);
                    long labelColor = cp3.contentColor;
                    long labelFontSize = TextUnitKt.getSp(size);
                    // Line height is 1.2 times size, so size 20 gives 24, keeping a fixed ratio to
                    // the font size set just above.
                    long labelLineHeight = tq2.A(1.2f * ((float) size), 4294967296L);
                    MaterialCalls.text(label, padded, labelColor, null, labelFontSize, null, s02.Y, null, 0L, null, new ey6(3), labelLineHeight, 0, false, 0, 0, null, null, composer6, 1572912, 0, 258984);
                } else {
                    composer6.skipToGroupEnd();
                }
                return unit;
            case 7:
                mw0 rowContent = (mw0) firstValue;
                Function2 trailing = (Function2) secondValue;
                av constraintsScope3 = (av) obj;
                Composer composer7 = (Composer) obj2;
                int changed7 = (Integer) obj3;
                constraintsScope3.getClass();
                if ((changed7 & 6) == 0) {
                    changed7 |= composer7.changed(constraintsScope3) ? 4 : 2;
                }
                if (composer7.shouldExecute((changed7 & 19) != 18, changed7 & 1)) {
                    // Items get 84 when dh1.a(b(), 488) is not negative and 66 otherwise; the
                    // chosen size is passed to rowContent wrapped in dh1.
                    float itemSize = dh1.a(constraintsScope3.b(), 488.0f) >= 0 ? 84.0f : 66.0f;
                    rr vertical = yd2.d0;
                    j10 rowAlign7 = new j10(10);
                    // Row with 64 spacing; its children come from rowContent and then trailing.
                    MeasurePolicy rowPolicy7 = RowKt.rowMeasurePolicy(new ji(64.0f, true, rowAlign7), vertical, composer7, 54);
                    int rowKey7 = Long.hashCode(composer7.getCompositeKeyHashCode());
                    CompositionLocalMap rowLocals7 = composer7.getCurrentCompositionLocalMap();
                    Modifier rowMaterialized7 = ComposedModifierKt.materializeModifier(composer7, modifier);
                    ox0.h.getClass();
                    composer7.startReusableNode();
                    if (composer7.getInserting()) {
                        composer7.createNode(nodeFactory);
                    } else {
                        composer7.useNode();
                    }
                    NodeUpdates.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer7, rowPolicy7);
                    NodeUpdates.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer7, rowLocals7);
                    Integer rowKeyBoxed = Integer.valueOf(rowKey7);
                    Function2 keySetter7 = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    NodeUpdates.set(keySetter7, composer7, rowKeyBoxed);
                    Function2 modifierSetter7 = ComposeUiNode.Companion.getSetModifier();
                    NodeUpdates.set(modifierSetter7, composer7, rowMaterialized7);
                    rowContent.e(new dh1(itemSize), composer7, 48);
                    // Both branches open a group with its own key and share the endReplaceGroup
                    // below, so a null trailing still leaves a balanced, empty group.
                    if (trailing == null) {
                        composer7.startReplaceGroup(313696814);
                    } else {
                        composer7.startReplaceGroup(-1098259405);
                        trailing.invoke(composer7, 0);
                    }
                    composer7.endReplaceGroup();
                    composer7.endNode();
                } else {
                    composer7.skipToGroupEnd();
                }
                return unit;
            case 8:
                db1 pagerState = (db1) firstValue;
                p14 layoutDirection = (p14) secondValue;
                float velocity = (Float) obj;
                float lowerBound = (Float) obj2;
                float upperBound = (Float) obj3;
                // The direction from cs2.x is flipped when the pager is not vertical and the
                // layout direction is not Ltr.
                boolean forward = cs2.x(pagerState, velocity);
                if (pagerState.m().e != ey4.Vertical && layoutDirection != p14.Ltr) {
                    forward = !forward;
                }
                int pageSize = pagerState.m().b;
                // Offset in pages; a zero page size yields 0 rather than a division by zero.
                float pageOffset = pageSize == 0 ? 0.0f : cs2.j(pagerState) / pageSize;
                // The fractional part keeps its sign because the cast truncates toward zero: 2.7
                // gives 0.7 and -1.7 gives -0.7.
                float fraction = pageOffset - (int) pageOffset;
                // 0: below the velocity threshold, 1: positive velocity, 2: negative velocity
                int direction = 0;
                // Velocities whose magnitude reaches pagerState.n.e0(400) count as a fling;
                // smaller ones leave direction at 0.
                if (!(Math.abs(velocity) < pagerState.n.e0(400.0f))) {
                    direction = velocity > 0.0f ? 1 : 2;
                }
                if (direction == 0) {
                    // More than half a page past the boundary snaps by direction: upperBound when
                    // forward, lowerBound otherwise; for example, a fraction of 0.7 moving forward
                    // gives upperBound.
                    if (Math.abs(fraction) > 0.5f) {
                        result = !forward ? lowerBound : upperBound;
                    } else {
                        float absOffset = Math.abs(pageOffset);
                        v05 defaults = w05.a;
                        // The threshold is min(e0(56), o()/2) divided by o(). If the page offset
                        // reaches it, forward picks lowerBound and backward picks upperBound;
                        // otherwise the bound with the smaller magnitude wins, so bounds -30 and
                        // 50 give -30.
                        if (absOffset >= Math.abs(Math.min(pagerState.n.e0(56.0f), pagerState.o() / 2.0f) / pagerState.o()) ? forward : Math.abs(lowerBound) < Math.abs(upperBound)) {
                            result = lowerBound;
                        } else {
                            result = upperBound;
                        }
                    }
                } else if (direction != 1) {
                    // A fling ignores position: negative velocity returns lowerBound here, and
                    // positive velocity returns upperBound below.
                    if (direction == 2) {
                        result = lowerBound;
                    }
                } else {
                    result = upperBound;
                }
                // The float is boxed as a Float by the Object return type.
                return result;
            case 9:
                Function0 targetProvider = (Function0) firstValue;
                Function1 modifierFactory = (Function1) secondValue;
                Modifier modifier9 = (Modifier) obj;
                Composer composer8 = (Composer) obj2;
                ((Integer) obj3).getClass();
                // The four remembered slots are read in a fixed order inside this group;
                // reordering them or making one conditional would hand each slot another's value.
                composer8.startReplaceGroup(759876635);
                Object cachedState = composer8.rememberedValue();
                if (cachedState == empty) {
                    // State built from targetProvider, created once and then reused.
                    cachedState = yl4.q(targetProvider);
                    composer8.updateRememberedValue(cachedState);
                }
                no6 targetState = (no6) cachedState;
                Object cachedAnimatable = composer8.rememberedValue();
                if (cachedAnimatable == empty) {
                    // The animatable is seeded once, from the value the target state holds at
                    // first composition.
                    cachedAnimatable = new xe(new zt4(((zt4) targetState.getValue()).a), je6.b, new zt4(je6.c), 8);
                    composer8.updateRememberedValue(cachedAnimatable);
                }
                xe animatable = (xe) cachedAnimatable;
                boolean animatableChanged = composer8.changedInstance(animatable);
                Object cachedEffect = composer8.rememberedValue();
                // The effect block pairs the target state with the animatable, and it is rebuilt
                // only if the animatable instance changes.
                if (animatableChanged || cachedEffect == empty) {
                    cachedEffect = new ty5(targetState, animatable, null, 4);
                    composer8.updateRememberedValue(cachedEffect);
                }
                // Unit is passed as the key argument, and it never changes between compositions.
                qn2.j((Function2) cachedEffect, composer8, unit);
                kg animatedValue = animatable.c;
                boolean valueChanged = composer8.changed(animatedValue);
                Object cachedModifier = composer8.rememberedValue();
                // A provider over the animated value is cached per animatedValue and handed to
                // modifierFactory, which builds the returned Modifier.
                if (valueChanged || cachedModifier == empty) {
                    cachedModifier = new lp4(animatedValue, 1);
                    composer8.updateRememberedValue(cachedModifier);
                }
                Modifier animated = (Modifier) modifierFactory.invoke((Function0) cachedModifier);
                composer8.endReplaceGroup();
                return animated;
            case 10:
                Spannable spannable = (Spannable) firstValue;
                sb styleAppliers = (sb) secondValue;
                zm6 spanStyle = (zm6) obj;
                int startOffset = ((Integer) obj2).intValue();
                int endOffset = ((Integer) obj3).intValue();
                tz1 spanFontFamily = spanStyle.f;
                s02 spanWeight = spanStyle.c;
                // Missing attributes fall back to defaults before resolution: weight s02.V, style
                // 0 and synthesis 65535.
                s02 resolvedWeight = spanWeight == null ? s02.V : spanWeight;
                o02 fontStyle = spanStyle.d;
                int styleValue = fontStyle != null ? fontStyle.a : 0;
                p02 synthesis = spanStyle.e;
                int synthesisValue = synthesis != null ? synthesis.a : 65535;
                tb textApplier = (tb) styleAppliers.S;
                // The font is resolved through the resolver held by the applier, using family,
                // weight, style and synthesis.
                hc7 resolved = ((uz1) textApplier.V).b(spanFontFamily, resolvedWeight, styleValue, synthesisValue);
                Typeface typeface;
                // A gc7 result carries the Typeface directly in R; any other result is wrapped in
                // a v75 that is chained onto the applier's a0, and its U is read as the Typeface.
                if (resolved instanceof gc7) {
                    Object typefaceValue = ((gc7) resolved).R;
                    typefaceValue.getClass();
                    typeface = (Typeface) typefaceValue;
                } else {
                    v75 previous = textApplier.a0;
                    v75 holder = new v75(resolved, previous);
                    // The new holder points at the previous one, so earlier holders stay reachable
                    // from a0.
                    textApplier.a0 = holder;
                    Object holderValue = holder.U;
                    holderValue.getClass();
                    typeface = (Typeface) holderValue;
                }
                // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either end of
                // the range does not take the typeface.
                spannable.setSpan(new wz1(1, typeface), startOffset, endOffset, 33);
                // Leaves the switch; the method then returns Unit.
                break;
            default:
                // Any index outside 0 to 10 lands here and builds a pointer-input Modifier.
                p43 handlerValue = (p43) firstValue;
                jm4 source = (jm4) secondValue;
                Modifier modifier11 = (Modifier) obj;
                Composer composer9 = (Composer) obj2;
                ((Integer) obj3).getClass();
                // The remembered values below must be read in this fixed order on every
                // composition.
                composer9.startReplaceGroup(-102778667);
                Object cachedScope = composer9.rememberedValue();
                if (cachedScope == empty) {
                    // A coroutine scope is obtained from the composer once and kept for later
                    // handlers.
                    cachedScope = qn2.E(composer9);
                    composer9.updateRememberedValue(cachedScope);
                }
                CoroutineScope coroutineScope = (CoroutineScope) cachedScope;
                Object cachedHolder = composer9.rememberedValue();
                if (cachedHolder == empty) {
                    // The holder state starts at null and is shared by the disposable block and
                    // the handler.
                    cachedHolder = yl4.F(null);
                    composer9.updateRememberedValue(cachedHolder);
                }
                MutableState holderState = (MutableState) cachedHolder;
                // Passed to the handler both as a change key and as an argument.
                MutableState latestValue = yl4.J(handlerValue, composer9);
                boolean sourceChanged = composer9.changed(source);
                Object cachedDisposable = composer9.rememberedValue();
                // The disposable block is rebuilt only when the source changes; qn2.e receives it
                // with source as the key.
                if (sourceChanged || cachedDisposable == empty) {
                    cachedDisposable = new i05(19, holderState, source);
                    composer9.updateRememberedValue(cachedDisposable);
                }
                qn2.e(source, (Function1) cachedDisposable, composer9);
                // The handler is recreated when the scope, the source or latestValue changes, then
                // installed by pu6.a on modifier together with source.
                boolean keysChanged = composer9.changedInstance(coroutineScope) | composer9.changed(source) | composer9.changed(latestValue);
                Object cachedHandler = composer9.rememberedValue();
                if (keysChanged || cachedHandler == empty) {
                    cachedHandler = new dp3(coroutineScope, holderState, source, latestValue);
                    composer9.updateRememberedValue(cachedHandler);
                }
                Modifier pointerModifier = pu6.a(modifier, source, (PointerInputEventHandler) cachedHandler);
                composer9.endReplaceGroup();
                return pointerModifier;
        }
        return unit;
    }

    /**
     * Takes the palette first but stores it in second, matching the casts in cases 0, 2 and 6;
     * value goes to first.
     */
    public ComposeContentLambda(ColorPalette colorPalette, Object value, int i) {
        this.index = i;
        this.second = colorPalette;
        this.first = value;
    }

}
