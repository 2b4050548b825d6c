package unnamed;

import kotlin.collections.CollectionsKt;
import kotlinx.serialization.internal.ArrayListSerializer;
import java.util.List;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;

/** QuickRestoOrderList, as its serializer QuickRestoOrderListSerializer reads and writes it. */
public final class QuickRestoOrderList {
    public static final Lazy[] childSerializers;
    public final List items;

    static {
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.PUBLICATION;
        childSerializers = new Lazy[]{LazyKt.lazy(mode, () -> new ArrayListSerializer(QuickRestoOrderSerializer.INSTANCE))};
    }

    public QuickRestoOrderList(int seen, List items) {
        if ((seen & 1) == 0) {
            this.items = CollectionsKt.emptyList();
        } else {
            this.items = items;
        }
    }

    public static KSerializer serializer() {
        return QuickRestoOrderListSerializer.INSTANCE;
    }
}
