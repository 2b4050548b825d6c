/*
 * Wraps one inner Extractor chosen at construction and forwards init, seek, sniff and read to it.
 * The two-argument constructor builds a dj6 for "image/png" when type is 1 and for "image/bmp"
 * otherwise; the one-argument constructor sets type 2 and builds either a dj6 for "image/jpeg" or
 * an ip2. For types 0 and 1 calls go through a dj6 cast and release does nothing; for any other
 * type calls go through the interface and release is forwarded.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;

public final class ImageExtractor implements Extractor {
    public final int type;
    public final Extractor delegate;

    /**
     * Any type other than 1, including 0, gets the "image/bmp" reader.
     */
    public ImageExtractor(int type, byte marker) {
        this.type = type;
        switch (type) {
            case 1:
                this.delegate = new dj6("image/png", 35152, 2);
                return;
            default:
                this.delegate = new dj6("image/bmp", 16973, 2);
                return;
        }
    }

    @Override
    public void init(ys1 output) {
        switch (this.type) {
            case 0:
                ((dj6) this.delegate).init(output);
                return;
            case 1:
                ((dj6) this.delegate).init(output);
                return;
            default:
                this.delegate.init(output);
                return;
        }
    }

    @Override
    public void seek(long position, long time) {
        switch (this.type) {
            case 0:
                ((dj6) this.delegate).seek(position, time);
                return;
            case 1:
                ((dj6) this.delegate).seek(position, time);
                return;
            default:
                this.delegate.seek(position, time);
                return;
        }
    }

    private void noOpRelease() {
    }

    /**
     * Types 0 and 1 return without touching the delegate; only other types, such as 2 from the
     * one-argument constructor, release it.
     */
    @Override
    public void release() {
        switch (this.type) {
            case 0:
            case 1:
                break;
            default:
                this.delegate.release();
                break;
        }
    }

    @Override
    public boolean sniff(xs1 input) throws EOFException {
        switch (this.type) {
            case 0:
                return ((dj6) this.delegate).sniff(input);
            case 1:
                return ((dj6) this.delegate).sniff(input);
            default:
                return this.delegate.sniff(input);
        }
    }

    @Override
    public int read(xs1 input, ew1 holder) throws IOException {
        switch (this.type) {
            case 0:
                return ((dj6) this.delegate).read(input, holder);
            case 1:
                return ((dj6) this.delegate).read(input, holder);
            default:
                return this.delegate.read(input, holder);
        }
    }

    /**
     * Bit 0 of i picks the inner reader: 1 or 3 gives the jpeg dj6, 0 or 2 gives an ip2. type is
     * fixed at 2, so every call here uses the interface path.
     */
    public ImageExtractor(int i) {
        this.type = 2;
        if ((i & 1) != 0) {
            this.delegate = new dj6("image/jpeg", 65496, 2);
        } else {
            this.delegate = new ip2();
        }
    }

    private void noOpCleanup() {
    }
}
