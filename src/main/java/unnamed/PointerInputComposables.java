/*
 * Wraps content in a top-start box layout that has a pointer input handler and a remembered
 * interaction source, and tracks a StatePair across recompositions. It keeps two mutable holders.
 * The first is given to a ViewAttachListener keyed on the state. The second feeds the ep0 pointer
 * handler together with the latest state. Each remembered object is created once, when O() yields
 * the ob1.a sentinel, stored through j0 and reused after that. The content receives
 * contentFactory's result for the interaction source.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public abstract class PointerInputComposables {

    public static final ga8 contentFactory = new ga8(new KioskSerializerFactory(7));

    public static final void PointerInputTracker(StatePair state, ComposableSlot content, xp2 composer, int i) {
        composer.b0(-524231477);
        // Bit 4 is set when h(state) reports a change, otherwise bit 2, merged with the caller's
        // i. The body runs only when R accepts these bits; otherwise U() is called.
        int dirty = (composer.h(state) ? 4 : 2) | i;
        if (composer.R(dirty & 1, (dirty & 19) != 18)) {
            // The interaction source is created once and reused, so the pointer handler and the
            // content always share the same source.
            Object objRememberedValue = composer.O();
            tk empty = ob1.a;
            if (objRememberedValue == empty) {
                objRememberedValue = new dj3();
                composer.j0(objRememberedValue);
            }
            dj3 interactionSource = (dj3) objRememberedValue;
            Object objRememberedValue2 = composer.O();
            if (objRememberedValue2 == empty) {
                objRememberedValue2 = q89.C(null);
                composer.j0(objRememberedValue2);
            }
            q98 mutableState = (fl5) objRememberedValue2;
            Object objRememberedValue3 = composer.O();
            if (objRememberedValue3 == empty) {
                objRememberedValue3 = q89.C(null);
                composer.j0(objRememberedValue3);
            }
            fl5 mutableState2 = (fl5) objRememberedValue3;
            boolean changedTarget = false;
            // changedTarget is true only when the first holder already equals state and the second
            // does not.
            if (Intrinsics.areEqual(mutableState.getValue(), state) && !Intrinsics.areEqual(mutableState2.getValue(), state)) {
                changedTarget = true;
            }
            // The fw1 passed to x93.p is rebuilt whenever state or changedTarget changes, so it
            // always carries current values.
            boolean zChanged = composer.h(state) | composer.g(changedTarget);
            Object objRememberedValue4 = composer.O();
            if (zChanged || objRememberedValue4 == empty) {
                objRememberedValue4 = new fw1(2, interactionSource, state, changedTarget);
                composer.j0(objRememberedValue4);
            }
            x93.p((Function0) objRememberedValue4, composer);
            // Holding the newest state in latestState lets the ep0 handler read it. The handler is
            // rebuilt only when composer.f(latestState) reports a change, not on every new state.
            fl5 latestState = q89.R(state, composer);
            boolean zChanged2 = composer.h(state);
            Object objRememberedValue5 = composer.O();
            if (zChanged2 || objRememberedValue5 == empty) {
                objRememberedValue5 = new ViewAttachListener(state, mutableState, null, 26);
                composer.j0(objRememberedValue5);
            }
            x93.l((Function2) objRememberedValue5, composer, state);
            gd2 pointerKey = j48.c;
            boolean zChanged3 = composer.f(latestState);
            Object objRememberedValue6 = composer.O();
            if (zChanged3 || objRememberedValue6 == empty) {
                objRememberedValue6 = new ep0(mutableState2, latestState);
                composer.j0(objRememberedValue6);
            }
            PointerInputEventHandler handler = (PointerInputEventHandler) objRememberedValue6;
            rg5 pointerModifier = zf8.a(pointerKey, Unit.INSTANCE, handler);
            jb5 measurePolicy = p10.d(ConstantHolder.topStartAlignment, false);
            int compositeKeyHash = Long.hashCode(composer.T);
            u36 localScope = composer.l();
            // The modifier is materialized before d0(), so it is ready when the node's properties
            // are written after the node is created or reused.
            rg5 materializedModifier = i39.T(composer, pointerModifier);
            composer.d0();
            if (composer.S) {
                composer.k(ku4.P0);
            } else {
                composer.m0();
            }
            // The measure policy, local scope, key hash and modifier are written to the node in
            // this order. va3.I runs before the modifier is set.
            va3.L(g22.g0, composer, measurePolicy);
            va3.L(g22.f0, composer, localScope);
            Integer hashValue = compositeKeyHash;
            va3.L(g22.h0, composer, hashValue);
            va3.I(composer);
            va3.L(g22.e0, composer, materializedModifier);
            wk9.a(PointerInputComposables.contentFactory.a(interactionSource), content, composer, 56);
            composer.p(true);
        } else {
            composer.U();
        }
        // When a restart scope exists, it receives an ro3 holding the same state, content and i.
        t97 restartScope = composer.t();
        if (restartScope != null) {
            restartScope.d = new ro3(state, content, i);
        }
    }
}
