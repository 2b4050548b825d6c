/*
 * PostHog's log record reader, split off ActionLambda (R8 had merged it there; kind kept):
 * 3 reads a stored log record (body, level, attributes, times, trace and session ids).
 */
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
public final class PostHogLogRecordParser implements Function1 {
   public final int kind;
   public final Object payload;

   public PostHogLogRecordParser(int kind, Object payload) {
          this.kind = kind;
          this.payload = payload;
   }

   /**
    * The third argument is ignored, so this builds the same object as the two-argument
    * constructor.
    */
   public PostHogLogRecordParser(int kind, Object payload, Object unused) {
          this.kind = kind;
          this.payload = payload;
   }

   @Override
   public final Object invoke(Object value) {
         Object candidate = null;
         // Every throwable, including checked ones from the XML parser, is rethrown unchanged
         // through sneakyThrow.
         try {
                  done: {
                      Unit unit = Unit.INSTANCE;
                      switch (this.kind) {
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
