/*
 * Supplier that adapts its delegate's result by kind. Kind 0 returns the delegate's List, or an
 * empty list when the delegate throws SSLPeerUnverifiedException. Every other kind converts the
 * delegate's Number to a boxed Float.
 */
package unnamed;

import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;
import kotlin.jvm.functions.Function0;
import kotlin.collections.EmptyList;

public final class SwitchingSupplier implements Function0 {
    public final int kind;
    public final Function0 delegate;

    public SwitchingSupplier(int kind, Function0 delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                List list;
                try {
                    // Keeps the catch legal: invoke() may throw this checked exception without declaring it
                    if (false) {
                        throw (SSLPeerUnverifiedException) null;
                    }
                    list = (List) this.delegate.invoke();
                } catch (SSLPeerUnverifiedException e) {
                    // Only this exception is caught; any other propagates.
                    list = EmptyList.INSTANCE;
                }
                return list;
            default:
                // Example: a delegate returning Integer 3 yields Float 3.0; a non-Number result
                // throws ClassCastException.
                return Float.valueOf(((Number) this.delegate.invoke()).floatValue());
        }
    }
}
