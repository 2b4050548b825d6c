package unnamed;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.BitArray;
import com.google.zxing.oned.CodaBarReader;
import com.google.zxing.oned.Code128Reader;
import com.google.zxing.oned.Code93Reader;
import com.google.zxing.oned.ITFReader;
import com.google.zxing.oned.MultiFormatUPCEANReader;
import com.google.zxing.oned.OneDReader;
import com.google.zxing.oned.rss.RSS14Reader;
import com.google.zxing.oned.rss.expanded.RSSExpandedReader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

/**
 * Reads a row with every 1D reader the hints allow (all when POSSIBLE_FORMATS is absent or names
 * none of them). Code 39 is the app's own Code39Decoder; the row readers it has no copy of are
 * the served ZXing ones. kind 0 is the only kind the app builds.
 */
public final class LinearReader extends OneDimensionalReader {
    public final int kind;
    public final ArrayList readers = new ArrayList();

    public LinearReader(int kind, Map hints) {
        this.kind = kind;
        Collection formats = hints == null ? null : (Collection) hints.get(DecodeHintType.POSSIBLE_FORMATS);
        boolean checkDigit = hints != null && hints.get(DecodeHintType.ASSUME_CODE_39_CHECK_DIGIT) != null;
        for (int pass = 0; pass < 2 && this.readers.isEmpty(); pass++) {
            boolean all = formats == null || pass == 1;
            if (all || formats.contains(BarcodeFormat.EAN_13) || formats.contains(BarcodeFormat.UPC_A) || formats.contains(BarcodeFormat.EAN_8) || formats.contains(BarcodeFormat.UPC_E)) {
                this.readers.add(new MultiFormatUPCEANReader(hints));
            }
            if (all || formats.contains(BarcodeFormat.CODE_39)) {
                this.readers.add(new Code39Decoder(checkDigit));
            }
            if (all || formats.contains(BarcodeFormat.CODE_93)) {
                this.readers.add(new Code93Reader());
            }
            if (all || formats.contains(BarcodeFormat.CODE_128)) {
                this.readers.add(new Code128Reader());
            }
            if (all || formats.contains(BarcodeFormat.ITF)) {
                this.readers.add(new ITFReader());
            }
            if (all || formats.contains(BarcodeFormat.CODABAR)) {
                this.readers.add(new CodaBarReader());
            }
            if (all || formats.contains(BarcodeFormat.RSS_14)) {
                this.readers.add(new RSS14Reader());
            }
            if (all || formats.contains(BarcodeFormat.RSS_EXPANDED)) {
                this.readers.add(new RSSExpandedReader());
            }
        }
    }

    @Override
    public final Result decodeRow(int rowNumber, BitArray row, Map hints) throws NotFoundException {
        for (Object reader : this.readers) {
            try {
                if (reader instanceof OneDimensionalReader) {
                    return ((OneDimensionalReader) reader).decodeRow(rowNumber, row, hints);
                }
                return ((OneDReader) reader).decodeRow(rowNumber, row, hints);
            } catch (ReaderException e) {
            }
        }
        throw NotFoundException.getNotFoundInstance();
    }

    @Override
    public final void reset() {
        for (Object reader : this.readers) {
            if (reader instanceof OneDReader) {
                ((OneDReader) reader).reset();
            }
        }
    }
}
