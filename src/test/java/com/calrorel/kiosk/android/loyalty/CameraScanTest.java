package com.calrorel.kiosk.android.loyalty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import com.calrorel.kiosk.android.camera.PhotoReceiptTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import kotlin.Unit;

import unnamed.CameraCodeScanner;
import unnamed.CameraController;

/** Scanned: a QR code held to the (stand-in) camera gives the loyalty code; a plain picture gives none. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraScanTest {
    @After
    public void tearDown() {
        System.clearProperty("standin.camera.image");
    }

    @Test
    public void aQrCodeInFrontOfTheCameraIsReadAndAPlainPictureIsNot() throws Exception {
        List<String> codes = new ArrayList<>();
        CameraCodeScanner scanner = new CameraCodeScanner(new CameraController(RuntimeEnvironment.getApplication()), code -> {
            codes.add(code);
            return Unit.INSTANCE;
        });
        File plain = File.createTempFile("camera", ".png");
        BufferedImage grey = new BufferedImage(320, 240, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 240; y++) for (int x = 0; x < 320; x++) grey.setRGB(x, y, (x + y) % 64 < 32 ? 0xC0C0C0 : 0xE0E0E0);
        ImageIO.write(grey, "png", plain);
        System.setProperty("standin.camera.image", plain.getPath());
        assertNull(scanner.scanFrame());
        assertEquals(0, codes.size());

        System.setProperty("standin.camera.image", PhotoReceiptTest.picture("LOYALTY-0042").getPath());
        assertEquals("LOYALTY-0042", scanner.scanFrame());
        assertEquals(List.of("LOYALTY-0042"), codes);
    }
}
