/*
 * Wraps two Function1 values in one, with the int kind fixed at construction choosing how each
 * invocation uses them. Kinds 0 to 3 call first and then second with the same argument and return
 * Unit. Any other kind treats the argument as an ak and forwards it to at most one of the two,
 * chosen by its runtime subtype.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ChainedConsumer implements Function1 {
    /**
     * Read on every invoke call: 0, 1, 2 and 3 chain the two functions, and every other value
     * selects the subtype routing branch.
     */
    public final int kind;
    public final Function1 first;
    public final Function1 second;

    public ChainedConsumer(Function1 first, Function1 second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object input) {
        switch (this.kind) {
            case 0: {
                // Passes the integer to both consumers
                Integer timestamp = (Integer) input;
                int value = timestamp.intValue();
                Object unused1 = first.invoke(timestamp);
                Object unused2 = second.invoke(timestamp);
                return Unit.INSTANCE;
            }

            case 1: {
                // Passes the input to the first consumer, if any, then to the second
                Object target = input;
                // Only first may be null in this kind; second is invoked unconditionally.
                if (first != null) {
                    Object unused1 = first.invoke(target);
                }
                Object unused2 = second.invoke(target);
                return Unit.INSTANCE;
            }

            case 2: {
                // Passes the input to both consumers
                Object unused1 = this.first.invoke(input);
                Object unused2 = this.second.invoke(input);
                return Unit.INSTANCE;
            }

            case 3: {
                // Passes the input to both consumers
                Object unused1 = this.first.invoke(input);
                Object unused2 = this.second.invoke(input);
                return Unit.INSTANCE;
            }

            default: {
                // Hands the result to the consumer that matches its kind
                ak result = (ak) input;
                // yj and wj are accepted and dropped; zj goes only to first and xj only to second,
                // each skipped when that function is null.
                if (result instanceof yj) {
                    return Unit.INSTANCE;
                }
                if (result instanceof zj) {
                    if (first != null) {
                        Object unused1 = first.invoke(result);
                    }
                    return Unit.INSTANCE;
                }
                if (result instanceof xj) {
                    if (second != null) {
                        Object unused1 = second.invoke(result);
                    }
                    return Unit.INSTANCE;
                }
                if (result instanceof wj) {
                    return Unit.INSTANCE;
                }
                // Reached by an ak of any other subtype; os0.a() runs and null, not Unit, is
                // returned.
                os0.a();
                return null;
            }
        }
    }
}
