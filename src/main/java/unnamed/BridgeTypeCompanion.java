package unnamed;

import java.util.Arrays;
import java.util.Iterator;
import kotlinx.serialization.KSerializer;

public final class BridgeTypeCompanion {
    // Finds the connection kind with the given wire value; unknown values fall back to BRIDGE.
    public static ConnectionType fromWireValue(String s) {
        Iterator iterator = Arrays.asList(ConnectionType.values()).iterator();
        while (iterator.hasNext()) {
            ConnectionType kind = (ConnectionType) iterator.next();
            if (kind.value.equals(s)) {
                return kind;
            }
        }
        return ConnectionType.BRIDGE;
    }

    public final KSerializer serializer() {
        return (KSerializer) ConnectionType.serializer.getValue();
    }
}
