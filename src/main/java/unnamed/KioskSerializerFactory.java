/*
 * c() builds one value per kind, mostly serializers for kiosk enums and API models. These include
 * c72 descriptors named by the enum's qualified class name, fp wrappers, qg1 wrappers keyed by a
 * class reference from wb7.a, and companion serializers. A few kinds return other things: a fixed
 * string, a new TableOrderApi, values read through x73.a, or null. Kinds that construct an object
 * return a new one on every call.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlinx.serialization.KSerializer;
import java.lang.annotation.Annotation;
import kotlin.Unit;

public final class KioskSerializerFactory implements Function0 {
   public final int kind;

   public KioskSerializerFactory(int kind) {
      super();
      this.kind = kind;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            KioskCartHandoffStatus[] handoffStatuses = KioskCartHandoffStatus.values();
            // The getClass() call acts as a null check on the array before it is handed to c72.
            handoffStatuses.getClass();
            return new c72("com.calrorel.client.kiosk.KioskCartHandoffStatus", handoffStatuses);
         case 1:
            KioskCartRotationReason[] rotationReasons = KioskCartRotationReason.values();
            rotationReasons.getClass();
            return new c72("com.calrorel.client.kiosk.KioskCartRotationReason", rotationReasons);
         case 2:
            return new fp(gr3.a, 0);
         case 3:
            return KioskCartUpsaleOfferTargetEntityType.Companion.serializer();
         case 4:
            return new qg1(Reflection.getOrCreateKotlinClass(i79.class), i79.Companion.serializer(), new KSerializer[0]);
         case 5:
            return new qg1(Reflection.getOrCreateKotlinClass(g79.class), g79.Companion.serializer(), new KSerializer[0]);
         case 6:
            // The name array and the annotation array each hold one entry per listed serial name,
            // in matching positions.
            return wk9.o(
               "com.calrorel.client.api.models.KioskCartUpsaleOffer.TargetEntityType",
               KioskCartUpsaleOfferTargetEntityType.values(),
               new String[]{"product"},
               new Annotation[][]{null}
            );
         case 7:
            return new dj3();
         case 8: {
            // Reading the field makes sure its holder class is initialized.
            ga8 source = es3.a;
            return s42.X;
         }
         case 9: {
            // This kind does the same initializing read as kind 8, but yields null.
            ga8 source = es3.a;
            return null;
         }
         case 10:
            return new fp(KioskCheckoutAvailabilityEnabledModes.Companion.serializer(), 0);
         case 11:
            return new fp(qu5.a, 0);
         case 12:
            return wk9.o(
               "com.calrorel.client.api.models.KioskCheckoutAvailability.EnabledModes",
               KioskCheckoutAvailabilityEnabledModes.values(),
               new String[]{"online", "counter", "terminal_card"},
               new Annotation[][]{null, null, null}
            );
         case 13: {
            // Reads rv3.b the same way and returns p59.a, not the float.
            float debug = rv3.b;
            return Unit.INSTANCE;
         }
         case 14: {
            KioskLogCache cache = q94.a;
            // Returns the same q94.a instance on every call.
            return q94.a;
         }
         case 15:
            return x73.a.k().d();
         case 16:
            // Kind 16 returns a fixed string literal.
            return "1.4.21";
         case 17: {
            // Reads o24.s1 for initialization only; the kind yields null.
            zc3 value = o24.s1;
            return null;
         }
         case 18:
            return new TableOrderApi();
         case 19:
            // Kinds 15 and 19 produce the same chained call.
            return x73.a.k().d();
         case 20:
            return vw5.Companion.serializer();
         case 21:
            return tw5.Companion.serializer();
         case 22:
            return of4.Companion.serializer();
         case 23:
            return ni4.Companion.serializer();
         case 24:
            return new qg1(Reflection.getOrCreateKotlinClass(KioskExperimentName.class), KioskExperimentName.Companion.serializer(), new KSerializer[0]);
         case 25:
            return wk9.o(
               "com.calrorel.client.api.models.KioskExperimentName", KioskExperimentName.values(), new String[]{"auto_collections"}, new Annotation[][]{null}
            );
         case 26:
            return x73.a.k();
         case 27:
            return KioskFiscalPrintLineKind.Companion.serializer();
         case 28:
            KioskFiscalPrintLineKind[] lineKinds = KioskFiscalPrintLineKind.values();
            lineKinds.getClass();
            return new c72("com.calrorel.client.kiosk.KioskFiscalPrintLineKind", lineKinds);
         default:
            // Any kind not listed, including negative values, returns the a74 companion
            // serializer.
            return a74.Companion.serializer();
      }
   }
}
