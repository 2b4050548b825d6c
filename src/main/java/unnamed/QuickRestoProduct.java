package unnamed;

import kotlin.collections.CollectionsKt;
import kotlinx.serialization.internal.ArrayListSerializer;
import java.util.List;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;

/** QuickRestoProduct, as its serializer QuickRestoProductSerializer reads and writes it. */
public final class QuickRestoProduct {
    public static final QuickRestoProductSerializerCompanion Companion = new QuickRestoProductSerializerCompanion();
    public static final Lazy[] lazySerializers;
    public final int id;
    public final String docId;
    public final String name;
    public final Double price;
    public final List modifierGroups;
    public final List modifiers;

    static {
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.PUBLICATION;
        lazySerializers = new Lazy[]{null, null, null, null, LazyKt.lazy(mode, () -> new ArrayListSerializer(QuickRestoModifierGroupSerializer.INSTANCE)), LazyKt.lazy(mode, () -> new ArrayListSerializer(QuickRestoModifierSerializer.INSTANCE))};
    }

    public QuickRestoProduct(int seen, int id, String docId, String name, Double price, List modifierGroups, List modifiers) {
        if (1 != (seen & 1)) {
            SerializationErrors.throwMissingFieldException(seen, 1, QuickRestoProductSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = id;
        if ((seen & 2) == 0) {
            this.docId = null;
        } else {
            this.docId = docId;
        }
        if ((seen & 4) == 0) {
            this.name = "";
        } else {
            this.name = name;
        }
        if ((seen & 8) == 0) {
            this.price = null;
        } else {
            this.price = price;
        }
        if ((seen & 16) == 0) {
            this.modifierGroups = CollectionsKt.emptyList();
        } else {
            this.modifierGroups = modifierGroups;
        }
        if ((seen & 32) == 0) {
            this.modifiers = CollectionsKt.emptyList();
        } else {
            this.modifiers = modifiers;
        }
    }

    public static KSerializer serializer() {
        return QuickRestoProductSerializer.INSTANCE;
    }
}
