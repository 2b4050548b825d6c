package unnamed;

import android.widget.Magnifier;

public final class AndroidMagnifier extends DomNodeWrapper {
    public AndroidMagnifier(int i, Object obj) {
        super(i, obj);
    }

    /**
     * Each long packs two floats as raw bits, x or width in the high 32 bits and y or height in
     * the low 32.
     */
    @Override
    public final void update(long position, long size) {
        Magnifier magnifier = (Magnifier) this.view;

        if (!Float.isNaN(Float.NaN)) {
            // Only set the zoom if it was specified.
            magnifier.setZoom(Float.NaN);
        }

        // The size is used unless it is the unspecified (NaN, NaN) value.
        if ((0x7fffffff7fffffffL & size) != 9205357640488583168L) {
            magnifier.show(Float.intBitsToFloat((int) (position >> 32)),
                    Float.intBitsToFloat((int) (position & 4294967295L)),
                    Float.intBitsToFloat((int) (size >> 32)),
                    Float.intBitsToFloat((int) (size & 4294967295L)));
        } else {
            magnifier.show(Float.intBitsToFloat((int) (position >> 32)),
                    Float.intBitsToFloat((int) (position & 4294967295L)));
        }
    }
}
