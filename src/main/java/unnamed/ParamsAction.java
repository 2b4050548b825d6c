/*
 * Calls CatalogUiKt.productSmallCard again with the eight captured arguments each time it is
 * invoked with a Composer and an Integer; the Integer is only cast and never used.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ParamsAction implements Function2 {

    public final String firstText;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final String secondText;
    public final String thirdText;
    public final String fourthText;
    public final String fifthText;
    public final boolean thirdFlag;

    /**
     * The argument order is three texts, two flags, two texts, then one flag, and invoke passes
     * them in that same order.
     */
    public ParamsAction(String firstText, String secondText, String thirdText, boolean firstFlag, boolean secondFlag, String fourthText, String fifthText, boolean thirdFlag, int mask) {
        this.firstText = firstText;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.thirdFlag = thirdFlag;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The changed flags are recomputed from a fixed 1 on every call rather than taken from the
        // Integer argument.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        CatalogUiKt.productSmallCard(this.firstText, this.secondText, this.thirdText, this.firstFlag, this.secondFlag, this.fourthText, this.fifthText, this.thirdFlag, composer, flags);
        return Unit.INSTANCE;
    }
}
