package com.calrorel.kiosk.android.camera

import com.calrorel.kiosk.android.ComposeFrameClock
import android.Manifest
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import com.calrorel.kiosk.android.CameraHost
import com.calrorel.kiosk.android.checkout.CheckoutScreenTestBase
import com.calrorel.kiosk.standin.printer.ReceiptPrinterStandIn
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.google.zxing.qrcode.QRCodeWriter
import java.awt.image.BufferedImage
import java.io.File
import java.nio.file.Files
import java.time.Duration
import javax.imageio.ImageIO
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import unnamed.EnglishLocalization
import unnamed.KeyBuilder
import unnamed.PreferenceStore
import unnamed.ReceiptPhotoSource

/** The receipt photo opened, the timer's countdown, the photo taken from the (stand-in) camera and printed: it is on the printed page. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
class PhotoReceiptTest : CheckoutScreenTestBase() {
    init { ComposeFrameClock.useThisTestsChoreographer() }
    @After
    fun clearCamera() {
        System.clearProperty("standin.camera.image")
    }

    @Test
    fun thePhotoTakenAfterTheCountdownIsOnThePrintedReceipt() {
        System.setProperty("standin.camera.image", picture("PHOTO-7").path)
        ReceiptPrinterStandIn(0, Files.createTempDirectory("printer").toFile()).use { printer ->
            PreferenceStore(app, 0).set("kiosk.receipt.printer.host", "localhost")
            PreferenceStore(app, 0).set("kiosk.receipt.printer.port", printer.port().toString())
            val session = boundSession()
            shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
            controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
            activity = controller.get()
            CameraHost.showOnDisplay(activity)
            activity.setContent { KeyBuilder.sessionContent(session, Modifier, "Kiosk", {}, {}, {}) }
            // The mascot's camera button (its photo action).
            session.openReceiptPhoto(session.uiState().value.sessionId, ReceiptPhotoSource.MASCOT)
            press(EnglishLocalization.photoTimer())
            press(EnglishLocalization.shutter())
            await { "3" in texts() }
            await { "1" in texts() }
            click(EnglishLocalization.printPhoto())
            await { EnglishLocalization.photoPrinted() in texts() && printer.pages().isNotEmpty() }
            val page = ImageIO.read(printer.pages()[0])
            val pixels = page.getRGB(0, 0, page.width, page.height, null, 0, page.width)
            val read = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(page.width, page.height, pixels)))).text
            assertEquals("PHOTO-7", read)
        }
    }

    /** Taps the control the description names (the capture's shutter and timer are drawn, not written). */
    private fun press(description: String) {
        fun target() = nodes().firstOrNull {
            SemanticsActions.OnClick in it.config && description in it.config.getOrElseNullable(SemanticsProperties.ContentDescription) { null }.orEmpty()
        }
        await { target() != null }
        target()!!.config[SemanticsActions.OnClick].action!!()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }

    companion object {
        /** A picture in front of the camera: a QR code on white, so that the page can be read back. */
        @JvmStatic
        fun picture(text: String): File {
            val code = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240)
            val image = BufferedImage(320, 240, BufferedImage.TYPE_INT_RGB)
            for (y in 0 until 240) for (x in 0 until 320) image.setRGB(x, y, if (x in 40 until 280 && code[x - 40, y]) 0x000000 else 0xFFFFFF)
            return File.createTempFile("camera", ".png").also { ImageIO.write(image, "png", it) }
        }
    }
}
