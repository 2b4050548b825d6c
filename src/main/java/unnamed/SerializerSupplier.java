/*
 * Builds one of a fixed set of serializers, adapters or default values on demand, choosing by the
 * integer kind given at construction. The list-shaped cases make a new adapter on every call to
 * create(), while the companion-based cases return whatever serializer the companion gives back.
 * Kinds 0 through 28 each have their own branch, and any other value, including a negative one,
 * falls to the default branch. The class holds no other state, so one instance always takes the
 * same branch however often it is called.
 */
package unnamed;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.internal.EnumsKt;
import kotlinx.serialization.internal.StringSerializer;
import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class SerializerSupplier implements Function0 {
    /**
     * Read on every create(); 0 to 28 select a specific branch and every other value yields the
     * default serializer.
     */
    public final int kind;

    public SerializerSupplier(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        Object items;
        int i = kind;
        List list = null;
        switch (i) {
            case 0:
                // A list-style adapter wrapping an element serializer; kinds 5, 6 and 9 build
                // identical adapters around TextSerializer.
                return new CollectionAdapter(EntrySerializer.INSTANCE, 0);
            case 1:
                // A map-style adapter: TextSerializer handles the keys and MapValueSerializer
                // handles the values.
                return new KeyValueAdapter(StringSerializer.INSTANCE, MapValueSerializer.INSTANCE, 1);
            case 2:
                return new CollectionAdapter(RecordSerializer.INSTANCE, 0);
            case 3:
                return new CollectionAdapter(ItemSerializer.INSTANCE, 0);
            case 4:
                return QuickRestoTillStep.Companion.serializer();
            case 5:
                return new CollectionAdapter(StringSerializer.INSTANCE, 0);
            case 6:
                return new CollectionAdapter(StringSerializer.INSTANCE, 0);
            case 7:
                return new CollectionAdapter(ElementSerializer.INSTANCE, 0);
            case 8:
                return SharedFormat.INSTANCE.getStyle().toSerializer();
            case 9:
                return new CollectionAdapter(StringSerializer.INSTANCE, 0);
            case 10:
                QuickRestoTillStep[] quickRestoTillStepArr = QuickRestoTillStep.values();
                quickRestoTillStepArr.getClass();
                // getClass() on the array throws NullPointerException if values() returned null;
                // the adapter pairs a fixed type name with every QuickRestoTillStep constant in
                // declaration order.
                return new EnumAdapter("com.calrorel.kiosk.quickresto.QuickRestoTillStep", quickRestoTillStepArr);
            case 11:
                // Sorts the primary registry list with OrderComparator(2) and returns one Pair
                // per entry, each holding a new FactoryHolder and the class reference for
                // RegisteredService. Three registered entries give a three-element list, and an
                // empty registry gives an empty list; a null entry makes getClass() throw.
                List sorted = CollectionsKt.sortedWith((List) RegistryLists.primary.getValue(), new OrderComparator(2));
                ArrayList arrayList = new ArrayList();
                int size = sorted.size();
                for (int i2 = 0; i2 < size; i2++) {
                    RegistryEntry entry = (RegistryEntry) sorted.get(i2);
                    entry.getClass();
                    FactoryHolder holder = new FactoryHolder(new ServiceFactory(7));
                    KotlinClassRef classRef = ClassReferences.get(RegisteredService.class);
                    arrayList.add(new Pair(holder, classRef));
                }
                return arrayList;
            case 12:
                List sorted2 = CollectionsKt.sortedWith((List) RegistryLists.secondary.getValue(), new OrderComparator(3));
                ArrayList arrayList2 = new ArrayList();
                if (sorted2.size() <= 0) {
                    list = arrayList2;
                } else {
                    sorted2.get(0).getClass();
                    Dispatcher2.throwClassCast();
                }
                return list;
            case 13:
                ReceiptFact[] receiptFactArr = ReceiptFact.values();
                String fqName = "com.calrorel.kiosk.engine.ReceiptFact";
                ReceiptFact[] v = receiptFactArr;
                // Names match constants by position: the first constant serializes as none, the
                // second as issued and the third as unknown, and each gets a null annotation
                // array.
                items = EnumsKt.createMarkedEnumSerializer(fqName, v, new String[]{"none", "issued", "unknown"}, new Annotation[][]{null, null, null});
                return items;
            case 14:
                StaticLocal source = LocalsHolder.local;
                return null;
            case 15:
                StaticLocal source1 = LocalsHolder.local;
                return Boolean.FALSE;
            case 16:
                return SaleRefusalKind.Companion.serializer();
            case 17:
                SaleRefusalKind[] refusalKindArr2 = SaleRefusalKind.values();
                return EnumsKt.createMarkedEnumSerializer("com.calrorel.kiosk.engine.Refusal.Kind", refusalKindArr2, new String[]{"declined", "receipt_refused", "cancelled"}, new Annotation[][]{null, null, null});
            case 18:
                SaleResolution[] resolutionArr = SaleResolution.values();
                String fqName2 = "com.calrorel.kiosk.engine.Resolution";
                SaleResolution[] v2 = resolutionArr;
                // Eight serial names, one per SaleResolution constant in declaration order, each with a
                // null annotation array.
                items = EnumsKt.createMarkedEnumSerializer(fqName2, v2, new String[]{"mark_paid", "mark_not_charged", "refund", "print_receipt", "void_receipt", "resend_to_pos", "close_without_action", "auto"}, new Annotation[][]{null, null, null, null, null, null, null, null});
                return items;
            case 19:
                return FileResolver.DEFAULT_CACHE;
            case 20:
                StaticLocal source2 = DefaultsHolder.local;
                return EmptyValue.INSTANCE;
            case 21:
                return new DefaultHandler();
            // Cases 22 to 29 (the sale's child serializers) moved whole to EngineEnumSerializers.
            default:
                // Reached for kind 22 and above as well as for any negative kind.
                return SaleResolution.Companion.serializer();
        }
    }
}
