/*
 * Returns one of many serializer or default-value objects from a single no-argument method,
 * choosing the branch by the integer fixed at construction, so each instance stands for one lazily
 * computed value. Enum serializers come either from a companion's serializer() or are built by
 * wk9.o from the enum's values() and a matching array of wire names. Collection-like serializers
 * are wrapped in fp or qg1. A few branches only read a static field and then return null or p59.a.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.StringSerializer;
import java.lang.annotation.Annotation;
import java.util.Map;
import kotlin.Unit;

/**
 * Lazily supplies serializers and defaults; the value returned depends on caseIndex.
 */
public final class KioskSerializerProvider implements Function0 {
    /**
     * Fixed for the life of the instance, so c() always takes the same branch; values above 28 and
     * all negative values fall through to the default branch.
     */
    public final int caseIndex;

    public KioskSerializerProvider(int i) {
        this.caseIndex = i;
    }

    /**
     * Branches that use new build a fresh object on every call, and nothing is cached here, so a
     * caller that needs one shared instance must keep the result.
     */
    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return new fp(if4.a, 0);
            case 1:
                KClass diningOptionClass = Reflection.getOrCreateKotlinClass(DiningOption.class);
                // qg1 gets the runtime class, its companion serializer and an empty df3 array, so
                // no further element serializers are supplied.
                return new qg1(diningOptionClass, DiningOption.Companion.serializer(), new KSerializer[0]);
            case 2:
                return KioskOrderStatus.Companion.serializer();
            case 3:
                return KioskOrderPaymentStatus.Companion.serializer();
            case 4:
                return KioskOrderLoyaltyStatus.Companion.serializer();
            case 5:
                return KioskOrderCheckoutMode.Companion.serializer();
            case 6:
                // The name array lines up with values(): the n-th wire name belongs to the n-th
                // constant, and the annotation array holds one null slot per constant, four here.
                return wk9.o("com.calrorel.client.api.models.PostKioskOrderResponse.CheckoutMode", KioskOrderCheckoutMode.values(), new String[]{"counter", "terminal_card", "online", "till_local"}, new Annotation[][]{null, null, null, null});
            case 7:
                return wk9.o("com.calrorel.client.api.models.PostKioskOrderResponse.LoyaltyStatus", KioskOrderLoyaltyStatus.values(), new String[]{"none", "attached", "reserved", "pending"}, new Annotation[][]{null, null, null, null});
            case 8:
                // Seven names and seven null annotation slots; adding a constant to
                // KioskOrderStatus means extending both arrays at the same position.
                return wk9.o("com.calrorel.client.api.models.PostKioskOrderResponse.OrderStatus", KioskOrderStatus.values(), new String[]{"awaiting_payment", "placed", "accepted", "preparing", "ready", "completed", "canceled"}, new Annotation[][]{null, null, null, null, null, null, null});
            case 9:
                return wk9.o("com.calrorel.client.api.models.PostKioskOrderResponse.PaymentStatus", KioskOrderPaymentStatus.values(), new String[]{"unpaid", "processing", "reserved", "paid", "refund_pending", "partially_refunded", "refunded", "reconciliation_required"}, new Annotation[][]{null, null, null, null, null, null, null, null});
            case 10:
                KClass mapClass = Reflection.getOrCreateKotlinClass(Map.class);
                StringSerializer stringSerializer = StringSerializer.INSTANCE;
                rc3 mapValueSerializer = rc3.a;
                // The Map serializer uses wb8.a for keys and rc3.a wrapped by iu1.y0 for values,
                // and the same two serializers are passed again as the df3 array.
                return new qg1(mapClass, BuiltinSerializersKt.getNullable(new cv2(stringSerializer, BuiltinSerializersKt.getNullable(mapValueSerializer), 1)), new KSerializer[]{stringSerializer, BuiltinSerializersKt.getNullable(mapValueSerializer)});
            case 11:
                return KioskPairingPairedStatus.Companion.serializer();
            case 12:
                // A single-constant enum needs one wire name and one null annotation slot.
                return wk9.o("com.calrorel.client.api.models.PostKioskPairingRequestCodePairedResponse.Status", KioskPairingPairedStatus.values(), new String[]{"paired"}, new Annotation[][]{null});
            case 13:
                return KioskPairingPendingStatus.Companion.serializer();
            case 14:
                return wk9.o("com.calrorel.client.api.models.PostKioskPairingRequestCodePendingResponse.Status", KioskPairingPendingStatus.values(), new String[]{"pending"}, new Annotation[][]{null});
            case 15:
                return new fp(j99.a, 0);
            case 16:
                return new fp(m99.a, 0);
            case 17: {
                // Reading the field initializes its owner class; the default value is null.
                ga8 ignored = tj6.a;
                return null;
            }
            case 18: {
                // Same field-read pattern as the branch above, but gn6.a has type ph7.
                ph7 ignored = gn6.a;
                return null;
            }
            case 19: {
                ga8 ignored = nn6.a;
                return null;
            }
            case 20: {
                ga8 ignored = nn6.a;
                // Reads the same nn6.a as branch 19 but returns p59.a instead of null.
                return Unit.INSTANCE;
            }
            case 21:
                KClass coverTypeClass = Reflection.getOrCreateKotlinClass(PublicCompanyCoverType.class);
                return new qg1(coverTypeClass, PublicCompanyCoverType.Companion.serializer(), new KSerializer[0]);
            case 22:
                return wk9.o("com.calrorel.client.api.models.PublicCompanyCoverType", PublicCompanyCoverType.values(), new String[]{"image", "video"}, new Annotation[][]{null, null});
            case 23:
                KClass vatRateClass = Reflection.getOrCreateKotlinClass(VatRate2.class);
                return new qg1(vatRateClass, VatRate2.Companion.serializer(), new KSerializer[0]);
            case 24:
                return new fp(ou6.a, 0);
            case 25:
                return new fp(QuickRestoAddItemModifierSerializer.INSTANCE, 0);
            case 26:
                // Branches 26, 27 and 28 each return an fp over wb8.a, and every call creates a
                // separate instance.
                return new fp(StringSerializer.INSTANCE, 0);
            case 27:
                return new fp(StringSerializer.INSTANCE, 0);
            case 28:
                return new fp(StringSerializer.INSTANCE, 0);
            default:
                // Reached by any index not listed above, including negatives.
                return new fp(od3.a, 0);
        }
    }
}
