package unnamed;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.datamatrix.DataMatrixReader;
import com.google.zxing.maxicode.MaxiCodeReader;
import com.google.zxing.qrcode.QRCodeReader;
import java.util.Map;

/**
 * The 2D readers R8 merged into one class, chosen by kind: 2 QR Code, 0 Data Matrix, 1 MaxiCode.
 * Their decoders are not among the app's copies, so each hands on to the served ZXing reader
 * (MatrixReaderB hands on the same way).
 */
public class MatrixReaderA implements BarcodeReader {
    public final Reader reader;

    public MatrixReaderA(int kind) {
        this(kind == 2 ? new QRCodeReader() : kind == 0 ? new DataMatrixReader() : new MaxiCodeReader());
    }

    MatrixReaderA(Reader reader) {
        this.reader = reader;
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
