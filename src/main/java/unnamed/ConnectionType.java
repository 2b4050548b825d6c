/*
 * Connection modes with the strings "bridge" and "local_usb", which toString returns. The
 * serializer is obtained lazily with PUBLICATION mode from a KioskSerializerProvider2.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.Serializable;

@Serializable
public enum ConnectionType {
    BRIDGE("bridge"),
    LOCAL_USB("local_usb");

    public static final BridgeTypeCompanion Companion = new BridgeTypeCompanion();
    public static final Lazy serializer;
    public final String value;

    static {
        KioskSerializerProvider2 provider = new KioskSerializerProvider2(7);
        serializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, provider);
    }

    ConnectionType(String value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
