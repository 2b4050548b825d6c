/*
 * Compose content lambda that emits one layout node measured by a SelectionLayoutPolicy, then adds
 * selection handles and, in cursor mode, a cursor handle. It follows the usual composable shape:
 * skip when nothing changed; otherwise start a node, create or reuse it, set its four properties,
 * end it, and add the handle content after it.
 */
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CursorSelectionContent implements Function2 {
    public final ClipboardSession $clipboardSession;
    public final boolean $cursorEnabled;
    public final TextStyling $textStyle;
    public final SelectionState $selectionState;
    public final TextState $textState;
    public final CoroutineScopeProvider $colors;
    public final Function1 $interactionSource;
    public final IntTransform $visualTransformation;
    public final UnitConverter $keyboardOptions;
    public final ValueChangeHandler $onValueChange;
    public final int $changed;

    public CursorSelectionContent(ClipboardSession clipboardSession, SelectionState selectionState, boolean cursorEnabled, TextState textState, CoroutineScopeProvider colors, Function1 interactionSource, TextStyling textStyle, IntTransform visualTransformation, UnitConverter keyboardOptions, ValueChangeHandler onValueChange, int changed) {
        this.$clipboardSession = clipboardSession;
        this.$selectionState = selectionState;
        this.$cursorEnabled = cursorEnabled;
        this.$textState = textState;
        this.$colors = colors;
        this.$interactionSource = interactionSource;
        this.$textStyle = textStyle;
        this.$visualTransformation = visualTransformation;
        this.$keyboardOptions = keyboardOptions;
        this.$onValueChange = onValueChange;
        this.$changed = changed;
    }

    @Override // unnamed.BinaryFunction
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changedFlags = ((Integer) obj2).intValue();
        // The body runs unless the low two flag bits equal 2; e.g. flags 2 skips to the group end,
        // while 0, 1 or 3 compose.
        if (composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
            // The policy captures every value this lambda holds except cursorEnabled, which only
            // the handle checks below use.
            final SelectionLayoutPolicy layoutPolicy = new SelectionLayoutPolicy(this.$selectionState, this.$clipboardSession, this.$textState, this.$colors, this.$interactionSource, this.$textStyle, this.$visualTransformation, this.$keyboardOptions, this.$onValueChange, this.$changed);
            // These three values are read before startNode and then stored on the node through the
            // setters below.
            final int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            final CompositionLocalMap scope = composer.getCurrentCompositionLocalMap();
            final Modifier modifier = KeyBuilder.materialize(composer, Tags.defaultTag);
            ScreenDefaults.defaultKey.getClass();
            composer.startNode();
            // A node is created only while the composer is inserting new content; on recomposition
            // the existing node is reused.
            if (composer.getInserting()) {
                composer.createNode(Flag.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            RegexMatching.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, layoutPolicy);
            RegexMatching.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, scope);
            RegexMatching.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, Integer.valueOf(hashCode));
            RegexMatching.set(ComposeUiNode.Companion.getSetModifier(), composer, modifier);
            composer.endNode();
            boolean showCursor = true;
            // Selection handles are enabled only when handleState is not None, layoutInfo is
            // non-null and visible, and cursorEnabled is true; in that case the ternary yields
            // cursorEnabled, which is true.
            CursorHandles.selectionHandles(this.$clipboardSession, (this.$selectionState.handleState() == HandleState.None || this.$selectionState.layoutInfo() == null || !this.$selectionState.layoutInfo().isVisible() || !this.$cursorEnabled) ? false : this.$cursorEnabled, composer, 0);
            // The cursor handle shows only when handleState is Cursor and cursorEnabled is true;
            // e.g. state None with cursorEnabled true shows neither kind of handle.
            if (this.$selectionState.handleState() != HandleState.Cursor || !this.$cursorEnabled) {
                showCursor = false;
            }
            if (showCursor) {
                // The two branches use different replace-group keys, so their slot contents are
                // kept apart when showCursor flips.
                composer.startReplaceGroup(-713510518);
                CursorHandles.cursorHandle(this.$clipboardSession, composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-713433638);
                composer.endReplaceGroup();
            }
        } else {
            // When skipping, the composer keeps the content emitted last time.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
