/*
 * Stateless marker whose instances all equal one another and share one hash code taken from the
 * class.
 */
package unnamed;

public final class EmptyObject extends BaseMarker {
    public static final EmptyObject INSTANCE = new EmptyObject();

    @Override
    public final boolean equals(Object other) {
        return other instanceof EmptyObject;
    }

    @Override
    public final int hashCode() {
        return EmptyObject.class.hashCode();
    }
}
