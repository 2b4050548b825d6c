package unnamed;

public interface ChildSerializerProvider extends KSerializer {
    /**
     * Returns the shared empty array, so implementations need not override this.
     */
    default KSerializer[] defaultChildSerializers() {
        return CollectionOps.EMPTY_SERIALIZERS;
    }

    KSerializer[] childSerializers();
}
