/*
 * Returns a value chosen by the stored kind: kotlinx.serialization serializers for kiosk API
 * models, wrapped serializer items, or the current time as a string. Kinds 16 to 28 each have
 * their own case. Any other value, including those below 16, falls to the default and gets a new
 * serializer for the card staff outcome enum.
 */
package unnamed;

import kotlinx.serialization.internal.EnumsKt;
import kotlinx.serialization.internal.IntSerializer;
import java.lang.annotation.Annotation;

/**
 * The constructor argument picks which value get() returns. Nothing is cached, so the cases that
 * construct objects build a new one on every call. Compose's defaults (kinds 0-15) stand in
 * ComposeValueProvider2.
 */
public final class ValueProvider2 implements ValueSupplier {
    public final int W;

    public ValueProvider2(int i) {
        this.W = i;
    }

    @Override
    public final Object get() {
        int i2 = this.W;
        Object invoke = null;
        switch (i2) {
            case 16:
                invoke = new SerializedItem(KioskAnalyticsEventSerializer.INSTANCE, 0);
                break;
            case 17:
                // Kinds 17 and 28 both return the current time from ClockProvider as a string, so
                // each call can give a different value.
                invoke = ClockProvider.INSTANCE.now().toString();
                break;
            case 18:
                // Kind 18 asks the enum's companion for its serializer, while kind 20 builds an
                // enum serializer directly.
                invoke = KioskAutoCollectionKind.Companion.serializer();
                break;
            case 19:
                invoke = new SerializedItem(IntSerializer.INSTANCE, 0);
                break;
            case 20:
                // The names are matched to enum constants by position in values() order, so
                // reordering the enum changes the mapping. The null entries mean no constant
                // carries extra annotations.
                invoke = EnumsKt.createMarkedEnumSerializer("com.calrorel.client.api.models.KioskAutoCollection.Kind", KioskAutoCollectionKind.values(), new String[]{"popular", "time", "theme"}, new Annotation[][]{null, null, null});
                break;
            case 21:
                invoke = KioskAutoCollectionDaypartKey.Companion.serializer();
                break;
            case 22:
                invoke = new SerializedItem(KioskAutoCollectionSerializer.INSTANCE, 0);
                break;
            case 23:
                invoke = EnumsKt.createMarkedEnumSerializer("com.calrorel.client.api.models.KioskAutoCollectionDaypart.Key", KioskAutoCollectionDaypartKey.values(), new String[]{"morning", "day", "evening"}, new Annotation[][]{null, null, null});
                break;
            case 24:
                invoke = KioskAutoCollectionsStatus.Companion.serializer();
                break;
            case 25:
                invoke = new SerializedItem(KioskAutoCollectionDaypartSerializer.INSTANCE, 0);
                break;
            case 26:
                // The name and annotation arrays need one entry per enum constant, two in this
                // case.
                invoke = EnumsKt.createMarkedEnumSerializer("com.calrorel.client.api.models.KioskAutoCollections.Status", KioskAutoCollectionsStatus.values(), new String[]{"ready", "fallback"}, new Annotation[][]{null, null});
                break;
            case 27:
                invoke = new SerializedItem(KioskCardSerializer.INSTANCE, 0);
                break;
            case 28:
                invoke = ClockProvider.INSTANCE.now().toString();
                break;
            default:
                CardStatus[] cardStatusArrValues = CardStatus.values();
                // getClass only forces a null check on the array before it is passed to
                // NamedEnumSerializer.
                cardStatusArrValues.getClass();
                invoke = new NamedEnumSerializer("com.calrorel.client.kiosk.KioskCardStaffOutcome", cardStatusArrValues);
                break;
        }
        return invoke;
    }
}
