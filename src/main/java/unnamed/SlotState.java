/*
 * Four serializable slot states. The enum's serializer is built lazily in publication mode, where
 * concurrent first calls may each run the initializer but only one result is kept.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

@SerialType
public enum SlotState {
    NONE,
    ATTACHED,
    RESERVED,
    PENDING;

    public static final SlotStateCompanion Companion = new SlotStateCompanion();

    public static final Lazy LAZY_INSTANCE = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerInitializer(12));

    SlotState() {
    }
}
