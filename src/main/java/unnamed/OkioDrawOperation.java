/*
 * Kind 8 of the R8-merged DrawOperation, moved here whole (see README "R8-merged bags"): okio's
 * big-endian writeLong into the buffer's tail segment.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One sink whose behaviour is picked by kind. value is the single captured long, read as a color,
 * a timestamp or a plain number depending on kind. Sizes and points arrive packed into a long: the
 * x or width float bits sit in the high 32 bits and the y or height bits in the low 32.
 */
public final class OkioDrawOperation implements Function1 {
    public final int kind;
    public final long value;

    public OkioDrawOperation(int kind, long value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke(Object argObj) {
        switch (this.kind) {
            case 8: {
                // Writes the value as 8 big-endian bytes
                zv sink = (zv) argObj;
                long writeValue = this.value;
                // Bytes go in at segment.c of the segment returned by D(8). For example,
                // 0x0102030405060708 is written as 01 02 03 04 05 06 07 08.
                hd6 segment = sink.D(8);
                byte[] array = segment.a;
                int offset = segment.c;
                array[offset + 0] = (byte) (writeValue >>> 56 & 0xFF);
                array[offset + 1] = (byte) (writeValue >>> 48 & 0xFF);
                array[offset + 2] = (byte) (writeValue >>> 40 & 0xFF);
                array[offset + 3] = (byte) (writeValue >>> 32 & 0xFF);
                array[offset + 4] = (byte) (writeValue >>> 24 & 0xFF);
                array[offset + 5] = (byte) (writeValue >>> 16 & 0xFF);
                array[offset + 6] = (byte) (writeValue >>> 8 & 0xFF);
                array[offset + 7] = (byte) (writeValue & 0xFF);
                // The segment's end and sink.T both advance by the same 8. Moving only one would
                // leave them out of step.
                segment.c = offset + 8;
                sink.T += 8;
                return Unit.INSTANCE;
            }

        }
        return Unit.INSTANCE;
    }
}
