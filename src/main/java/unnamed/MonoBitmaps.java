/*
 * 1-bit pictures for the receipt printer: a bitmap's grey levels, a grey image dithered to packed
 * 1-bit rows (ditherToBitmap, moved here from the merged ColorHelper), and a picture fitted to the
 * printer's raster width.
 */
package unnamed;

import android.graphics.Bitmap;
import kotlin.ranges.RangesKt;

public final class MonoBitmaps {
    // x/y offsets of the neighbours that receive a share of the dithering error
    public static final int[] NEIGHBOR_OFFSETS = {1, 0, 2, 0, -1, 1, 0, 1, 1, 1, 0, 2};

    public static PictureParams ditherToBitmap(int[] gray, int width, int height, int flags) {
        int[] smoothed = gray;
        double strength;
        // Flag 0x10 turns sharpening off, so the input levels are dithered as given.
        if ((flags & 0x10) != 0) {
            strength = 0.0d;
        } else {
            strength = 0.8d;
        }
        // Width must be a positive multiple of 8 so each row packs into whole bytes. Any failed
        // check throws IllegalArgumentException.
        if (width > 0 && width % 8 == 0) {
            if (height > 0) {
                if (gray.length == width * height) {
                    if (strength > 0.0d) {
                        // sharpen each pixel against the mean of its 3x3 neighbourhood
                        smoothed = new int[gray.length];
                        for (int row = 0; row < height; row++) {
                            for (int col = 0; col < width; col++) {
                                int sumNeighbors = 0;
                                int countNeighbors = 0;
                                for (int dy = -1; dy < 2; dy++) {
                                    int ny = row + dy;
                                    if (ny >= 0 && ny < height) {
                                        for (int dx = -1; dx < 2; dx++) {
                                            int nx = col + dx;
                                            if (nx >= 0 && nx < width) {
                                                sumNeighbors += gray[(ny * width) + nx];
                                                countNeighbors++;
                                            }
                                        }
                                    }
                                }
                                int j = (row * width) + col;
                                double value = gray[j];
                                // Sharpening adds 0.8 times the pixel's difference from the
                                // neighbourhood mean. That mean includes the pixel itself and
                                // covers only 4 or 6 cells at corners and edges. For example, 100
                                // among cells averaging 120 becomes 84.
                                smoothed[j] = RangesKt.coerceIn((int) ((value - (double) sumNeighbors / countNeighbors) * strength + value), 0, 255);
                            }
                        }
                    }
                    double[] values = new double[smoothed.length];
                    int[] lut = new int[256];
                    for (int level = 0; level < 256; level++) {
                        // The table stretches contrast by 1.15 around mid-grey, then raises to the
                        // power 0.7407 (1/1.35), which brightens mid-tones. Levels up to 16 map to
                        // 0, levels from 238 up map to 255, and level 128 maps to 153.
                        double power = RangesKt.coerceIn(((level / 255.0d) - 0.5d) * 1.15d + 0.5d, 0.0d, 1.0d);
                        lut[level] = RangesKt.coerceIn((int) ((power <= 0.0d ? 0.0d : Math.exp(Math.log(power) * 0.7407407407407407d)) * 255.0d + 0.5d), 0, 255);
                    }
                    for (int k = 0; k < smoothed.length; k++) {
                        values[k] = lut[RangesKt.coerceIn(smoothed[k], 0, 255)];
                    }
                    int bytesPerRow = width / 8;
                    byte[] packed = new byte[bytesPerRow * height];
                    for (int y = 0; y < height; y++) {
                        for (int x = 0; x < width; x++) {
                            double oldValue = values[(y * width) + x];
                            double newValue;
                            if (oldValue < 128.0d) {
                                newValue = 0.0d;
                            } else {
                                newValue = 255.0d;
                            }
                            if (newValue == 0.0d) {
                                int index = (y * bytesPerRow) + (x >> 3);
                                // A set bit marks a black pixel. Bits fill from the most
                                // significant end, so x = 0 sets 0x80 and x = 7 sets 0x01 in the
                                // row's byte.
                                packed[index] = (byte) (packed[index] | (128 >>> (x & 7)));
                            }
                            // Each of the six neighbours gets one eighth of the error, so only
                            // three quarters of it is spread and the rest is discarded. For
                            // example, a value of 100 set to black passes 12.5 to each neighbour.
                            double error = (oldValue - newValue) / 8.0d;
                            int offset = 0;
                            // Offsets are read as (dx, dy) pairs, so NEIGHBOR_OFFSETS must keep an
                            // even length. All six targets come later in scan order, so no pixel
                            // already packed is changed. Shares that fall outside the image are
                            // dropped.
                            while (offset < NEIGHBOR_OFFSETS.length) {
                                int nx2 = NEIGHBOR_OFFSETS[offset] + x;
                                int ny2 = NEIGHBOR_OFFSETS[offset + 1] + y;
                                offset += 2;
                                if (nx2 >= 0 && nx2 < width && ny2 >= 0 && ny2 < height) {
                                    values[(ny2 * width) + nx2] += error;
                                }
                            }
                        }
                    }
                    return new PictureParams(width, height, packed);
                }
                throw new IllegalArgumentException("gray size " + gray.length + " does not match " + width + "x" + height);
            }
            throw new IllegalArgumentException("height must be positive, got " + height);
        }
        throw new IllegalArgumentException("width must be a positive multiple of 8, got " + width);
    }

    /** A grey image as a 1-bit picture, dithered without sharpening (text and QR codes). */
    public static PictureParams toPicture(PixelImage image) {
        return ditherToBitmap(image.pixels, image.width, image.height, 0x10);
    }

    /** The bitmap's pixels as grey levels 0..255 (Rec. 601 luma; transparent counts as white). */
    public static PixelImage fromBitmap(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            int c = pixels[i];
            int alpha = c >>> 24;
            int luma = (((c >> 16) & 255) * 299 + ((c >> 8) & 255) * 587 + (c & 255) * 114) / 1000;
            pixels[i] = 255 - (255 - luma) * alpha / 255;
        }
        return new PixelImage(width, height, pixels);
    }

    /**
     * The picture at exactly width dots: a wider one is scaled down (nearest dot, keeping its
     * aspect), a narrower one is centred on blank paper.
     */
    public static PictureParams scaleToWidth(PictureParams bitmap, int width) {
        if (bitmap.getWidth() == width) return bitmap;
        int height = bitmap.getWidth() > width ? Math.max(1, bitmap.getHeight() * width / bitmap.getWidth()) : bitmap.getHeight();
        int left = bitmap.getWidth() > width ? 0 : (width - bitmap.getWidth()) / 2;
        PictureParams out = new PictureParams(width, height, new byte[(width + 7) / 8 * height]);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int sx = bitmap.getWidth() > width ? x * bitmap.getWidth() / width : x - left;
                int sy = bitmap.getWidth() > width ? y * bitmap.getHeight() / height : y;
                if (sx < 0 || sx >= bitmap.getWidth() || (bitmap.getPixels()[sy * bitmap.rowBytes() + (sx >> 3)] & (128 >>> (sx & 7))) == 0) continue;
                out.getPixels()[y * out.rowBytes() + (x >> 3)] |= (byte) (128 >>> (x & 7));
            }
        }
        return out;
    }
}
