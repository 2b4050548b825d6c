/*
 * Looks up the DeviceMode whose value equals the given name by walking DeviceMode.entries from
 * index 0, and exposes the serializer cached in DeviceMode.cachedSerializer.
 */
package unnamed;

public final class OrderingLookup {
    public static DeviceMode findByName(String name) {
        IndexIterator iterator = new IndexIterator(0, DeviceMode.entries);
        while (iterator.hasNext()) {
            DeviceMode status = (DeviceMode) iterator.next();
            if (status.value.equals(name)) {
                return status;
            }
        }
        // A name that matches no entry falls back to ORDERING instead of returning null.
        return DeviceMode.ORDERING;
    }

    public final rs2 serializer() {
        return (rs2) DeviceMode.cachedSerializer.getValue();
    }
}
