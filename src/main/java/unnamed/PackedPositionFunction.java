/*
 * Measures the child with the incoming constraints and reports a layout sized to its R and S. The
 * layout is 0 by 0 when measureScope.a0() is true and condition rejects stateSource's current
 * value. The child is then placed through an ag wrapper.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class PackedPositionFunction extends Lambda implements Function3 {
    public final Function1 condition;
    public final ia7 stateSource;

    public PackedPositionFunction(Function1 condition, ia7 stateSource) {
        super(3);
        this.condition = condition;
        this.stateSource = stateSource;
    }

    // While looking ahead, the size is zero unless the condition holds for the current state value.
    @Override
    public final Object invoke(Object scope, Object measurable, Object constraints) {
        long size;
        pf4 measureScope = (pf4) scope;
        a65 placeable = ((if4) measurable).z(((m01) constraints).a);
        if (measureScope.a0()) {
            Object value = this.stateSource.d.getValue();
            if (!((Boolean) this.condition.invoke(value)).booleanValue()) {
                size = 0;
            } else {
                // Packs width high and height low; masking S keeps its sign bits from overwriting
                // R.
                size = (((long) placeable.R) << 32) | (((long) placeable.S) & 4294967295L);
            }
        } else {
            size = (((long) placeable.R) << 32) | (((long) placeable.S) & 4294967295L);
        }
        // The packed size is split back into two ints, so a packed 0 gives a 0 by 0 layout.
        return measureScope.H((int) (size >> 32), (int) (size & 4294967295L), sn1.R, new ag(placeable, 0));
    }
}
