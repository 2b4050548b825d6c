/*
 * Runs one of six composable bodies, picked by a caseIndex fixed at construction, and passes the
 * shared state object to each. invoke receives a Composer and an Integer of change bits. Cases 0
 * and 3 pass the state and a constant bit mask to fixed content functions. The remaining cases
 * call SurfaceKt.render with a preset content block, or skip the group when the composer says no
 * work is needed. Every path returns Unit.INSTANCE.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LambdaDispatcher implements Function2 {
    /**
     * Set once at construction. Values 0 through 5 select a branch, and any other value falls
     * through to the default branch.
     */
    public final int caseIndex;
    public final Function0 state;

    public LambdaDispatcher(int caseIndex, Function0 state) {
        this.caseIndex = caseIndex;
        this.state = state;
    }

    @Override
    public final Object invoke(Object input, Object changed) {
        int index = this.caseIndex;
        Function0 state = this.state;
        // This is never reassigned, so each ternary below reduces to (changed & 3) != 2.
        boolean flag = false;
        Unit unit = Unit.INSTANCE;
        switch (index) {
            case 0:
                {
                    // The getClass call on changed that follows only makes sure changed is a
                    // non-null Integer. Its bits are not read, because a constant mask is passed
                    // on instead.
                    Composer composer = (Composer) input;
                    ((Integer) changed).getClass();
                    CatalogComponentsKt.EmptyStateContent(ChangedBits.bitMask(1), state, composer);
                    return unit;
                }
            case 1:
                {
                    Composer composer = (Composer) input;
                    int intValue = (Integer) changed;
                    // Worked bits: changed 2 gives (2 & 3) == 2, so the arguments are 0 and false.
                    // Changed 3 gives 1 and true. When shouldExecute returns false, the branch
                    // skips to the end of the group instead of rendering.
                    if (composer.shouldExecute((intValue & 3) != 2 ? true : flag, intValue & 1)) {
                        ComposableContent content = Equality.contentA;
                        // Cases 1, 2, 4, 5 and the default pass identical null, false and numeric
                        // arguments; only the content block differs between them.
                        SurfaceKt.render(state, null, false, null, null, null, content, composer, 805306368, 510);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 2:
                {
                    Composer composer = (Composer) input;
                    int intValue = (Integer) changed;
                    if (composer.shouldExecute((intValue & 3) != 2 ? true : flag, intValue & 1)) {
                        ComposableContent content = Equality.contentB;
                        SurfaceKt.render(state, null, false, null, null, null, content, composer, 805306368, 510);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 3:
                {
                    Composer composer = (Composer) input;
                    ((Integer) changed).getClass();
                    SharedHelpersKt.showStatusHeader(ChangedBits.bitMask(7), state, composer);
                    return unit;
                }
            case 4:
                {
                    Composer composer = (Composer) input;
                    int intValue = (Integer) changed;
                    if (composer.shouldExecute((intValue & 3) != 2 ? true : flag, intValue & 1)) {
                        ComposableContent content = ContentLambdas.contentS;
                        SurfaceKt.render(state, null, false, null, null, null, content, composer, 805306368, 510);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 5:
                {
                    Composer composer = (Composer) input;
                    int intValue = (Integer) changed;
                    if (composer.shouldExecute((intValue & 3) != 2 ? true : flag, intValue & 1)) {
                        ComposableContent content = ContentLambdas.contentJ;
                        SurfaceKt.render(state, null, false, null, null, null, content, composer, 805306368, 510);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    Composer composer = (Composer) input;
                    int intValue = (Integer) changed;
                    if (composer.shouldExecute((intValue & 3) != 2 ? true : flag, intValue & 1)) {
                        ComposableContent content = ComposeSupport.lambdaBlock5;
                        SurfaceKt.render(state, null, false, null, null, null, content, composer, 805306368, 510);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }

    /**
     * Sets the same fields as the two-argument constructor, but takes the index last; the middle
     * int is not stored.
     */
    public LambdaDispatcher(Function0 state, int ignored, int caseIndex) {
        this.caseIndex = caseIndex;
        this.state = state;
    }
}
