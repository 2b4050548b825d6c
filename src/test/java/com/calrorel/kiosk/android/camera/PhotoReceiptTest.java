package com.calrorel.kiosk.android.camera;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import com.calrorel.kiosk.standin.printer.ReceiptPrinterStandIn;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import unnamed.*;

/** Job 25: a photo from the (stand-in) camera's preview, printed with the receipt, is on the printed page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoReceiptTest {
    /** A picture in front of the camera: a QR code on white, so that the page can be read back. */
    public static File picture(String text) throws Exception {
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        BufferedImage image = new BufferedImage(320, 240, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 240; y++) {
            for (int x = 0; x < 320; x++) {
                image.setRGB(x, y, x >= 40 && x < 280 && code.get(x - 40, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        File file = File.createTempFile("camera", ".png");
        ImageIO.write(image, "png", file);
        return file;
    }

    @After
    public void tearDown() {
        System.clearProperty("standin.camera.image");
    }

    @Test
    public void thePhotoTakenIsOnThePrintedReceipt() throws Exception {
        System.setProperty("standin.camera.image", picture("PHOTO-7").getPath());
        File folder = Files.createTempDirectory("printer").toFile();
        try (ReceiptPrinterStandIn printer = new ReceiptPrinterStandIn(0, folder)) {
            Application app = RuntimeEnvironment.getApplication();
            PreferenceStore settings = new PreferenceStore(app, 0);
            settings.set("kiosk.receipt.printer.host", "localhost");
            settings.set("kiosk.receipt.printer.port", String.valueOf(printer.port()));
            KioskPrinterManager manager = new KioskPrinterManager();
            PrintJobPool pool = new PrintJobPool(16);
            manager.store = settings;
            manager.jobPool = pool;
            manager.format = new ReceiptRenderer(576);
            manager.queue = new PrintJobQueue(pool);

            PixelImage photo = MonoBitmaps.fromBitmap(new CameraController(app).previewView.getBitmap());
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> manager.printPhoto(photo, "Заказ 42", null, "Спасибо!", CollectionsKt.emptyList(), c));

            long deadline = System.currentTimeMillis() + 10_000;
            while (printer.pages().isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(20);
            BufferedImage page = ImageIO.read(printer.pages().get(0));
            int[] pixels = page.getRGB(0, 0, page.getWidth(), page.getHeight(), null, 0, page.getWidth());
            String read = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(page.getWidth(), page.getHeight(), pixels)))).getText();
            assertEquals("PHOTO-7", read);
        }
    }
}
