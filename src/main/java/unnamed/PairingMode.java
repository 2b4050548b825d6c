/*
 * Single-value enum whose serializer is built lazily in PUBLICATION mode, where racing threads may
 * each compute one but a single value gets kept.
 */
package unnamed;

import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

@wf6
public enum PairingMode {
    PAIRED;

    private PairingMode() {
    }

    public static final PairingModeCompanion Companion = new PairingModeCompanion();
    public static final Lazy lazySerializer;

    static {
        lazySerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerInitializer(18));
    }
}
