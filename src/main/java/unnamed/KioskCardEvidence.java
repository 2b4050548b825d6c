/*
 * Serializable snapshot of a kiosk card payment attempt for one order. It records how many rounds
 * were started and acknowledged, the rounds list, the open round and the payment result. It also
 * holds a switch-to-counter flag, refusal and unknown-outcome texts, and whether the unknown
 * outcome was reported. Three constructors build it: a full one, a one-argument start state, and a
 * deserialization one that fills any field missing from its bit mask with the start-state
 * defaults. copy$default derives updated snapshots, and equals, hashCode and toString cover all
 * eleven fields.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlinx.serialization.Serializable;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.json.JsonObject;

@Serializable
public final class KioskCardEvidence {
   public static final KioskCardEvidenceCompanion Companion = new KioskCardEvidenceCompanion();
   /**
    * One lazy serializer slot per field in declaration order; only the fourth, rounds, has one,
    * and the rest stay null.
    */
   public static final Lazy[] $childSerializers;
   public final int orderId;
   public final int roundsStarted;
   public final int roundsAcknowledged;
   public final List rounds;
   public final PaymentRound openRound;
   public final JsonObject paid;
   public final boolean switchToCounter;
   public final String confirmRefusal;
   public final String settleRefusal;
   public final String unknownReason;
   public final boolean unknownReported;

   static {
      Lazy[] serializers = new Lazy[]{null, null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> BuiltinSerializersKt.ListSerializer(PaymentRound.Companion.serializer())), null, null, null, null, null, null, null};
      $childSerializers = serializers;
   }

   /**
    * Stores every argument as given with no checks, so null lists or strings pass straight
    * through.
    */
   public KioskCardEvidence(int orderId, int roundsStarted, int roundsAcknowledged, List rounds, PaymentRound openRound, JsonObject paid, boolean switchToCounter, String confirmRefusal, String settleRefusal, String unknownReason, boolean unknownReported) {
      super();
      this.orderId = orderId;
      this.roundsStarted = roundsStarted;
      this.roundsAcknowledged = roundsAcknowledged;
      this.rounds = rounds;
      this.openRound = openRound;
      this.paid = paid;
      this.switchToCounter = switchToCounter;
      this.confirmRefusal = confirmRefusal;
      this.settleRefusal = settleRefusal;
      this.unknownReason = unknownReason;
      this.unknownReported = unknownReported;
   }

   // The mask marks the fields present in the serialized form; only orderId is required.
   public KioskCardEvidence(int seen1, int orderId, int roundsStarted, int roundsAcknowledged, List rounds, PaymentRound openRound, JsonObject paid, boolean switchToCounter, String confirmRefusal, String settleRefusal, String unknownReason, boolean unknownReported) {
      // Bit 1 stands for orderId. A mask without it, such as seen1 = 6, fails and
      // ExceptionHelper.a0 receives the mask, the required bits and the descriptor.
      if (1 != (seen1 & 1)) {
         SerializationErrors.throwMissingFieldException(seen1, 1, KioskCardEvidenceSerializer.INSTANCE.getDescriptor());
         throw null;
      } else {
         this.orderId = orderId;
         // Each later bit, 2 through 1024 in field order, falls back to the start-state default
         // when unset; seen1 = 9 keeps orderId and rounds and zeroes both counts.
         if ((seen1 & 2) == 0) {
            this.roundsStarted = 0;
         } else {
            this.roundsStarted = roundsStarted;
         }

         if ((seen1 & 4) == 0) {
            this.roundsAcknowledged = 0;
         } else {
            this.roundsAcknowledged = roundsAcknowledged;
         }

         if ((seen1 & 8) == 0) {
            // EmptyList.INSTANCE rather than null keeps rounds non-null, matching the one-argument
            // constructor.
            this.rounds = CollectionsKt.emptyList();
         } else {
            this.rounds = rounds;
         }

         if ((seen1 & 16) == 0) {
            this.openRound = null;
         } else {
            this.openRound = openRound;
         }

         if ((seen1 & 32) == 0) {
            this.paid = null;
         } else {
            this.paid = paid;
         }

         if ((seen1 & 64) == 0) {
            this.switchToCounter = false;
         } else {
            this.switchToCounter = switchToCounter;
         }

         if ((seen1 & 128) == 0) {
            this.confirmRefusal = null;
         } else {
            this.confirmRefusal = confirmRefusal;
         }

         if ((seen1 & 256) == 0) {
            this.settleRefusal = null;
         } else {
            this.settleRefusal = settleRefusal;
         }

         if ((seen1 & 512) == 0) {
            this.unknownReason = null;
         } else {
            this.unknownReason = unknownReason;
         }

         if ((seen1 & 1024) == 0) {
            this.unknownReported = false;
         } else {
            this.unknownReported = unknownReported;
         }
      }
   }

   // Fields whose bit is set in the mask keep the value of the given evidence; both flags are otherwise set.
   public static KioskCardEvidence copy$default(KioskCardEvidence evidence, int orderId, int roundsStarted, int roundsAcknowledged, List rounds, PaymentRound openRound, JsonObject paid, String confirmRefusal, String settleRefusal, String unknownReason, int mask) {
      // For example, mask 2046 keeps every field except orderId, which is taken from the argument
      // instead.
      int newOrderId = (mask & 1) != 0 ? evidence.orderId : orderId;
      int newRoundsStarted = (mask & 2) != 0 ? evidence.roundsStarted : roundsStarted;
      int newRoundsAcknowledged = (mask & 4) != 0 ? evidence.roundsAcknowledged : roundsAcknowledged;
      List newRounds;
      if ((mask & 8) != 0) {
         newRounds = evidence.rounds;
      } else {
         newRounds = rounds;
      }

      PaymentRound newOpenRound = (mask & 16) != 0 ? evidence.openRound : openRound;
      JsonObject newPaid = (mask & 32) != 0 ? evidence.paid : paid;
      // These two flags take no argument: with bit 64 clear, a snapshot whose switchToCounter was
      // false comes back with it true.
      boolean newSwitchToCounter = (mask & 64) != 0 ? evidence.switchToCounter : true;
      String newConfirmRefusal = (mask & 128) != 0 ? evidence.confirmRefusal : confirmRefusal;
      String newSettleRefusal = (mask & 256) != 0 ? evidence.settleRefusal : settleRefusal;
      String newUnknownReason = (mask & 512) != 0 ? evidence.unknownReason : unknownReason;
      boolean newUnknownReported = (mask & 1024) != 0 ? evidence.unknownReported : true;
      evidence.getClass();
      // A null rounds list is rejected with NullPointerException before the new snapshot is built.
      newRounds.getClass();
      return new KioskCardEvidence(newOrderId, newRoundsStarted, newRoundsAcknowledged, newRounds, newOpenRound, newPaid, newSwitchToCounter, newConfirmRefusal, newSettleRefusal, newUnknownReason, newUnknownReported);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof KioskCardEvidence)) {
         return false;
      } else {
         KioskCardEvidence evidence = (KioskCardEvidence)other;
         // Counts and flags compare as primitives, while lists, rounds, payment and strings go
         // through Equality.v, which also handles the nullable ones.
         if (this.orderId != evidence.orderId) {
            return false;
         } else if (this.roundsStarted != evidence.roundsStarted) {
            return false;
         } else if (this.roundsAcknowledged != evidence.roundsAcknowledged) {
            return false;
         } else if (!Intrinsics.areEqual(this.rounds, evidence.rounds)) {
            return false;
         } else if (!Intrinsics.areEqual(this.openRound, evidence.openRound)) {
            return false;
         } else if (!Intrinsics.areEqual(this.paid, evidence.paid)) {
            return false;
         } else if (this.switchToCounter != evidence.switchToCounter) {
            return false;
         } else if (!Intrinsics.areEqual(this.confirmRefusal, evidence.confirmRefusal)) {
            return false;
         } else if (!Intrinsics.areEqual(this.settleRefusal, evidence.settleRefusal)) {
            return false;
         } else if (!Intrinsics.areEqual(this.unknownReason, evidence.unknownReason)) {
            return false;
         } else {
            return this.unknownReported == evidence.unknownReported;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Folds fields in declaration order with multiplier 31; a null openRound, paid or string
      // contributes 0, and rounds goes through FormatUtils.hashObject.
      int result = Integer.hashCode(this.orderId) * 31;
      result = DataClassHelpers.hashInt(this.roundsStarted, result, 31);
      result = DataClassHelpers.hashObject(DataClassHelpers.hashInt(this.roundsAcknowledged, result, 31), 31, this.rounds);
      PaymentRound openRound = this.openRound;
      result = (result + (openRound == null ? 0 : openRound.hashCode())) * 31;
      JsonObject paid = this.paid;
      result = DataClassHelpers.hashBoolean((result + (paid == null ? 0 : paid.hashCode())) * 31, 31, this.switchToCounter);
      String confirmRefusal = this.confirmRefusal;
      result = (result + (confirmRefusal == null ? 0 : confirmRefusal.hashCode())) * 31;
      String settleRefusal = this.settleRefusal;
      result = (result + (settleRefusal == null ? 0 : settleRefusal.hashCode())) * 31;
      String unknownReason = this.unknownReason;
      result = (result + (unknownReason != null ? unknownReason.hashCode() : 0)) * 31;
      return Boolean.hashCode(this.unknownReported) + result;
   }

   @Override
   public final String toString() {
      // BuilderUtil.startInts gets the first two values with the class prefix and the next two
      // labels; the other fields follow in declaration order.
      StringBuilder builder = DataClassHelpers.startInts(this.orderId, this.roundsStarted, "KioskCardEvidence(orderId=", ", roundsStarted=", ", roundsAcknowledged=");
      builder.append(this.roundsAcknowledged);
      builder.append(", rounds=");
      builder.append(this.rounds);
      builder.append(", openRound=");
      builder.append(this.openRound);
      builder.append(", paid=");
      builder.append(this.paid);
      builder.append(", switchToCounter=");
      builder.append(this.switchToCounter);
      builder.append(", confirmRefusal=");
      builder.append(this.confirmRefusal);
      builder.append(", settleRefusal=");
      DataClassHelpers.appendStrings(builder, this.settleRefusal, ", unknownReason=", this.unknownReason, ", unknownReported=");
      return DataClassHelpers.finishBoolean(builder, this.unknownReported, ")");
   }

   public KioskCardEvidence(int orderId) {
      // Start state for an order: both counts zero, no rounds, nothing open or paid, both flags
      // false and no refusal or unknown texts.
      this(orderId, 0, 0, CollectionsKt.emptyList(), null, null, false, null, null, null, false);
   }
}
