package unnamed;

@tx7
public enum LayoutType {
    GRID("grid"),
    CAROUSEL("carousel"),
    LIST("list");

    public static final LayoutTypeCompanion Companion = new LayoutTypeCompanion();
    public static final fv4 serializer = cd3.w(my4.PUBLICATION, new SerializerFactory(22));
    public final String label;

    LayoutType(String label) {
        this.label = label;
    }

    @Override
    public final String toString() {
        return this.label;
    }
}
