/*
 * Holds one shared m95 for map entries with string keys and message values, built from
 * ClientSessionInfo's default instance.
 */
package unnamed;

public abstract class MapEntryDefaults {
    public static final m95 mapEntry;

    static {
        zi9 keyType = dj9.STRING;
        bj9 valueType = dj9.MESSAGE;
        mapEntry = new m95(keyType, valueType, ClientSessionInfo.getDefaultInstance());
    }
}
