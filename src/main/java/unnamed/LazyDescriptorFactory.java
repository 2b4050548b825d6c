/*
 * Creates values on demand, with the constructor's id choosing what createValue builds. Most
 * branches return serializers for kiosk enums and collections or values resolved from AppGraph's
 * kiosk component. Branches that only read a static registry field return null, Unit or 0, and
 * reading the field forces that class to initialize. Each branch that constructs something builds
 * a new object on every call.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.EnumsKt;
import java.lang.annotation.Annotation;
import java.security.PublicKey;
import kotlin.Unit;

public final class LazyDescriptorFactory implements Function0 {
    /**
     * Picks the createValue branch; any id above 28 falls through to the default branch.
     */
    public final int $r8$classId;

    public LazyDescriptorFactory(int i) {
        this.$r8$classId = i;
    }

    @Override // unnamed.Clock3
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                return new CollectionAdapter(FiscalItemSerializer.INSTANCE, 0);
            case 1:
                // Reading the static field triggers FiscalTypeRegistry's class initialization; the
                // value is discarded and null is returned.
                Lazy lazyValue = FiscalTypeRegistry.lazyValue;
                return null;
            case 2:
                KioskFiscalReceiptStatus[] values = KioskFiscalReceiptStatus.values();
                values.getClass();
                // Enum serializer built from the enum's own values array under a fixed serial
                // name; cases 22 and 27 follow the same pattern.
                return new EnumValuesSerializer("com.calrorel.client.kiosk.KioskFiscalReceiptStatus", values);
            case 3:
                // Class-context serializer whose fallback is the nullable form of KioskFiscalVat's
                // serializer, with no type-argument serializers.
                return new ClassContextSerializer(Reflection.getOrCreateKotlinClass(KioskFiscalVat.class), BuiltinSerializersKt.getNullable(KioskFiscalVat.Companion.serializer()), new KSerializer[0]);
            case 4:
                // Serial names match the constants of values() by position, so the name and
                // annotation arrays must stay the same length as the enum.
                return EnumsKt.createMarkedEnumSerializer("com.calrorel.client.api.models.KioskFiscalVat", KioskFiscalVat.values(), new String[]{"none", "vat0", "vat5", "vat7", "vat10", "vat20", "vat22"}, new Annotation[][]{null, null, null, null, null, null, null});
            case 5:
                // Uses the same seven serial names as case 4, applied to VatRate2.
                return EnumsKt.createMarkedEnumSerializer("com.calrorel.client.api.models.KioskFiscalVatInput", VatRate2.values(), new String[]{"none", "vat0", "vat5", "vat7", "vat10", "vat20", "vat22"}, new Annotation[][]{null, null, null, null, null, null, null});
            case 6:
                // Returns another factory that runs case 7 when it is invoked.
                return new LazyDescriptorFactory(7);
            case 7:
                Lazy lazyValue2 = KioskTypeRegistry.lazyValue;
                // Like case 1, this only forces KioskTypeRegistry to initialize, then returns
                // Unit.
                return Unit.INSTANCE;
            case 8:
                // Cases 8, 10, 11 and 12 each resolve a value from the kiosk component on every
                // call.
                return AppGraph.INSTANCE.kioskComponent().resolve();
            case 9:
                KioskKeyStore result = null;
                // Returns the key store only if its certificate's public key can be fetched and
                // encoded. Any exception, including a missing certificate, yields null.
                try {
                    KioskKeyStore keyStore = KioskKeyStore.INSTANCE;
                    ByteFormat format = TextUtils2.defaultFormat;
                    PublicKey publicKey = keyStore.keyStore().getCertificate("calrorel-kiosk-lan-key").getPublicKey();
                    byte[] encoded = publicKey.getEncoded();
                    encoded.getClass();
                    // The encoded text is not kept; only whether encoding succeeds affects the
                    // result.
                    TextUtils2.encode(format, encoded);
                    result = keyStore;
                } catch (Exception unused) {
                }
                return result;
            case 10:
                return AppGraph.INSTANCE.kioskComponent().resolve();
            case 11:
                return AppGraph.INSTANCE.kioskComponent().resolve();
            case 12:
                return AppGraph.INSTANCE.kioskComponent().resolve();
            case 13:
                // Loyalty state, loyalty verification, order event type and receipt status each
                // have two branches: one returning the companion serializer and one building the
                // raw enum serializer.
                return KioskLoyaltyStateStatus.Companion.serializer();
            case 14:
                return EnumsKt.createMarkedEnumSerializer("com.calrorel.client.api.models.KioskLoyaltyState.Status", KioskLoyaltyStateStatus.values(), new String[]{"none", "registering", "attached", "verified"}, new Annotation[][]{null, null, null, null});
            case 15:
                return KioskLoyaltyVerificationStatus.Companion.serializer();
            case 16:
                return EnumsKt.createMarkedEnumSerializer("com.calrorel.client.api.models.KioskLoyaltyVerification.Status", KioskLoyaltyVerificationStatus.values(), new String[]{"pending"}, new Annotation[][]{null});
            case 17:
                return new ClassContextSerializer(Reflection.getOrCreateKotlinClass(KioskMascotSceneId.class), KioskMascotSceneId.Companion.serializer(), new KSerializer[0]);
            case 18:
                // Twelve serial names, each matched by position to a constant of values().
                return EnumsKt.createMarkedEnumSerializer("com.calrorel.client.api.models.KioskMascotSceneId", KioskMascotSceneId.values(), new String[]{"pay_tap", "pay_processing", "pay_printing", "pay_preparing", "pay_success", "pay_error", "pay_cancelled", "choice_card", "choice_cash", "choice_takeaway", "choice_dine_in", "order_done"}, new Annotation[][]{null, null, null, null, null, null, null, null, null, null, null, null});
            case 19:
                return new CollectionAdapter(MascotSceneItemSerializer.INSTANCE, 0);
            case 20:
                return KioskOrderEventType.Companion.serializer();
            case 21:
                return EnumsKt.createMarkedEnumSerializer("com.calrorel.client.api.models.KioskOrderEventInput.EventType", KioskOrderEventType.values(), new String[]{"order_number_shown"}, new Annotation[][]{null});
            case 22:
                KioskOrderLoyaltyStatus[] values2 = KioskOrderLoyaltyStatus.values();
                values2.getClass();
                return new EnumValuesSerializer("com.calrorel.client.kiosk.KioskOrderLoyaltyStatus", values2);
            case 23:
                return KioskOrderReceiptStatus.Companion.serializer();
            case 24:
                return new CollectionAdapter(PaymentItemSerializer.INSTANCE, 0);
            case 25:
                return EnumsKt.createMarkedEnumSerializer("com.calrorel.client.api.models.KioskOrderReceipt.Status", KioskOrderReceiptStatus.values(), new String[]{"pending", "in_progress", "issued", "failed", "needs_review"}, new Annotation[][]{null, null, null, null, null});
            case 26:
                // Returns the component itself, whereas cases 8 and 10 to 12 resolve a value from
                // it.
                return AppGraph.INSTANCE.kioskComponent();
            case 27:
                KioskPaymentMethod[] values3 = KioskPaymentMethod.values();
                values3.getClass();
                return new EnumValuesSerializer("com.calrorel.client.kiosk.KioskPaymentMethod", values3);
            case 28:
                RegistryEntry entry = PaymentTypeRegistry.entry;
                // Reads PaymentTypeRegistry.entry only for its class-initialization effect and
                // returns the boxed integer 0.
                return 0;
            default:
                return new PaymentValueFactory(0);
        }
    }
}
