/*
 * Produces a value on each invoke in one of two modes fixed by which constructor was used. (size,
 * Function0) sets kind 0 and returns a new db1 from size, 0.0F and that Function0. (pr0, size)
 * sets kind 1 and passes size to a lookup reached through the builder's e field.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class DeferredFactory implements Function0 {
    public final int size;

    public DeferredFactory(int size, Function0 block) {
        kind = 0;
        this.size = size;
        this.block = block;
    }

    public DeferredFactory(pr0 builder, int size) {
        kind = 1;
        this.block = builder;
        this.size = size;
    }

    public final int kind;
    public final Object block;

    @Override
    public final Object invoke() {
        int mode = kind;
        int count = size;
        Object target = block;
        switch (mode) {
            case 0: {
                Function0 provider = (Function0)target;
                return new db1(count, 0.0F, provider);
            }
            default: {
                return ((k17)(((pr0)target).e)).b.d(count);
            }
        }
    }
}
