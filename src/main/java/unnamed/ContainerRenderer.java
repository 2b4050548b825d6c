/*
 * Emits one layout node in a composition when the composer reports that work is needed. It builds
 * a tagged modifier that carries a dispatch action over the held state, slot table and resolved
 * holder value. It then creates or reuses the node, writes the measure policy, composition locals,
 * key hash and modifier into it, and composes the child renderer inside it. When no work is
 * needed, the whole group is skipped.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ContainerRenderer implements Function2 {
    public final MutableState state;
    public final StateHolder stateHolder;
    public final SlotTable slotTable;
    public final ChildRenderer childRenderer;

    public ContainerRenderer(MutableState state, StateHolder stateHolder, SlotTable slotTable, ChildRenderer childRenderer) {
        this.state = state;
        this.stateHolder = stateHolder;
        this.slotTable = slotTable;
        this.childRenderer = childRenderer;
    }

    @Override
    public final Object invoke(Object c, Object v) {
        Composer composer = (Composer) c;
        // The second argument is a flags mask; for example 2 gives (2 & 3) != 2 as false and 2 & 1
        // as 0, so the composer may skip.
        int intValue = ((Number) v).intValue();
        // Skip the body when nothing changed since the last pass
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            Modifier newAligner = CollectionOps.withTag(AlignerDispatcher.INSTANCE, "Container");
            ValueReference reference = new ValueReference(state, MutableBooleanState.class, "value", "getValue()Ljava/lang/Object;", 0);
            StateValue id = CardUtils.resolve(stateHolder);

            Modifier rootAligner = GroupBuilder.withAction(newAligner, new DispatchTask(reference, slotTable, id, 26));

            ModifierChain modifierChain = ScopeFactory.create(AlignmentConstants.TOP_LEFT, true);
            int compoundKeyHash = HashUtil.currentKeyHash(composer);

            CompositionLocalMap localPositionObserver = composer.getCurrentCompositionLocalMap();
            Modifier updateFlowroot = KeyBuilder.materialize(composer, rootAligner);

            // Opening the node first means that every setter below and the child content attach to
            // this node until endNode closes it.
            composer.startReusableNode();
            // On first composition a node is built with the constructor; on recomposition the
            // existing node is reused.
            if (composer.getInserting()) {
                composer.createNode(Flag.NODE_CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            RegexMatching.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, modifierChain);

            RegexMatching.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, localPositionObserver);

            Function2 block3 = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is reapplied only on insertion or when the remembered hash differs,
            // which avoids redundant writes.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compoundKeyHash)) {
                MessageFormats.applyKeyHash(compoundKeyHash, composer, compoundKeyHash, block3);
            }

            RegexMatching.set(ComposeUiNode.Companion.getSetModifier(), composer, updateFlowroot);

            Integer num = Integer.valueOf(0);
            // The child renderer runs after the node's properties are set, with a flags value of
            // 0.
            childRenderer.invoke(composer, num);

            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return NoResult.INSTANCE;
    }
}
