package unnamed

import com.google.zxing.BinaryBitmap
import com.google.zxing.NotFoundException
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import kotlinx.coroutines.delay

/**
 * A loyalty or QR code read from the camera: the preview's current frame goes to the app's
 * MultiFormatBarcodeReader; a code read is handed on as its text through onCode (the loyalty step's scanned
 * code). A frame without a code hands on nothing.
 */
class CameraCodeScanner(private val camera: CameraController, private val onCode: (String) -> Unit) {
    /** Reads the current frame: its code's text (given to onCode too), or null (no frame, or no code in it). */
    fun scanFrame(): String? {
        val frame = camera.previewView.bitmap ?: return null
        val pixels = IntArray(frame.width * frame.height)
        frame.getPixels(pixels, 0, frame.width, 0, 0, frame.width, frame.height)
        val source = BinaryBitmap(HybridBinarizer(RGBLuminanceSource(frame.width, frame.height, pixels)))
        val text = try {
            MultiFormatBarcodeReader().decode(source, null).text
        } catch (e: NotFoundException) {
            null
        } ?: return null
        onCode(text)
        return text
    }

    /** Reads frame after frame (every intervalMs) until one holds a code; returns its text. */
    suspend fun scan(intervalMs: Long = 250): String {
        while (true) {
            scanFrame()?.let { return it }
            delay(intervalMs)
        }
    }
}
