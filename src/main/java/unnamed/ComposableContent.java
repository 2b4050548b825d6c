/*
 * Runs one of four bodies for a four-argument callback. The body is picked by kind, and content
 * and state are captured when the object is built. Kinds 0 and 1 emit nested nodes on the third
 * argument, always with the same fixed call sequence. Kind 2 hands a lambda built from content to
 * the captured state object, and any other kind passes the two captured strings to sa4.d. Each
 * branch casts its arguments to the types that kind expects, so a kind paired with the wrong
 * argument set fails with ClassCastException. Every branch returns p59.a.
 */
package unnamed;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ComposableContent implements po2 {
    /**
     * Selects the branch in j. Any value other than 0, 1 or 2 falls to default, which casts both
     * content and state to String.
     */
    public final int kind;
    public final Object content;
    public final Object state;

    public ComposableContent(int kind, Object content, Object state) {
        this.kind = kind;
        this.content = content;
        this.state = state;
    }

    /**
     * Fixes kind at 2, and that branch casts state to nq7 and content to fa1. The oq7 passed here
     * must therefore also be an nq7 by the time j runs.
     */
    public ComposableContent(oq7 state, fa1 content) {
        this.kind = 2;
        this.state = state;
        this.content = content;
    }

    @Override
    public final Object j(Object p0, Object p1, Object p2, Object p3) {
        // Read once before the switch and passed to k whenever a node is emitted on the S path.
        pq4 provider = ComposeUiNode.Companion.getConstructor();
        switch (this.kind) {
            case 0:
                ki receiver0 = (ki) p0;
                im5 targetState = (im5) p1;
                Composer composer = (Composer) p2;
                Integer changed = (Integer) p3;
                // These getClass calls act only as null checks: a null receiver or target throws
                // NullPointerException before any node work starts.
                receiver0.getClass();
                targetState.getClass();
                Modifier modifier = f10.z(j48.c, ((c38) composer.consume(AppTheme.c)).a, x93.q);
                MeasurePolicy measurePolicy = p10.d(lq7.Y, false);
                // Each node is emitted in the same order: a key hash from T, then l(), then i39.T
                // on the modifier, then d0. Next comes k or m0 depending on S, then four va3.L
                // writes with va3.I before the last one, and finally p(true) after the children.
                // Each d0 here is matched by exactly one p(true).
                int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap materializer = composer.getCurrentCompositionLocalMap();
                Modifier nodeModifier = ComposedModifierKt.materializeModifier(composer, modifier);
                ib1.h.getClass();
                composer.startReusableNode();
                // When S is true the provider goes to k; otherwise m0 is called. The attribute
                // writes that follow run on both paths.
                if (composer.getInserting()) {
                    composer.createNode(provider);
                } else {
                    composer.useNode();
                }
                NodeUpdates.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, measurePolicy);
                NodeUpdates.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, materializer);
                Function2 ctx = ComposeUiNode.Companion.getSetCompositeKeyHash();
                NodeUpdates.set(ctx, composer, Integer.valueOf(keyHash));
                NodeUpdates.set(ComposeUiNode.Companion.getSetModifier(), composer, nodeModifier);
                ((fa1) this.content).e((KioskCatalogCollectionState) this.state, composer, 0);
                // Closes the node only after the fa1 content has run with the
                // KioskCatalogCollectionState, so anything that content emits nests inside this
                // node.
                composer.endNode();
                return Unit.INSTANCE;
            case 1:
                c38 colors = (c38) this.content;
                State progress = (State) this.state;
                dw4 scope1 = (dw4) p0;
                ((Integer) p1).getClass();
                Composer composer2 = (Composer) p2;
                int changed2 = (Integer) p3;
                scope1.getClass();
                // The second argument is true unless the 0x81 bits of changed equal exactly 128.
                // For example, changed 0 gives 0, so true; changed 128 gives 128, so false;
                // changed 129 gives 129, so true. When R returns false, U is called and nothing is
                // emitted.
                if (composer2.shouldExecute((changed2 & 0x81) != 128, changed2 & 1)) {
                    Modifier modifier2 = SizeKt.fillMaxWidth(Modifier.Companion, 1f);
                    yh7 shape = xh7.a(new yo(12f, true, new ca0(9)), lq7.h0, composer2, 54);
                    int keyHash2 = Long.hashCode(composer2.getCompositeKeyHashCode());
                    CompositionLocalMap materializer2 = composer2.getCurrentCompositionLocalMap();
                    Modifier nodeModifier2 = ComposedModifierKt.materializeModifier(composer2, modifier2);
                    ib1.h.getClass();
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(provider);
                    } else {
                        composer2.useNode();
                    }
                    NodeUpdates.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer2, shape);
                    NodeUpdates.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer2, materializer2);
                    NodeUpdates.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer2, Integer.valueOf(keyHash2));
                    NodeUpdates.set(ComposeUiNode.Companion.getSetModifier(), composer2, nodeModifier2);
                    // Opens a group with a fixed key; p(false) after the loop closes it, and the
                    // final p(true) then closes the outer node.
                    composer2.startReplaceGroup(-634251235);
                    // Exactly two iterations, each emitting one full child node with its own d0
                    // and p(true) pair.
                    for (int i = 0; i < 2; i++) {
                        cv4 modifier3 = new cv4(1f, true);
                        m61 maybeCachedBoxMeasurePolicy = k61.a(CollectionArrays.c, lq7.k0, composer2, 0);
                        int keyHash3 = Long.hashCode(composer2.getCompositeKeyHashCode());
                        CompositionLocalMap materializer3 = composer2.getCurrentCompositionLocalMap();
                        Modifier nodeModifier3 = ComposedModifierKt.materializeModifier(composer2, modifier3);
                        ib1.h.getClass();
                        composer2.startReusableNode();
                        if (composer2.getInserting()) {
                            composer2.createNode(provider);
                        } else {
                            composer2.useNode();
                        }
                        NodeUpdates.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer2, maybeCachedBoxMeasurePolicy);
                        NodeUpdates.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer2, materializer3);
                        NodeUpdates.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer2, Integer.valueOf(keyHash3));
                        NodeUpdates.set(ComposeUiNode.Companion.getSetModifier(), composer2, nodeModifier3);

                        float f = 0.06f;
                        // All three ShadowBox calls read progress.getValue() separately and use
                        // colors.c plus colors.e blended through p51.b with 0.06. They differ only
                        // in shape, modifier and the final int argument: 27648 for the first call,
                        // 24576 for the other two.
                        CatalogComponentsKt.ShadowBox(((Number) progress.getValue()).floatValue(), colors.c, p51.b(f, colors.e), CatalogComponentsKt.cardShape, qp.p(SizeKt.fillMaxWidth(Modifier.Companion, 1f), 1f, false), composer2, 27648);
                        CatalogComponentsKt.ShadowBox(((Number) progress.getValue()).floatValue(), colors.c, p51.b(f, colors.e), qh7.b(5.0f), LayoutCalls.height(SizeKt.fillMaxWidth(LayoutCalls.padding(Modifier.Companion, 0.0f, 10.0f, 0.0f, 0.0f, 13), 0.88f), 14.0f), composer2, 24576);
                        CatalogComponentsKt.ShadowBox(((Number) progress.getValue()).floatValue(), colors.c, p51.b(0.06f, colors.e), qh7.a(), LayoutCalls.height(LayoutCalls.width(LayoutCalls.padding(Modifier.Companion, 0.0f, 10.0f, 0.0f, 0.0f, 13), 78.0f), 24.0f), composer2, 24576);

                        composer2.endNode();
                    }
                    composer2.endReplaceGroup();
                    composer2.endNode();
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                nq7 host = (nq7) this.state;
                ki receiver2 = (ki) p0;
                CatalogDeliveryOptionMockup method = (CatalogDeliveryOptionMockup) p1;
                Composer composer3 = (Composer) p2;
                int flags = (Integer) p3;
                receiver2.getClass();
                method.getClass();
                // Bits 16 and 32 are added only when the caller set neither: 32 if d on the
                // ordinal returns true, otherwise 16. With flags 0 and d false, flags becomes 16,
                // and 16 & 145 = 16, so R gets true. Passing flags 144 skips this step, because
                // 144 & 48 = 16, and then 144 & 145 = 144 gives false.
                if ((flags & 48) == 0) {
                    flags |= composer3.changed(method.ordinal()) ? 32 : 16;
                }
                if (composer3.shouldExecute((flags & 145) != 144, flags & 1)) {
                    // The enum name is the first argument to host.e. The lambda made by k64.E
                    // captures content and the option itself.
                    host.e(method.name(), ComposableLambdaKt.rememberComposableLambda(-327046703, true, new ro3(0, (fa1) this.content, method), composer3, 54), composer3, 48);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                String text = (String) this.content;
                String secondaryText = (String) this.state;
                n61 scope = (n61) p0;
                ((Boolean) p1).getClass();
                Composer composer4 = (Composer) p2;
                int changed3 = (Integer) p3;
                scope.getClass();
                if (composer4.shouldExecute((changed3 & 0x81) != 128, changed3 & 1)) {
                    // Passes content first and state second, with null as the third argument and 0
                    // as the last.
                    sa4.d(text, secondaryText, null, composer4, 0);
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
