/*
 * Holds a version string and a list of scenes, each kept as a JSON element, as a @Serializable
 * holder. The constructor takes a mask of decoded elements and will not build unless both are
 * present. childSerializers supplies the list serializer for the scenes element. equals, hashCode
 * and toString each cover both fields.
 */
package unnamed;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.json.JsonElementSerializer;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import java.util.List;

@Serializable
public final class KioskMascotScenes {
    public static final KioskMascotScenesCompanion Companion = new KioskMascotScenesCompanion();
    /**
     * Index 0 (version) has no entry. Index 1 (scenes) gets an ArrayListSerializer of JsonElementSerializer.
     */
    public static final Lazy[] childSerializers = {null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ArrayListSerializer(JsonElementSerializer.INSTANCE))};
    /**
     * Assigned straight from the argument. The mask check does not test the value for null.
     */
    public final List scenes;
    public final String version;

    public KioskMascotScenes(int seen, String version, List scenes) {
        // Both bits must be set, version as 1 and scenes as 2, so only seen & 3 == 3 passes.
        // Otherwise throwMissingFieldException is called.
        if (3 != (seen & 3)) {
            SerializationErrors.throwMissingFieldException(seen, 3, KioskMascotScenesSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.version = version;
        this.scenes = scenes;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof KioskMascotScenes)) {
            return false;
        }
        KioskMascotScenes kioskMascotScenes = (KioskMascotScenes) obj;
        // Compares version first and then scenes, each with null-safe areEqual.
        if (!Intrinsics.areEqual(this.version, kioskMascotScenes.version)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.scenes, kioskMascotScenes.scenes)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computed as 31 times the version hash plus the scenes hash, dereferencing both fields
        // directly.
        return this.scenes.hashCode() + (this.version.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "KioskMascotScenes(version=" + this.version + ", scenes=" + this.scenes + ")";
    }
}
