package unnamed;

import kotlinx.serialization.KSerializer;

/** TillEvent, as its serializer TillEventSerializer reads and writes it. */
public final class TillEvent {
    public static final TillSerializerHolder Companion = new TillSerializerHolder();
    public final String host;
    public final String version;

    public TillEvent(String host, int seen, String version) {
        if ((seen & 1) == 0) {
            this.host = null;
        } else {
            this.host = host;
        }
        if ((seen & 2) == 0) {
            this.version = null;
        } else {
            this.version = version;
        }
    }

    public static KSerializer serializer() {
        return TillEventSerializer.INSTANCE;
    }
}
