/*
 * Kind 0 of the R8-merged ActionDispatcher3, moved here whole (see README "R8-merged bags"):
 * Compose's Box placing its measured children by their alignment.
 */
package unnamed;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ComposeActionDispatcher3 implements Function1 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final int kind;

    /**
     * Field types must match the kind passed here; a mismatch shows up only when b runs, as a
     * ClassCastException.
     */
    public ComposeActionDispatcher3(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }

    @Override
    public final Object invoke(Object object) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                i56[] placeables = (i56[])this.first;
                List measurables = (List)this.second;
                p93 scope = (lb5)this.third;
                rb7 width = (rb7)this.fourth;
                rb7 height = (rb7)this.fifth;
                s10 alignmentHolder = (s10)this.sixth;
                // Kind 0 treats the argument as the placement scope, while the default kind treats
                // it as a DeviceEvent.
                h56 placementScope = (h56)object;
                int index = 0;
                // Pairs placeables and measurables by position, so measurables needs at least as
                // many entries as placeables. Each call also passes the layout direction, width.X,
                // height.X and alignmentHolder.a.
                for(i56 placeable: placeables) {
                    p10.b(placementScope, placeable, (eb5)measurables.get(index), scope.getLayoutDirection(), width.X, height.X, alignmentHolder.a);
                    ++index;
                }
                return unit;
            }
        }
        return unit;
    }
}
