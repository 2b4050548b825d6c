package unnamed;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

@EnumMarker
public enum MediaType {
    IMAGE("image"),
    VIDEO("video");

    public static final MediaTypeCompanion Companion = new MediaTypeCompanion();
    public static final Lazy lazyLookup;
    public final String label;

    MediaType(String label) {
        this.label = label;
    }

    /**
     * Prints the lowercase label, e.g. VIDEO gives "video".
     */
    @Override
    public String toString() {
        return this.label;
    }
    static {
        // PUBLICATION mode may run the initializer more than once under contention, but only one
        // result is kept.
        LazyInit initializer = new LazyInit(23);
        lazyLookup = StdlibFunctions.lazy(LazyThreadSafetyMode.PUBLICATION, initializer);
    }
}
