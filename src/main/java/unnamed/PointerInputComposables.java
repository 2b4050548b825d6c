/*
 * Wraps content in a top-start box layout that has a pointer input handler and a remembered
 * interaction source, and tracks a StatePair across recompositions. It keeps two mutable holders.
 * The first is given to a ViewAttachListener keyed on the state. The second feeds the ep0 pointer
 * handler together with the latest state. Each remembered object is created once, when O() yields
 * the ob1.a sentinel, stored through j0 and reused after that. The content receives
 * contentFactory's result for the interaction source.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public abstract class PointerInputComposables {

    public static final ga8 contentFactory = new ga8(new KioskSerializerFactory(7));

    public static final void PointerInputTracker(StatePair state, ComposableLambda content, Composer composer, int i) {
        composer.startRestartGroup(-524231477);
        // Bit 4 is set when h(state) reports a change, otherwise bit 2, merged with the caller's
        // i. The body runs only when R accepts these bits; otherwise U() is called.
        int dirty = (composer.changedInstance(state) ? 4 : 2) | i;
        if (composer.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            // The interaction source is created once and reused, so the pointer handler and the
            // content always share the same source.
            Object objRememberedValue = composer.rememberedValue();
            tk empty = Composer.Companion.getEmpty();
            if (objRememberedValue == empty) {
                objRememberedValue = new dj3();
                composer.updateRememberedValue(objRememberedValue);
            }
            dj3 interactionSource = (dj3) objRememberedValue;
            Object objRememberedValue2 = composer.rememberedValue();
            if (objRememberedValue2 == empty) {
                objRememberedValue2 = q89.C(null);
                composer.updateRememberedValue(objRememberedValue2);
            }
            State mutableState = (MutableState) objRememberedValue2;
            Object objRememberedValue3 = composer.rememberedValue();
            if (objRememberedValue3 == empty) {
                objRememberedValue3 = q89.C(null);
                composer.updateRememberedValue(objRememberedValue3);
            }
            MutableState mutableState2 = (MutableState) objRememberedValue3;
            boolean changedTarget = false;
            // changedTarget is true only when the first holder already equals state and the second
            // does not.
            if (Intrinsics.areEqual(mutableState.getValue(), state) && !Intrinsics.areEqual(mutableState2.getValue(), state)) {
                changedTarget = true;
            }
            // The fw1 passed to x93.p is rebuilt whenever state or changedTarget changes, so it
            // always carries current values.
            boolean zChanged = composer.changedInstance(state) | composer.changed(changedTarget);
            Object objRememberedValue4 = composer.rememberedValue();
            if (zChanged || objRememberedValue4 == empty) {
                objRememberedValue4 = new fw1(2, interactionSource, state, changedTarget);
                composer.updateRememberedValue(objRememberedValue4);
            }
            x93.p((Function0) objRememberedValue4, composer);
            // Holding the newest state in latestState lets the ep0 handler read it. The handler is
            // rebuilt only when composer.f(latestState) reports a change, not on every new state.
            MutableState latestState = q89.R(state, composer);
            boolean zChanged2 = composer.changedInstance(state);
            Object objRememberedValue5 = composer.rememberedValue();
            if (zChanged2 || objRememberedValue5 == empty) {
                objRememberedValue5 = new ViewAttachListener(state, mutableState, null, 26);
                composer.updateRememberedValue(objRememberedValue5);
            }
            x93.l((Function2) objRememberedValue5, composer, state);
            gd2 pointerKey = j48.c;
            boolean zChanged3 = composer.changed(latestState);
            Object objRememberedValue6 = composer.rememberedValue();
            if (zChanged3 || objRememberedValue6 == empty) {
                objRememberedValue6 = new ep0(mutableState2, latestState);
                composer.updateRememberedValue(objRememberedValue6);
            }
            PointerInputEventHandler handler = (PointerInputEventHandler) objRememberedValue6;
            Modifier pointerModifier = zf8.a(pointerKey, Unit.INSTANCE, handler);
            MeasurePolicy measurePolicy = p10.d(ConstantHolder.topStartAlignment, false);
            int compositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localScope = composer.getCurrentCompositionLocalMap();
            // The modifier is materialized before d0(), so it is ready when the node's properties
            // are written after the node is created or reused.
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, pointerModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            // The measure policy, local scope, key hash and modifier are written to the node in
            // this order. va3.I runs before the modifier is set.
            NodeUpdates.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, measurePolicy);
            NodeUpdates.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, localScope);
            Integer hashValue = compositeKeyHash;
            NodeUpdates.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, hashValue);
            NodeUpdates.set(ComposeUiNode.Companion.getSetModifier(), composer, materializedModifier);
            wk9.a(PointerInputComposables.contentFactory.a(interactionSource), content, composer, 56);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        // When a restart scope exists, it receives an ro3 holding the same state, content and i.
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new ro3(state, content, i));
        }
    }
}
