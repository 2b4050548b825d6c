/*
 * Bundles eleven unrelated three-argument callbacks into one class: caseId picks the branch of e,
 * and capture holds the single object that branch casts and uses. Cases 0, 4, 5, 6, 8 and 9 draw
 * UI through the composer passed as the second argument, and gate their work on the changed-flag
 * integer in the third. Cases 1, 7 and 10 react to a Throwable, case 2 applies a selection range
 * and returns a Boolean, case 3 records a hash, and any other id returns a wrapped modifier. Most
 * drawing cases emit one node by calling d0, then k or m0 depending on S, then four va3.L writes
 * around va3.I, then the children, and finally p(true).
 */
package unnamed;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Instances hold nothing beyond the two final fields, so one object can be called many times.
 * Every call re-reads capture and casts it to the type the selected case expects.
 */
public final class ThreeArgLambda implements no2 {
    /**
     * Ids 0 through 10 have their own branches in e. Every other value, negatives included, falls
     * through to the default branch.
     */
    public final int caseId;
    /**
     * Must hold the type that the chosen case casts to, or e fails with ClassCastException on its
     * first call. Case 4 is the only one that tolerates null here.
     */
    public final Object capture;

    /**
     * Always selects case 7, so the mutex lands in capture and is released through sl5.j and i
     * when e runs.
     */
    public ThreeArgLambda(sl5 mutex, rl5 rl) {
        this.caseId = 7;
        this.capture = mutex;
    }

    @Override
    public final Object e(Object arg1, Object arg2, Object arg3) {
        int caseId = this.caseId;
        pq4 dictionary = ComposeUiNode.Companion.getConstructor();
        int compoundedKey = 4;
        // Compared with the value composer.O returns. A match, or a changed input, makes a case
        // build a fresh object and store it with j0 instead of reusing the returned one.
        tk cachedValueState = Composer.Companion.getEmpty();
        og5 standardRule = Modifier.Companion;
        Unit unit = Unit.INSTANCE;
        Object capturedValue = this.capture;
        switch (caseId) {
            case 0: {
                ScreenLayout state = (ScreenLayout) capturedValue;
                z10 viewport = (z10) arg1;
                Composer composer = (Composer) arg2;
                int changedFlags = (Integer) arg3;
                // getClass is called only for its side effect: a null viewport throws
                // NullPointerException here, before any drawing starts.
                viewport.getClass();
                // Runs only when neither bit of mask 6 is set. It then adds 4 when
                // composer.f(viewport) is true and 2 otherwise. For example, flags 0 become 2 or
                // 4, while flags that already contain 2 or 4 are left alone.
                if ((changedFlags & 6) == 0) {
                    changedFlags |= !composer.changed(viewport) ? 2 : compoundedKey;
                }
                // The second argument is false only when the bits under mask 0x13 equal 18. For
                // example, flags 22 mask to 18 and give false, while flags 20 mask to 16 and give
                // true. Drawing happens only when R returns true; otherwise U is called at the
                // bottom.
                if (composer.shouldExecute((changedFlags & 0x13) != 18, changedFlags & 1)) {
                    float availableWidth = viewport.c();
                    float availableHeight = viewport.b();
                    float aspectRatio = state.aspectRatio;
                    long markerPosition = state.markerPosition;
                    List items = state.hotspots;
                    String routeName = state.name;
                    // Fits the largest box of the given aspect ratio into the viewport. With a
                    // 1000 by 500 viewport and a ratio of 1.5, the width is min(1000, 750) = 750
                    // and the height is 500. With 600 by 500, the width is 600 and the height is
                    // 400.
                    float contentWidth = Math.min(availableWidth, availableHeight * aspectRatio);
                    float contentHeight = contentWidth / state.aspectRatio;
                    // A non-null frame is drawn alone. When it is null, the code falls back to a
                    // named drawable, and then to the background with its hotspots and marker.
                    qq frame = ScreenImages.load(routeName, composer);
                    Modifier modifier = LayoutCalls.size(standardRule, contentWidth, contentHeight);
                    MeasurePolicy alignment = p10.d(lq7.Y, false);
                    int anchorKey = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap pipeline = composer.getCurrentCompositionLocalMap();
                    Modifier chainedModifier = ComposedModifierKt.materializeModifier(composer, modifier);
                    ib1.h.getClass();
                    // Keep this order: d0 first, then k with the dictionary when S is true or m0
                    // otherwise, then the va3.L writes. The p(true) near the end of the case
                    // closes this node.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(dictionary);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdates.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, alignment);
                    NodeUpdates.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, pipeline);
                    Integer hashKey = Integer.valueOf(anchorKey);
                    NodeUpdates.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, hashKey);
                    NodeUpdates.set(ComposeUiNode.Companion.getSetModifier(), composer, chainedModifier);
                    // Every group opened with a0 is closed by a matching p(false) on each path.
                    // The frame path closes two groups at once. The drawable path closes its own
                    // group and this outer one. The background path closes the outer group only
                    // after the marker.
                    composer.startReplaceGroup(-1468461769);
                    if (frame != null) {
                        composer.startReplaceGroup(-1468499218);
                        f10.d(frame, null, j48.c, null, uf1.a, 0.0F, null, composer, 25016, 104);
                        composer.endReplaceGroup();
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-1468150375);
                        composer.endReplaceGroup();
                        mz1 legacyRef = null;
                        // routeName must not be null, because a switch on a null String throws
                        // NullPointerException. Any name not listed leaves legacyRef null and
                        // leads to the background branch.
                        switch (routeName) {
                            case "choice_dine_in":
                                legacyRef = ((mz1) KioskDrawables.choiceDineIn.getValue());
                                break;
                            case "pay_tap":
                                legacyRef = ((mz1) KioskDrawables.payTap.getValue());
                                break;
                            case "choice_card":
                                legacyRef = ((mz1) KioskDrawables.choiceCard.getValue());
                                break;
                            case "choice_cash":
                                legacyRef = ((mz1) KioskDrawables.choiceCash.getValue());
                                break;
                            case "pay_error":
                                legacyRef = ((mz1) KioskDrawables.payError.getValue());
                                break;
                            case "pay_success":
                                legacyRef = ((mz1) KioskDrawables.paySuccess.getValue());
                                break;
                            case "choice_takeaway":
                                legacyRef = ((mz1) KioskDrawables.choiceTakeaway.getValue());
                                break;
                            case "pay_printing":
                                legacyRef = ((mz1) KioskDrawables.payPrinting.getValue());
                                break;
                            case "pay_preparing":
                                legacyRef = ((mz1) KioskDrawables.payPreparing.getValue());
                                break;
                            case "order_done":
                                legacyRef = ((mz1) KioskDrawables.orderDone.getValue());
                                break;
                            case "pay_processing":
                                legacyRef = ((mz1) KioskDrawables.payProcessing.getValue());
                                break;
                            case "pay_cancelled":
                                legacyRef = ((mz1) KioskDrawables.payCancelled.getValue());
                                break;
                        }
                        // A matched name is drawn as a single image with rounded corners. Hotspots
                        // and the marker are not drawn on this path.
                        if (legacyRef != null) {
                            composer.startReplaceGroup(-1468048416);
                            yz5 legacyDrawable = w33.a(legacyRef, composer);
                            gd2 shapeConfig = j48.c;
                            float cornerRadius = 0.06f;
                            // The corner radius is 6% of the content height; for example, a height
                            // of 400 gives a radius of 24.
                            Modifier computedRadius = iu1.G0(shapeConfig, contentHeight * cornerRadius);
                            tk shadowRenderer = uf1.b;
                            int boundsFlags = 24632;
                            f10.d(legacyDrawable, null, computedRadius, null, shadowRenderer, 0.0F, null, composer, boundsFlags, 104);
                            composer.endReplaceGroup();
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(-1467747623);
                            composer.endReplaceGroup();
                            // The background is drawn before the hotspots and the marker, so those
                            // are painted on top of it.
                            yz5 mapDrawable = w33.a(state.background, composer);
                            gd2 roundingConfig = j48.c;
                            tk elevationRenderer = uf1.f;
                            int elevationFlags = 25016;
                            f10.d(mapDrawable, null, roundingConfig, null, elevationRenderer, 0.0F, null, composer, elevationFlags, 104);
                            // Both branches open and close exactly one group, so the group count
                            // stays the same whether the list is empty or not.
                            if (!items.isEmpty()) {
                                composer.startReplaceGroup(-1467433469);
                                // One handler is obtained before the loop and shared by every
                                // hotspot's click action.
                                u06 check = ScreenWidgets.rememberHotspotHandler(composer);
                                Iterator it = items.iterator();
                                while (it.hasNext()) {
                                    Hotspot item = (Hotspot) it.next();
                                    mz1 img = item.image;
                                    la7 normBox = item.bounds;
                                    float left = normBox.a;
                                    yz5 imgDrawable = w33.a(img, composer);
                                    float top = normBox.b;
                                    // the hotspot box is stored as fractions of the layout size
                                    Modifier mod = sc4.K(standardRule, contentWidth * left, contentHeight * top);
                                    // The bounds store right and bottom edges, so the size is the
                                    // edge minus the origin. For example, box (0.1, 0.2, 0.4, 0.5)
                                    // on a 600 by 400 layout is placed at (60, 80) with a size of
                                    // 180 by 120.
                                    float width = normBox.c - left;
                                    float height = normBox.d - top;
                                    Modifier sized = LayoutCalls.size(mod, width * contentWidth, height * contentHeight);
                                    // Uses | rather than ||, so both f calls always run even when
                                    // the first one already returns true.
                                    boolean render = composer.changed(item) | composer.changed(check);
                                    Object a3 = composer.rememberedValue();
                                    // The stored lu2 is reused unless the item or the handler
                                    // changed, or the stored value is the sentinel. In those cases
                                    // a new one is built and stored with j0.
                                    if (render || a3 == cachedValueState) {
                                        a3 = new lu2(12, item, check);
                                        composer.updateRememberedValue(a3);
                                    }
                                    // Attaches the stored lu2 action to the sized modifier, so
                                    // each hotspot image carries its own action.
                                    Modifier actionResult = f10.J(sized, (Function1) a3);
                                    f10.d(imgDrawable, null, actionResult, null, elevationRenderer, 0.0F, null, composer, 24632, 104);
                                }
                                composer.endReplaceGroup();
                            } else {
                                composer.startReplaceGroup(-1466582023);
                                composer.endReplaceGroup();
                            }
                            // The marker's size is a fraction of the content width, and half of it
                            // is subtracted below so that the icon is centred on its point.
                            float markerRadius = state.markerSize * contentWidth;
                            qd4 icon = state.marker;
                            float offset = markerRadius / 2.0f;
                            // x and y fractions are packed as two float bit patterns in one long
                            float posX = (Float.intBitsToFloat((int) (markerPosition >> 32)) * contentWidth) - offset;
                            // Example: the high bits hold 0.5f, the low bits hold 0.25f, the
                            // layout is 600 by 400 and markerSize is 0.05. That gives a radius of
                            // 30 and an offset of 15, so posX = 300 - 15 = 285 and posY = 100 - 15
                            // = 85.
                            float posY = (Float.intBitsToFloat((int) (markerPosition & 0xFFFFFFFFL)) * contentHeight) - offset;
                            Modifier iconPlacement = sc4.K(standardRule, posX, posY);
                            int iconZIndex = 0;
                            ScreenWidgets.drawMarker(icon, markerRadius, iconPlacement, composer, iconZIndex);
                            composer.endReplaceGroup();
                        }
                    }
                    // Closes the node opened by d0 before this case returns.
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                em4 dispatcher = (em4) capturedValue;
                Throwable error = (Throwable) arg1;
                ai1 constraints = (ai1) arg3;
                // Only the throwable reaches dispatcher.b; arg2 is not read.
                dispatcher.b(error);
                return unit;
            }
            case 2: {
                uh1 session = (uh1) capturedValue;
                int untrustedStart = ((Integer) arg1).intValue();
                int untrustedEnd = ((Integer) arg2).intValue();
                boolean isFromIme = ((Boolean) arg3).booleanValue();
                // Offsets that come from the IME are used as given. Other offsets are first mapped
                // through session.s0.j, and the result is used for both the comparison and the
                // update.
                int sanitizedStart = isFromIme ? untrustedStart : session.s0.j(untrustedStart);
                int sanitizedEnd = isFromIme ? untrustedEnd : session.s0.j(untrustedEnd);
                boolean publishChange = false;
                // When q0 is false, nothing changes and the case returns false.
                if (session.q0) {
                    long legacyContentBox = session.o0.b;
                    int ghostBitLength = ao8.c;
                    // o0.b packs the current start in its high 32 bits and the end in its low 32
                    // bits. An update happens only if either value differs. For example, a packed
                    // (3,3) with a new range of 3,7 counts as a change.
                    boolean isContentTransformed = (sanitizedStart != ((int) (legacyContentBox >> 32))) || (sanitizedEnd != ((int) (legacyContentBox & 0xFFFFFFFFL)));
                    if (isContentTransformed) {
                        int minValue = Math.min(sanitizedStart, sanitizedEnd);
                        int maxValue = Math.max(sanitizedStart, sanitizedEnd);
                        ju2 resetInteraction = ju2.None;
                        // Checks min and max so that reversed ranges are bounds-checked too. If
                        // either end lies outside 0 to the text length, the selection state is
                        // reset and nothing is posted, so the case returns false.
                        boolean rangeOutOfBounds = (minValue < 0) || (maxValue > session.o0.a.Y.length());
                        if (rangeOutOfBounds) {
                            wm8 accessibility = session.t0;
                            accessibility.t(false);
                            accessibility.q(resetInteraction);
                        } else {
                            // A non-empty range that does not come from the IME calls h(true).
                            // Empty ranges and IME ranges get the same reset as an out-of-bounds
                            // range.
                            if (!isFromIme && sanitizedStart != sanitizedEnd) {
                                session.t0.h(true);
                            } else {
                                wm8 accessibility = session.t0;
                                accessibility.t(false);
                                accessibility.q(resetInteraction);
                            }
                            // Posts a new en8 that keeps the text o0.a and swaps in the range from
                            // ha3.b. Start and end are passed in their original order, so the
                            // range may be reversed.
                            session.p0.v.b(new en8(session.o0.a, ha3.b(sanitizedStart, sanitizedEnd), null));
                            publishChange = true;
                        }
                    }
                }
                // True only when a new value was posted through p0.v.
                return Boolean.valueOf(publishChange);
            }
            case 3: {
                s75 scope = (s75) capturedValue;
                p86 oldItem = (p86) arg1;
                p86 newItem = (p86) arg2;
                ns5 options = (ns5) arg3;
                // Only the new item's hash is forwarded, with lq7.J0, to scope.Y.a.
                long precalcHash = newItem.c;
                scope.Y.a(precalcHash, lq7.J0);
                return unit;
            }
            case 4: {
                c06 headerViewModel = (c06) capturedValue;
                dj sectionData = (dj) arg1;
                Composer composer = (Composer) arg2;
                int changedFlags = (Integer) arg3;
                sectionData.getClass();
                // Unlike case 0, arg1 is never checked with f, so only mask 0x11 is tested. The
                // masked value 16 gives false.
                if (composer.shouldExecute((changedFlags & 0x11) != 16, changedFlags & 1)) {
                    c38 shapes = (c38) composer.consume(e38.c);
                    // Full width, padding of 16 and 8, and a maximum width of 920, before the
                    // shape and inner padding are added.
                    Modifier modifier = LayoutCalls.widthIn(LayoutCalls.padding(SizeKt.fillMaxWidth(standardRule, 1.0f), 16.0f, 8.0f), 0.0f, 920.0f, 1);
                    Modifier shadowRuling = f10.z(modifier, shapes.k, qh7.a);
                    float modifierPaddingHorizontal = 24.0f;
                    float modifierPaddingVertical = 14.0f;
                    Modifier paddedModifier = LayoutCalls.padding(shadowRuling, modifierPaddingHorizontal, modifierPaddingVertical);
                    ca0 logicalConstraints = new ca0(9);
                    float scaleFactor = 12.0f;
                    yo rowGeometry = new yo(scaleFactor, true, logicalConstraints);
                    // The row spacing of 12 comes from the yo passed here.
                    yh7 mediaSlot = xh7.a(rowGeometry, lq7.i0, composer, 54);
                    int anchorKey = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap pipeline = composer.getCurrentCompositionLocalMap();
                    Modifier chainedModifier = ComposedModifierKt.materializeModifier(composer, paddedModifier);
                    ib1.h.getClass();
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(dictionary);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdates.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, mediaSlot);
                    NodeUpdates.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, pipeline);
                    Integer hashKey = Integer.valueOf(anchorKey);
                    NodeUpdates.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, hashKey);
                    NodeUpdates.set(ComposeUiNode.Companion.getSetModifier(), composer, chainedModifier);
                    // A null view model is allowed: X supplies the reason used to pick the icon,
                    // and Y supplies the label.
                    UnavailableReason blockedError = null;
                    if (headerViewModel != null) {
                        blockedError = (UnavailableReason) headerViewModel.X;
                    }
                    b43 iconAsset = null;
                    // A null reason maps to -1, so it takes the default icon. Ordinals are
                    // translated through the switch map, not used directly.
                    switch (blockedError == null ? -1 : ko3.$SwitchMap$unnamed$uk0[blockedError.ordinal()]) {
                        case 1:
                            iconAsset = ha3.o();
                            break;
                        case 2:
                            // built once, then cached
                            iconAsset = ha3.a;
                            if (iconAsset == null) {
                                // Builds a 24 by 24 vector from the path commands below, filled
                                // with p51.b.
                                a43 drawBuilder = new a43("Rounded.Schedule", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                                int fillType = ha9.a;
                                g78 color = new g78(p51.b);
                                oo pathBuilder = new oo(3);
                                pathBuilder.s(11.99f, 2.0f);
                                pathBuilder.k(6.47f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f);
                                pathBuilder.u(4.47f, 10.0f, 9.99f, 10.0f);
                                pathBuilder.k(17.52f, 22.0f, 22.0f, 17.52f, 22.0f, 12.0f);
                                pathBuilder.t(17.52f, 2.0f, 11.99f, 2.0f);
                                pathBuilder.i();
                                pathBuilder.s(12.0f, 20.0f);
                                pathBuilder.l(-4.42f, 0.0f, -8.0f, -3.58f, -8.0f, -8.0f);
                                pathBuilder.u(3.58f, -8.0f, 8.0f, -8.0f);
                                pathBuilder.u(8.0f, 3.58f, 8.0f, 8.0f);
                                pathBuilder.u(-3.58f, 8.0f, -8.0f, 8.0f);
                                pathBuilder.i();
                                pathBuilder.s(11.78f, 7.0f);
                                pathBuilder.p(-0.06f);
                                pathBuilder.l(-0.4f, 0.0f, -0.72f, 0.32f, -0.72f, 0.72f);
                                pathBuilder.y(4.72f);
                                pathBuilder.l(0.0f, 0.35f, 0.18f, 0.68f, 0.49f, 0.86f);
                                pathBuilder.r(4.15f, 2.49f);
                                pathBuilder.l(0.34f, 0.2f, 0.78f, 0.1f, 0.98f, -0.24f);
                                pathBuilder.l(0.21f, -0.34f, 0.1f, -0.79f, -0.25f, -0.99f);
                                pathBuilder.r(-3.87f, -2.3f);
                                pathBuilder.q(12.5f, 7.72f);
                                pathBuilder.l(0.0f, -0.4f, -0.32f, -0.72f, -0.72f, -0.72f);
                                pathBuilder.i();
                                // Adds the finished path to the builder; the resulting b43 is
                                // stored in the static ha3.a for later calls.
                                a43.d(drawBuilder, pathBuilder.a, color, null, 1.0f, 0, 2, 1.0f);
                                iconAsset = drawBuilder.e();
                                ha3.a = iconAsset;
                            }
                            break;
                        default:
                            // built once, then cached
                            iconAsset = sc4.r;
                            if (iconAsset == null) {
                                a43 drawBuilder = new a43("Rounded.ErrorOutline", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                                int fillType = ha9.a;
                                g78 color = new g78(p51.b);
                                oo pathBuilder = new oo(3);
                                pathBuilder.s(12.0f, 7.0f);
                                pathBuilder.l(0.55f, 0.0f, 1.0f, 0.45f, 1.0f, 1.0f);
                                pathBuilder.y(4.0f);
                                pathBuilder.l(0.0f, 0.55f, -0.45f, 1.0f, -1.0f, 1.0f);
                                pathBuilder.u(-1.0f, -0.45f, -1.0f, -1.0f);
                                pathBuilder.q(11.0f, 8.0f);
                                pathBuilder.l(0.0f, -0.55f, 0.45f, -1.0f, 1.0f, -1.0f);
                                pathBuilder.i();
                                pathBuilder.s(11.99f, 2.0f);
                                pathBuilder.k(6.47f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f);
                                pathBuilder.u(4.47f, 10.0f, 9.99f, 10.0f);
                                pathBuilder.k(17.52f, 22.0f, 22.0f, 17.52f, 22.0f, 12.0f);
                                pathBuilder.t(17.52f, 2.0f, 11.99f, 2.0f);
                                pathBuilder.i();
                                pathBuilder.s(12.0f, 20.0f);
                                pathBuilder.l(-4.42f, 0.0f, -8.0f, -3.58f, -8.0f, -8.0f);
                                pathBuilder.u(3.58f, -8.0f, 8.0f, -8.0f);
                                pathBuilder.u(8.0f, 3.58f, 8.0f, 8.0f);
                                pathBuilder.u(-3.58f, 8.0f, -8.0f, 8.0f);
                                pathBuilder.i();
                                pathBuilder.s(13.0f, 17.0f);
                                pathBuilder.p(-2.0f);
                                pathBuilder.y(-2.0f);
                                pathBuilder.p(2.0f);
                                pathBuilder.y(2.0f);
                                pathBuilder.i();
                                a43.d(drawBuilder, pathBuilder.a, color, null, 1.0f, 0, 2, 1.0f);
                                iconAsset = drawBuilder.e();
                                sc4.r = iconAsset;
                            }
                            break;
                    }
                    // The icon is 22 in size, and its tint p51.c is reused for the label text.
                    Modifier iconSizing = LayoutCalls.size(standardRule, 22.0f);
                    long highlightColor = p51.c;
                    int visualFlags = 3504;
                    m13.a(iconAsset, null, iconSizing, highlightColor, composer, visualFlags, 0);
                    String label = null;
                    if (headerViewModel != null) {
                        label = (String) headerViewModel.Y;
                    }
                    // Guarantees a non-null string, so a missing view model or label renders an
                    // empty label.
                    if (label == null) {
                        label = "";
                    }
                    long fontSize = va3.x(17);
                    long lineHeight = va3.x(22);
                    int textFlags = 1597824;
                    // The label is drawn with font size 17 and line height 22, and the alignment
                    // comes from new mk8(3).
                    pn8.b(label, null, highlightColor, null, fontSize, hk2.d0, null, 0L, null, new mk8(3), lineHeight, 0, false, 0, 0, null, null, composer, textFlags, 48, 258986);
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 5: {
                xk0 rulingEntry = (xk0) capturedValue;
                dw4 anchorCoords = (dw4) arg1;
                Composer composer = (Composer) arg2;
                int changedFlags = (Integer) arg3;
                anchorCoords.getClass();
                if (composer.shouldExecute((changedFlags & 0x11) != 16, changedFlags & 1)) {
                    // The modifier is capped at a width of 920 and given weight 1 before padding
                    // values 12 and 4 are applied with flags 5.
                    Modifier baseModifier = LayoutCalls.widthIn(standardRule, 0.0f, 920.0f, 1);
                    float modifierWeight = 1.0f;
                    Modifier scopeInstance = SizeKt.fillMaxWidth(baseModifier, modifierWeight);
                    float paddingEnd = 12.0f;
                    float paddingStart = 4.0f;
                    int paddingFlags = 5;
                    Modifier paddedModifier = LayoutCalls.padding(scopeInstance, 0.0f, paddingEnd, 0.0f, paddingStart, paddingFlags);
                    int renderFlags = 48;
                    v73.e(rulingEntry, paddedModifier, composer, renderFlags);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 6: {
                cc8 rulingState = (cc8) capturedValue;
                zh7 scopeData = (zh7) arg1;
                Composer composer = (Composer) arg2;
                int changedFlags = (Integer) arg3;
                scopeData.getClass();
                if (composer.shouldExecute((changedFlags & 0x11) != 16, changedFlags & 1)) {
                    // The text comes from rulingState.p1() and uses zero or default values for
                    // every style argument.
                    String messageBody = rulingState.p1();
                    long fontSize = 0L;
                    long updateElement = 0L;
                    int paragraphFlags = 0;
                    int lineLimit = 0;
                    long textStyleFlags = 262142L;
                    pn8.b(messageBody, null, fontSize, null, updateElement, null, null, 0L, null, null, updateElement, paragraphFlags, false, lineLimit, lineLimit, null, null, composer, 0, 0, (int) textStyleFlags);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 7: {
                sl5 mutex = (sl5) capturedValue;
                Throwable cause = (Throwable) arg1;
                Unit src = (Unit) arg2;
                ai1 bounds = (ai1) arg3;
                // The slot is cleared before i(null) is called. arg1 and arg2 are not used.
                sl5.j.set(mutex, null);
                mutex.i(null);
                return unit;
            }
            case 8: {
                rj6 rulingItem = (rj6) capturedValue;
                z10 scopeParams = (z10) arg1;
                Composer composer = (Composer) arg2;
                int changedFlags = (Integer) arg3;
                scopeParams.getClass();
                if ((changedFlags & 6) == 0) {
                    changedFlags |= !composer.changed(scopeParams) ? 2 : 4;
                }
                if (composer.shouldExecute((changedFlags & 0x13) != 18, changedFlags & 1)) {
                    ny axisVertical = lq7.a0;
                    float dynamicOffset = 0.39999998F;
                    // The height is 0.39999998 times the scope's c() plus tj6.c; for example, a
                    // width of 500 gives about 200 plus tj6.c.
                    Modifier paddedModifier = LayoutCalls.width(g22.b0.i(axisVertical), scopeParams.c() * dynamicOffset + tj6.c);
                    float modifierWeight = 0.5f;
                    tj6.a(rulingItem, j48.c(paddedModifier, modifierWeight), composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 9: {
                List visualData = (List) capturedValue;
                z10 scopeMeta = (z10) arg1;
                Composer composer = (Composer) arg2;
                int changedFlags = (Integer) arg3;
                scopeMeta.getClass();
                if ((changedFlags & 6) == 0) {
                    changedFlags |= !composer.changed(scopeMeta) ? 2 : 4;
                }
                if (composer.shouldExecute((changedFlags & 0x13) != 18, changedFlags & 1)) {
                    jt1 density = (jt1) composer.consume(oc1.h);
                    double defaultWidth = 0.055;
                    // Both dimensions are converted through density.f0 before use, and the larger
                    // one sets the symbol size.
                    float pixelWidth = density.f0(scopeMeta.c());
                    float pixelHeight = density.f0(scopeMeta.b());
                    float maxDimension = Math.max(pixelWidth, pixelHeight);
                    // Example: converted sizes of 800 and 600 give 800 * 0.055 = 44.
                    float effectiveDimension = (float) (maxDimension * defaultWidth);
                    for (Iterator it = visualData.iterator(); it.hasNext(); ) {
                        kv0 dataPoint = (kv0) it.next();
                        // The co6 placement is rebuilt when either dimension or the data point
                        // changes. All three checks run because | is used.
                        boolean configurationChanged = composer.changed(pixelWidth) | composer.changedInstance(dataPoint) | composer.changed(pixelHeight);
                        Object calculatedOffset = composer.rememberedValue();
                        if (configurationChanged || calculatedOffset == cachedValueState) {
                            calculatedOffset = new co6(pixelWidth, dataPoint, pixelHeight);
                            composer.updateRememberedValue(calculatedOffset);
                        }
                        Modifier placementModifier = wk9.D(standardRule, (no2) calculatedOffset);
                        MeasurePolicy alignment = p10.d(lq7.Y, false);
                        int anchorKey = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap pipeline = composer.getCurrentCompositionLocalMap();
                        Modifier chainedModifier = ComposedModifierKt.materializeModifier(composer, placementModifier);
                        ib1.h.getClass();
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(dictionary);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdates.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, alignment);
                        NodeUpdates.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, pipeline);
                        Integer hashKey = Integer.valueOf(anchorKey);
                        NodeUpdates.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, hashKey);
                        NodeUpdates.set(ComposeUiNode.Companion.getSetModifier(), composer, chainedModifier);
                        int offsetPadding = 0;
                        g83.d(dataPoint, effectiveDimension, pixelWidth, composer, offsetPadding);
                        // Each data point gets its own node, closed here inside the loop. An empty
                        // list emits nothing.
                        composer.endNode();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 10: {
                zw7 mediaState = (zw7) capturedValue;
                Throwable error = (Throwable) arg1;
                Unit src = (Unit) arg2;
                ai1 bounds = (ai1) arg3;
                // All three arguments are ignored; only mediaState.c() runs.
                mediaState.c();
                return unit;
            }
            default: {
                wm8 manager = (wm8) capturedValue;
                Modifier modifier = (Modifier) arg1;
                Composer composer = (Composer) arg2;
                ((Integer) arg3).getClass();
                composer.startReplaceGroup(1980580247);
                jt1 density = (jt1) composer.consume(oc1.h);
                Object offsetState = composer.rememberedValue();
                if (offsetState == cachedValueState) {
                    // The offset state is created once, starting at t83(0), and is shared by the
                    // position provider and the size callback below.
                    offsetState = q89.C(new t83(0L));
                    composer.updateRememberedValue(offsetState);
                }
                MutableState offset = (MutableState) offsetState;
                boolean managerChanged = composer.changedInstance(manager);
                Object positionProvider = composer.rememberedValue();
                // The position provider is rebuilt when the manager changes. The size callback is
                // rebuilt when the density changes.
                if (managerChanged || positionProvider == cachedValueState) {
                    positionProvider = new v97(6, manager, offset);
                    composer.updateRememberedValue(positionProvider);
                }
                Function0 position = (Function0) positionProvider;
                boolean densityChanged = composer.changed(density);
                Object sizeCallback = composer.rememberedValue();
                if (densityChanged || sizeCallback == cachedValueState) {
                    sizeCallback = new zm8(density, offset, 0);
                    composer.updateRememberedValue(sizeCallback);
                }
                Function1 onSized = (Function1) sizeCallback;
                oj defaultValue = hw7.a;
                // Wraps the incoming modifier with a gv3 that carries both callbacks. This rg5 is
                // the case's return value, not unit.
                Modifier result = i39.v(modifier, new gv3(11, position, onSized));
                composer.endReplaceGroup();
                return result;
            }
        }
    }

    /**
     * The caller chooses the case and its capture together, and the capture must match that case's
     * cast.
     */
    public ThreeArgLambda(int i, Object obj) {
        this.caseId = i;
        this.capture = obj;
    }
}
