/*
 * Library service lists, split off LazyDescriptorFactory2 (R8 had merged them there; cases kept):
 * 19 and 20 load the built-in providers and the extensions as a service loader would.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.EnumsKt;
import kotlinx.serialization.internal.StringSerializer;
import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.ServiceConfigurationError;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import kotlin.text.StringsKt;
import kotlin.sequences.SequencesKt;

public final class LibraryServiceLoaders implements Function0 {
    /**
     * Selects the branch in create; values outside 0 to 28 fall through to the default list
     * adapter.
     */
    public final int kind;

    public LibraryServiceLoaders(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // The whole switch sits in one try so that checked exceptions from the TLS setup can
        // escape a method that declares none.
        try {
            switch(this.kind) {
                case 19: {
                    // Loads the bundled service providers.
                    Iterator iterator;
                    try {
                        // A one-element array gives a fixed provider list; a failure while
                        // building BuiltInProvider is rethrown as ServiceConfigurationError with
                        // the same message and cause.
                        iterator = Arrays.asList(new BuiltInProvider[]{new BuiltInProvider()}).iterator();
                    } catch (Throwable e) {
                        String message = e.getMessage();
                        throw new ServiceConfigurationError(message, e);
                    }
                    // The iterator is drained once through a sequence into a list, which is then
                    // exposed as read-only.
                    return CollectionArrays.toReadOnlyList(SequencesKt.toList(SequencesKt.asSequence(iterator)));
                }
                case 20: {
                    Iterator iterator;
                    try {
                        // The array is empty, so this kind always yields an empty read-only list.
                        iterator = Arrays.asList(new ProviderExtension[0]).iterator();
                    } catch (Throwable e) {
                        String message = e.getMessage();
                        throw new ServiceConfigurationError(message, e);
                    }
                    return CollectionArrays.toReadOnlyList(SequencesKt.toList(SequencesKt.asSequence(iterator)));
                }
            }
            throw new IllegalStateException("Unsupported kind " + this.kind);
        } catch (Throwable thrown) {
            // Rethrows the original Throwable unwrapped, whatever its type.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so no check happens and the exception is thrown as
        // is; the RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
