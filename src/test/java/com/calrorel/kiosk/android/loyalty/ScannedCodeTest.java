package com.calrorel.kiosk.android.loyalty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.oned.Code128Writer;
import com.google.zxing.oned.Code39Writer;
import com.google.zxing.qrcode.QRCodeWriter;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.Map;
import org.junit.Test;
import unnamed.MultiFormatBarcodeReader;

/** The app's reader on camera frames: a luminance (Y) plane, binarized, as an analyzer hands it on. */
public class ScannedCodeTest {
    private static BinaryBitmap frame(BitMatrix code, boolean inverted) {
        int w = code.getWidth() + 40;
        int h = code.getHeight() + 40;
        byte[] luma = new byte[w * h];
        Arrays.fill(luma, (byte) (inverted ? 0 : 255));
        for (int y = 0; y < code.getHeight(); y++) {
            for (int x = 0; x < code.getWidth(); x++) {
                luma[(y + 20) * w + x + 20] = (byte) (code.get(x, y) != inverted ? 0 : 255);
            }
        }
        return new BinaryBitmap(new HybridBinarizer(new PlanarYUVLuminanceSource(luma, w, h, 0, 0, w, h, false)));
    }

    @Test
    public void readsQrCode128AndCode39AndFindsNothingOnABlankFrame() throws Exception {
        MultiFormatBarcodeReader reader = new MultiFormatBarcodeReader();
        Result qr = reader.decode(frame(new QRCodeWriter().encode("LOYALTY-0042", BarcodeFormat.QR_CODE, 200, 200), false), null);
        assertEquals(BarcodeFormat.QR_CODE, qr.getBarcodeFormat());
        assertEquals("LOYALTY-0042", qr.getText());
        Result code39 = reader.decode(frame(new Code39Writer().encode("CARD1234", BarcodeFormat.CODE_39, 300, 60), false), null);
        assertEquals(BarcodeFormat.CODE_39, code39.getBarcodeFormat());
        assertEquals("CARD1234", code39.getText());
        Result code128 = reader.decode(frame(new Code128Writer().encode("7700123", BarcodeFormat.CODE_128, 300, 60), false), null);
        assertEquals(BarcodeFormat.CODE_128, code128.getBarcodeFormat());
        assertEquals("7700123", code128.getText());
        assertThrows(NotFoundException.class, () -> reader.decode(frame(new BitMatrix(200, 200), false), null));
    }

    @Test
    public void readsAnInvertedCodeOnlyWithAlsoInverted() throws Exception {
        MultiFormatBarcodeReader reader = new MultiFormatBarcodeReader();
        BitMatrix code = new QRCodeWriter().encode("LOYALTY-0042", BarcodeFormat.QR_CODE, 200, 200);
        assertThrows(NotFoundException.class, () -> reader.decode(frame(code, true), null));
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.ALSO_INVERTED, Boolean.TRUE);
        assertEquals("LOYALTY-0042", reader.decode(frame(code, true), hints).getText());
    }

    @Test
    public void code39WithAWrongCheckDigitIsNotRead() throws Exception {
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.ASSUME_CODE_39_CHECK_DIGIT, Boolean.TRUE);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, Arrays.asList(BarcodeFormat.CODE_39));
        MultiFormatBarcodeReader reader = new MultiFormatBarcodeReader();
        // 1+2+3+4 = 10, so the check character of "1234" is 'A'.
        assertEquals("1234", reader.decode(frame(new Code39Writer().encode("1234A", BarcodeFormat.CODE_39, 300, 60), false), hints).getText());
        assertThrows(NotFoundException.class, () -> reader.decode(frame(new Code39Writer().encode("1234B", BarcodeFormat.CODE_39, 300, 60), false), hints));
    }
}
