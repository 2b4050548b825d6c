/*
 * Composable body that emits one layout node carrying a PaymentScreenState, which is built from
 * every captured input in one call, and then emits the selection and cursor content next to it.
 * All inputs are fixed at construction and only read during invoke. The flags argument decides
 * whether the body runs at all or the whole group is skipped.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

// Lays out the node, then the selection content and, in cursor mode, the cursor content.
public final class PaymentScreenContent2 implements Function2 {
    /**
     * Passed on unchanged as the last argument of PaymentScreenState.
     */
    public final int $$changed$iv;
    public final boolean $showCursor;
    public final AnimationSettings $animationSpec;
    public final CoroutineScope $coroutineScope;
    public final Function1 $dataFunction;
    public final FieldValue $fieldValue;
    public final TextOffsetMapping $indexMapper;
    public final DensityScope $densityScope;
    public final DirectionMode $layoutDirection;
    public final FieldState $alignment;
    public final FieldController $modifier;

    public PaymentScreenContent2(FieldController modifier, FieldState alignment, boolean showCursor, AnimationSettings animationSpec, CoroutineScope coroutineScope2, Function1 dataFunction, FieldValue fieldValue, TextOffsetMapping indexMapper2, DensityScope densityScope, DirectionMode layoutDirection, int changed) {
        this.$modifier = modifier;
        this.$alignment = alignment;
        this.$showCursor = showCursor;
        this.$animationSpec = animationSpec;
        this.$coroutineScope = coroutineScope2;
        this.$dataFunction = dataFunction;
        this.$fieldValue = fieldValue;
        this.$indexMapper = indexMapper2;
        this.$densityScope = densityScope;
        this.$layoutDirection = layoutDirection;
        this.$$changed$iv = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object flagsObject) {
        Composer composer = (Composer) composerObject;
        int intValue = (Integer) flagsObject;
        // When the composer declines to run this pass, skipToGroupEnd leaves the group as
        // previously recorded and nothing below executes.
        if (!composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            composer.skipToGroupEnd();
        } else {
            // The state object is rebuilt on every executed pass and handed to the node as a
            // property below.
            PaymentScreenState paymentScreenState = new PaymentScreenState(this.$alignment, this.$modifier, this.$animationSpec, this.$coroutineScope, this.$dataFunction, this.$fieldValue, this.$indexMapper, this.$densityScope, this.$layoutDirection, this.$$changed$iv);
            // The composer's long key is folded to an int with Long.hashCode before it is stored
            // on the node.
            int compositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localValues = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ChannelFactory.materialize(composer, Modifier.Companion);
            composer.startReusableNode();
            // A new node is created only while the composer is inserting; otherwise the existing
            // node is reused.
            if (composer.getInserting()) {
                composer.createNode(NodeFactories.LAYOUT_NODE);
            } else {
                composer.useNode();
            }
            // applyPending runs after the state, local values and key hash are set and before the
            // materialized modifier, so keep that order when adding properties.
            ComposerOps.setProperty(ContextValue.ALIGNMENT_26, composer, paymentScreenState);
            ComposerOps.setProperty(ContextValue.ALIGNMENT_25, composer, localValues);
            ComposerOps.setProperty(ContextValue.ALIGNMENT_27, composer, Integer.valueOf(compositeKeyHash));
            ComposerOps.applyPending(composer);
            ComposerOps.setProperty(ContextValue.ALIGNMENT_24, composer, materialized);
            // This closes the node's group, so the selection and cursor content below are emitted
            // after it, not inside it.
            composer.endNode();
            // Selection shows only when the handle state is not None, a layout result exists, that
            // layout is visible and showCursor is set; for example, Cursor state with an invisible
            // layout gives false.
            boolean showSelection = true;
            if (this.$alignment.handleState() != SelectionType.None && this.$alignment.layoutResult() != null) {
                TextLayout layout = this.$alignment.layoutResult();
                if (!layout.isVisible() || !this.$showCursor) {
                    showSelection = false;
                }
            } else {
                showSelection = false;
            }
            PaymentComponents.selectionContent(this.$modifier, showSelection, composer, 0);
            // Both branches open a replace group with their own key, so switching between cursor
            // and no cursor swaps one group for the other.
            if (this.$alignment.handleState() == SelectionType.Cursor && this.$showCursor) {
                composer.startReplaceGroup(-713510518);
                PaymentComponents.cursorContent(this.$modifier, composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-713433638);
                composer.endReplaceGroup();
            }
        }
        return Unit.INSTANCE;
    }
}
