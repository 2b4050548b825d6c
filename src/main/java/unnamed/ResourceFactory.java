/*
 * Builds one object per call to c(), chosen by the integer fixed when the instance is created:
 * kiosk screen images (cases 0 to 11), a main-thread Handler (12), serializers for enums, maps and
 * collections (13 to 24 and 26 to 28), a constant Boolean (25) and, for any other value, a WeekDay
 * serializer. Each instance therefore stands for exactly one product, and callers pick the product
 * by the number they pass to the constructor. Nothing is cached here: the branches that use new
 * create a fresh object each time c() runs.
 */
package unnamed;

import kotlin.jvm.internal.Reflection;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.StringSerializer;
import android.os.Handler;
import android.os.Looper;

import java.lang.annotation.Annotation;
import java.util.Map;
import kotlin.jvm.functions.Function0;

public final class ResourceFactory implements Function0 {
    /**
     * Selects the branch of c() and never changes after construction, so one instance always
     * yields the same kind of object.
     */
    public final int kind;

    public ResourceFactory(int i) {
        this.kind = i;
    }

    @Override // unnamed.Clock2
    public final Object invoke() {
        // Any value outside 0 to 28, negatives included, falls to the default branch rather than
        // failing.
        switch (this.kind) {
            case 0:
                // Cases 0 to 11 share one pattern: an identifier string paired with
                // MessageBuilder.t applied to the resource path. Cases 10 and 11 point at .jpg
                // files while the others use .png, so the extension must match the real file when
                // a path is edited.
                return new ImageResource("drawable:kiosk_default_choice_dine_in", MessageBuilder.t("composeResources/com.calrorel.kiosk.ui.resources/drawable/kiosk_default_choice_dine_in.png"));
            case 1:
                return new ImageResource("drawable:kiosk_default_choice_takeaway", MessageBuilder.t("composeResources/com.calrorel.kiosk.ui.resources/drawable/kiosk_default_choice_takeaway.png"));
            case 2:
                return new ImageResource("drawable:kiosk_default_order_done", MessageBuilder.t("composeResources/com.calrorel.kiosk.ui.resources/drawable/kiosk_default_order_done.png"));
            case 3:
                return new ImageResource("drawable:kiosk_default_pay_cancelled", MessageBuilder.t("composeResources/com.calrorel.kiosk.ui.resources/drawable/kiosk_default_pay_cancelled.png"));
            case 4:
                return new ImageResource("drawable:kiosk_default_pay_error", MessageBuilder.t("composeResources/com.calrorel.kiosk.ui.resources/drawable/kiosk_default_pay_error.png"));
            case 5:
                return new ImageResource("drawable:kiosk_default_pay_preparing", MessageBuilder.t("composeResources/com.calrorel.kiosk.ui.resources/drawable/kiosk_default_pay_preparing.png"));
            case 6:
                return new ImageResource("drawable:kiosk_default_pay_printing", MessageBuilder.t("composeResources/com.calrorel.kiosk.ui.resources/drawable/kiosk_default_pay_printing.png"));
            case 7:
                return new ImageResource("drawable:kiosk_default_pay_processing", MessageBuilder.t("composeResources/com.calrorel.kiosk.ui.resources/drawable/kiosk_default_pay_processing.png"));
            case 8:
                return new ImageResource("drawable:kiosk_default_pay_success", MessageBuilder.t("composeResources/com.calrorel.kiosk.ui.resources/drawable/kiosk_default_pay_success.png"));
            case 9:
                return new ImageResource("drawable:kiosk_default_pay_tap", MessageBuilder.t("composeResources/com.calrorel.kiosk.ui.resources/drawable/kiosk_default_pay_tap.png"));
            case 10:
                return new ImageResource("drawable:kiosk_order_done_faceless", MessageBuilder.t("composeResources/com.calrorel.kiosk.ui.resources/drawable/kiosk_order_done_faceless.jpg"));
            case 11:
                return new ImageResource("drawable:kiosk_pay_scene_faceless_cancelled", MessageBuilder.t("composeResources/com.calrorel.kiosk.ui.resources/drawable/kiosk_pay_scene_faceless_cancelled.jpg"));
            case 12:
                // Bound to the main looper, so any work posted through this Handler runs on the
                // main thread whatever thread called c().
                return new Handler(Looper.getMainLooper());
            case 13:
                return VariantGroupState.Companion.serializer();
            case 14:
                return FreeAllocationMode.Companion.serializer();
            case 15:
                return new CollectionAdapter(VariantGroupItemSerializer.a, 0);
            case 16:
                // The serial-name array and the annotation array are written position by position
                // alongside values(), so all three must keep the same length and order; adding a
                // constant to the enum needs a matching entry in both arrays.
                return Delays.o("com.calrorel.client.api.models.EffectiveVariantGroup.FreeAllocationMode", FreeAllocationMode.values(), new String[]{"none", "equal_unit_price", "provider_quote"}, new Annotation[][]{null, null, null});
            case 17:
                return Delays.o("com.calrorel.client.api.models.EffectiveVariantGroup.State", VariantGroupState.values(), new String[]{"visible", "hidden", "missing"}, new Annotation[][]{null, null, null});
            case 18:
                return VariantModifierState.Companion.serializer();
            case 19:
                StringSerializer keySerializer = StringSerializer.INSTANCE;
                VariantModifierValueSerializer valueSerializer = VariantModifierValueSerializer.a;
                // The key and value serializers are passed twice, once wrapped in the
                // KeyValueSerializer and once as the element array, so the same pair must appear
                // in both places.
                return new MapTypeSerializer(Reflection.getOrCreateKotlinClass(Map.class), new KeyValueSerializer(keySerializer, valueSerializer, 1), new KSerializer[]{keySerializer, valueSerializer});
            case 20:
                return Delays.o("com.calrorel.client.api.models.EffectiveVariantModifier.State", VariantModifierState.values(), new String[]{"visible", "hidden", "missing"}, new Annotation[][]{null, null, null});
            case 21:
                // Cases 21 and 23 build identically configured collection adapters over wb8.a.
                return new CollectionAdapter(StringSerializer.INSTANCE, 0);
            case 22:
                ConnectionStatus[] connectionStatusArr = ConnectionStatus.values();
                // getClass() on the array throws NullPointerException if values() ever returned
                // null, failing before the serializer is built.
                connectionStatusArr.getClass();
                return new NamedEnumSerializer("com.calrorel.kiosk.till.FiscalKind", connectionStatusArr);
            case 23:
                return new CollectionAdapter(StringSerializer.INSTANCE, 0);
            case 24:
                return new CollectionAdapter(FiscalItemSerializer.a, 0);
            case 25:
                // Case 25 returns the shared Boolean.FALSE constant rather than a new object.
                return Boolean.FALSE;
            case 26:
                return Delays.o("com.calrorel.client.managers.FulfillmentMode", FulfillmentMode.values(), new String[]{"dine_in", "takeaway"}, new Annotation[][]{null, null});
            case 27:
                // Uses the same two serial names as case 26, but with DiningOption values under a
                // different class-name string, so the two serializers stay distinct.
                return Delays.o("com.calrorel.client.api.models.FulfillmentMode", DiningOption.values(), new String[]{"dine_in", "takeaway"}, new Annotation[][]{null, null});
            case 28:
                return Delays.o("com.calrorel.client.api.models.FulfillmentModeInput", FulfillmentModeInput.values(), new String[]{"dine_in", "takeaway"}, new Annotation[][]{null, null});
            default:
                WeekDay[] weekDays = WeekDay.values();
                weekDays.getClass();
                return new NamedEnumSerializer("io.ktor.util.date.WeekDay", weekDays);
        }
    }
}
