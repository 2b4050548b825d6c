/*
 * Shows an Android Magnifier using positions packed as two floats in one long, x in the high 32
 * bits and y in the low 32.
 */
package unnamed;

import android.widget.Magnifier;

public final class AndroidMagnifierNode extends TableOrderClient {
    public AndroidMagnifierNode(Object magnifier) {
        super(magnifier);
    }

    @Override
    public final void showMagnifier(long sourceCenter, long magnifierCenter) {
        Magnifier magnifier = (Magnifier)this.magnifier;
        if(!Float.isNaN(Float.NaN)) {
            magnifier.setZoom(Float.NaN);
        }
        // the magnifier center is used only when it is specified
        if((magnifierCenter & 0x7FFFFFFF7FFFFFFFL) != 0x7FC000007FC00000L) {
            magnifier.show(Float.intBitsToFloat(((int)(sourceCenter >> 0x20))), Float.intBitsToFloat(((int)(sourceCenter & 0xFFFFFFFFL))), Float.intBitsToFloat(((int)(magnifierCenter >> 0x20))), Float.intBitsToFloat(((int)(magnifierCenter & 0xFFFFFFFFL))));
            return;
        }
        magnifier.show(Float.intBitsToFloat(((int)(sourceCenter >> 0x20))), Float.intBitsToFloat(((int)(sourceCenter & 0xFFFFFFFFL))));
    }
}
