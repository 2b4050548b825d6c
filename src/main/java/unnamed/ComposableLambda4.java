/*
 * Composable body: after the changed-flags check it keeps a ClickAction in the composer's
 * remembered slot and hands it to qn2.p. The ClickAction is built from the captured index, scope,
 * session and four MutableState values, and qn2.p also gets a remembered content lambda made from
 * palette. When the composer may skip, it jumps to the group end instead.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableLambda4 implements Function2 {
    public final MutableState firstState;
    public final MutableState secondState;
    public final MutableState thirdState;
    public final MutableState fourthState;
    public final ColorPalette palette;
    public final int index;
    public final Scope scope;
    public final KioskSession session;

    public ComposableLambda4(int index, Scope scope, KioskSession session, MutableState firstState, MutableState secondState, MutableState thirdState, MutableState fourthState, ColorPalette palette) {
        this.index = index;
        this.scope = scope;
        this.session = session;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
        this.palette = palette;
    }

    @Override
    public final Object invoke(Object argument, Object changedFlags) {
        Composer composer = (Composer)argument;
        int changed = (Integer)changedFlags;
        // When (changed & 3) equals 2 the caller reports no changed inputs, so the composer may
        // skip and the else branch keeps the earlier output with skipToGroupEnd.
        if(composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            int index = this.index;
            boolean invalid = composer.changed(index);
            Scope scope = this.scope;
            // Non-short-circuit | keeps all three changed checks running, since each reads and
            // updates its own slot in order; dropping one would shift the slots read after it.
            invalid = invalid | composer.changedInstance(scope);
            KioskSession session = this.session;
            invalid = invalid | composer.changedInstance(session);
            // Reuse the remembered click action unless its inputs changed
            Object action = composer.rememberedValue();
            // The four MutableState values are not part of this check, so a new ClickAction is
            // made only on first use (Empty) or when index, scope or session changed.
            if(invalid || action == Composer.Companion.getEmpty()) {
                ClickAction clickAction = new ClickAction(index, scope, this.firstState, this.secondState, session, this.thirdState, this.fourthState);
                composer.updateRememberedValue(clickAction);
                action = clickAction;
            }
            qn2.p((Function0)action, null, false, null, null, null, ComposableLambdaKt.rememberComposableLambda(1926194882, true, new ContentLambda(this.palette, 7), composer, 54), composer, 805306368, 510);
        }
        else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
