/*
 * Composes cart handoff UI in one of two ways, chosen by variant. Variant 0 places a body lambda
 * inside CartHandoffScaffold and can skip when unchanged. Variant 1 calls CartHandoffPanel
 * directly with the stored state, nav host and content.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CartHandoffContent implements Function2 {
    public final int variant;
    public final im5 cartState;
    public final nq7 navHost;
    public final fa1 content;

    // Always builds the restart variant; the last argument is not read.
    public CartHandoffContent(im5 cartState, nq7 navHost, fa1 content, int ignoredVariant) {
        this.variant = 1;
        this.cartState = cartState;
        this.navHost = navHost;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        Composer composer = (Composer) obj;
        Integer changedFlags = (Integer) obj2;
        // variant is 0 only through the three-argument constructor below. Any other value takes
        // the panel path.
        switch (this.variant) {
            case 0:
                {
                    int changed = changedFlags;
                    // Skips recomposition through composer.U when R reports nothing to do.
                    // (changed & 3) equal to 2 is the case passed in as false.
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        // The body lambda is wrapped with k64.E under a fixed key so the scaffold
                        // receives it as a composable slot.
                        CartHandoffComponentsKt.CartHandoffScaffold(this.navHost,
                                ComposableLambdaKt.rememberComposableLambda(65670941, true, new CartHandoffBodyLambda(5, this.cartState, this.content), composer, 54),
                                composer, 48);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                // This path has no skip check. The flags come from va3.Q(385).
                CartHandoffComponentsKt.CartHandoffPanel(this.cartState, this.navHost, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(385));
                return unit;
        }
    }

    /**
     * The argument order here is navHost, cartState, content, which differs from the other
     * constructor.
     */
    public CartHandoffContent(nq7 navHost, im5 cartState, fa1 content) {
        this.variant = 0;
        this.navHost = navHost;
        this.cartState = cartState;
        this.content = content;
    }
}
