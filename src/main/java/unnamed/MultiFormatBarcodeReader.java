/*
 * Barcode reader that delegates to a list of format-specific readers chosen from the decode hints.
 * Each decode call rebuilds that list through setHints. decodeInternal then asks each reader in
 * order and returns the first result. The hints and readers stay in fields until the next setHints
 * call replaces them.
 */
package unnamed;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

public final class MultiFormatBarcodeReader implements BarcodeReader {
    public static final BarcodeReader[] EMPTY_READERS = new BarcodeReader[0];
    public Map hints;
    public BarcodeReader[] readers;

    @Override
    public final Result decode(BinaryBitmap image, Map map) throws NotFoundException {
        setHints(map);
        return decodeInternal(image);
    }

    public final Result decodeInternal(BinaryBitmap image) throws NotFoundException {
        BarcodeReader[] currentReaders = this.readers;
        // readers is null until setHints has run; in that case decoding goes straight to
        // NotFoundException.
        if (currentReaders != null) {
            int count = currentReaders.length;
            for (int i = 0; i < count; i++) {
                BarcodeReader reader = currentReaders[i];
                // An interrupted thread ends the scan with NotFoundException before the next
                // reader runs.
                if (Thread.currentThread().isInterrupted()) {
                    throw NotFoundException.getNotFoundInstance();
                }
                try {
                    return reader.decode(image, this.hints);
                } catch (ReaderException e) {
                    continue;
                }
            }
            Map currentHints = this.hints;
            // With ALSO_INVERTED, every bit of the matrix is flipped in place and all readers
            // are tried again. The image stays inverted afterwards.
            if (currentHints != null && currentHints.containsKey(DecodeHintType.ALSO_INVERTED)) {
                BitMatrix matrix = image.getBlackMatrix();
                matrix.flip();
                for (BarcodeReader reader : this.readers) {
                    if (Thread.currentThread().isInterrupted()) {
                        throw NotFoundException.getNotFoundInstance();
                    }
                    try {
                        return reader.decode(image, this.hints);
                    } catch (ReaderException e) {
                    }
                }
            }
        }
        throw NotFoundException.getNotFoundInstance();
    }

    public final void setHints(Map map) {
        this.hints = map;
        // TRY_HARDER moves the linear reader from the front of the list to the back, so the
        // matrix-format readers see the image first.
        boolean tryHarder = map != null && map.containsKey(DecodeHintType.TRY_HARDER);
        Collection collection = map == null ? null : (Collection) map.get(DecodeHintType.POSSIBLE_FORMATS);
        ArrayList arrayList = new ArrayList();
        if (collection != null) {
            // Any one of these linear formats adds the single LinearReader, which is built with
            // the full hint map.
            boolean hasOneDFormat = collection.contains(BarcodeFormat.UPC_A) || collection.contains(BarcodeFormat.UPC_E) || collection.contains(BarcodeFormat.EAN_13) || collection.contains(BarcodeFormat.EAN_8) || collection.contains(BarcodeFormat.CODABAR) || collection.contains(BarcodeFormat.CODE_39) || collection.contains(BarcodeFormat.CODE_93) || collection.contains(BarcodeFormat.CODE_128) || collection.contains(BarcodeFormat.ITF) || collection.contains(BarcodeFormat.RSS_14) || collection.contains(BarcodeFormat.RSS_EXPANDED);
            // For example, formats {QR_CODE, EAN_13} without TRY_HARDER give [LinearReader, the
            // QR_CODE reader]; with TRY_HARDER the order is reversed.
            if (hasOneDFormat && !tryHarder) {
                arrayList.add(new LinearReader(0, map));
            }
            if (collection.contains(BarcodeFormat.QR_CODE)) {
                arrayList.add(new MatrixReaderA(2));
            }
            if (collection.contains(BarcodeFormat.DATA_MATRIX)) {
                arrayList.add(new MatrixReaderA(0));
            }
            if (collection.contains(BarcodeFormat.AZTEC)) {
                arrayList.add(new MatrixReaderB(1));
            }
            if (collection.contains(BarcodeFormat.PDF_417)) {
                arrayList.add(new MatrixReaderB(0));
            }
            if (collection.contains(BarcodeFormat.MAXICODE)) {
                arrayList.add(new MatrixReaderA(1));
            }
            if (hasOneDFormat && tryHarder) {
                arrayList.add(new LinearReader(0, map));
            }
        }
        // Nothing was added, because the map was null, POSSIBLE_FORMATS was missing or empty, or
        // no listed format matched. In that case all six readers are used, with the linear reader
        // placed first or last by TRY_HARDER.
        if (arrayList.isEmpty()) {
            if (!tryHarder) {
                arrayList.add(new LinearReader(0, map));
            }
            arrayList.add(new MatrixReaderA(2));
            arrayList.add(new MatrixReaderA(0));
            arrayList.add(new MatrixReaderB(1));
            arrayList.add(new MatrixReaderB(0));
            arrayList.add(new MatrixReaderA(1));
            if (tryHarder) {
                arrayList.add(new LinearReader(0, map));
            }
        }
        this.readers = (BarcodeReader[]) arrayList.toArray(EMPTY_READERS);
    }

    @Override
    public final void reset() {
        // Resets every current reader; before setHints has run there are no readers to reset.
        BarcodeReader[] currentReaders = this.readers;
        if (currentReaders != null) {
            for (BarcodeReader reader : currentReaders) {
                reader.reset();
            }
        }
    }
}
