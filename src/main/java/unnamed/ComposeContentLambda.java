package unnamed;

import android.graphics.Typeface;
import android.text.Spannable;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Single s22 implementation whose e() dispatches on index to one of twelve bodies. first and
 * second hold captured values that each case casts to its own types, so an index that does not
 * match the captured pair fails with ClassCastException.
 */
public final class ComposeContentLambda implements s22 {

    public final int index;
    public final Object first;
    public final Object second;

    public ComposeContentLambda(int i, Object first, Object second) {
        this.index = i;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object e(Object obj, Object obj2, Object obj3) {
        int i = index;
        Object secondValue = second;
        Object firstValue = first;
        // Shared values are read once before the switch. empty is compared by identity against O()
        // results to tell an unfilled slot from a stored one.
        xu3 nodeFactory = f24.J0;
        float result = 0.0f;
        z46 empty = ux0.a;
        jj4 modifier = jj4.b;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                OptionItem optionItem = (OptionItem) firstValue;
                ColorPalette cp = (ColorPalette) secondValue;
                av constraintsScope = (av) obj;
                b42 composer = (b42) obj2;
                int changed = (Integer) obj3;
                constraintsScope.getClass();
                // The 6 bits are filled only when the caller left them unset: 4 when f reports a
                // change for the scope, 2 otherwise.
                if ((changed & 6) == 0) {
                    changed |= composer.f(constraintsScope) ? 4 : 2;
                }
                // R decides whether the body runs at all; the mask 19 against 18 is the skippable
                // pattern. When R returns false, only U() is called and nothing is emitted.
                if (composer.R(changed & 1, (changed & 19) != 18)) {
                    float maxWidth = constraintsScope.c();
                    jv1 fillMaxSize = sj6.c;
                    qr horizontal = yd2.g0;
                    vs0 columnPolicy = ts0.a(h9.c, horizontal, composer, 48);
                    int compositeKey = Long.hashCode(composer.T);
                    p45 localMap = composer.l();
                    mj4 materialized = af4.B(composer, fillMaxSize);
                    ox0.h.getClass();
                    // d0 opens a node. S selects k(nodeFactory) over m0(), and the same setters
                    // follow in both paths before any child is emitted.
                    composer.d0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.m0();
                    }
                    ao2.M(f96.c0, composer, columnPolicy);
                    ao2.M(f96.b0, composer, localMap);
                    Integer compositeKeyBoxed = Integer.valueOf(compositeKey);
                    sw0 setter = f96.d0;
                    ao2.M(setter, composer, compositeKeyBoxed);
                    ao2.I(composer);
                    sw0 modifierSetter = f96.a0;
                    ao2.M(modifierSetter, composer, materialized);
                    mj4 weighted = sj6.b(new w24(1.0f, true), 1.0f);
                    nf4 boxPolicy = pu.d(yd2.X, false);
                    int compositeKey2 = Long.hashCode(composer.T);
                    p45 localMap2 = composer.l();
                    mj4 materialized2 = af4.B(composer, weighted);
                    composer.d0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.m0();
                    }
                    setter = f96.c0;
                    ao2.M(setter, composer, boxPolicy);
                    setter = f96.b0;
                    ao2.M(setter, composer, localMap2);
                    setter = f96.d0;
                    l01.u(compositeKey2, composer, setter, composer);
                    modifierSetter = f96.a0;
                    ao2.M(modifierSetter, composer, materialized2);
                    ChoiceOption illustration = optionItem.illustration;
                    if (illustration != null) {
                        // Each branch opens its own keyed group and closes it with p(false), so
                        // the nesting is identical whichever branch runs.
                        composer.a0(-1221755982);
                        // The icon edge is 16 more than the available width; for example, 300
                        // gives 316.
                        mj4 iconSize = sj6.j(16.0f + maxWidth).d(sj6.b);
                        ChoiceOption defaultOption = ChoiceOption.DEFAULT;
                        ChoiceOptionImage.render(illustration, iconSize, composer, 0);
                        composer.p(false);
                    } else {
                        composer.a0(-1221622465);
                        jf2.a(optionItem.icon, null, sj6.k(modifier, 88.0f), cp.contentColor, composer, 432, 0);
                        composer.p(false);
                    }
                    // This closes the weighted box. The title below belongs to the outer column,
                    // which the second p(true) closes.
                    composer.p(true);
                    String title = optionItem.title;
                    long textColor = cp.contentColor;
                    xz1 fontFamily = ThemeDefaults.fontFamily;
                    // With an illustration the title is larger and heavier (28, weight Y); with
                    // the plain icon it is 22 and weight X.
                    long fontSize = tq2.x(illustration == null ? 22 : 28);
                    long lineHeight = tq2.x(34);
                    s02 fontWeight = illustration == null ? s02.X : s02.Y;
                    ey6 textAlign = new ey6(3);
                    h17.b(title, null, textColor, null, fontSize, null, fontWeight, fontFamily, 0L, null, textAlign, lineHeight, 0, false, 2, 0, null, null, composer, 0, 24624, 242474);
                    composer.p(true);
                } else {
                    composer.U();
                }
                return unit;
            case 1:
                sw0 setModifier = f96.a0;
                sw0 setCompositeKey = f96.d0;
                sw0 setLocalMap = f96.b0;
                sw0 setMeasurePolicy = f96.c0;
                u22 sidePanel = (u22) firstValue;
                mw0 content = (mw0) secondValue;
                av constraintsScope2 = (av) obj;
                b42 composer2 = (b42) obj2;
                int changed2 = (Integer) obj3;
                qr contentAlignment = yd2.f0;
                qr panelAlignment = yd2.g0;
                rr rowAlignment = yd2.d0;
                Integer contentFlags = 54;
                constraintsScope2.getClass();
                Integer slotFlags = 6;
                if ((changed2 & 6) == 0) {
                    changed2 |= composer2.f(constraintsScope2) ? 4 : 2;
                }
                if (composer2.R(changed2 & 1, (changed2 & 19) != 18)) {
                    // The panel gets what remains after spacing and minimum content, capped at
                    // maxPanelWidth. For example, width 900, spacing 24 and minimum content 400
                    // leave 476. On narrow widths this can go negative, and the check below then
                    // routes to the compact layout.
                    float panelWidth = Math.min(PanelComposables.maxPanelWidth, (constraintsScope2.c() - PanelComposables.panelSpacing) - PanelComposables.minContentWidth);
                    ws0 columnScope = ws0.a;
                    // The compact stacked layout is used when there is no panel, when width does
                    // not exceed height, or when the remaining panel width is below minPanelWidth.
                    // Otherwise the panel and content sit side by side.
                    if (sidePanel == null || dh1.a(constraintsScope2.c(), constraintsScope2.b()) <= 0 || dh1.a(panelWidth, PanelComposables.minPanelWidth) < 0) {
                        composer2.a0(-1953335503);
                        mj4 compactModifier = sj6.b(sj6.q(modifier, 0.0f, 560.0f, 1), 1.0f).d(sj6.b);
                        j10 compactAlign = new j10(9);
                        vs0 compactPolicy = ts0.a(new ji(20.0f, false, compactAlign), panelAlignment, composer2, 54);
                        int compactKey = Long.hashCode(composer2.T);
                        p45 compactLocals = composer2.l();
                        mj4 compactMaterialized = af4.B(composer2, compactModifier);
                        ox0.h.getClass();
                        composer2.d0();
                        if (composer2.S) {
                            composer2.k(nodeFactory);
                        } else {
                            composer2.m0();
                        }
                        ao2.M(setMeasurePolicy, composer2, compactPolicy);
                        ao2.M(setLocalMap, composer2, compactLocals);
                        l01.u(compactKey, composer2, setCompositeKey, composer2);
                        ao2.M(setModifier, composer2, compactMaterialized);
                        // A null panel still opens and closes a keyed group, so the group
                        // structure matches the non-null path.
                        if (sidePanel == null) {
                            composer2.a0(-1232509976);
                            composer2.p(false);
                        } else {
                            composer2.a0(-1232509975);
                            j10 panelAlign = new j10(10);
                            vs0 panelPolicy = ts0.a(new ji(16.0f, true, panelAlign), panelAlignment, composer2, 54);
                            int panelKey = Long.hashCode(composer2.T);
                            p45 panelLocals = composer2.l();
                            mj4 panelMaterialized = af4.B(composer2, modifier);
                            composer2.d0();
                            if (composer2.S) {
                                composer2.k(nodeFactory);
                            } else {
                                composer2.m0();
                            }
                            ao2.M(setMeasurePolicy, composer2, panelPolicy);
                            ao2.M(setLocalMap, composer2, panelLocals);
                            l01.u(panelKey, composer2, setCompositeKey, composer2);
                            ao2.M(setModifier, composer2, panelMaterialized);
                            // FALSE is passed for the compact layout; the wide branch passes TRUE.
                            sidePanel.j(columnScope, Boolean.FALSE, composer2, contentFlags);
                            // This closes the panel column, then its keyed group.
                            composer2.p(true);
                            composer2.p(false);
                        }
                        mj4 contentModifier = sj6.b(modifier, 1.0f);
                        j10 contentAlign = new j10(10);
                        vs0 contentPolicy = ts0.a(new ji(14.0f, true, contentAlign), contentAlignment, composer2, 6);
                        int contentKey = Long.hashCode(composer2.T);
                        p45 contentLocals = composer2.l();
                        mj4 contentMaterialized = af4.B(composer2, contentModifier);
                        composer2.d0();
                        if (composer2.S) {
                            composer2.k(nodeFactory);
                        } else {
                            composer2.m0();
                        }
                        ao2.M(setMeasurePolicy, composer2, contentPolicy);
                        ao2.M(setLocalMap, composer2, contentLocals);
                        l01.u(contentKey, composer2, setCompositeKey, composer2);
                        ao2.M(setModifier, composer2, contentMaterialized);
                        content.e(columnScope, composer2, slotFlags);
                        // This closes the content column, the outer column, then the compact group
                        // opened with -1953335503.
                        composer2.p(true);
                        composer2.p(true);
                        composer2.p(false);
                    } else {
                        composer2.a0(-1954154585);
                        jv1 wideFill = sj6.c;
                        j10 rowAlign = new j10(10);
                        // Wide layout: a row spaced by panelSpacing, with the panel at the fixed
                        // panelWidth and the content taking the remaining weight.
                        a86 rowPolicy = z76.a(new ji(PanelComposables.panelSpacing, true, rowAlign), rowAlignment, composer2, 54);
                        int rowKey = Long.hashCode(composer2.T);
                        p45 rowLocals = composer2.l();
                        mj4 rowMaterialized = af4.B(composer2, wideFill);
                        ox0.h.getClass();
                        composer2.d0();
                        if (composer2.S) {
                            composer2.k(nodeFactory);
                        } else {
                            composer2.m0();
                        }
                        ao2.M(setMeasurePolicy, composer2, rowPolicy);
                        ao2.M(setLocalMap, composer2, rowLocals);
                        l01.u(rowKey, composer2, setCompositeKey, composer2);
                        ao2.M(setModifier, composer2, rowMaterialized);
                        mj4 sidePanelModifier = sj6.o(modifier, panelWidth).d(sj6.b);
                        j10 sidePanelAlign = new j10(9);
                        vs0 sidePanelPolicy = ts0.a(new ji(16.0f, false, sidePanelAlign), panelAlignment, composer2, 54);
                        int sidePanelKey = Long.hashCode(composer2.T);
                        p45 sidePanelLocals = composer2.l();
                        mj4 sidePanelMaterialized = af4.B(composer2, sidePanelModifier);
                        composer2.d0();
                        if (composer2.S) {
                            composer2.k(nodeFactory);
                        } else {
                            composer2.m0();
                        }
                        ao2.M(setMeasurePolicy, composer2, sidePanelPolicy);
                        ao2.M(setLocalMap, composer2, sidePanelLocals);
                        l01.u(sidePanelKey, composer2, setCompositeKey, composer2);
                        ao2.M(setModifier, composer2, sidePanelMaterialized);
                        composer2.a0(864385054);
                        // sidePanel cannot be null here, because a null panel always takes the
                        // compact branch.
                        sidePanel.j(columnScope, Boolean.TRUE, composer2, contentFlags);
                        composer2.p(false);
                        composer2.p(true);
                        w24 weight = new w24(1.0f, true);
                        j10 wideContentAlign = new j10(10);
                        vs0 wideContentPolicy = ts0.a(new ji(14.0f, true, wideContentAlign), contentAlignment, composer2, 6);
                        int wideContentKey = Long.hashCode(composer2.T);
                        p45 wideContentLocals = composer2.l();
                        mj4 wideContentMaterialized = af4.B(composer2, weight);
                        composer2.d0();
                        if (composer2.S) {
                            composer2.k(nodeFactory);
                        } else {
                            composer2.m0();
                        }
                        ao2.M(setMeasurePolicy, composer2, wideContentPolicy);
                        ao2.M(setLocalMap, composer2, wideContentLocals);
                        l01.u(wideContentKey, composer2, setCompositeKey, composer2);
                        ao2.M(setModifier, composer2, wideContentMaterialized);
                        content.e(columnScope, composer2, slotFlags);
                        // This closes the content column, the row, then the wide group opened with
                        // -1954154585.
                        composer2.p(true);
                        composer2.p(true);
                        composer2.p(false);
                    }
                } else {
                    composer2.U();
                }
                return unit;
            case 2:
                ColorPalette cp2 = (ColorPalette) secondValue;
                no6 query = (jn4) firstValue;
                Function2 text = (Function2) obj;
                b42 composer3 = (b42) obj2;
                int changed3 = (Integer) obj3;
                text.getClass();
                if ((changed3 & 6) == 0) {
                    // Here h is used for the text slot, setting bit 4 when it reports a change.
                    changed3 |= !composer3.h(text) ? 2 : 4;
                }
                if (composer3.R(changed3 & 1, (changed3 & 19) != 18)) {
                    mj4 paddedFill = zz0.v0(sj6.c, 18.0f, 0.0f, 2);
                    nf4 boxPolicy2 = pu.d(yd2.W, false);
                    int boxKey = Long.hashCode(composer3.T);
                    p45 boxLocals = composer3.l();
                    mj4 boxMaterialized = af4.B(composer3, paddedFill);
                    ox0.h.getClass();
                    composer3.d0();
                    if (composer3.S) {
                        composer3.k(nodeFactory);
                    } else {
                        composer3.m0();
                    }
                    ao2.M(f96.c0, composer3, boxPolicy2);
                    ao2.M(f96.b0, composer3, boxLocals);
                    Integer boxKeyBoxed = Integer.valueOf(boxKey);
                    sw0 keySetter = f96.d0;
                    ao2.M(keySetter, composer3, boxKeyBoxed);
                    ao2.I(composer3);
                    sw0 modifierSetter2 = f96.a0;
                    ao2.M(modifierSetter2, composer3, boxMaterialized);
                    // The placeholder appears only while the query string is empty. The non-empty
                    // branch still opens and closes a group to keep the structure stable.
                    if (((String) query.getValue()).length() == 0) {
                        composer3.a0(-956630006);
                        h17.b(StringResources.current.placeholder(), null, cp2.hintColor, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, a27.a(((jc7) composer3.j(lc7.a)).j, 0L, tq2.x(18), null, null, 0L, 0L, null, 0, 16777213), composer3, 0, 24576, 114682);
                        composer3.p(false);
                    } else {
                        composer3.a0(-956303421);
                        composer3.p(false);
                    }
                    // The field content is always emitted after the optional placeholder and
                    // receives only its own bits of changed3.
                    text.o(composer3, changed3 & 14);
                    composer3.p(true);
                } else {
                    composer3.U();
                }
                return unit;
            case 3:
                Function1 onUndelivered = (Function1) firstValue;
                // cause is not used. Only the captured callback, the second value and obj3 are
                // forwarded.
                Throwable cause = (Throwable) obj;
                ts2.k(onUndelivered, secondValue, (v31) obj3);
                return unit;
            case 4:
                jn4 toggleState = (jn4) firstValue;
                Function1 callback = (Function1) secondValue;
                cg scope4 = (cg) obj;
                b42 composer4 = (b42) obj2;
                int changed4 = (Integer) obj3;
                scope4.getClass();
                // No parameter bits are computed in this case, so the skip test uses mask 17
                // against 16.
                if (composer4.R(changed4 & 1, (changed4 & 17) != 16)) {
                    boolean keysChanged4 = composer4.f(toggleState) | composer4.f(callback);
                    Object cachedClick = composer4.O();
                    // The click handler is rebuilt only when toggleState or callback changed or
                    // the slot is still empty. Otherwise the cached instance is reused.
                    if (keysChanged4 || cachedClick == empty) {
                        cachedClick = new qb0(callback, toggleState, 3);
                        composer4.j0(cachedClick);
                    }
                    Function1 clickHandler = (Function1) cachedClick;
                    ik0.d(rn1.R, null, null, clickHandler, composer4, 0);
                } else {
                    composer4.U();
                }
                return unit;
            case 5:
                Function1 block = (Function1) firstValue;
                o21 target = (o21) secondValue;
                ws0 scope5 = (ws0) obj;
                b42 composer5 = (b42) obj2;
                int changed5 = (Integer) obj3;
                if (composer5.R(changed5 & 1, (changed5 & 17) != 16)) {
                    Object cachedCollector = composer5.O();
                    // The collector is created once for this slot and reused on every later run.
                    if (cachedCollector == empty) {
                        cachedCollector = new q21();
                        composer5.j0(cachedCollector);
                    }
                    q21 collector = (q21) cachedCollector;
                    // It is cleared before block refills it, so entries from a previous run never
                    // accumulate.
                    collector.a.clear();
                    block.b(collector);
                    collector.a(target, composer5, 0);
                } else {
                    composer5.U();
                }
                return unit;
            case 6:
                ColorPalette cp3 = (ColorPalette) secondValue;
                String label = (String) firstValue;
                int size = (Integer) obj;
                b42 composer6 = (b42) obj2;
                int changed6 = (Integer) obj3;
                if ((changed6 & 6) == 0) {
                    // The int size is compared with d, not f or h.
                    changed6 |= !composer6.d(size) ? 2 : 4;
                }
                if (composer6.R(changed6 & 1, (changed6 & 19) != 18)) {
                    mj4 padded = zz0.v0(modifier, 24.0f, 0.0f, 2);
                    long labelColor = cp3.contentColor;
                    long labelFontSize = tq2.x(size);
                    // Line height is 1.2 times the size; for example, size 20 gives 24.
                    long labelLineHeight = tq2.A(1.2f * ((float) size), 4294967296L);
                    h17.b(label, padded, labelColor, null, labelFontSize, null, s02.Y, null, 0L, null, new ey6(3), labelLineHeight, 0, false, 0, 0, null, null, composer6, 1572912, 0, 258984);
                } else {
                    composer6.U();
                }
                return unit;
            case 7:
                mw0 rowContent = (mw0) firstValue;
                Function2 trailing = (Function2) secondValue;
                av constraintsScope3 = (av) obj;
                b42 composer7 = (b42) obj2;
                int changed7 = (Integer) obj3;
                constraintsScope3.getClass();
                if ((changed7 & 6) == 0) {
                    changed7 |= composer7.f(constraintsScope3) ? 4 : 2;
                }
                if (composer7.R(changed7 & 1, (changed7 & 19) != 18)) {
                    // Items are 84 when b() is at least 488, otherwise 66.
                    float itemSize = dh1.a(constraintsScope3.b(), 488.0f) >= 0 ? 84.0f : 66.0f;
                    rr vertical = yd2.d0;
                    j10 rowAlign7 = new j10(10);
                    a86 rowPolicy7 = z76.a(new ji(64.0f, true, rowAlign7), vertical, composer7, 54);
                    int rowKey7 = Long.hashCode(composer7.T);
                    p45 rowLocals7 = composer7.l();
                    mj4 rowMaterialized7 = af4.B(composer7, modifier);
                    ox0.h.getClass();
                    composer7.d0();
                    if (composer7.S) {
                        composer7.k(nodeFactory);
                    } else {
                        composer7.m0();
                    }
                    ao2.M(f96.c0, composer7, rowPolicy7);
                    ao2.M(f96.b0, composer7, rowLocals7);
                    Integer rowKeyBoxed = Integer.valueOf(rowKey7);
                    sw0 keySetter7 = f96.d0;
                    ao2.M(keySetter7, composer7, rowKeyBoxed);
                    ao2.I(composer7);
                    sw0 modifierSetter7 = f96.a0;
                    ao2.M(modifierSetter7, composer7, rowMaterialized7);
                    rowContent.e(new dh1(itemSize), composer7, 48);
                    // trailing is optional. Both paths open a keyed group and share the p(false)
                    // below.
                    if (trailing == null) {
                        composer7.a0(313696814);
                    } else {
                        composer7.a0(-1098259405);
                        trailing.o(composer7, 0);
                    }
                    composer7.p(false);
                    composer7.p(true);
                } else {
                    composer7.U();
                }
                return unit;
            case 8:
                db1 pagerState = (db1) firstValue;
                p14 layoutDirection = (p14) secondValue;
                float velocity = (Float) obj;
                float lowerBound = (Float) obj2;
                float upperBound = (Float) obj3;
                // The base direction comes from the velocity. For a non-vertical pager whose
                // direction is not Ltr, it is inverted.
                boolean forward = cs2.x(pagerState, velocity);
                if (pagerState.m().e != ey4.Vertical && layoutDirection != p14.Ltr) {
                    forward = !forward;
                }
                int pageSize = pagerState.m().b;
                // This is the offset in pages, guarded against a zero page size. For example,
                // offset 150 over page size 100 gives 1.5, with a fraction of 0.5.
                float pageOffset = pageSize == 0 ? 0.0f : cs2.j(pagerState) / pageSize;
                // The fraction keeps its sign because the int cast truncates toward zero: -1.25
                // gives -0.25.
                float fraction = pageOffset - (int) pageOffset;
                // 0: below the velocity threshold, 1: positive velocity, 2: negative velocity
                int direction = 0;
                // A speed under the scaled 400 threshold counts as no fling and falls back to
                // position-based snapping.
                if (!(Math.abs(velocity) < pagerState.n.e0(400.0f))) {
                    direction = velocity > 0.0f ? 1 : 2;
                }
                if (direction == 0) {
                    // Past halfway through the current page, upperBound is chosen when forward and
                    // lowerBound otherwise.
                    if (Math.abs(fraction) > 0.5f) {
                        result = !forward ? lowerBound : upperBound;
                    } else {
                        float absOffset = Math.abs(pageOffset);
                        v05 defaults = w05.a;
                        // When the offset reaches the threshold (the smaller of scaled 56 and half
                        // of o(), divided by o()), forward selects lowerBound. Below the
                        // threshold, lowerBound is chosen only when it is strictly nearer zero, so
                        // a tie goes to upperBound.
                        if (absOffset >= Math.abs(Math.min(pagerState.n.e0(56.0f), pagerState.o() / 2.0f) / pagerState.o()) ? forward : Math.abs(lowerBound) < Math.abs(upperBound)) {
                            result = lowerBound;
                        } else {
                            result = upperBound;
                        }
                    }
                } else if (direction != 1) {
                    // A fling picks its bound by the velocity sign: positive gives upperBound,
                    // negative gives lowerBound.
                    if (direction == 2) {
                        result = lowerBound;
                    }
                } else {
                    result = upperBound;
                }
                return result;
            case 9:
                Function0 targetProvider = (Function0) firstValue;
                Function1 modifierFactory = (Function1) secondValue;
                mj4 modifier9 = (mj4) obj;
                b42 composer8 = (b42) obj2;
                ((Integer) obj3).getClass();
                // Group key 759876635 wraps this body, and the p(false) just before the return
                // closes it.
                composer8.a0(759876635);
                // O() reads and j0 stores follow a fixed order. Adding, removing or reordering
                // them between runs would hand cached values to the wrong reader.
                Object cachedState = composer8.O();
                if (cachedState == empty) {
                    cachedState = yl4.q(targetProvider);
                    composer8.j0(cachedState);
                }
                no6 targetState = (no6) cachedState;
                Object cachedAnimatable = composer8.O();
                if (cachedAnimatable == empty) {
                    // The animatable starts at the target's current value and is created only
                    // once. Later target values reach it only through the effect built below.
                    cachedAnimatable = new xe(new zt4(((zt4) targetState.getValue()).a), je6.b, new zt4(je6.c), 8);
                    composer8.j0(cachedAnimatable);
                }
                xe animatable = (xe) cachedAnimatable;
                boolean animatableChanged = composer8.h(animatable);
                Object cachedEffect = composer8.O();
                // The effect is rebuilt only when h reports that the animatable instance changed,
                // or when the slot is empty.
                if (animatableChanged || cachedEffect == empty) {
                    cachedEffect = new ty5(targetState, animatable, null, 4);
                    composer8.j0(cachedEffect);
                }
                qn2.j((Function2) cachedEffect, composer8, unit);
                kg animatedValue = animatable.c;
                boolean valueChanged = composer8.f(animatedValue);
                Object cachedModifier = composer8.O();
                // The modifier lambda reads animatable.c and is rebuilt only when that holder
                // changes.
                if (valueChanged || cachedModifier == empty) {
                    cachedModifier = new lp4(animatedValue, 1);
                    composer8.j0(cachedModifier);
                }
                mj4 animated = (mj4) modifierFactory.invoke((Function0) cachedModifier);
                composer8.p(false);
                return animated;
            case 10:
                Spannable spannable = (Spannable) firstValue;
                sb styleAppliers = (sb) secondValue;
                zm6 spanStyle = (zm6) obj;
                int startOffset = ((Integer) obj2).intValue();
                int endOffset = ((Integer) obj3).intValue();
                tz1 spanFontFamily = spanStyle.f;
                s02 spanWeight = spanStyle.c;
                // Missing span attributes fall back to defaults: weight V, style 0 and synthesis
                // 65535.
                s02 resolvedWeight = spanWeight == null ? s02.V : spanWeight;
                o02 fontStyle = spanStyle.d;
                int styleValue = fontStyle != null ? fontStyle.a : 0;
                p02 synthesis = spanStyle.e;
                int synthesisValue = synthesis != null ? synthesis.a : 65535;
                tb textApplier = (tb) styleAppliers.S;
                hc7 resolved = ((uz1) textApplier.V).b(spanFontFamily, resolvedWeight, styleValue, synthesisValue);
                Typeface typeface;
                // A gc7 result already holds the Typeface. Any other result is pushed onto the a0
                // chain, with the previous head linked behind it, and its U value is used.
                if (resolved instanceof gc7) {
                    Object typefaceValue = ((gc7) resolved).R;
                    // A null value throws NullPointerException here, and a value that is not a
                    // Typeface fails the cast.
                    typefaceValue.getClass();
                    typeface = (Typeface) typefaceValue;
                } else {
                    v75 previous = textApplier.a0;
                    v75 holder = new v75(resolved, previous);
                    textApplier.a0 = holder;
                    Object holderValue = holder.U;
                    holderValue.getClass();
                    typeface = (Typeface) holderValue;
                }
                // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge of the
                // range is not covered by the span.
                spannable.setSpan(new wz1(1, typeface), startOffset, endOffset, 33);
                break;
            default:
                p43 handlerValue = (p43) firstValue;
                jm4 source = (jm4) secondValue;
                mj4 modifier11 = (mj4) obj;
                b42 composer9 = (b42) obj2;
                ((Integer) obj3).getClass();
                composer9.a0(-102778667);
                Object cachedScope = composer9.O();
                // The coroutine scope and the holder state are each stored once and kept across
                // runs.
                if (cachedScope == empty) {
                    cachedScope = qn2.E(composer9);
                    composer9.j0(cachedScope);
                }
                CoroutineScope coroutineScope = (CoroutineScope) cachedScope;
                Object cachedHolder = composer9.O();
                if (cachedHolder == empty) {
                    cachedHolder = yl4.F(null);
                    composer9.j0(cachedHolder);
                }
                jn4 holderState = (jn4) cachedHolder;
                jn4 latestValue = yl4.J(handlerValue, composer9);
                boolean sourceChanged = composer9.f(source);
                Object cachedDisposable = composer9.O();
                // The disposable effect for holderState is re-created only when source changes.
                if (sourceChanged || cachedDisposable == empty) {
                    cachedDisposable = new i05(19, holderState, source);
                    composer9.j0(cachedDisposable);
                }
                qn2.e(source, (Function1) cachedDisposable, composer9);
                // The pointer handler is rebuilt when the scope, source or latestValue changes.
                boolean keysChanged = composer9.h(coroutineScope) | composer9.f(source) | composer9.f(latestValue);
                Object cachedHandler = composer9.O();
                if (keysChanged || cachedHandler == empty) {
                    cachedHandler = new dp3(coroutineScope, holderState, source, latestValue);
                    composer9.j0(cachedHandler);
                }
                mj4 pointerModifier = pu6.a(modifier, source, (PointerInputEventHandler) cachedHandler);
                composer9.p(false);
                return pointerModifier;
        }
        return unit;
    }

    /**
     * The argument order differs from the other constructor: the palette is stored as second and
     * the value as first, matching the casts in cases 0, 2 and 6.
     */
    public ComposeContentLambda(ColorPalette colorPalette, Object value, int i) {
        this.index = i;
        this.second = colorPalette;
        this.first = value;
    }

}
