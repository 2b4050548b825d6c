/*
 * ktor's client callbacks, split off ActionLambda (R8 had merged them there; kinds kept):
 * 9 releases a shared client when its scope ends, 10 installs a plugin, 11 fails the client's
 * job, 12 cancels a request with its engine's job.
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
public final class KtorClientCallbacks implements Function1 {
   public final int kind;
   public final Object payload;

   public KtorClientCallbacks(int kind, Object payload) {
          this.kind = kind;
          this.payload = payload;
   }

   /**
    * The third argument is ignored, so this builds the same object as the two-argument
    * constructor.
    */
   public KtorClientCallbacks(int kind, Object payload, Object unused) {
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
