/*
 * Composable content that places a collapsed panel and an expanded panel inside one layout node.
 * The collapsed panel gets the negation of isExpanded and a StateAction that is created only when
 * composer.O() yields the value named empty. The expanded panel gets isExpanded and an
 * ExpandedContentAction that is rebuilt whenever any captured input reports a change. All mutable
 * states are shared by reference between both actions, so writes from one panel are read by the
 * other.
 */
package unnamed;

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
        xp2 composer = (xp2) obj2;
        int num = (Integer) obj3;
        // The whole body runs only when composer.R returns true for these flag bits; otherwise the
        // else branch calls composer.U().
        if (composer.R(num & 1, (num & 17) != 16)) {
            rg5 modifier = j48.e(og5.X, 1.0f);
            yh7 measurePolicy = xh7.a(new yo(12.0f, true, new ca0(9)), lq7.i0, composer, 54);
            int keyHash = Long.hashCode(composer.T);
            u36 localMap = composer.l();
            rg5 composedModifier = i39.T(composer, modifier);
            ib1.h.getClass();
            composer.d0();
            if (composer.S) {
                composer.k(ku4.P0);
            } else {
                composer.m0();
            }
            va3.L(g22.g0, composer, measurePolicy);
            va3.L(g22.f0, composer, localMap);
            va3.L(g22.h0, composer, Integer.valueOf(keyHash));
            va3.I(composer);
            va3.L(g22.e0, composer, composedModifier);
            MutableState isExpanded = this.isExpanded;
            // The collapsed panel receives the inverse of isExpanded. For example, true here makes
            // logicalNot false.
            boolean logicalNot = !((Boolean) isExpanded.getValue()).booleanValue();
            Object nextStep = composer.O();
            MutableState query = this.query;
            MutableState errorMessage = this.errorMessage;
            MutableState showHint = this.showHint;
            tk empty = ob1.a;
            // A new StateAction is made only when the value from composer.O() is the empty value,
            // and that action is handed to composer.j0. Any other stored value is used as it is.
            if (nextStep == empty) {
                StateAction config = new StateAction(this.selectedItem, query, errorMessage, showHint, 8);
                composer.j0(config);
                nextStep = config;
            }
            ScreenPanels.CollapsedPanel(logicalNot, (Function0) nextStep, composer, 390);
            boolean isExpandedState = ((Boolean) isExpanded.getValue()).booleanValue();
            CoroutineScope scope = this.scope;
            boolean changed = composer.h(scope);
            String title = this.title;
            // Change flags from composer.h, f and g over scope, title, null, navigator, subtitle,
            // isVisible and callbacks are ORed together. If any is true, or the stored value is
            // empty, a new action is built, so it never captures outdated values.
            boolean journalFile = changed | composer.f(title) | composer.h(null);
            KioskPrinterManager navigator = this.navigator;
            journalFile |= composer.h(navigator);
            String subtitle = this.subtitle;
            boolean emitJson = journalFile | composer.f(subtitle);
            boolean isVisible = this.isVisible;
            emitJson |= composer.g(isVisible);
            Function2 callbacks = this.callbacks;
            boolean errorState = emitJson | composer.f(callbacks);
            Object nowMs = composer.O();
            if (errorState || nowMs == empty) {
                // The action captures the same query, isExpanded, errorMessage and showHint states
                // as the collapsed side, plus the plain inputs.
                nowMs = new ExpandedContentAction(scope, query, isExpanded, errorMessage, showHint, title, navigator, subtitle, isVisible, callbacks);
                composer.j0(nowMs);
            }

            ScreenPanels.ExpandedPanel(isExpandedState, (Function0) nowMs, composer, 6);
            composer.p(true);
        } else {
            composer.U();
        }

        // Both branches return Unit.
        return Unit.INSTANCE;
    }
}
