package unnamed;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.aztec.AztecReader;
import com.google.zxing.pdf417.PDF417Reader;
import java.util.Map;

/**
 * The other 2D readers R8 merged into one class, chosen by kind: 1 Aztec, 0 PDF417. Their
 * decoders are not among the app's copies, so each hands on to the served ZXing reader.
 */
public final class MatrixReaderB implements BarcodeReader {
    public final Reader reader;

    public MatrixReaderB(int kind) {
        this.reader = kind == 1 ? new AztecReader() : new PDF417Reader();
    }

    @Override
    public final Result decode(BinaryBitmap image, Map hints) throws NotFoundException, ChecksumException, FormatException {
        return this.reader.decode(image, hints);
    }

    @Override
    public final void reset() {
        this.reader.reset();
    }
}
