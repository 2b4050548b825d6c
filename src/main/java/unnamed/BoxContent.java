/*
 * Emits one Compose layout node, sets its modifier and measure policy, and takes its children from
 * the wrapped next content. An instance is a Function2 that is called with a Composer and a
 * changed-bits Int. kind picks the starting modifier. Each call creates or reuses the node,
 * applies the measure policy, composition locals, composite key hash and modifier in that order,
 * then invokes next inside the node before closing it.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class BoxContent implements Function2 {
    /**
     * Selects the branch in invoke: 0 takes the first branch, and every other value, negative ones
     * included, falls to the default branch.
     */
    public final int kind;
    /**
     * Content composed inside the emitted node; it is always invoked with changed 0, so this
     * wrapper passes it no skip hints.
     */
    public final Function2 next;

    public BoxContent(int kind, Function2 next) {
        this.kind = kind;
        this.next = next;
    }

    // Both branches emit the same layout node and differ only in the starting modifier.
    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        xu3 initializer = ComposeUiNode.Companion.getConstructor();
        Function2 nextContent = next;
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) composerObj;
                    int changed = ((Number) changedObj).intValue();
                    // Work runs unless the low two bits of changed equal 2; for example changed 0
                    // or 1 forces the node to be emitted, while changed 2 leaves the decision to
                    // the composer.
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        Modifier base = zz0.s0(Modifier.Companion, ComposableSingletons.LAMBDA_B);
                        qr alignment = yd2.f0;
                        Modifier aligned = base.then(new ha2(alignment));
                        MeasurePolicy measurePolicy = pu.d(yd2.T, false);
                        int hash = kh3.u(composer);
                        CompositionLocalMap scope = composer.getCurrentCompositionLocalMap();
                        Modifier finalModifier = ComposedModifierKt.materializeModifier(composer, aligned);
                        ox0.h.getClass();
                        // startReusableNode must be matched by the endNode below; between them the
                        // node is created on first insertion and otherwise the existing node is
                        // reused.
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(initializer);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdates.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, measurePolicy);
                        NodeUpdates.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, scope);
                        Function2 hashKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        // The composite key hash is applied on first insertion or when the
                        // remembered value differs from the current hash, so an unchanged hash is
                        // not written again.
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), hash)) {
                            s20.u(hash, composer, hash, hashKey);
                        }
                        NodeUpdates.set(ComposeUiNode.Companion.getSetModifier(), composer, finalModifier);
                        // Calling next after the node's setup and before endNode makes whatever it
                        // emits children of this node.
                        nextContent.invoke(composer, 0);
                        composer.endNode();
                    } else {
                        // Skipping still moves the composer past this group, keeping later slots
                        // aligned.
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    Composer composer = (Composer) composerObj;
                    int changed = ((Number) changedObj).intValue();
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        // Starts from a w24 built with 1.0F and false instead of
                        // Modifier.Companion, and passes LAMBDA_C where branch 0 passes LAMBDA_B.
                        Modifier base = zz0.s0(new w24(1.0F, false), ComposableSingletons.LAMBDA_C);
                        qr alignment = yd2.f0;
                        Modifier aligned = base.then(new ha2(alignment));
                        MeasurePolicy measurePolicy = pu.d(yd2.T, false);
                        int hash = kh3.u(composer);
                        CompositionLocalMap scope = composer.getCurrentCompositionLocalMap();
                        Modifier finalModifier = ComposedModifierKt.materializeModifier(composer, aligned);
                        ox0.h.getClass();
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(initializer);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdates.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, measurePolicy);
                        NodeUpdates.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, scope);
                        Function2 hashKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), hash)) {
                            s20.u(hash, composer, hash, hashKey);
                        }
                        NodeUpdates.set(ComposeUiNode.Companion.getSetModifier(), composer, finalModifier);
                        nextContent.invoke(composer, 0);
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}
