package unnamed;

/**
 * Wraps a byte array as a BytesSource, storing the reference it is given.
 */
public final class ByteArrayHolder implements BytesSource {
    public final byte[] bytes;

    public ByteArrayHolder(byte[] bytes) {
        this.bytes = bytes;
    }
}
