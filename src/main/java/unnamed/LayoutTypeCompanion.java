package unnamed;

import kotlinx.serialization.KSerializer;

/** LayoutType's companion: hands out the enum's serializer. */
public final class LayoutTypeCompanion {
    public final KSerializer serializer() {
        return (KSerializer) LayoutType.serializer.getValue();
    }
}
