/*
 * Library callbacks, split off ActionLambda (R8 had merged them there; kinds kept). They run
 * on obfuscated library types only (no app vocabulary): 0 and 13 notify an owner, 1 filters by
 * type, 5 re-runs a request without its first field, 6 delivers once, 8 updates an owner's
 * state and tells its listener.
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
public final class LibraryActionLambda implements Function1 {
   public final int kind;
   public final Object payload;

   public LibraryActionLambda(int kind, Object payload) {
          this.kind = kind;
          this.payload = payload;
   }

   /**
    * The third argument is ignored, so this builds the same object as the two-argument
    * constructor.
    */
   public LibraryActionLambda(int kind, Object payload, Object unused) {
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
                             case 0:
                                    ((nc4)this.payload).c();
                                    candidate = unit;
                                    break done;
                             case 1:
                                    // Only vi1 values are put to the predicate. Every other value
                                    // passes as true.
                                    candidate = value instanceof vi1 ? ((Boolean)((fi1)this.payload).b(value)).booleanValue() : true;
                                    break done;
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
                             case 8: {
                                    r72 owner = (r72)this.payload;
                                    fh7 state = (fh7)value;
                                    // The owner is updated before the listener runs, so the
                                    // listener sees the new state.
                                    owner.g(state);
                                    Function1 listener = owner.i;
                                    if (listener != null) {
                                       listener.invoke(state);
                                    }

                                    candidate = unit;
                                    break done;
                             }
                             case 13:
                                    ((lg1)this.payload).c();
                                    candidate = unit;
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
