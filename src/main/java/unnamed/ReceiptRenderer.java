/*
 * Builds the ordered list of print items for a receipt of fixed pixel width: an optional icon, a
 * bold header, an optional square photo with a caption, body text and QR codes, and a footer, each
 * image followed by a FeedItem gap. Text is laid out with StaticLayout onto a white ARGB_8888
 * bitmap, then converted through BitmapPixels and Invalidator.toPicture. Body TextNodes are
 * gathered and flushed as one monospaced block whenever a QrCodeNode arrives and at the end, which
 * keeps the input order.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class ReceiptRenderer {
    public ReceiptRenderer(int width) {
        this.width = width;
    }

    /**
     * Renders the pending TextNodes as one image and appends it to output. The list is always
     * cleared afterwards, even when nothing was drawn, so the caller can keep gathering into it.
     */
    public static final void flushTextLines(ArrayList lines, ReceiptRenderer self, ArrayList output) {
        PixelImage result;
        if (lines.isEmpty()) return;
        // Each line is first passed through fitToColumns with a 48-column width.
        ArrayList wrap = new ArrayList(CollectionsKt.collectionSizeOrDefault(lines, 10));
        for (Object o : lines) {
            wrap.add(StringsKt.take(((TextNode) o).value, 48));
        }
        int width = self.width;
        if (!wrap.isEmpty() && width > 0) {
            TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            // Opaque black text with anti-aliasing in the normal monospace style.
            paint.setColor(Color.BLACK);
            // The size comes from 48 columns across the width: width 384 gives 384/48 = 8, then
            // 8/0.6 ≈ 13.3 px. The division is integer, so a width under 48 yields size 0.
            paint.setTextSize(((float) (width / 48)) / 0.6f);
            paint.setTypeface(Typeface.create(Typeface.MONOSPACE, Typeface.NORMAL));
            String body = String.join("\n", wrap);
            StaticLayout.Builder obtain = StaticLayout.Builder.obtain(body, 0, body.length(), paint, width);
            obtain.setAlignment(Layout.Alignment.ALIGN_NORMAL);
            obtain.setIncludePad(false);
            StaticLayout build = obtain.build();
            build.getClass();
            int height = build.getHeight();
            // A zero-height layout produces no image, and nothing is appended.
            if (height > 0) {
                Bitmap createBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                createBitmap.getClass();
                Canvas canvas = new Canvas(createBitmap);
                // Filling with white before drawing keeps the background from staying transparent.
                canvas.drawColor(Color.WHITE);
                build.draw(canvas);
                result = MonoBitmaps.fromBitmap(createBitmap);
            } else {
                result = null;
            }
        } else {
            result = null;
        }
        if (result != null) output.add(new ImageItem(MonoBitmaps.toPicture(result)));
        lines.clear();
    }

    /**
     * Returns the item list. It returns null with a warning when there is neither a photo nor any
     * receipt item, and also returns null on an element of unknown type. Header and message are
     * optional, and blank text adds nothing.
     */
    public final ArrayList buildReceiptItems(PixelImage photo, String header, PixelImage icon, String message, List items) {
        if (photo == null && items.isEmpty()) {
            Log.w("print", "Nothing to print: no photo and no receipt");
            return null;
        }
        ArrayList receiptItems = new ArrayList();
        int width = this.width;
        if (icon != null) {
            // This is the width the icon would have at a height of 80, keeping its aspect ratio: a
            // 200x100 icon gives 160. It is then capped at 128 and at the receipt width and
            // floored at 8, so that icon is scaled to 128.
            int iconScale = (80 * icon.width) / icon.height;
            int iconTargetWidth = Math.min(Math.min(128, width), iconScale);
            PixelImage scaled = icon.scaleToWidth(iconTargetWidth < 8 ? 8 : iconTargetWidth);
            PictureParams bitmap = MonoBitmaps.ditherToBitmap(scaled.pixels, scaled.width, scaled.height, 24);
            receiptItems.add(new ImageItem(MonoBitmaps.scaleToWidth(bitmap, width)));
            receiptItems.add(new FeedItem(48));
        }
        // The header is drawn at size 34 on one bold line, ellipsized if longer.
        PictureParams headerParams = renderText(34, 1, header, true);
        if (headerParams != null) {
            receiptItems.add(new ImageItem(headerParams));
            receiptItems.add(new FeedItem(48));
        }
        if (photo != null) {
            PixelImage photoSquare = photo;
            int min = Math.min(photo.width, photo.height);
            int width2 = photo.width;
            int height = photo.height;
            // Crop the photo to a centred square.
            if ((min != width2) || (min != height)) {
                // A 640x480 photo gives min 480, xOffset 80 and yOffset 0; an already square photo
                // skips the copy.
                int xOffset = (width2 - min) / 2;
                int yOffset = (height - min) / 2;
                int[] pixels2 = new int[min * min];
                for (int y = 0; y < min; y++) {
                    // Row-major index of the first kept pixel in source row yOffset + y. Its min
                    // pixels go to row y of pixels2, which starts at min * y.
                    int startIdx1 = (width2 * (yOffset + y)) + xOffset;
                    int endIdx1 = startIdx1 + min;
                    int destPos1 = min * y;
                    ArraysKt.copyInto(photo.pixels, pixels2, destPos1, startIdx1, endIdx1);
                }
                photoSquare = new PixelImage(min, min, pixels2);
            }
            PixelImage scaled2 = photoSquare.scaleToWidth(width);
            PictureParams bitmap2 = MonoBitmaps.ditherToBitmap(scaled2.pixels, scaled2.width, scaled2.height, 8);
            receiptItems.add(new ImageItem(bitmap2));
            receiptItems.add(new FeedItem(48));
            // The caption is only added with a photo: size 26, up to two lines, normal weight.
            PictureParams messageParams = renderText(26, 2, message, false);
            if (messageParams != null) {
                receiptItems.add(new ImageItem(messageParams));
                receiptItems.add(new FeedItem(48));
            }
        }
        if (!items.isEmpty()) {
            ArrayList textLines = new ArrayList();
            ArrayList bodyItems = new ArrayList();
            for (Object element : items) {
                if (element instanceof TextNode) {
                    textLines.add(element);
                } else if (element instanceof QrCodeNode) {
                    // Flushing the pending text first keeps it ahead of the QR code in the output.
                    flushTextLines(textLines, this, bodyItems);
                    String payload = ((QrCodeNode) element).content;
                    payload.getClass();
                    PixelImage bitmapNullable;
                    if (StringsKt.isBlank(payload)) {
                        bitmapNullable = null;
                    } else {
                        Object result;
                        // Encoding failures are caught and treated like a blank payload: no QR
                        // image is made, and the loop continues.
                        try {
                            result = QrMatrix.encode(payload);
                        } catch (Throwable e) {
                            result = null;
                        }
                        QrMatrix qrPayload = (QrMatrix) result;
                        if (qrPayload == null) {
                            bitmapNullable = null;
                        } else {
                            // Draw the QR matrix centred on a 256x256 image.
                            int moduleCount = qrPayload.size;
                            // Leaves room for at least four modules of margin on each side: 21
                            // modules give 256 / 29 = 8 px each, a 168 px code and an offset of
                            // (256 - 168) / 2 = 44. More than 248 modules give 0 and no image.
                            int modulePixels = 256 / (moduleCount + 8);
                            if (modulePixels <= 0) {
                                bitmapNullable = null;
                            } else {
                                int axis = (256 - (modulePixels * moduleCount)) / 2;
                                // 256 x 256 pixels in row-major order, all set to 255 before the
                                // dark modules are written as 0.
                                int[] pxlns = new int[65536];
                                for (int idx = 0; idx < 65536; idx++) {
                                    pxlns[idx] = 255;
                                }
                                for (int row = 0; row < moduleCount; row++) {
                                    for (int col = 0; col < moduleCount; col++) {
                                        if (qrPayload.modules[row][col]) {
                                            int baseY = axis + (row * modulePixels);
                                            int baseX = axis + (col * modulePixels);
                                            for (int dy = 0; dy < modulePixels; dy++) {
                                                int rowStart = (baseY + dy) * 256;
                                                for (int dx = 0; dx < modulePixels; dx++) {
                                                    pxlns[rowStart + baseX + dx] = 0;
                                                }
                                            }
                                        }
                                    }
                                }
                                bitmapNullable = new PixelImage(256, 256, pxlns);
                            }
                        }
                    }
                    PixelImage qrBitmap = bitmapNullable;
                    if (qrBitmap != null) {
                        // The QR image is framed by two FeedItem(24) gaps and fitted to the
                        // receipt width.
                        bodyItems.add(new FeedItem(24));
                        PictureParams qrParams = MonoBitmaps.toPicture(qrBitmap);
                        bodyItems.add(new ImageItem(MonoBitmaps.scaleToWidth(qrParams, width)));
                        bodyItems.add(new FeedItem(24));
                    }
                } else {
                    throw new NoWhenBranchMatchedException();
                }
            }
            // Text after the last QR code is flushed here; the whole body then follows the earlier
            // items, closed by a FeedItem(48).
            flushTextLines(textLines, this, bodyItems);
            receiptItems.addAll(bodyItems);
            receiptItems.add(new FeedItem(48));
        }
        // The footer is always added, even when only a photo was given.
        receiptItems.add(new ImageItem(MonoBitmaps.scaleToWidth(ReceiptAssets.footer.getValue(), width)));
        receiptItems.add(new FeedItem(24));
        return receiptItems;
    }

    /**
     * Renders trimmed text as a centred, white-backed image clipped to maxLines with an ellipsis
     * at the end. It returns null for blank text, a non-positive width or a zero-height layout.
     */
    public final PictureParams renderText(int textSize, int maxLines, String text, boolean isBold) {
        String trimmed = StringsKt.trim(text).toString();
        if (trimmed.length() != 0) {
            String contentToRender = StringsKt.trim(trimmed).toString();
            PixelImage image;
            if (contentToRender.length() != 0) {
                int width = this.width;
                if (width > 0) {
                    TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                    paint.setColor(Color.BLACK);
                    paint.setTextSize(textSize);
                    // The sans-serif family, bold or normal; textSize is used directly in pixels.
                    paint.setTypeface(Typeface.create(Typeface.SANS_SERIF, isBold ? Typeface.BOLD : Typeface.NORMAL));
                    StaticLayout.Builder obtain = StaticLayout.Builder.obtain(contentToRender, 0, contentToRender.length(), paint, width);
                    obtain.setAlignment(Layout.Alignment.ALIGN_CENTER);
                    obtain.setMaxLines(maxLines);
                    obtain.setEllipsize(TextUtils.TruncateAt.END);
                    obtain.setIncludePad(false);
                    StaticLayout build = obtain.build();
                    build.getClass();
                    int height = build.getHeight();
                    if (height > 0) {
                        Bitmap createBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                        createBitmap.getClass();
                        Canvas canvas = new Canvas(createBitmap);
                        canvas.drawColor(Color.WHITE);
                        build.draw(canvas);
                        image = MonoBitmaps.fromBitmap(createBitmap);
                    } else {
                        image = null;
                    }
                } else {
                    image = null;
                }
            } else {
                image = null;
            }
            if (image != null) return MonoBitmaps.toPicture(image);
        }
        return null;
    }

    /**
     * Pixel width shared by every layout, crop and scale in this renderer.
     */
    public final int width;
}
