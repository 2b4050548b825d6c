/*
 * Writes integer values as unsigned decimal text, either through writeQuoted or printed directly
 * to the sink, depending on the quoted flag.
 */
package unnamed;

public final class UnsignedWriter extends PrimitiveWriter {
    public final boolean quoted;

    public UnsignedWriter(TextSink textSink, boolean quoted) {
        super(textSink);
        this.quoted = quoted;
    }

    @Override
    public final void encodeByte(byte b) {
        if (this.quoted) {
            // Masking with 255 reads the byte as unsigned, so -1 is written as 255.
            writeQuoted(String.valueOf(b & 255));
            return;
        }
        String unsignedString = String.valueOf(b & 255);
        ((TextSink) this.sink).print(unsignedString);
    }

    @Override
    public final void encodeInt(int i) {
        boolean quoted = this.quoted;
        // The int is converted as unsigned, so -1 becomes 4294967295.
        String unsignedString = Integer.toUnsignedString(i);
        if (quoted) {
            writeQuoted(unsignedString);
            return;
        }
        ((TextSink) this.sink).print(unsignedString);
    }

    @Override
    public final void encodeLong(long j) {
        boolean quoted = this.quoted;
        // The long is converted as unsigned, so -1 becomes 18446744073709551615.
        String unsignedString = Long.toUnsignedString(j);
        if (quoted) {
            writeQuoted(unsignedString);
            return;
        }
        ((TextSink) this.sink).print(unsignedString);
    }

    @Override
    public final void encodeShort(short s) {
        if (this.quoted) {
            // Masking with 65535 reads the short as unsigned, so -1 is written as 65535.
            writeQuoted(String.valueOf(s & 65535));
            return;
        }
        String unsignedString = String.valueOf(s & 65535);
        ((TextSink) this.sink).print(unsignedString);
    }
}
