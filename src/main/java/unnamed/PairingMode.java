package unnamed;

import kotlin.LazyKt;

@wf6
public enum PairingMode {
    PAIRED;

    private PairingMode() {
    }

    public static final PairingModeCompanion Companion = new PairingModeCompanion();
    public static final z24 lazySerializer;

    static {
        // Built through bp2.C with SerializerInitializer(18); callers fetch it via getValue().
        lazySerializer = LazyKt.lazy(h64.PUBLICATION, new SerializerInitializer(18));
    }
}
