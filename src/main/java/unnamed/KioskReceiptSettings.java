/*
 * Serializable value type for kiosk receipt settings: an optional logo and header text, flags for
 * the header and wishes, the wishes source and a list of custom wishes. It is built only through
 * the deserialization constructor, which requires every field to have been present. equals,
 * hashCode and toString all cover the same six fields.
 */
package unnamed;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.json.JsonElementSerializer;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.Serializable;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;

@Serializable
public final class KioskReceiptSettings {
   public static final KioskReceiptSettingsCompanion Companion = new KioskReceiptSettingsCompanion();
   /**
    * One lazy serializer slot per field in declaration order; only wishesSource and customWishes
    * have one, and the other slots stay null.
    */
   public static final Lazy[] $childSerializers;
   public final JsonObject logo;
   public final String headerText;
   public final boolean headerEnabled;
   public final boolean wishesEnabled;
   public final WishesSource wishesSource;
   public final List customWishes;

   static {
      Lazy[] serializers = new Lazy[]{null, null, null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> WishesSource.serializer()), LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ArrayListSerializer(JsonElementSerializer.INSTANCE))};
      $childSerializers = serializers;
   }

   // The mask marks the fields present in the serialized form; all six are required.
   public KioskReceiptSettings(int seen1, JsonObject logo, String headerText, boolean headerEnabled, boolean wishesEnabled, WishesSource wishesSource, List customWishes) {
      // 63 sets the low six bits, one per field. seen1 = 31 lacks the sixth, so the check fails
      // and ExceptionHelper.a0 gets the mask, 63 and the serializer's descriptor.
      if (63 != (seen1 & 63)) {
         SerializationErrors.throwMissingFieldException(seen1, 63, KioskReceiptSettingsSerializer.INSTANCE.getDescriptor());
         throw null;
      } else {
         this.logo = logo;
         this.headerText = headerText;
         this.headerEnabled = headerEnabled;
         this.wishesEnabled = wishesEnabled;
         this.wishesSource = wishesSource;
         this.customWishes = customWishes;
      }
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof KioskReceiptSettings)) {
         return false;
      } else {
         KioskReceiptSettings settings = (KioskReceiptSettings) other;
         // logo and headerText may be null, so they go through Equality.v, while the wishesSource
         // enum is compared by identity.
         if (!Intrinsics.areEqual(this.logo, settings.logo)) {
            return false;
         } else if (!Intrinsics.areEqual(this.headerText, settings.headerText)) {
            return false;
         } else if (this.headerEnabled != settings.headerEnabled) {
            return false;
         } else if (this.wishesEnabled != settings.wishesEnabled) {
            return false;
         } else if (this.wishesSource != settings.wishesSource) {
            return false;
         } else {
            return Intrinsics.areEqual(this.customWishes, settings.customWishes);
         }
      }
   }

   @Override
   public final int hashCode() {
      JsonObject logo = this.logo;
      // A null logo or header text contributes 0. wishesSource and customWishes are dereferenced
      // directly, so they are assumed non-null here.
      int result = (logo == null ? 0 : logo.hashCode()) * 31;
      String headerText = this.headerText;
      result = DataClassHelpers.hashBoolean(DataClassHelpers.hashBoolean((result + (headerText != null ? headerText.hashCode() : 0)) * 31, 31, this.headerEnabled), 31, this.wishesEnabled);
      // Each step adds the next field's hash and multiplies by 31, keeping declaration order so
      // the result matches what equals compares.
      result = (this.wishesSource.hashCode() + result) * 31;
      return this.customWishes.hashCode() + result;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("KioskReceiptSettings(logo=");
      builder.append(this.logo);
      builder.append(", headerText=");
      builder.append(this.headerText);
      builder.append(", headerEnabled=");
      DataClassHelpers.appendBooleans(builder, this.headerEnabled, ", wishesEnabled=", this.wishesEnabled, ", wishesSource=");
      builder.append(this.wishesSource);
      builder.append(", customWishes=");
      builder.append(this.customWishes);
      builder.append(")");
      return builder.toString();
   }
}
