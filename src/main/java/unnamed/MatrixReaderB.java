package unnamed;

import com.google.zxing.aztec.AztecReader;
import com.google.zxing.pdf417.PDF417Reader;

/**
 * The other 2D readers R8 merged into one class, chosen by kind: 1 Aztec, 0 PDF417. Their
 * decoders are not among the app's copies, so each hands on to the served ZXing reader, as
 * MatrixReaderA does.
 */
public final class MatrixReaderB extends MatrixReaderA {

    public MatrixReaderB(int kind) {
        super(kind == 1 ? new AztecReader() : new PDF417Reader());
    }
}
