/*
 * Writes integer values as unsigned decimal text. When asText is set the text is quoted through
 * printQuoted; otherwise it goes raw to the TextOutput.
 */
package unnamed;

public final class UnsignedNumberWriter extends NumberWriter {
    public final boolean asText;

    public UnsignedNumberWriter(TextOutput writer, boolean asText) {
        super(writer);
        this.asText = asText;
    }

    @Override // unnamed.NumberWriter
    public final void writeByte(byte b) {
        if (this.asText) {
            // Masking with 255 reads the byte as unsigned, so a byte of -1 is written as 255.
            printQuoted(String.valueOf(b & 255));
        } else {
            ((TextOutput) this.writer).write(String.valueOf(b & 255));
        }
    }

    @Override // unnamed.NumberWriter
    public final void writeInt(int i) {
        // Integer.toUnsignedString treats the sign bit as a value bit, so -1 is written as
        // 4294967295.
        String unsignedString = Integer.toUnsignedString(i);
        if (this.asText) {
            printQuoted(unsignedString);
        } else {
            ((TextOutput) this.writer).write(unsignedString);
        }
    }

    @Override // unnamed.NumberWriter
    public final void writeLong(long l) {
        String unsignedString = Long.toUnsignedString(l);
        if (this.asText) {
            printQuoted(unsignedString);
        } else {
            ((TextOutput) this.writer).write(unsignedString);
        }
    }

    @Override // unnamed.NumberWriter
    public final void writeShort(short s) {
        if (this.asText) {
            // Masking with 0xffff reads the short as unsigned, so -1 is written as 65535.
            printQuoted(String.valueOf(s & 0xffff));
        } else {
            ((TextOutput) this.writer).write(String.valueOf(s & 0xffff));
        }
    }
}
