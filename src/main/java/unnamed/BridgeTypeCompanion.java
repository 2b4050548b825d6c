package unnamed;

public final class BridgeTypeCompanion {
    // Finds the connection kind with the given wire value; unknown values fall back to BRIDGE.
    public static ConnectionKind fromWireValue(String s) {
        IndexedIterator iterator = new IndexedIterator(0, ConnectionKind.entries);
        while (iterator.hasNext()) {
            ConnectionKind kind = (ConnectionKind) iterator.next();
            if (kind.wireValue.equals(s)) {
                return kind;
            }
        }
        return ConnectionKind.BRIDGE;
    }

    public final KSerializer serializer() {
        return (KSerializer) ConnectionKind.lazySerializer.getValue();
    }
}
