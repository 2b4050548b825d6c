/*
 * Kind 1 of the R8-merged DrawOperation, moved here whole (see README "R8-merged bags"): a
 * library callback (family not pinned) that runs a stored function on the value and hands its result
 * or failure on.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One sink whose behaviour is picked by kind. value is the single captured long, read as a color,
 * a timestamp or a plain number depending on kind. Sizes and points arrive packed into a long: the
 * x or width float bits sit in the high 32 bits and the y or height bits in the low 32.
 */
public final class LibraryDrawOperation implements Function1 {
    public final int kind;
    public final long value;

    public LibraryDrawOperation(int kind, long value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke(Object argObj) {
        switch (this.kind) {
            case 1: {
                // Runs the stored function with the value and hands its result on
                sv request = (sv) argObj;
                Object resultValue;
                // When either b or a is null, nothing runs and nothing is delivered.
                if (request.b != null && request.a != null) {
                    try {
                        long argument = this.value;
                        resultValue = request.b.apply(argument);
                    } catch (Throwable t2) {
                        resultValue = new e66(t2);
                    }
                    request.a.i(resultValue);
                }
                return Unit.INSTANCE;
            }

        }
        return Unit.INSTANCE;
    }
}
