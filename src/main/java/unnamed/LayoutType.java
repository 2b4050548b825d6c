package unnamed;

import kotlin.LazyThreadSafetyMode;

@tx7
public enum LayoutType {
    GRID("grid"),
    CAROUSEL("carousel"),
    LIST("list");

    public static final LayoutTypeCompanion Companion = new LayoutTypeCompanion();
    public static final fv4 serializer = cd3.w(LazyThreadSafetyMode.PUBLICATION, new SerializerFactory(22));
    public final String label;

    LayoutType(String label) {
        this.label = label;
    }

    @Override
    public final String toString() {
        return this.label;
    }
}
