/*
 * What ReceiptRenderer works with: a grey image (PixelImage, levels 0..255, row-major), the body
 * elements of a receipt (TextNode lines and QR codes), and the print items it returns: 1-bit
 * pictures (ImageItem) and paper feeds (FeedItem), which KioskPrinterManager turns into ESC/POS.
 */
package unnamed

import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.google.zxing.qrcode.encoder.Encoder

class PixelImage(@JvmField val width: Int, @JvmField val height: Int, @JvmField val pixels: IntArray) {
    /** The image at the given width, the height in proportion (nearest pixel). */
    fun scaleToWidth(newWidth: Int): PixelImage {
        if (newWidth == width) return this
        val newHeight = maxOf(1, height * newWidth / width)
        val out = IntArray(newWidth * newHeight)
        for (y in 0 until newHeight) {
            for (x in 0 until newWidth) {
                out[y * newWidth + x] = pixels[(y * height / newHeight) * width + x * width / newWidth]
            }
        }
        return PixelImage(newWidth, newHeight, out)
    }
}

/** An element of a receipt's body: a text line (TextNode) or a QR code (QrCodeNode). */
interface TextSegment

class QrCodeNode(@JvmField val content: String) : TextSegment

/** A print item: a 1-bit picture. */
class ImageItem(@JvmField val bitmap: PictureParams)

/** A print item: blank paper, in dot rows. */
class FeedItem(@JvmField val rows: Int)

/** A QR code's modules, size x size, true for dark. */
class QrMatrix(@JvmField val size: Int, @JvmField val modules: Array<BooleanArray>) {
    companion object {
        /** The text as a QR code (byte mode, UTF-8, error correction M). */
        @JvmStatic
        fun encode(text: String): QrMatrix {
            val matrix = Encoder.encode(text, ErrorCorrectionLevel.M, mapOf(EncodeHintType.CHARACTER_SET to "UTF-8")).matrix
            return QrMatrix(matrix.width, Array(matrix.height) { y -> BooleanArray(matrix.width) { x -> matrix.get(x, y).toInt() == 1 } })
        }
    }
}

object ReceiptAssets {
    /** The receipt's tail before the cut: blank paper under the last line (the artwork is not in the tree). */
    @JvmField
    val footer: Lazy<PictureParams> = lazy { PictureParams(8, 48, ByteArray(48)) }
}
