/*
 * Content whose string is encoded once into bytes at construction; size reports the byte count,
 * and write emits each byte as 8 bits in array order.
 */
package unnamed;

public final class ByteStringContent extends ContentBase {
    public final byte[] bytes;

    public ByteStringContent(String body) {
        super(ContentType.DEFAULT, body);
        this.bytes = StringMatchers.encode(body);
    }

    @Override
    public final int size() {
        return this.bytes.length;
    }

    @Override
    public final void write(BitStream output) {
        for (byte b : bytes) {
            output.writeBits(b, 8);
        }
    }
}
