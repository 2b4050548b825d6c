/*
 * Stores the arguments of one of two composable calls and replays that call when invoked with a
 * Composer, serving as a Function2 for recomposition. The constructor chosen fixes mode. The first
 * stores a card model and modifier for CardContent.render, and the second stores a lookup policy
 * and list for ListSection.render. first and second hold these as Object, and invoke casts them
 * back according to mode.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RetryableLambda implements Function2 {
    public final int mode;
    public final Object first;
    public final float scale;
    public final Object second;
    public final int flags;
    public final int count;

    public RetryableLambda(CardModel cardModel, float scale, Modifier alignerBase, int flags, int count) {
        this.mode = 0;
        this.first = cardModel;
        this.scale = scale;
        this.second = alignerBase;
        this.flags = flags;
        this.count = count;
    }

    public RetryableLambda(LookupPolicy lookupPolicy, int flags, float scale, List list, int count, int index) {
        this.mode = 1;
        this.first = lookupPolicy;
        this.flags = flags;
        this.scale = scale;
        this.second = list;
        this.count = count;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        Unit unit = Unit.INSTANCE;
        Object secondValue = this.second;
        Object firstValue = this.first;
        switch (this.mode) {
            case 0:
                CardModel cardModel = (CardModel) firstValue;
                Modifier alignerBase = (Modifier) secondValue;
                Composer composer = (Composer) obj;
                ((Integer) changed).getClass();
                // Bit 0 is set on the stored flags before updateChangedFlags, whereas the second
                // mode passes 1 alone and hands its flags to render as an ordinary argument.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                CardContent.render(cardModel, this.scale, alignerBase, composer, updatedFlags, this.count);
                return unit;
            default:
                LookupPolicy lookupPolicy = (LookupPolicy) firstValue;
                List list = (List) secondValue;
                Composer composer2 = (Composer) obj;
                ((Integer) changed).getClass();
                int updatedFlags2 = RecomposeScopeImplKt.updateChangedFlags(1);
                ListSection.render(lookupPolicy, this.flags, this.scale, list, this.count, composer2, updatedFlags2);
                return unit;
        }
    }
}
