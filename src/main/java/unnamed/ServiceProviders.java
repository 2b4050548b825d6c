/*
 * Builds, once at class initialization, an immutable list holding a single LoadedProvider used as
 * a FailureCallback.
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceConfigurationError;

public abstract class ServiceProviders {

    public static final List providers;

    static {
        Iterator iterator;
        try {
            // Any failure while constructing the provider is rethrown as
            // ServiceConfigurationError, which is an Error, so class initialization fails and
            // providers is never set.
            iterator = Arrays.asList(new FailureCallback[]{new LoadedProvider()}).iterator();
        } catch (Throwable exception) {
            throw new ServiceConfigurationError(exception.getMessage(), exception);
        }
        providers = ProviderUtils.toImmutable(ProviderUtils.toList(iterator));
    }
}
