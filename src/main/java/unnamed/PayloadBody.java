/*
 * Adapts a b90 to oe7: its length is whatever b90.d() reports, it declares no content type, and
 * writing hands the whole value to the sink.
 */
package unnamed;

public final class PayloadBody extends oe7 {
    public final b90 body;

    public PayloadBody(b90 body) {
        this.body = body;
    }

    // Content length: the size of the body.
    @Override
    public final long a() {
        return this.body.d();
    }

    // No content type.
    @Override
    public final ud5 b() {
        return null;
    }

    // Writes the body to the sink.
    @Override
    public final void d(x40 sink) {
        sink.T(this.body);
    }
}
