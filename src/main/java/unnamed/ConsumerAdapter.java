/*
 * Function1 that attaches the stored collector to the Collector it is invoked with. Every mode
 * value takes the same path.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ConsumerAdapter implements Function1 {
    public final int mode;
    public final Collector collector;

    public ConsumerAdapter(Collector collector, int mode) {
        this.mode = mode;
        this.collector = collector;
    }

    @Override
    public final Object invoke(Object obj) {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        Collector collector = this.collector;
        Collector target = (Collector) obj;
        switch (mode) {
            case 0:
                // getClass() throws NullPointerException on a null target before attach is
                // reached.
                target.getClass();
                target.attach(collector);
                return unit;
            default:
                target.getClass();
                target.attach(collector);
                return unit;
        }
    }
}
