/*
 * Serializes float arrays one element at a time through an rw1 builder, where field a is the
 * backing array and b is the count written so far.
 */
package unnamed;

public final class sw1 extends wi5 {
    public static final sw1 c = new sw1(uw1.a);

    public sw1(KSerializer kSerializer) {
        super(kSerializer);
    }

    @Override
    public final int i(Object obj) {
        float[] array = (float[]) obj;
        array.getClass();
        return array.length;
    }

    @Override
    public final void k(zx0 decoder, int index, Object obj) {
        rw1 builder = (rw1) obj;
        builder.getClass();
        float value = decoder.k(this.b, index);
        // ui5.c runs on the builder first; the decoded float is then stored at the old count, and
        // the count advances by one.
        ui5.c(builder);
        float[] buffer = builder.a;
        int position = builder.b;
        builder.b = position + 1;
        buffer[position] = value;
    }

    @Override
    public final Object l(Object obj) {
        float[] array = (float[]) obj;
        array.getClass();
        rw1 builder = new rw1();
        // Reuses the given array as the buffer with the count at its full length, so later appends
        // follow its elements; b(10) is then called on the builder.
        builder.a = array;
        builder.b = array.length;
        builder.b(10);
        return builder;
    }

    @Override
    public final Object o() {
        return new float[0];
    }

    @Override
    public final void p(ay0 encoder, Object obj, int size) {
        float[] content = (float[]) obj;
        encoder.getClass();
        content.getClass();
        // Writes only the first size elements; a size beyond the array length throws
        // ArrayIndexOutOfBoundsException.
        for (int index = 0; index < size; index++) {
            encoder.t(this.b, index, content[index]);
        }
    }
}
