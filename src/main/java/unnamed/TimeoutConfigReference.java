/*
 * Holds a singleton reference to the three-Long v03 constructor. Each call to c() builds a new v03
 * through its no-argument constructor.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class TimeoutConfigReference extends d6 implements Function0 {
    public static final TimeoutConfigReference INSTANCE = new TimeoutConfigReference(0, v03.class, "<init>(Ljava/lang/Long;Ljava/lang/Long;Ljava/lang/Long;)V", 0);

    @Override
    public final Object invoke() {
        return new v03();
    }

    public TimeoutConfigReference(int arity, Class owner, String signature, int flags) {
        super(arity, owner, signature, flags);
    }
}
