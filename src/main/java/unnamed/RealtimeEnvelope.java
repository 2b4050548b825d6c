/*
 * Immutable value holding one realtime event. It carries identity and type strings, the aggregate
 * it concerns with its revision, timing and tracing ids, an optional payload element and the raw
 * JSON object it came from. equals compares every field, treating the payload as possibly null.
 * hashCode folds the same fields in the same order with multiplier 31, so equal envelopes hash
 * alike. toString prints every field in declaration order.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

public final class RealtimeEnvelope {
   public final String eventId;
   public final String eventType;
   public final String aggregateType;
   public final String aggregateId;
   public final long aggregateRevision;
   public final String occurredAt;
   public final String requestId;
   public final String traceId;
   /**
    * The only field treated as nullable: equals and hashCode handle a null payload, while every
    * other field is dereferenced directly.
    */
   public final JsonElement payload;
   /**
    * Source JSON object. hashCode reads its content, while equals calls raw.equals.
    */
   public final JsonObject raw;

   public RealtimeEnvelope(String eventId, String eventType, String aggregateType, String aggregateId, long aggregateRevision, String occurredAt, String requestId, String traceId, JsonElement payload, JsonObject raw) {
      this.eventId = eventId;
      this.eventType = eventType;
      this.aggregateType = aggregateType;
      this.aggregateId = aggregateId;
      this.aggregateRevision = aggregateRevision;
      this.occurredAt = occurredAt;
      this.requestId = requestId;
      this.traceId = traceId;
      this.payload = payload;
      this.raw = raw;
   }

   public boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof RealtimeEnvelope)) {
            return false;
         }

         RealtimeEnvelope envelope = (RealtimeEnvelope)other;
         // Each string field is dereferenced here, so a null in any of them throws
         // NullPointerException rather than returning false.
         if (!this.eventId.equals(envelope.eventId) || !this.eventType.equals(envelope.eventType) || !this.aggregateType.equals(envelope.aggregateType) || !this.aggregateId.equals(envelope.aggregateId) || this.aggregateRevision != envelope.aggregateRevision || !this.occurredAt.equals(envelope.occurredAt) || !this.requestId.equals(envelope.requestId) || !this.traceId.equals(envelope.traceId) || !Intrinsics.areEqual(this.payload, envelope.payload) || !this.raw.equals(envelope.raw)) {
            return false;
         }
      }

      return true;
   }

   public int hashCode() {
      int hash = this.eventId.hashCode();
      // Each JsonHelper call folds one more field into the running hash with multiplier 31, in the
      // same field order that equals checks.
      int partial = DataClassHelpers.combine(this.eventType, hash * 31, 31);
      partial = DataClassHelpers.combine(this.aggregateType, partial, 31);
      hash = DataClassHelpers.addLongHash(DataClassHelpers.combine(this.aggregateId, partial, 31), this.aggregateRevision, 31);
      hash = DataClassHelpers.combine(this.occurredAt, hash, 31);
      partial = DataClassHelpers.combine(this.requestId, hash, 31);
      hash = DataClassHelpers.combine(this.traceId, partial, 31);
      JsonElement payloadValue = this.payload;
      // A null payload contributes 0 to the sum.
      if (payloadValue == null) {
         partial = 0;
      } else {
         partial = payloadValue.hashCode();
      }

      // raw is folded in last, through its content's hash.
      return (hash + partial) * 31 + this.raw.hashCode();
   }

   public String toString() {
      StringBuilder builder = new StringBuilder("RealtimeEnvelope(eventId=");
      builder.append(this.eventId);
      builder.append(", eventType=");
      builder.append(this.eventType);
      builder.append(", aggregateType=");
      builder.append(this.aggregateType);
      builder.append(", aggregateId=");
      builder.append(this.aggregateId);
      builder.append(", aggregateRevision=");
      builder.append(this.aggregateRevision);
      builder.append(", occurredAt=");
      builder.append(this.occurredAt);
      builder.append(", requestId=");
      builder.append(this.requestId);
      builder.append(", traceId=");
      builder.append(this.traceId);
      builder.append(", payload=");
      builder.append(this.payload);
      builder.append(", raw=");
      builder.append(this.raw);
      builder.append(")");
      return builder.toString();
   }
}
