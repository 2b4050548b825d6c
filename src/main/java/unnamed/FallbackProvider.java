/*
 * Wraps another Clock2 and adapts its value according to kind: kind 0 returns the source's list,
 * falling back to EmptyItems when SSLPeerUnverifiedException escapes, and any other kind converts
 * a Number to a Float.
 */
package unnamed;

import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

public final class FallbackProvider implements Clock2 {
    public final int kind;
    public final Clock2 source;

    public FallbackProvider(int i, Clock2 clock2) {
        this.kind = i;
        this.source = clock2;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                try {
                    if (false) {
                        throw (SSLPeerUnverifiedException) null;
                    }
                    return (List) this.source.get();
                } catch (SSLPeerUnverifiedException unused) {
                    return EmptyItems.INSTANCE;
                }
            default:
                // A source value that is not a Number fails the cast; a value of 3 becomes 3.0f.
                return Float.valueOf(((Number) this.source.get()).floatValue());
        }
    }
}
