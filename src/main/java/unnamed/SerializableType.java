package unnamed;

@Serializable2(with = CatalogEntityPlacementSerializer.class)
public interface SerializableType {
    SerializableTypeCompanion Companion = SerializableTypeCompanion.INSTANCE;
}
