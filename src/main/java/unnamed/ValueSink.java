/*
 * Writes primitive and string values to an EncodingContext under a fixed tag, in one of two modes
 * chosen by the constructor. Kind 1 writes integers as unsigned decimal text through writeText and
 * takes its schema from the target's settings at construction. Kind 0 wraps strings with the given
 * element descriptor and passes every other value to GroupBuilder.
 */
package unnamed;

public final class ValueSink extends GroupBuilder {
    public final int kind;
    public final EncodingContext target;
    public final Object context;
    public final String tag;

    public ValueSink(EncodingContext target, String str) {
        this.kind = 1;
        this.target = target;
        this.tag = str;
        // The schema reference is captured now, and getSchema returns it for this kind.
        this.context = target.settings.schema;
    }

    public ValueSink(EncodingContext encodingContext, String str, ElementDescriptor elementDescriptor) {
        this.kind = 0;
        this.target = encodingContext;
        this.tag = str;
        this.context = elementDescriptor;
    }

    @Override
    public ValueSchema getSchema() {
        switch (this.kind) {
            case 0:
                // Kind 0 keeps an ElementDescriptor in context, so it reads the schema from the
                // target's settings at call time.
                return this.target.settings.schema;
            default:
                return (ValueSchema) this.context;
        }
    }

    @Override
    public void writeByte(byte s) {
        switch (this.kind) {
            case 1:
                // Masking turns the signed byte into its unsigned value: (byte) -1 is written as
                // "255".
                writeText(String.valueOf(s & 255));
                return;
            default:
                super.writeByte(s);
                return;
        }
    }

    @Override
    public void writeShort(short s) {
        switch (this.kind) {
            case 1:
                // Likewise, (short) -1 is written as "65535".
                writeText(String.valueOf(s & 65535));
                return;
            default:
                super.writeShort(s);
                return;
        }
    }

    @Override
    public void writeInt(int i) {
        switch (this.kind) {
            case 1:
                // -1 is written as "4294967295".
                String unsignedString = Integer.toUnsignedString(i);
                writeText(unsignedString);
                return;
            default:
                super.writeInt(i);
                return;
        }
    }

    @Override
    public void writeLong(long j) {
        switch (this.kind) {
            case 1:
                // -1L is written as "18446744073709551615".
                String unsignedString = Long.toUnsignedString(j);
                writeText(unsignedString);
                return;
            default:
                super.writeLong(j);
                return;
        }
    }

    @Override
    public void writeString(String s) {
        switch (this.kind) {
            case 0:
                // A null string throws NullPointerException here; the written value carries the
                // stored element descriptor.
                s.getClass();
                EncodingContext target = this.target;
                target.write(new StringValue(s, false, (ElementDescriptor) this.context), this.tag);
                return;
            default:
                super.writeString(s);
                return;
        }
    }

    public void writeText(String str) {
        // Null-checks, then writes the text with no descriptor under this sink's tag.
        str.getClass();
        this.target.write(new StringValue(str, false, null), this.tag);
    }
}
