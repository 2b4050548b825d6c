/*
 * Connection modes with the strings "bridge" and "local_usb", which toString returns. The
 * serializer is obtained from cd3.w with PUBLICATION mode and a KioskSerializerProvider2.
 */
package unnamed;

import kotlin.LazyThreadSafetyMode;

@tx7
public enum ConnectionType {
    BRIDGE("bridge"),
    LOCAL_USB("local_usb");

    public static final ConnectionTypeCompanion Companion = new ConnectionTypeCompanion();
    public static final fv4 serializer;
    public final String value;

    static {
        KioskSerializerProvider2 provider = new KioskSerializerProvider2(7);
        serializer = cd3.w(LazyThreadSafetyMode.PUBLICATION, provider);
    }

    ConnectionType(String value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
