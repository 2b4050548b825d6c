/*
 * Bundles two character sequences, a limit and two releasable parts. Closing it releases the
 * decoder first, then the resource handle.
 */
package unnamed;

import java.io.Closeable;

public final class PairedCloseable implements Closeable {

    public final CharSequence input;
    public final int limit;
    public final CharSequence source;
    public final ResourceHandle resource;
    public final StreamDecoder decoder;

    public PairedCloseable(CharSequence input, int limit, CharSequence source, ResourceHandle resource, StreamDecoder decoder) {
        // input, source and decoder are rejected when null through getClass(); resource is stored
        // as given.
        input.getClass();
        source.getClass();
        decoder.getClass();
        this.input = input;
        this.limit = limit;
        this.source = source;
        this.resource = resource;
        this.decoder = decoder;
    }

    @Override
    public final void close() {
        // If decoder.release() throws, resource.release() is not reached.
        decoder.release();
        resource.release();
    }
}
