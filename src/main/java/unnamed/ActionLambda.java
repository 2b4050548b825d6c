package unnamed;

import kotlinx.coroutines.JobKt;

import android.graphics.DashPathEffect;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CancellationException;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.xml.sax.InputSource;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Each instance runs one behaviour, chosen by kind. The type of payload and of the argument to b
 * depend on kind, and the code casts them without checking.
 */
public final class ActionLambda implements Function1 {
   public final int kind;
   public final Object payload;

   public ActionLambda(int kind, Object payload) {
          this.kind = kind;
          this.payload = payload;
   }

   /**
    * The third argument is ignored, so this builds the same object as the two-argument
    * constructor.
    */
   public ActionLambda(int kind, Object payload, Object unused) {
          this.kind = kind;
          this.payload = payload;
   }

   @Override
   public final Object invoke(Object value) {
         Object candidate;
         // Every throwable, including checked ones from the XML parser, is rethrown unchanged
         // through sneakyThrow.
         try {
                  done: {
                      Unit unit = Unit.INSTANCE;
                      switch (this.kind) {
                             case 0:
                                    ((nc4)this.payload).c();
                                    candidate = unit;
                                    break done;
                             case 1:
                                    // Only vi1 values are put to the predicate. Every other value
                                    // passes as true.
                                    candidate = value instanceof vi1 ? ((Boolean)((fi1)this.payload).b(value)).booleanValue() : true;
                                    break done;
                             case 2: {
                                    // The marker is chosen by reference identity with payload, not
                                    // equals. Both markers are three characters wide, so the lines
                                    // stay aligned.
                                    candidate = this.payload == value ? " > " : "   ";
                                    String content;
                                    if (value instanceof et0) {
                                        // The text's length is passed here rather than the text
                                        // itself.
                                        content = s20.h(((et0)value).a.S.length(), ((et0)value).b, "CommitTextCommand(text.length=", ", newCursorPosition=", ")");
                                    } else if (value instanceof pg6) {
                                        content = s20.h(((pg6)value).a.S.length(), ((pg6)value).b, "SetComposingTextCommand(text.length=", ", newCursorPosition=", ")");
                                    } else if (value instanceof og6) {
                                        content = ((og6)value).toString();
                                    } else if (value instanceof td1) {
                                        content = ((td1)value).toString();
                                    } else if (value instanceof ud1) {
                                        content = ((ud1)value).toString();
                                    } else if (value instanceof qg6) {
                                        content = ((qg6)value).toString();
                                    } else if (value instanceof rv1) {
                                        content = "FinishComposingTextCommand()";
                                    } else if (value instanceof sd1) {
                                        content = "DeleteAllCommand()";
                                    } else {
                                        // A value that matches none of the listed types must still
                                        // be an am1, or the cast throws. A class with no name,
                                        // such as an anonymous one, gets a placeholder.
                                        String name = f36.a(((am1)value).getClass()).d();
                                        String className = name == null ? "{anonymous EditCommand}" : name;
                                        content = "Unknown EditCommand: " + className;
                                    }

                                    candidate = (String)candidate + content;
                                    break done;
                             }
                             case 3: {
                                    hb5 owner = (la5)this.payload;
                                    InputStream input = (InputStream)value;
                                    td5 serializer = owner.b();
                                    BufferedReader reader = new BufferedReader(new InputStreamReader(input, nm0.a), 8192);
                                    Map map = (Map)serializer.a_2.d(reader, new so1().b);
                                    // A null map, or a body that is missing or not a string, makes
                                    // the result null. Every other field is optional and falls
                                    // back to a default or to null.
                                    if (map != null) {
                                            Object bodyRaw = map.get("body");
                                            String body = bodyRaw instanceof String ? (String)bodyRaw : null;
                                            if (body != null) {
                                                Object levelRaw = map.get("level");
                                                String levelName = levelRaw instanceof String ? (String)levelRaw : null;
                                                if (levelName == null) {
                                                    levelName = "info";
                                                }

                                                // Lowercasing with Locale.ROOT keeps the match the
                                                // same on every device locale. Under a Turkish
                                                // locale, for example, "INFO" would otherwise
                                                // lowercase with a dotless i.
                                                String normalized = ar6.M0(levelName).toString().toLowerCase(Locale.ROOT);
                                                yb5 severity = null;
                                                Iterator levels = yb5.W.iterator();

                                                while (levels.hasNext()) {
                                                    yb5 level = (yb5)levels.next();
                                                    if (level.S.equals(normalized)) {
                                                        severity = level;
                                                        break;
                                                    }
                                                }

                                                // A level name that matches no known level is logged
                                                // as INFO rather than rejected.
                                                if (severity == null) {
                                                    severity = yb5.INFO;
                                                }

                                                Object attributesRaw = map.get("attributes");
                                                Map attributes = attributesRaw instanceof Map ? (Map)attributesRaw : null;
                                                if (attributes == null) {
                                                    attributes = sn1.R;
                                                }

                                                Object timeRaw = map.get("timeUnixNano");
                                                String time = timeRaw instanceof String ? (String)timeRaw : null;
                                                if (time == null) {
                                                   // Keeps generated timestamps strictly increasing across calls
                                                   long now = System.currentTimeMillis() * 1000000L;
                                                   long prev;
                                                   long nextNs;
                                                   // If another thread changes the counter between get
                                                   // and compareAndSet, the loop retries. With a clock
                                                   // at 1000 ms, now is 1_000_000_000 ns. If the last
                                                   // value was already 1_000_000_000, the next is
                                                   // 1_000_000_001.
                                                   do {
                                                      prev = xb5.n.get();
                                                      nextNs = now > prev ? now : prev + 1L;
                                                   } while (!xb5.n.compareAndSet(prev, nextNs));

                                                   time = String.valueOf(nextNs);
                                                }

                                                Object observedRaw = map.get("observedTimeUnixNano");
                                                String observedTime = observedRaw instanceof String ? (String)observedRaw : null;
                                                // The observed time falls back to the event time,
                                                // including a time generated just above.
                                                if (observedTime == null) {
                                                    observedTime = time;
                                                }

                                                Object flagsRaw = map.get("featureFlagKeys");
                                                List featureFlagKeys = flagsRaw instanceof List ? (List)flagsRaw : null;
                                                if (featureFlagKeys == null) {
                                                    featureFlagKeys = rn1.R;
                                                }

                                                Object traceFlagsRaw = map.get("traceFlags");
                                                // Any Number is accepted and truncated by intValue,
                                                // so 1.9 becomes 1. A non-number becomes null.
                                                Integer traceFlags = traceFlagsRaw instanceof Number ? Integer.valueOf(((Number)traceFlagsRaw).intValue()) : null;
                                                // Identifiers that are missing or not strings stay
                                                // null; they get no default.
                                                String traceId = (String)(map.get("traceId") instanceof String ? (String)map.get("traceId") : null);
                                                String spanId = (String)(map.get("spanId") instanceof String ? (String)map.get("spanId") : null);
                                                String distinctId = (String)(map.get("distinctId") instanceof String ? (String)map.get("distinctId") : null);
                                                String sessionId = (String)(map.get("sessionId") instanceof String ? (String)map.get("sessionId") : null);
                                                String screenName = (String)(map.get("screenName") instanceof String ? (String)map.get("screenName") : null);
                                                String appState = (String)(map.get("appState") instanceof String ? (String)map.get("appState") : null);
                                                candidate = new xb5(body, severity, attributes, traceId, spanId, traceFlags, distinctId, sessionId, screenName, featureFlagKeys, appState, time, observedTime);
                                                break done;
                                            }
                                    }

                                    candidate = null;
                                    break done;
                             }
                             case 4: {
                                    mn4 vector = (mn4)this.payload;
                                    Object[] items = vector.R;
                                    int size = vector.T;

                                    // Only the first T slots of the backing array are live. Slots
                                    // past T are never visited.
                                    for(int index = 0; index < size; ++index) {
                                       ((of4)items[index]).d();
                                    }

                                    candidate = unit;
                                    break done;
                             }
                             case 5: {
                                    ec7 request = (ec7)value;
                                    // The request is rebuilt with its first field cleared and the
                                    // other four copied, then the call's result is unwrapped.
                                    candidate = ((uz1)this.payload).a(new ec7(null, request.b, request.c, request.d, request.e)).getValue();
                                    break done;
                             }
                             case 6: {
                                    hf6 sink = (iw)this.payload;
                                    // The flag is shared, not per instance. Only the call that
                                    // flips it from false to true delivers to the sink, and every
                                    // later call does nothing.
                                    if (t62.b.compareAndSet(false, true)) {
                                       sink.j(unit);
                                    }

                                    candidate = unit;
                                    break done;
                             }
                             case 7: {
                                    gj1 scope = (gj1)value;
                                    h60 canvas = scope.j0().G();
                                    Function2 block = ((f72)this.payload).U;
                                    // If no block is set, nothing is drawn, and the call still
                                    // returns unit.
                                    if (block != null) {
                                       block.o(canvas, (c72)scope.j0().T);
                                    }

                                    candidate = unit;
                                    break done;
                             }
                             case 8: {
                                    r72 owner = (r72)this.payload;
                                    fh7 state = (fh7)value;
                                    // The owner is updated before the listener runs, so the
                                    // listener sees the new state.
                                    owner.g(state);
                                    Function1 listener = owner.i;
                                    if (listener != null) {
                                       listener.b(state);
                                    }

                                    candidate = unit;
                                    break done;
                             }
                             case 9: {
                                    ic2 client = (ic2)this.payload;
                                    Throwable cause = (Throwable)value;
                                    // A kc2 client is shared by count. Only the release that
                                    // brings the count to zero or below goes on to close or cancel
                                    // it. Other ic2 clients always go on.
                                    if (client instanceof kc2 && kc2.V.decrementAndGet((kc2)client) > 0) {
                                       candidate = unit;
                                       break done;
                                    }

                                    // Normal completion closes the client. A failure instead
                                    // cancels it with a CancellationException, wrapping the cause
                                    // when it is not already one.
                                    if (cause == null) {
                                       client.close();
                                    } else {
                                       CancellationException cancellation = cause instanceof CancellationException ? (CancellationException)cause : null;
                                       if (cancellation == null) {
                                          cancellation = sm3.a("Client scope is canceled", cause);
                                       }

                                       h9.n(client, cancellation);
                                    }

                                    candidate = unit;
                                    break done;
                             }
                             case 10: {
                                    sc2 plugin = (sc2)this.payload;
                                    cc2 client = (cc2)value;
                                    // The installed-plugin registry is fetched, or created on
                                    // first use. A plugin with no config registered under its key
                                    // fails here with NullPointerException.
                                    fz0 installed = (fz0)client.Y.a(tc2.a, new w12(23));
                                    Object config = Objects.requireNonNull(client.a0.b.get(plugin.getKey()));
                                    Object prepared = plugin.j((Function1)config);
                                    // The order matters: the config is prepared, then installed on
                                    // the client, then recorded under the plugin key.
                                    plugin.e(prepared, client);
                                    installed.e(plugin.getKey(), prepared);
                                    candidate = unit;
                                    break done;
                             }
                             case 11:
                                    // Only a failure triggers this. Normal completion (a null
                                    // throwable) does nothing.
                                    if ((Throwable)value != null) {
                                       ((cc2)this.payload).Z.C(bm7.g);
                                    }

                                    candidate = unit;
                                    break done;
                             case 12: {
                                    ap2 job = (ct6)this.payload;
                                    Throwable cause = (Throwable)value;
                                    yb4 logger = wd2.a;
                                    // The request job is cancelled in both outcomes. Only a
                                    // failure passes its cause on.
                                    if (cause != null) {
                                       logger.h("Cancelling request because engine Job failed with error: " + cause);
                                       JobKt.cancel(job, "Engine failed", cause);
                                    } else {
                                       logger.h("Cancelling request because engine Job completed");
                                       job.y0();
                                    }

                                    candidate = unit;
                                    break done;
                             }
                             case 13:
                                    ((lg1)this.payload).c();
                                    candidate = unit;
                                    break done;
                             case 14: {
                                    ae1 density = (ae1)this.payload;
                                    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();

                                    // Namespace awareness lets prefixed attribute names resolve by
                                    // their namespace.
                                    factory.setNamespaceAware(true);
                                    // Vector documents need no entities, so none are expanded or fetched
                                    factory.setExpandEntityReferences(false);
                                    DocumentBuilder builder = factory.newDocumentBuilder();
                                    // Any external entity reference resolves to an input with no
                                    // content, so the parser never reads a file or the network for
                                    // it.
                                    builder.setEntityResolver((publicId, systemId) -> new InputSource(new StringReader("")));
                                    ByteArrayInputStream stream = new ByteArrayInputStream((byte[])value);
                                    Element root = builder.parse(new InputSource(stream)).getDocumentElement();
                                        rm1 element = new rm1(root);
                                        zh fillStack = new zh(1);
                                        float width = wn2.A(oo2.e(element, "width"), density);
                                        float height = wn2.A(oo2.e(element, "height"), density);
                                        String rawVW = oo2.e(element, "viewportWidth");
                                        // A missing viewport size becomes 0. A malformed number
                                        // throws NumberFormatException and fails the whole parse.
                                        float vw = rawVW != null ? Float.parseFloat(rawVW) : 0.0F;
                                        String rawVH = oo2.e(element, "viewportHeight");
                                        float vh = rawVH != null ? Float.parseFloat(rawVH) : 0.0F;
                                        String attr = oo2.e(element, "autoMirrored");
                                    boolean autoMirrored = Intrinsics.areEqual(attr, "true");
                                        zh2 builderVector = new zh2((String)null, width, height, vw, vh, 0L, 0, autoMirrored, 97);
                                        // Child elements are added to the builder before e()
                                        // builds the vector.
                                        oo2.C(element, builderVector, fillStack);
                                        ai2 vector = builderVector.e();
                                        candidate = new mg2(vector);
                                        break done;
                             }
                             case 15: {
                                    cl2 owner = (cl2)this.payload;
                                    bt4 node = (bt4)value;
                                    s16 it = node.b;
                                    // The connection is cleared after closing, so a second call
                                    // for the same node does not close it again.
                                    if (it != null) {
                                       it.closeConnection();
                                       node.b = null;
                                    }

                                    mn4 list = owner.d;
                                    Object[] items = list.R;
                                    int size = list.T;
                                    int index = 0;

                                    while (true) {
                                       if (index >= size) {
                                          index = -1;
                                          break;
                                       }

                                       // Only the first entry equal to the node is removed. If the
                                       // node is absent, the list is left unchanged.
                                       if (Intrinsics.areEqual((sl7)items[index], node)) {
                                          break;
                                       }

                                       ++index;
                                    }

                                    if (index >= 0) {
                                       list.l(index);
                                    }

                                    // This also runs when the node was absent and the list was
                                    // already empty.
                                    if (list.T == 0) {
                                          owner.b.c();
                                       }
                                       candidate = unit;
                                       break done;
                             }
                             case 16: {
                                    ApiException exception = (ApiException)this.payload;
                                    ErrorCopier report = (ErrorCopier)value;
                                    String message = exception.message;
                                    String error = report.error;
                                    // An error already on the report wins. Otherwise the message
                                    // is used, or the numeric code when there is no message. For
                                    // example, code 409 with no message gives "confirm_refused:
                                    // 409".
                                    String msg = error == null ? "confirm_refused: " + String.valueOf(message == null ? (Object)Integer.valueOf(exception.code) : (Object)message) : error;
                                    candidate = ErrorCopier.copy(
                                            report, 0, 0, 0, null, null, null, message, null, msg, 1407);
                                    break done;
                             }
                             case 17:
                              // The counter never decreases. With a counter of 3 and a payload of
                              // 5 the result is 5; with a counter of 7 it stays 7.
                              candidate = ErrorCopier.copy((ErrorCopier)value, 0, Math.max(((ErrorCopier)value).counter, ((Integer)this.payload).intValue()), 0, null, null, null, null, null, null, 2045);
                              break done;
                             case 18: {
                                    PinFailureReport report = (PinFailureReport)value;
                                    // The policy is logged before tracking. The verdict is
                                    // lowercased with Locale.ROOT, and the chain pins are joined
                                    // with commas.
                                    PageFetcher.logPolicy(report);
                                    ((KioskSession)this.payload).analytics.track("kiosk_tls_pin_mismatch", pe4.S(new d15[]{new d15("host", report.host), new d15("verdict", report.verdict.name().toLowerCase(Locale.ROOT)), new d15("policy_version", report.policyVersion), new d15("chain_pins", ur0.G0(report.chainPins, ",", null, null, null, 62))}));
                                    candidate = unit;
                                    break done;
                             }
                             case 19: {
                                    // An unknown id yields null rather than false.
                                    ToggleEntry entry = (ToggleEntry)((Map)this.payload).get((Integer)value);
                                    candidate = entry != null ? Boolean.valueOf(entry.enabled) : null;
                                    break done;
                             }
                             case 20:
                                    candidate = KioskCounterOrderReceipt.copy((KioskCounterOrderReceipt)value, null, null, null, (KioskFiscalReceipt)this.payload, 917503);
                                    break done;
                             case 22:
                                    candidate = ((TaskManager)this.payload).view;
                                    break done;
                             case 23: {
                                    gj1 scope = (gj1)value;
                                    float strokeWidth = scope.e0(2.0F);
                                    long color = as0.b(0.6F, ((kd4)this.payload).R);
                                    // Insetting by half the stroke keeps the stroke inside the
                                    // bounds. If e0(2) gives 4, a 100 by 60 area draws at (2, 2)
                                    // with a size of 96 by 56.
                                    float inset = strokeWidth / 2.0F;
                                    // Offsets, sizes and radii are two floats packed into one long
                                    long topLeft = (long)Float.floatToRawIntBits(inset) << 32 | Float.floatToRawIntBits(inset) & 0xffffffffL;
                                    scope.d();
                                    float width = Float.intBitsToFloat((int)(scope.d() >> 32)) - strokeWidth;
                                    float height = Float.intBitsToFloat((int)(scope.d() & 0xffffffffL)) - strokeWidth;
                                    long widthBits = Float.floatToRawIntBits(width);
                                    int heightBits = Float.floatToRawIntBits(height);
                                    float radius = scope.e0(23.0F);
                                    long cornerRadius = (long)Float.floatToRawIntBits(radius) << 32 | Float.floatToRawIntBits(radius) & 0xffffffffL;
                                    // The dash pattern is 9 on, then 7 off, both scaled by e0.
                                    float[] intervals = {scope.e0(9.0F), scope.e0(7.0F)};
                                    DashPathEffect effect = new DashPathEffect(intervals, 0.0F);
                                    vb pathEffect = new vb(effect);
                                    // Height bits are masked to 32 bits so that a negative float's
                                    // sign does not spill into the width in the high word.
                                    gj1.w0(scope, color, topLeft, heightBits & 0xffffffffL | widthBits << 32, cornerRadius,
                                            new ir6(strokeWidth, 0.0F, 0, 0, pathEffect, 14), 224);
                                    candidate = unit;
                                    break done;
                             }
                             case 24: {
                                    float scale = ((ux4)this.payload).a;
                                    ((q66)value).p(scale);
                                    ((q66)value).s(scale);
                                    ((q66)value).n(12.2F);
                                    candidate = unit;
                                    break done;
                             }
                             case 25:
                                    candidate = ((ViewHost)this.payload).view;
                                    break done;
                             case 26: {
                                    KioskRuntimeManager kioskRuntimeManager = (KioskRuntimeManager)this.payload;
                                    // Resuming needs all three conditions: not stopped, active,
                                    // and a session present.
                                    if (!kioskRuntimeManager.stopped && kioskRuntimeManager.active && kioskRuntimeManager.session != null) {
                                       kioskRuntimeManager.resume();
                                    }

                                    candidate = unit;
                                    break done;
                             }
                             case 27:
                                    ((ScreensaverController)this.payload).reset();
                                    candidate = unit;
                                    break done;
                             case 28:
                                    // The result is true only for ids not in the set.
                                    candidate = !((Set)this.payload).contains((Integer)value);
                                    break done;
                             default:
                                    // Kinds are compared by reference.
                                    candidate = ((UpsaleOffer)value).kind == (UpsaleKind)this.payload;
                                    break done;
                      }
                  }
         } catch (Throwable thrown) {
                  throw sneakyThrow(thrown);
         }

         return candidate;
       }

   // Rethrows checked exceptions (such as from the XML parser) without declaring them
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
         // The cast to T is erased, so any throwable is thrown without being declared. This method
         // never returns; its return type only lets callers write "throw".
         throw (T)thrown;
   }

}
