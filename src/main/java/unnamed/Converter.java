/*
 * Adapts two Kotlin lambdas to mr7: j passes a value through writer, and q passes a scope and a
 * value through reader, returning whatever each lambda returns.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class Converter implements mr7 {
    public final Function2 reader;
    public final Function1 writer;

    public Converter(Function2 reader, Function1 writer) {
        this.reader = reader;
        this.writer = writer;
    }

    @Override
    public final Object j(Object value) {
        return this.writer.invoke(value);
    }

    @Override
    public final Object q(mq7 scope, Object value) {
        return this.reader.invoke(scope, value);
    }
}
