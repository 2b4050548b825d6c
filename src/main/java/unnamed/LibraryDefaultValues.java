/*
 * Library default values, split off DefaultValueProvider2 (R8 had merged them there; kinds kept,
 * with the constructor that picks 27): 26 reports an unexpected default-provider call, 27 a
 * pool capped at 100.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.EnumsKt;
import java.lang.annotation.Annotation;
import kotlin.Unit;

public final class LibraryDefaultValues implements Function0 {
    public final int kind;

    /**
     * This constructor always selects kind 27.
     */
    public LibraryDefaultValues(PoolProviderKey key) {
        this.kind = 27;
    }

    @Override
    public Object invoke() {
        // kind picks exactly one provider branch. Values outside 0 to 28 use the default branch.
        switch (kind) {
            case 26:
                // The problem is reported before the exception is thrown.
                Diagnostics.report("Unexpected call to default provider");
                throw new ProviderException(0);

            case 27: {
                // The pool is always capped at 100, whatever the default value read here.
                int poolDefault = BoundedPoolDefaults.value;
                return new BoundedPool(100);
            }

            default:
                throw new IllegalStateException("Unexpected kind " + kind);
        }
    }

    public LibraryDefaultValues(int kind) {
        this.kind = kind;
    }
}
