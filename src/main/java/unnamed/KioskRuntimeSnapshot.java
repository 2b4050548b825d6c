/*
 * Holds one immutable kiosk configuration of twelve values: identity, name, lock flag, revision
 * and update time, plus mode, till mode, opening hours, timezone, auto-shift and fiscal settings.
 * The mask constructor takes a bitmask of which values were read, rejects input missing any of the
 * first six and fills defaults for the last six; the plain constructor stores whatever it is
 * given. validate reports the first identity, name, revision or timestamp problem through
 * AudioEvent.reportError rather than throwing, and equals, hashCode and toString cover all twelve
 * fields.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import java.util.Map;
import kotlin.LazyKt;
import kotlin.text.StringsKt;

@Serializable
public final class KioskRuntimeSnapshot {
   /**
    * Indexed by element position; only slots 6, 7 and 8 are filled, matching mode, tillMode and
    * openHours, the same positions as bits 64, 128 and 256 in seen0.
    */
   public static final Lazy[] childSerializers;
   public final int kioskId;
   public final int companyId;
   public final String name;
   public final boolean isLocked;
   public final long revision;
   public final String updatedAtIso;
   public final KioskMode mode;
   public final ConnectionKind tillMode;
   public final Map openHours;
   public final String timezone;
   public final KioskAutoShift autoShift;
   public final FiscalConfig fiscal;
   public static final KioskRuntimeSnapshotCompanion Companion = new KioskRuntimeSnapshotCompanion();

   public KioskRuntimeSnapshot(int seen0, int kioskId, int companyId, String name, boolean isLocked, long revision, String updatedAtIso, KioskMode mode, ConnectionKind tillMode, Map openHours, String timezone, KioskAutoShift autoShift, FiscalConfig fiscal) {
      // 63 covers bits 0 to 5, kioskId through updatedAtIso; seen0 = 31 lacks bit 32, so 31 & 63
      // is 31 and the missing-field path runs.
      if (63 != (seen0 & 63)) {
         SerializationErrors.throwMissingFieldException(seen0, 63, KioskRuntimeSnapshotSerializer.INSTANCE.getDescriptor());
         // Even if the helper returned, throw null ends the constructor with an exception, so no
         // object is produced from this branch.
         throw null;
      } else {
         this.kioskId = kioskId;
         this.companyId = companyId;
         this.name = name;
         this.isLocked = isLocked;
         this.revision = revision;
         this.updatedAtIso = updatedAtIso;
         // Each optional value takes its default when its bit is clear; for seen0 = 63 | 512 the
         // timezone comes from input, while mode becomes ORDERING, tillMode BRIDGE, openHours
         // null, and autoShift and fiscal fresh objects.
         if ((seen0 & 64) == 0) {
            this.mode = KioskMode.ORDERING;
         } else {
            this.mode = mode;
         }

         if ((seen0 & 128) == 0) {
            this.tillMode = ConnectionKind.BRIDGE;
         } else {
            this.tillMode = tillMode;
         }

         if ((seen0 & 256) == 0) {
            this.openHours = null;
         } else {
            this.openHours = openHours;
         }

         if ((seen0 & 512) == 0) {
            this.timezone = "UTC";
         } else {
            this.timezone = timezone;
         }

         if ((seen0 & 1024) == 0) {
            this.autoShift = new KioskAutoShift();
         } else {
            this.autoShift = autoShift;
         }

         if ((seen0 & 2048) == 0) {
            this.fiscal = new FiscalConfig(null);
         } else {
            this.fiscal = fiscal;
         }

      }
   }

   /**
    * No defaults or checks apply here, yet hashCode dereferences mode, tillMode, autoShift and
    * fiscal, so callers must pass non-null values for those.
    */
   public KioskRuntimeSnapshot(int kioskId, int companyId, String name, boolean isLocked, long revision, String updatedAtIso, KioskMode mode, ConnectionKind tillMode, Map openHours, String timezone, KioskAutoShift autoShift, FiscalConfig fiscal) {
      this.kioskId = kioskId;
      this.companyId = companyId;
      this.name = name;
      this.isLocked = isLocked;
      this.revision = revision;
      this.updatedAtIso = updatedAtIso;
      this.mode = mode;
      this.tillMode = tillMode;
      this.openHours = openHours;
      this.timezone = timezone;
      this.autoShift = autoShift;
      this.fiscal = fiscal;
   }

   /**
    * The checks run in a fixed order and the first three stop at their failure; kioskId = 0 with a
    * blank name reports only KIOSK_CONFIG_IDENTITY_INVALID.
    */
   public final void validate() {
      if (this.kioskId > 0 && this.companyId > 0) {
         if (StringsKt.isBlank(this.name)) {
            AudioEvent.reportError("KIOSK_CONFIG_NAME_INVALID");
            return;
         }

         if (this.revision <= 0L) {
            AudioEvent.reportError("KIOSK_CONFIG_REVISION_INVALID");
            return;
         }

         // Any exception from IsoTimestamps.parse is reported as an invalid update time, and the
         // parsed value is not kept.
         try {
            TimestampFormat format = TimestampFormat.INSTANCE;
            IsoTimestamps.parse(this.updatedAtIso);
         } catch (Exception e) {
            AudioEvent.reportError("KIOSK_CONFIG_UPDATED_AT_INVALID");
         }
      } else {
         AudioEvent.reportError("KIOSK_CONFIG_IDENTITY_INVALID");
      }

   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof KioskRuntimeSnapshot)) {
         return false;
      }
      KioskRuntimeSnapshot snapshot = (KioskRuntimeSnapshot) other;
      if (kioskId != snapshot.kioskId) {
         return false;
      }
      if (companyId != snapshot.companyId) {
         return false;
      }
      if (!Intrinsics.areEqual(name, snapshot.name)) {
         return false;
      }
      if (isLocked != snapshot.isLocked) {
         return false;
      }
      if (revision != snapshot.revision) {
         return false;
      }
      if (!Intrinsics.areEqual(updatedAtIso, snapshot.updatedAtIso)) {
         return false;
      }
      // Enum fields are compared by identity, the rest through Equality.areEqual.
      if (mode != snapshot.mode) {
         return false;
      }
      if (tillMode != snapshot.tillMode) {
         return false;
      }
      if (!Intrinsics.areEqual(openHours, snapshot.openHours)) {
         return false;
      }
      if (!Intrinsics.areEqual(timezone, snapshot.timezone)) {
         return false;
      }
      if (!Intrinsics.areEqual(autoShift, snapshot.autoShift)) {
         return false;
      }
      if (!Intrinsics.areEqual(fiscal, snapshot.fiscal)) {
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      // Each field is folded in with a multiply by 31 except fiscal, which is added last without
      // one; a null openHours contributes 0.
      int result = Integer.hashCode(kioskId) * 31;
      result = DataClassHelpers.combineInt(companyId, result, 31);
      result = DataClassHelpers.combineLong(DataClassHelpers.combineBoolean(DataClassHelpers.combineString(name, result, 31), 31, isLocked), revision, 31);
      result = DataClassHelpers.combineString(updatedAtIso, result, 31);
      result = (mode.hashCode() + result) * 31;
      result = (tillMode.hashCode() + result) * 31;
      Map hours = openHours;
      result = (result + (hours == null ? 0 : hours.hashCode())) * 31;
      result = DataClassHelpers.combineString(timezone, result, 31);
      result = (autoShift.hashCode() + result) * 31;
      return fiscal.hashCode() + result;
   }

   @Override
   public final String toString() {
      // ToStringBuilder.beginWithInts starts the text with both ids and their labels, and the
      // remaining fields follow in declaration order.
      return DataClassHelpers.beginWithInts(kioskId, companyId, "KioskRuntimeSnapshot(kioskId=", ", companyId=", ", name=").append(name).append(", isLocked=")
            .append(isLocked).append(", revision=").append(revision).append(", updatedAtIso=").append(updatedAtIso).append(", mode=")
            .append(mode).append(", tillMode=").append(tillMode).append(", openHours=").append(openHours).append(", timezone=")
            .append(timezone).append(", autoShift=").append(autoShift).append(", fiscal=").append(fiscal).append(")").toString();
   }

   static {
      // Length 12 matches the field count and the other nine slots stay null; each filled slot
      // gets LazyMode.PUBLICATION and its own KioskSerializerFactory2.
      Lazy[] serializers = new Lazy[12];
      KioskSerializerFactory2 modeFactory = new KioskSerializerFactory2(12);
      LazyThreadSafetyMode lazyMode = LazyThreadSafetyMode.PUBLICATION;
      serializers[6] = LazyKt.lazy(lazyMode, modeFactory);
      serializers[7] = LazyKt.lazy(lazyMode, new KioskSerializerFactory2(14));
      serializers[8] = LazyKt.lazy(lazyMode, new KioskSerializerFactory2(16));
      childSerializers = serializers;
   }
}
