/*
 * A serializable enum with the single constant PENDING, whose serializer is created lazily from
 * SerializerFactory in publication mode.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

@Serializable
public enum RequestStatus2 {
    PENDING;

    public static final RequestStatus2Companion Companion = new RequestStatus2Companion();
    public static final Lazy lazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerFactory(19));
}
