/*
 * Adapts boolean[] values for a serializer base class: it reports the array length, turns an array
 * into a BooleanBuilder whose size counter marks the next free slot, appends each decoded boolean
 * to that builder, and writes a leading run of elements through ProtoEncoder.writeBool, passing
 * each element's index.
 */
package unnamed;

public final class BooleanArrayAdapter extends ArrayAdapterBase {
    public static final BooleanArrayAdapter INSTANCE = new BooleanArrayAdapter(BooleanSerializer.INSTANCE);

    @Override // unnamed.ArrayAdapterBase
    public final int getSize(Object obj) {
        boolean[] values = (boolean[]) obj;
        // Calling getClass on the cast array makes a null argument fail with NullPointerException
        // here rather than later.
        values.getClass();
        return values.length;
    }

    @Override // unnamed.ArrayAdapterBase
    public final void readElement(CompositeDecoder compositeDecoder, int i, Object obj) {
        BooleanBuilder booleanBuilder = (BooleanBuilder) obj;
        booleanBuilder.getClass();
        boolean decodeBooleanElement = compositeDecoder.decodeBooleanElement(this.descriptor, i);
        BuilderUtil.check(booleanBuilder);
        boolean[] values = booleanBuilder.values;
        // The value is written at the current size and then size is bumped, so reading elements 0,
        // 1 and 2 into an empty builder fills slots 0, 1 and 2 and leaves size at 3.
        int position = booleanBuilder.size;
        booleanBuilder.size = position + 1;
        values[position] = decodeBooleanElement;
    }

    @Override // unnamed.ArrayAdapterBase
    public final Object toBuilder(Object obj) {
        boolean[] values = (boolean[]) obj;
        values.getClass();
        BooleanBuilder booleanBuilder = new BooleanBuilder();
        booleanBuilder.values = values;
        booleanBuilder.size = values.length;
        booleanBuilder.ensureCapacity(10);
        return booleanBuilder;
    }

    @Override // unnamed.ArrayAdapterBase
    public final Object empty() {
        return new boolean[0];
    }

    @Override // unnamed.ArrayAdapterBase
    public final void writeElements(ProtoEncoder protoEncoder, Object obj, int i) {
        boolean[] values = (boolean[]) obj;
        protoEncoder.getClass();
        values.getClass();
        // Only the first i elements are written: for {true, false, true} with i = 2, indices 0 and
        // 1 go out and the last one is skipped.
        for (int index = 0; index < i; index++) {
            protoEncoder.writeBool(this.descriptor, index, values[index]);
        }
    }

    public BooleanArrayAdapter(KSerializer kSerializer) {
        super(kSerializer);
    }
}
