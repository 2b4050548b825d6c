/*
 * Wraps another Clock2 and adapts its value according to kind: kind 0 returns the source's list,
 * falling back to EmptyItems when SSLPeerUnverifiedException escapes, and any other kind converts
 * a Number to a Float.
 */
package unnamed;

import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;
import kotlin.jvm.functions.Function0;

public final class FallbackProvider implements Function0 {
    public final int kind;
    public final Function0 source;

    public FallbackProvider(int i, Function0 clock2) {
        this.kind = i;
        this.source = clock2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                try {
                    if (false) {
                        throw (SSLPeerUnverifiedException) null;
                    }
                    return (List) this.source.invoke();
                } catch (SSLPeerUnverifiedException unused) {
                    return EmptyItems.INSTANCE;
                }
            default:
                // A source value that is not a Number fails the cast; a value of 3 becomes 3.0f.
                return Float.valueOf(((Number) this.source.invoke()).floatValue());
        }
    }
}
