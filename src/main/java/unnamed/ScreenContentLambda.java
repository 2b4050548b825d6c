/*
 * Composable content that places a collapsed panel and an expanded panel inside one layout node.
 * The collapsed panel gets the negation of isExpanded and a StateAction that is created only when
 * composer.O() yields the value named empty. The expanded panel gets isExpanded and an
 * ExpandedContentAction that is rebuilt whenever any captured input reports a change. All mutable
 * states are shared by reference between both actions, so writes from one panel are read by the
 * other.
 */
package unnamed;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;

public final class ScreenContentLambda implements Function3 {
    public final CoroutineScope scope;
    public final String title;
    public final KioskPrinterManager navigator;
    public final String subtitle;
    public final boolean isVisible;
    public final Function2 callbacks;
    public final MutableState isExpanded;
    public final MutableState selectedItem;
    public final MutableState query;
    public final MutableState errorMessage;
    public final MutableState showHint;


    public ScreenContentLambda(CoroutineScope scope, String title, KioskPrinterManager navigator, String subtitle, boolean isVisible, Function2
            callbacks, MutableState isExpanded, MutableState selectedItem, MutableState query, MutableState errorMessage, MutableState showHint) {
        this.scope = scope;
        this.title = title;
        this.navigator = navigator;
        this.subtitle = subtitle;
        this.isVisible = isVisible;
        this.callbacks = callbacks;
        this.isExpanded = isExpanded;
        this.selectedItem = selectedItem;
        this.query = query;
        this.errorMessage = errorMessage;
        this.showHint = showHint;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Composer composer = (Composer) obj2;
        int num = (Integer) obj3;
        // The whole body runs only when composer.R returns true for these flag bits; otherwise the
        // else branch calls composer.U().
        if (composer.shouldExecute((num & 17) != 16, num & 1)) {
            Modifier modifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
            yh7 measurePolicy = xh7.a(new yo(12.0f, true, new ca0(9)), lq7.i0, composer, 54);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier composedModifier = ComposedModifierKt.materializeModifier(composer, modifier);
            ib1.h.getClass();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            NodeUpdates.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, measurePolicy);
            NodeUpdates.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, localMap);
            NodeUpdates.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, Integer.valueOf(keyHash));
            NodeUpdates.set(ComposeUiNode.Companion.getSetModifier(), composer, composedModifier);
            MutableState isExpanded = this.isExpanded;
            // The collapsed panel receives the inverse of isExpanded. For example, true here makes
            // logicalNot false.
            boolean logicalNot = !((Boolean) isExpanded.getValue()).booleanValue();
            Object nextStep = composer.rememberedValue();
            MutableState query = this.query;
            MutableState errorMessage = this.errorMessage;
            MutableState showHint = this.showHint;
            tk empty = Composer.Companion.getEmpty();
            // A new StateAction is made only when the value from composer.O() is the empty value,
            // and that action is handed to composer.j0. Any other stored value is used as it is.
            if (nextStep == empty) {
                StateAction config = new StateAction(this.selectedItem, query, errorMessage, showHint, 8);
                composer.updateRememberedValue(config);
                nextStep = config;
            }
            ScreenPanels.CollapsedPanel(logicalNot, (Function0) nextStep, composer, 390);
            boolean isExpandedState = ((Boolean) isExpanded.getValue()).booleanValue();
            CoroutineScope scope = this.scope;
            boolean changed = composer.changedInstance(scope);
            String title = this.title;
            // Change flags from composer.h, f and g over scope, title, null, navigator, subtitle,
            // isVisible and callbacks are ORed together. If any is true, or the stored value is
            // empty, a new action is built, so it never captures outdated values.
            boolean journalFile = changed | composer.changed(title) | composer.changedInstance(null);
            KioskPrinterManager navigator = this.navigator;
            journalFile |= composer.changedInstance(navigator);
            String subtitle = this.subtitle;
            boolean emitJson = journalFile | composer.changed(subtitle);
            boolean isVisible = this.isVisible;
            emitJson |= composer.changed(isVisible);
            Function2 callbacks = this.callbacks;
            boolean errorState = emitJson | composer.changed(callbacks);
            Object nowMs = composer.rememberedValue();
            if (errorState || nowMs == empty) {
                // The action captures the same query, isExpanded, errorMessage and showHint states
                // as the collapsed side, plus the plain inputs.
                nowMs = new ExpandedContentAction(scope, query, isExpanded, errorMessage, showHint, title, navigator, subtitle, isVisible, callbacks);
                composer.updateRememberedValue(nowMs);
            }

            ScreenPanels.ExpandedPanel(isExpandedState, (Function0) nowMs, composer, 6);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }

        // Both branches return Unit.
        return Unit.INSTANCE;
    }
}
