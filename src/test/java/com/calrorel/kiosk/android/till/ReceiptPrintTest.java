package com.calrorel.kiosk.android.till;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import javax.imageio.ImageIO;

import com.calrorel.kiosk.standin.printer.ReceiptPrinterStandIn;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import unnamed.*;

/** A receipt rendered at 576 dots goes as ESC/POS raster to the printer of the app's settings. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReceiptPrintTest {
    @Test
    public void aReceiptReachesTheNetworkPrinterAsAnImage() throws Exception {
        File folder = Files.createTempDirectory("printer").toFile();
        try (ReceiptPrinterStandIn printer = new ReceiptPrinterStandIn(0, folder)) {
            Application app = RuntimeEnvironment.getApplication();
            PreferenceStore settings = new PreferenceStore(app, 0);
            settings.set("kiosk.receipt.printer.host", "localhost");
            settings.set("kiosk.receipt.printer.port", String.valueOf(printer.port()));
            // as KioskViewModel sets it up
            KioskPrinterManager manager = new KioskPrinterManager();
            PrintJobPool pool = new PrintJobPool(16);
            manager.store = settings;
            manager.jobPool = pool;
            manager.format = new ReceiptRenderer(576);
            manager.queue = new PrintJobQueue(pool);

            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> manager.printOnNetwork(null, "Заказ 42", null, "",
                    Arrays.asList(new TextNode(false, "Капучино               1 x 250.00"), new QrCodeNode("https://example.org/r/42")), c));

            long deadline = System.currentTimeMillis() + 10_000;
            while (printer.pages().isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(20);
            BufferedImage page = ImageIO.read(printer.pages().get(0));
            assertEquals(576, page.getWidth());
            int[] pixels = page.getRGB(0, 0, page.getWidth(), page.getHeight(), null, 0, page.getWidth());
            String qr = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(page.getWidth(), page.getHeight(), pixels)))).getText();
            assertEquals("https://example.org/r/42", qr);
            long dark = Arrays.stream(pixels, 0, 576 * 40).filter(p -> (p & 0xFFFFFF) == 0).count();
            assertTrue("the header's text is printed", dark > 100);
        }
    }
}
