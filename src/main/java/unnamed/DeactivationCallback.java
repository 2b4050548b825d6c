/*
 * The "kiosk.deactivated" listener, built in KioskSession.kt and subscribed by the session core with
 * PageNotifierConfig(1, ..., "kiosk.deactivated"). It reads the event's payload into a
 * DeactivationEvent; an invalid one is reported to the pairing and realtime refreshed, a valid one
 * starts DeactivationBlock on the handler's scope.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

public final class DeactivationCallback implements Function1<RealtimeEnvelope, Unit> {
   public final DeactivationHandler payload;

   public DeactivationCallback(DeactivationHandler payload) {
          this.payload = payload;
   }

   @Override
   public final Unit invoke(RealtimeEnvelope envelope) {
                                    Object value = envelope.payload;
                                    DeactivationHandler tasks = this.payload;
                                    // Events that arrive after the task is closed are ignored.
                                    if (!tasks.closed) {
                                        DeactivationEvent event = null;
                                        parsed: {
                                            // Each check below ends parsing early, leaving event
                                            // null. That happens for a missing or non-primitive
                                            // field, an id of zero or less, a blank device id, a
                                            // missing reason code, or a revision that is missing,
                                            // fails to parse, or is zero or less.
                                            if (!(value instanceof JsonObject)) {
                                                break parsed;
                                            }

                                            JsonObject eventJson = (JsonObject)value;
                                            Object kioskRaw = eventJson.get("kiosk_id");
                                            if (!(kioskRaw instanceof JsonPrimitive)) {
                                                break parsed;
                                            }

                                            Integer kioskId = JsonElementKt.getIntOrNull((JsonPrimitive)kioskRaw);
                                            if (kioskId == null || kioskId.intValue() <= 0) {
                                                break parsed;
                                            }

                                            Object companyRaw = eventJson.get("company_id");
                                            if (!(companyRaw instanceof JsonPrimitive)) {
                                                break parsed;
                                            }

                                            Integer companyId = JsonElementKt.getIntOrNull((JsonPrimitive)companyRaw);
                                            if (companyId == null || companyId.intValue() <= 0) {
                                                break parsed;
                                            }

                                            Object deviceRaw = eventJson.get("device_public_id");
                                            if (!(deviceRaw instanceof JsonPrimitive)) {
                                                break parsed;
                                            }

                                            JsonPrimitive devicePrimitive = (JsonPrimitive)deviceRaw;
                                            // A JsonNull primitive is treated as an absent value.
                                            String deviceId = devicePrimitive instanceof JsonNull ? null : devicePrimitive.getContent();
                                            if (deviceId == null || StringsKt.isBlank(deviceId)) {
                                                break parsed;
                                            }

                                            Object reasonRaw = eventJson.get("reason_code");
                                            if (!(reasonRaw instanceof JsonPrimitive)) {
                                                break parsed;
                                            }

                                            JsonPrimitive reasonPrimitive = (JsonPrimitive)reasonRaw;
                                            String reasonCode = reasonPrimitive instanceof JsonNull ? null : reasonPrimitive.getContent();
                                            if (reasonCode == null) {
                                                break parsed;
                                            }

                                            // The reasons' enum (OrderStateValue, matched by its
                                            // code) is not in the tree: the code is kept as it came.
                                            String reason = reasonCode;

                                            Object revisionRaw = eventJson.get("revision");
                                            if (!(revisionRaw instanceof JsonPrimitive)) {
                                                break parsed;
                                            }

                                            Long revision = null;
                                            try {
                                                // A revision that fails to parse is treated as
                                                // missing and is not propagated.
                                                revision = JsonElementKt.getLongOrNull((JsonPrimitive)revisionRaw);
                                            } catch (SerializationException ignored) {
                                            }

                                            if (revision == null || revision.longValue() <= 0L) {
                                                break parsed;
                                            }

                                            KioskIdentity identity = new KioskIdentity(kioskId.intValue(), companyId.intValue());
                                            event = new DeactivationEvent(identity, deviceId, reason, revision.longValue());
                                        }

                                        // An invalid event is reported and the realtime state
                                        // refreshed, rather than the event being dropped silently.
                                        if (event == null) {
                                            tasks.connectionHolder.reportError(new IllegalArgumentException("KIOSK_DEACTIVATION_EVENT_INVALID"));
                                            tasks.realtime.refresh();
                                        } else {
                                            CoroutineScope scope = tasks.scope;
                                            // UNDISPATCHED starts the coroutine on the current
                                            // thread and runs it there until its first suspension.
                                            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.UNDISPATCHED, new DeactivationBlock(tasks, event, null, 23));
                                        }
                                    }
                                    return Unit.INSTANCE;
   }
}
