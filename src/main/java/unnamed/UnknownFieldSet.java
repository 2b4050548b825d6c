/*
 * Holds raw fields in protocol-buffer wire format as two parallel arrays: unknown keeps each tag
 * (field number shifted left three bits, wire type in the low three bits), and type keeps the
 * matching value. storeField appends entries while the set is mutable, growing both arrays
 * together through ensureCapacity. getSerializedSize sums the encoded length once and caches it,
 * and writeTo emits every entry through the writer's CodedOutput in insertion order. Equality and
 * hashing read only the first count entries, so spare array capacity never affects them.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

public final class UnknownFieldSet {
    /**
     * Shared empty instance with mutable false, so storeField on it calls
     * UnsupportedOperations.throwUnsupported instead of appending.
     */
    public static final UnknownFieldSet DEFAULT_INSTANCE = new UnknownFieldSet(0, new int[0], new Object[0], false);
    public int count;
    /**
     * -1 means the size has not been computed yet; getSerializedSize fills it in on its first
     * call.
     */
    public int memoizedSize = -1;
    public boolean mutable;
    public Object[] type;
    public int[] unknown;

    public UnknownFieldSet(int i, int[] iArr, Object[] objArr, boolean z) {
        this.count = i;
        this.unknown = iArr;
        this.type = objArr;
        this.mutable = z;
    }

    /**
     * Grows both arrays to the larger of the request and one and a half times count, never below
     * 8, and does nothing if capacity already suffices. For example, count 10 with length 10 and a
     * request of 11 gives 15; an empty set asked for 1 gets 8.
     */
    public final void ensureCapacity(int i) {
        int[] iArr = this.unknown;
        if (i > iArr.length) {
            int i2 = this.count;
            int i3 = (i2 / 2) + i2;
            if (i3 >= i) {
                i = i3;
            }
            if (i < 8) {
                i = 8;
            }
            this.unknown = Arrays.copyOf(iArr, i);
            // type is resized together with unknown so every tag index has a matching value slot.
            this.type = Arrays.copyOf(this.type, i);
        }
    }

    public final int getSerializedSize() {
        int i = this.memoizedSize;
        if (i != -1) {
            return i;
        }
        int i2 = 0;
        for (int i3 = 0; i3 < this.count; i3++) {
            int i4 = this.unknown[i3];
            // The field number is the tag's upper bits; the wire type is its low three bits.
            int i5 = i4 >>> 3;
            int i6 = i4 & 7;
            if (i6 == 0) {
                // Wire type 0 (varint): the value's variable-length size plus the tag size.
                i2 += CodedOutput.computeUInt64SizeNoTag(((Long) this.type[i3]).longValue()) + CodedOutput.computeTagSize(i5);
            } else if (i6 == 1) {
                ((Long) this.type[i3]).getClass();
                // Wire type 1 (fixed 64-bit): eight bytes after the tag; the cast still requires
                // the stored value to be a Long.
                i2 += CodedOutput.computeTagSize(i5) + 8;
            } else if (i6 == 2) {
                ByteSequence bytes = (ByteSequence) this.type[i3];
                int h2 = CodedOutput.computeTagSize(i5);
                int size = bytes.size();
                // Wire type 2 (length-delimited): FormatUtils combines the byte count and tag size
                // with the running total.
                i2 = FormatUtils.addLengthDelimitedSize(size, size, h2, i2);
            } else if (i6 != 3) {
                if (i6 != 5) {
                    // Any other wire type (4, 6 or 7) has no value form here, so sizing fails.
                    throw new IllegalStateException(WireFormatErrors.invalidWireType());
                }
                ((Integer) this.type[i3]).getClass();
                i2 += CodedOutput.computeTagSize(i5) + 4;
            } else {
                // Wire type 3 (group): the nested set's size plus a start tag and an end tag,
                // which is why the tag size is counted twice.
                i2 = ((UnknownFieldSet) this.type[i3]).getSerializedSize() + (CodedOutput.computeTagSize(i5) * 2) + i2;
            }
        }
        this.memoizedSize = i2;
        return i2;
    }

    public final void storeField(int i, Object obj) {
        // Appends the tag and value at index count; only mutable sets accept new fields.
        if (this.mutable) {
            ensureCapacity(this.count + 1);
            int[] iArr = this.unknown;
            int i2 = this.count;
            iArr[i2] = i;
            this.type[i2] = obj;
            this.count = i2 + 1;
            return;
        }
        UnsupportedOperations.throwUnsupported();
    }

    public final void writeTo(OutputWriter writer) throws IOException {
        // An empty set writes nothing and never touches the writer.
        if (this.count == 0) {
            return;
        }
        writer.getClass();
        CodedOutput output = (CodedOutput) writer.output;
        for (int i = 0; i < this.count; i++) {
            int i2 = this.unknown[i];
            Object obj = this.type[i];
            int i3 = i2 >>> 3;
            int i4 = i2 & 7;
            if (i4 == 0) {
                output.writeUInt64(i3, ((Long) obj).longValue());
            } else if (i4 == 1) {
                output.writeFixed64(i3, ((Long) obj).longValue());
            } else if (i4 == 2) {
                output.writeBytes(i3, (ByteSequence) obj);
            } else if (i4 == 3) {
                // A group writes a start tag (wire type 3), then the nested set through the same
                // writer, then an end tag (wire type 4).
                output.writeTag(i3, 3);
                ((UnknownFieldSet) obj).writeTo(writer);
                output.writeTag(i3, 4);
            } else if (i4 == 5) {
                output.writeFixed32(i3, ((Integer) obj).intValue());
            } else {
                // An unknown wire type stops the write, but entries before it have already been
                // emitted.
                ThrowHelpers.rethrowAsRuntime(WireFormatErrors.invalidWireType());
                return;
            }
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && (obj instanceof UnknownFieldSet)) {
            UnknownFieldSet unknownFieldSet = (UnknownFieldSet) obj;
            int i = this.count;
            // Sets with different counts are unequal. Otherwise tags are compared first, then
            // values by equals, both over the first count slots only.
            if (i == unknownFieldSet.count) {
                int[] iArr = this.unknown;
                int[] iArr2 = unknownFieldSet.unknown;
                for (int i2 = 0; i2 < i; i2++) {
                    if (iArr[i2] != iArr2[i2]) {
                        return false;
                    }
                }
                Object[] objArr = this.type;
                Object[] objArr2 = unknownFieldSet.type;
                int i3 = this.count;
                for (int i4 = 0; i4 < i3; i4++) {
                    if (!objArr[i4].equals(objArr2[i4])) {
                        return false;
                    }
                }
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i = this.count;
        int i2 = 17;
        // The hash folds in count, then the tag sequence, then the value hashes, each step seeded
        // with 17 and multiplied by 31. For example, an empty set gives (527*31 + 17)*31 + 17 =
        // 506991.
        int i3 = (i + 527) * 31;
        int[] iArr = this.unknown;
        int i4 = 17;
        for (int i5 = 0; i5 < i; i5++) {
            i4 = (i4 * 31) + iArr[i5];
        }
        int i6 = (i3 + i4) * 31;
        Object[] objArr = this.type;
        int i7 = this.count;
        for (int i8 = 0; i8 < i7; i8++) {
            i2 = (i2 * 31) + objArr[i8].hashCode();
        }
        return i6 + i2;
    }
}
