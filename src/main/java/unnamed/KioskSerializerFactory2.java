/*
 * Produces one serializer, or a placeholder value, for the kind fixed at construction.
 * invoke switches on kind. Some cases return a companion's serializer, and some build
 * enum serializers with explicit lowercase serial names. Others wrap existing serializers, and a
 * few touch a module singleton and return Unit or null. Cases that use new build a fresh object on
 * every call.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.EnumsKt;
import kotlinx.serialization.internal.StringSerializer;
import java.lang.annotation.Annotation;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineDispatcher;

public final class KioskSerializerFactory2 implements Function0 {
    public final int kind;

    /**
     * Any value outside 0 to 28 falls through to the default branch.
     */
    public KioskSerializerFactory2(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0: {
                // Reading the static field makes sure the singleton's class is initialized before
                // Unit is returned; case 1 does the same with another singleton, then returns
                // null.
                CoroutineDispatcher coroutineDispatcher = KioskModules.INSTANCE;
                return unit;
            }
            case 1: {
                ModuleScope moduleScope = KioskPaymentModules.INSTANCE;
                return null;
            }
            case 2:
                return QrPaymentStatus.Companion.serializer();
            case 3:
                // createAnnotatedEnumSerializer pairs values() with the name array by position, so
                // the first constant is written as "created" and the last as "expired". The six
                // null entries mean no per-constant annotations. Reordering either the enum or the
                // array changes the serialized form, and cases 5, 9, 17 and 20 follow the same
                // rule.
                return EnumsKt.createAnnotatedEnumSerializer("com.calrorel.client.api.models.KioskQrPayment.Status", QrPaymentStatus.values(), new String[]{"created", "pending", "succeeded", "failed", "canceled", "expired"}, new Annotation[][]{null, null, null, null, null, null});
            case 4:
                return ReceiptPrintLineKind.Companion.serializer();
            case 5:
                return EnumsKt.createAnnotatedEnumSerializer("com.calrorel.client.api.models.KioskReceiptPrintLine.Kind", ReceiptPrintLineKind.values(), new String[]{"text", "image", "qr"}, new Annotation[][]{null, null, null});
            case 6: {
                ReceiptScope receiptScope = KioskReceiptModules.INSTANCE;
                return unit;
            }
            case 7:
                return WishesSource.Companion.serializer();
            case 8:
                return new JvmModifiers(StringSerializer.INSTANCE, 0);
            case 9:
                return EnumsKt.createAnnotatedEnumSerializer("com.calrorel.client.api.models.KioskReceiptSettings.WishesSource", WishesSource.values(), new String[]{"builtin", "custom"}, new Annotation[][]{null, null});
            case 10:
                // Looked up from KioskEnvironments.current on every call, so it follows whatever
                // environment is current at that moment; case 26 does the same.
                return KioskEnvironments.current.getModule().getSerializer();
            case 11:
                // NamedEnumSerializer takes only the serial name and the constants, with no
                // separate name array.
                return new NamedEnumSerializer("com.calrorel.client.kiosk.KioskRuntimeMode", RuntimeMode.values());
            case 12:
                return RuntimeMode.Companion.serializer();
            case 13:
                return RuntimeSnapshotMode.Companion.serializer();
            case 14:
                return RuntimeConfig.Companion.serializer();
            case 15:
                // Passes the Kotlin class reference, the companion serializer and an empty
                // KSerializer array.
                return new ClientHook(ClassReferences.getOrCreateKotlinClass(KioskSetting.class), KioskSetting.Companion.serializer(), new KSerializer[0]);
            case 16: {
                StringSerializer stringSerializer = StringSerializer.INSTANCE;
                return new StructuredCloneServer(stringSerializer, new JvmModifiers(stringSerializer, 0), 1);
            }
            case 17:
                return EnumsKt.createAnnotatedEnumSerializer("com.calrorel.client.api.models.KioskRuntimeSnapshot.Mode", RuntimeSnapshotMode.values(), new String[]{"ordering", "photo_booth"}, new Annotation[][]{null, null});
            case 18:
                return ScreensaverMediaType.Companion.serializer();
            case 19:
                return ScreensaverMediaItemType.Companion.serializer();
            case 20:
                return EnumsKt.createAnnotatedEnumSerializer("com.calrorel.client.api.models.KioskScreensaverMediaItem.Type", ScreensaverMediaItemType.values(), new String[]{"image", "video"}, new Annotation[][]{null, null});
            case 21:
                return new NamedEnumSerializer("com.calrorel.client.kiosk.KioskScreensaverMediaType", ScreensaverMediaType.values());
            case 22:
                return new JvmModifiers(KioskScreensaverMediaSerializer.INSTANCE, 0);
            case 23:
                return new NamedEnumSerializer("com.calrorel.client.kiosk.KioskSetupTill", SetupTill.values());
            case 24:
                return new NamedEnumSerializer("com.calrorel.client.kiosk.KioskWorkMode", WorkMode.values());
            case 25:
                return ConfigEntry.Companion.serializer();
            case 26:
                return KioskEnvironments.current.getModule().getSerializer();
            case 27:
                return null;
            case 28:
                return new ClientHook(ClassReferences.getOrCreateKotlinClass(PaymentItem.class), PaymentItem.Companion.serializer(), new KSerializer[0]);
            default:
                // Same shape as case 28, except that getNullable wraps the PaymentMethodSpec
                // serializer so a null value is accepted.
                return new ClientHook(ClassReferences.getOrCreateKotlinClass(PaymentMethodSpec.class), BuiltinSerializersKt.getNullable(PaymentMethodSpec.Companion.serializer()), new KSerializer[0]);
        }
    }
}
