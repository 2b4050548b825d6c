/*
 * Library lazy values, split off ServiceFactory (R8 had merged them there; ids kept, with the
 * constructor that picks 24). They build or read obfuscated library objects only: a start time,
 * a module registry, a coroutine scope, path measuring, the Java version, the JSON media type,
 * PostHog's replay executor (24) and other singletons.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import android.graphics.PathMeasure;

import java.lang.annotation.Annotation;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.text.StringsKt;

public final class LibraryServiceFactory implements Function0 {
    public final int id;

    /**
     * The sc6 argument is ignored, and this constructor always selects case 24.
     */
    public LibraryServiceFactory(sc6 integration) {
        this.id = 24;
    }

    public LibraryServiceFactory(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke() {
        // Any id outside 0 to 28 falls to the default branch.
        switch (this.id) {
            case 0:
                return u02.d(sw8.a(FrameUtils.START_TIME_MILLIS));
            case 1:
                return new kr7();
            case 2:
                it4 factory = new it4(19);
                u01 builder = new u01(1);
                // Binds a jr7 class key to the it4 factory before the builder produces the final
                // value.
                builder.b(Reflection.getOrCreateKotlinClass(jr7.class), factory);
                return builder.c();
            case 3:
                m90 scope = sc4.c(o42.X);
                // The scope from sc4.c is passed through sc4.i before it is returned.
                sc4.i(scope, null);
                return scope;
            case 4:
                return ga0.a;
            case 5:
                return k59.a;
            case 6:
                return new it5(new ht5());
            case 7:
                return new va0(new it5(new ht5()));
            case 10:
                return new xx5();
            case 12:
                return new te(new PathMeasure());
            case 18:
                // Cases 18 and 20 only read a static field, which forces that class to initialise,
                // and then return null. Case 19 does the same but returns bp1.Z.
                qc1 instance = x46.a;
                return null;
            case 19:
                pq1 dispatcher = tv1.a;
                return bp1.Z;
            case 20:
                ga8 holder = h66.a;
                return null;
            case 21:
                String property = System.getProperty("java.version");
                // Calling getClass throws if the java.version property is missing.
                property.getClass();
                m66 version = m66.c;
                try {
                    // Splits on '-' or '_'. For example, "1.8.0_292" gives m66("1.8.0", 292) and
                    // "17.0.2" gives m66("17.0.2", -1). "21-ea" fails parseInt and falls back to
                    // m66.c.
                    List<String> parts = StringsKt.Y0(property, new char[]{'-', '_'});
                    if (parts.size() == 2) {
                        version = new m66(parts.get(0), Integer.parseInt(parts.get(1)));
                    } else {
                        version = new m66(property, -1);
                    }
                    return version;
                } catch (Throwable e) {
                    return version;
                }
            case 22:
                try {
                    kc7 companion = ud5.c;
                    // Any Throwable from va3.s produces null instead of propagating.
                    return va3.s("application/json; charset=utf-8");
                } catch (Throwable e) {
                    return null;
                }
            case 23:
                AtomicBoolean active = sc6.D0;
                return Boolean.TRUE;
            case 24:
                // Each invoke creates a new single-thread scheduled executor, with threads
                // supplied by sd0.
                return Executors.newSingleThreadScheduledExecutor(new sd0("PostHogReplayThread"));
            default:
                throw new IllegalStateException("Unknown id " + this.id);
        }
    }
}
