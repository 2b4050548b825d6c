/*
 * Groups unrelated helpers in one class whose only instance state is an int variant, which selects
 * what toString and configurePipeline do. The color path parses a CSS-like string in buildTheme
 * and runs parseHexColor, luminance, toOklab, toLch and fromOklab. It ends in createPalette, which
 * derives every GradientPalette color and opacity from the gradient color, the source luminance
 * and the light/dark decision. Other methods build byte streams with GS v 0 raster headers, map
 * status codes to texts, and hook into Android views, display geometry and HTTP pipeline phases.
 * The static helpers share no mutable state, so they can be called in any order.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.Log;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.View;
import android.widget.Magnifier;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;
import kotlin.ranges.RangesKt;
import kotlin.text.CharsKt;
import kotlin.collections.CollectionsKt;

public final class ColorHelper implements FlagProvider, SafeAreaProvider, PipelineStage,
        MagnifierFactory, MediaTypeMatcher, DensityProvider, ErrorMessageProvider, AlignerFactory,
        AlignerSource {
    /**
     * One-axis alignment factors run from -1.0 at the start edge through 0.0 in the middle to 1.0
     * at the end edge.
     */
    public static final Alignment1D END_EDGE = new Alignment1D(1.0f);
    public static final Alignment1D MIDDLE_EDGE = new Alignment1D(0.0f);
    public static final Alignment1D START_EDGE = new Alignment1D(-1.0f);
    public static final Alignment ZERO_FACTOR = new Alignment(0.0f);
    /**
     * The only instance field. toString and configurePipeline switch on it, and each VARIANT_*
     * constant is a shared instance for one value.
     */
    public final int variant;
    public static final ColorHelper VARIANT_ONE = new ColorHelper(1);
    /**
     * The first argument follows the left/right part of each name (-1 left, 1 right) and the
     * second follows top/bottom (-1 top, 1 bottom), as the nine constants below show.
     */
    public static final Alignment2D TOP_LEFT = new Alignment2D(-1.0f, -1.0f);
    public static final Alignment2D TOP_CENTER = new Alignment2D(0.0f, -1.0f);
    public static final Alignment2D TOP_RIGHT = new Alignment2D(1.0f, -1.0f);
    public static final Alignment2D CENTER_LEFT = new Alignment2D(-1.0f, 0.0f);
    public static final Alignment2D CENTER = new Alignment2D(0.0f, 0.0f);
    public static final Alignment2D CENTER_RIGHT = new Alignment2D(1.0f, 0.0f);
    public static final Alignment2D BOTTOM_LEFT = new Alignment2D(-1.0f, 1.0f);
    public static final Alignment2D BOTTOM_CENTER = new Alignment2D(0.0f, 1.0f);
    public static final Alignment2D BOTTOM_RIGHT = new Alignment2D(1.0f, 1.0f);
    public static final Alignment MIN_FACTOR = new Alignment(-1.0f);
    public static final Alignment MAX_FACTOR = new Alignment(1.0f);
    public static final ColorHelper VARIANT_FOUR = new ColorHelper(4);
    public static final ColorHelper VARIANT_FIVE = new ColorHelper(5);
    public static final ErrorLog FORMAT_24 = new ErrorLog(24);
    public static final ColorHelper VARIANT_SEVEN = new ColorHelper(7);
    public static final ColorHelper VARIANT_EIGHT = new ColorHelper(8);
    public static final ColorHelper VARIANT_NINE = new ColorHelper(9);
    public static final ColorHelper VARIANT_TEN = new ColorHelper(10);
    public static final ColorHelper VARIANT_ELEVEN = new ColorHelper(11);
    public static final ColorHelper VARIANT_TWELVE = new ColorHelper(12);
    public static final byte[] ESC_INIT_BYTES = {27, 64};
    public static final byte[] GS_CUT_BYTES = {29, 86, 66, 0};
    public static final ColorHelper VARIANT_FOURTEEN = new ColorHelper(14);
    public static final ColorHelper VARIANT_FIFTEEN = new ColorHelper(15);
    public static final ColorHelper VARIANT_SIXTEEN = new ColorHelper(16);
    public static final ColorHelper VARIANT_SEVENTEEN = new ColorHelper(17);
    public static final ColorHelper VARIANT_EIGHTEEN = new ColorHelper(18);
    public static final ColorHelper VARIANT_TWENTY = new ColorHelper(20);
    public static final ColorHelper VARIANT_TWENTY_ONE = new ColorHelper(21);
    public static final ColorHelper VARIANT_TWENTY_TWO = new ColorHelper(22);
    public static final ColorHelper VARIANT_TWENTY_THREE = new ColorHelper(23);
    public static final ColorHelper VARIANT_TWENTY_FOUR = new ColorHelper(24);
    public static final ColorHelper VARIANT_TWENTY_FIVE = new ColorHelper(25);
    public static final ColorHelper VARIANT_TWENTY_SIX = new ColorHelper(26);
    public static final ColorHelper VARIANT_TWENTY_SEVEN = new ColorHelper(27);
    public static final ColorHelper VARIANT_TWENTY_EIGHT = new ColorHelper(28);
    /**
     * Used as bases for withOpacity overlays and as the primary button colors in createPalette.
     */
    public static final Rgb BLACK = new Rgb(0, 0, 0);
    public static final Rgb WHITE = new Rgb(255, 255, 255);
    public static final ColorHelper VARIANT_TWENTY_NINE = new ColorHelper(29);

    public ColorHelper(int i) {
        this.variant = i;
    }

    /**
     * The fraction is clamped to 0..1 and becomes a flat shift of fraction*255 off every channel,
     * floored at 0. For example, (100,150,200) darkened by 0.04 shifts by 10.2 and gives
     * (90,140,190).
     */
    public static Rgb darken(Rgb rgb, double fraction) {
        double amount = RangesKt.coerceIn(fraction, 0.0, 1.0);
        double shift = amount * 255.0;
        return new Rgb(Math.max(0, roundToInt(rgb.red - shift)), Math.max(0, roundToInt(rgb.green - shift)), Math.max(0, roundToInt(rgb.blue - shift)));
    }

    /**
     * Composites mask over base. isLight selects a multiply (result never brighter than base);
     * otherwise an additive blend capped at 255 per channel is used.
     */
    public static Rgb blend(Rgb base, boolean isLight, Rgb mask) {
        Rgb tinted;
        int bB = base.red;
        int bB2 = base.blue;
        int bG = base.green;
        // A translucent mask is first mixed onto base by its opacity. At opacity 0.5, a black mask
        // over red 200 gives 100; an opaque mask is used as is.
        if (mask.opacity < 1.0) {
            double op = mask.opacity;
            tinted = new Rgb(roundToInt((mask.red * op) + (bB * (1.0 - op))),
                    roundToInt((mask.green * op) + (bG * (1.0 - op))),
                    roundToInt((bB2 * (1.0 - op)) + (mask.blue * op)));
        } else {
            tinted = mask;
        }
        int tB = tinted.blue;
        int tG = tinted.green;
        int tR = tinted.red;
        // Multiply channel by channel in 0..1 space. For example, a tint of 128 on base 200 gives
        // round(128*200/255) = 100.
        if (isLight) {
            return new Rgb(roundToInt((tR / 255.0) * (bB / 255.0) * 255.0),
                    roundToInt((tG / 255.0) * (bG / 255.0) * 255.0),
                    roundToInt((tB / 255.0) * (bB2 / 255.0) * 255.0));
        }
        return new Rgb(Math.min(255, bB + tR), Math.min(255, bG + tG), Math.min(255, bB2 + tB));
    }

    /**
     * Maps t through a clamped ease curve onto start..end. Each bit of mask turns a step on or
     * off: bit 8 set forces strength 1 (linear), and bits 16, 32, 64 and 128, when clear, enable
     * ease-in, output inversion, input flip and mirroring respectively. The first parameter is not
     * read.
     */
    public static double easeValue(ColorHelper unused, double t, double start, double end, double strength, int mask) {
        int i;
        double eased;
        double eased2;
        if ((mask & 8) != 0) {
            i = 1;
        } else {
            i = 0;
        }
        // With bit 8 set, the strength argument is ignored. createPalette relies on this when it
        // passes 0.0 with masks 184 and 248.
        double strength2 = i != 0 ? 1.0 : strength;
        boolean shouldEaseIn = (mask & 16) == 0;
        boolean shouldEaseOut = (mask & 32) == 0;
        boolean shouldFlip = (mask & 64) == 0;
        boolean shouldMirror = (mask & 128) == 0;
        double clampedT = RangesKt.coerceIn(t, 0.0, 1.0);
        // Flipping runs the curve from the far end. With mask 184, t = 0.3 becomes 0.7 before
        // easing.
        if (shouldFlip) {
            clampedT = 1.0 - clampedT;
        }
        // Mirroring folds t so the curve peaks at t = 0.5. t = 0.25 and t = 0.75 both give
        // localMirror 0.5.
        if (shouldMirror) {
            double localMirror;
            if (clampedT <= 0.5) {
                localMirror = clampedT * 2.0;
            } else {
                localMirror = (1.0 - clampedT) * 2.0;
            }
            if (shouldEaseIn) {
                eased2 = 1.0 - Math.pow(1.0 - localMirror, strength2);
            } else {
                eased2 = Math.pow(localMirror, strength2);
            }
            eased = eased2;
        } else if (shouldEaseIn) {
            eased = 1.0 - Math.pow(1.0 - clampedT, strength2);
        } else {
            eased = Math.pow(clampedT, strength2);
        }
        double centered = eased;
        // An inversion turns a rising curve into a falling one. Mask 208 yields start +
        // (end-start)*(1 - t^strength).
        if (shouldEaseOut) {
            centered = 1.0 - centered;
        }
        // For example, mask 96, strength 2, t = 0.25 and range 0.02..0.09: mirror gives 0.5,
        // ease-in gives 0.75, and the result is 0.02 + 0.07*0.75 = 0.0725.
        return start + ((end - start) * centered);
    }

    /**
     * Negative counts are treated as 0, and 0 yields an empty array. Otherwise the result is the
     * 8-byte header shown below followed by rows zero-valued bytes, so 3 rows give 11 bytes.
     */
    public static byte[] buildRasterBytes(int rows) {
        int i = rows;
        if (i < 0) {
            i = 0;
        }
        if (i == 0) {
            return new byte[0];
        }
        // The buffer is sized for header plus body from the start.
        int capacity = i + 8;
        byte[] bytes = new byte[capacity];
        // GS v 0 raster header: one byte per row, i rows
        byte[] array = new byte[8];
        array[0] = (byte) 29;
        array[1] = (byte) 118;
        array[2] = (byte) 48;
        array[3] = (byte) 0;
        array[4] = (byte) 1;
        array[5] = (byte) 0;
        // Only the low 8 bits of the row count are stored in this header byte.
        array[6] = (byte) (i & 255);
        array[7] = (byte) 0;
        if (8 > capacity) {
            int newSize = capacity;
            while (newSize < 8) {
                newSize *= 2;
            }
            bytes = Arrays.copyOf(bytes, newSize);
        }
        ArrayCopies.copyInto(0, 0, 8, array, bytes);
        // A fresh byte array, so the body after the header is all zeros.
        byte[] imageBytes = new byte[i];
        int totalNeeded = 8 + i;
        if (totalNeeded > bytes.length) {
            int newSize2 = bytes.length;
            while (newSize2 < totalNeeded) {
                newSize2 *= 2;
            }
            bytes = Arrays.copyOf(bytes, newSize2);
        }
        ArrayCopies.copyInto(8, 0, i, imageBytes, bytes);
        return Arrays.copyOf(bytes, totalNeeded);
    }

    /**
     * Strips one leading '#' and reads exactly three two-digit hex pairs from the first six
     * characters; anything after them is ignored. For example, "#1a2b3c" gives (26,43,60). Fewer
     * than six characters throws StringIndexOutOfBoundsException, and non-hex digits throw
     * NumberFormatException.
     */
    public static Rgb parseHexColor(String hex) {
        String clean = StringsKt.removePrefix(hex, "#");
        String substring = clean.substring(0, 2);
        CharsKt.checkRadix(16);
        int parseInt = Integer.parseInt(substring, 16);
        String substring2 = clean.substring(2, 4);
        CharsKt.checkRadix(16);
        int parseInt2 = Integer.parseInt(substring2, 16);
        String substring3 = clean.substring(4, 6);
        CharsKt.checkRadix(16);
        return new Rgb(parseInt, parseInt2, Integer.parseInt(substring3, 16));
    }

    /**
     * Rounds halves upward via floor(v + 0.5): 2.5 gives 3 and -2.5 gives -2. Every channel and
     * conversion in this class rounds through here.
     */
    public static int roundToInt(double value) {
        return (int) Math.floor(value + 0.5d);
    }

    /**
     * Converts a 0..255 sRGB channel to linear light with the piecewise sRGB curve. Values at or
     * below the threshold are scaled linearly and the rest use the 2.4 power, so 0 gives 0.0 and
     * 255 gives 1.0.
     */
    public static double srgbToLinear(int channel) {
        double value = channel / 255.0d;
        if (value <= 0.03928d) {
            return value / 12.92d;
        }
        return Math.pow((value + 0.055d) / 1.055d, 2.4d);
    }

    /**
     * Maps a status code to a text from the shared StatusTexts instance. null and any unrecognised
     * code fall back to genericError.
     */
    public static String statusMessage(String code) {
        StatusTexts statusTexts = DefaultDispatcherHolder.instance;
        // Fails fast with a NullPointerException if the shared instance is null.
        statusTexts.getClass();
        if (code != null) {
            // Switches on the hash first and then confirms with equals, so another string with a
            // colliding hash still falls through to genericError.
            int hashCode = code.hashCode();
            if (hashCode != -1284439123) {
                if (hashCode != 1547634616) {
                    if (hashCode == 1756536230 && code.equals("KIOSK_CART_ITEMS_RAN_OUT")) {
                        return statusTexts.cartItemsRanOut();
                    }
                } else if (code.equals("COMPANY_NOT_ACCEPTING_ORDERS")) {
                    return statusTexts.companyNotAcceptingOrders();
                }
            } else if (code.equals("KIOSK_COUNTER_CANCEL_UNVERIFIED")) {
                return statusTexts.counterCancelUnverified();
            }
        }
        return statusTexts.genericError();
    }

    /**
     * Converts Oklab to polar form: chroma is the length of (a, b), and hue is atan2(b, a) in
     * degrees, moved into 0..360. For example, a = 0 and b = -0.1 gives chroma 0.1 and hue 270.
     */
    public static Lch toLch(Oklab oklab) {
        double a = oklab.axisA;
        double b = oklab.axisB;
        double chroma = Math.sqrt((a * a) + (b * b));
        // The constant is 180/π, converting radians to degrees.
        double hueDegrees = Math.atan2(b, a) * 57.29577951308232d;
        if (hueDegrees < 0.0d) {
            hueDegrees += 360.0d;
        }
        return new Lch(oklab.lightness, chroma, hueDegrees);
    }

    @Override
    public DomNodeWrapper createMagnifier(View view, UnitConverter unitConverter) {
        // The unit converter argument is not used; only the view is passed to the platform
        // Magnifier.
        return new DomNodeWrapper(10, new Magnifier(view));
    }

    /**
     * Inverse of toOklab: Oklab goes to nonlinear LMS, is cubed back to linear LMS, then mixed
     * into linear RGB. Each channel passes through toSrgbChannel, so out-of-gamut results are
     * clamped rather than rejected.
     */
    public static Rgb fromOklab(Oklab oklab) {
        Oklab oklab2 = oklab;
        double l = oklab2.lightness;
        double a = oklab2.axisA;
        double b = oklab2.axisB;
        double l2 = l + (0.3963377774d * a) + (0.2158037573d * b);
        double m = l - (0.1055613458d * a) - (0.0638541728d * b);
        double s = l - (0.0894841775d * a) - (1.291485548d * b);
        // Cubing undoes the cube root applied in toOklab.
        double l3 = l2 * l2 * l2;
        double m2 = m * m * m;
        double s2 = s * s * s;
        return new Rgb(
                toSrgbChannel(((4.0767416621d * l3) - (3.3077115913d * m2)) + (0.2309699292d * s2)),
                toSrgbChannel(((-1.2684380046d * l3) + (2.6097574011d * m2)) - (0.3413193965d * s2)),
                toSrgbChannel(((-0.0041960863d * l3) - (0.7034186147d * m2)) + (s2 * 1.707614701d)));
    }

    /**
     * Accepts the exact JSON type first; otherwise it accepts any application/...+json type,
     * compared case-insensitively.
     */
    @Override
    public boolean isJsonMediaType(BodyContinuation bodyContinuation) {
        bodyContinuation.getClass();
        if (bodyContinuation.match(ContentTypeKeys.JSON_TYPE)) {
            return true;
        }
        BodyContinuation it = bodyContinuation;
        // Parameters are dropped by rebuilding the value with an empty list, so that only type and
        // subtype remain in the string that is compared.
        if (!bodyContinuation.parameters.isEmpty()) {
            it = new BodyContinuation(bodyContinuation.contentType, bodyContinuation.contentSubtype, EmptyItems.INSTANCE);
        }
        String obj = it.toString();
        if (!StringsKt.startsWith(obj, "application/", true) || !StringsKt.endsWith(obj, "+json", true)) {
            return false;
        }
        return true;
    }

    /**
     * Clamps linear light to 0..1, applies the inverse sRGB curve (linear below 0.0031308,
     * otherwise the 1/2.4 power), and scales to 0..255. For example, 0.5 gives 1.055*0.7492 -
     * 0.055 = 0.7354, and 0.7354*255 = 187.5 rounds to 188.
     */
    public static final int toSrgbChannel(double linear) {
        double v = RangesKt.coerceIn(linear, 0.0d, 1.0d);
        return roundToInt((v <= 0.0031308d ? 12.92d * v : (1.055d * Math.pow(v, 0.4166666666666667d)) - 0.055d) * 255.0d);
    }

    // relative luminance rounded to three decimals
    public static double luminance(Rgb rgb) {
        // The three weights sum to 1, so white gives 1.0 and black 0.0; buildTheme compares this
        // value against 0.43.
        double red = srgbToLinear(rgb.red) * 0.2224951982d;
        double redGreen = srgbToLinear(rgb.green) * 0.7168950438d + red;
        return roundToInt((srgbToLinear(rgb.blue) * 0.0606097579d + redGreen) * 1000.0d) / 1000.0d;
    }

    @Override
    public float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    /**
     * Serialises a 1-bit bitmap in bands of up to 128 rows. Width 384 and height 300 give 48 bytes
     * per row and bands of 128, 128 and 44 rows, for 3*8 + 48*300 = 14424 bytes. Height 0 returns
     * an empty array.
     */
    public static byte[] buildBitmapBytes(MonoBitmap bitmap) {
        int width = bitmap.width;
        int height = bitmap.height;
        // Integer division, so any final width % 8 pixels are not emitted and data is read as
        // width/8 bytes per row.
        int rowBytes = width / 8;
        byte[] bytes = new byte[1024];
        int offset = 0;
        int row = 0;
        // emit the image in bands of at most 128 rows, each with its own GS v 0 header
        while (row < height) {
            int band = Math.min(128, height - row);
            byte[] header = new byte[8];
            int header2 = band;
            header[0] = (byte) 29;
            header[1] = (byte) 118;
            header[2] = (byte) 48;
            header[3] = (byte) 0;
            // Row width and band height are each written as two bytes, low byte first.
            header[4] = (byte) (rowBytes & 255);
            header[5] = (byte) ((rowBytes >> 8) & 255);
            header[6] = (byte) (header2 & 255);
            header[7] = (byte) ((header2 >> 8) & 255);
            int offset2 = offset;
            int totalNeeded = offset2 + 8;
            // The 1024-byte buffer doubles until the header fits; the same growth rule is used for
            // the band data below.
            if (totalNeeded > bytes.length) {
                int newSize = bytes.length;
                while (newSize < totalNeeded) {
                    newSize *= 2;
                }
                bytes = Arrays.copyOf(bytes, newSize);
            }
            ArrayCopies.copyInto(offset2, 0, 8, header, bytes);
            byte[] imageBytes = bitmap.data;
            // The band's rows are taken as one contiguous slice of data, starting at row*rowBytes.
            int start = rowBytes * row;
            int end = start + (rowBytes * header2);
            int offset3 = totalNeeded;
            int totalNeeded2 = offset3 + (end - start);
            if (totalNeeded2 > bytes.length) {
                int newSize2 = bytes.length;
                while (newSize2 < totalNeeded2) {
                    newSize2 *= 2;
                }
                bytes = Arrays.copyOf(bytes, newSize2);
            }
            ArrayCopies.copyInto(offset3, start, end, imageBytes, bytes);
            offset = totalNeeded2;
            row += header2;
        }
        // Trims the doubled buffer to the bytes actually written.
        return Arrays.copyOf(bytes, offset);
    }

    /**
     * Clamps each channel to 0..255 and writes it as two lowercase hex digits, so (300, 5, -1)
     * gives "#ff0500".
     */
    public static String toHexString(Rgb rgb) {
        int r = RangesKt.coerceIn(rgb.red, 0, 255);
        CharsKt.checkRadix(16);
        String hexR = Integer.toString(r, 16);
        hexR.getClass();
        // padStart keeps single-digit values two characters wide, e.g. 5 becomes "05".
        String hexR2 = StringsKt.padStart(hexR, 2, '0');
        int g = RangesKt.coerceIn(rgb.green, 0, 255);
        CharsKt.checkRadix(16);
        String hexG = Integer.toString(g, 16);
        hexG.getClass();
        String hexG2 = StringsKt.padStart(hexG, 2, '0');
        int b = RangesKt.coerceIn(rgb.blue, 0, 255);
        CharsKt.checkRadix(16);
        String hexB = Integer.toString(b, 16);
        hexB.getClass();
        return "#" + hexR2 + hexG2 + StringsKt.padStart(hexB, 2, '0');
    }

    /**
     * Linearises each sRGB channel, mixes the channels into LMS, takes cube roots, and maps the
     * result to Oklab lightness and the a/b axes. White comes out with lightness about 1 and a and
     * b near 0.
     */
    public static Oklab toOklab(Rgb rgb) {
        double r = srgbToLinear(rgb.red);
        double r2 = r;
        double g = srgbToLinear(rgb.green);
        double g2 = g;
        double b = srgbToLinear(rgb.blue);
        double b2 = b * 0.0514459929d;
        double r3 = 0.2119034982d * r2;
        double g3 = 0.6806995451d * g2;
        double l = Math.pow(((r2 * 0.4122214708d) + (0.5363325363d * g2)) + b2, 0.3333333333333333d);
        double l2 = Math.pow((g3 + r3) + (b * 0.1073969566d), 0.3333333333333333d);
        double s = Math.pow(((r2 * 0.0883024619d) + (0.2817188376d * g2)) + (b * 0.6299787005d), 0.3333333333333333d);
        return new Oklab((0.2104542553d * l) + (0.793617785d * l2) + ((-0.0040720468d) * s), ((1.9779984951d * l) - (2.428592205d * l2)) + (0.4505937099d * s), ((0.0259040371d * l) + (0.7827717662d * l2)) - (0.808675766d * s));
    }

    @Override
    public String getErrorMessage() {
        return "expected an Int value";
    }

    /**
     * The aligner built here uses the given alignment with false as its second argument;
     * createCenteredAligner uses CENTER with true.
     */
    public AlignerBase createAligner(Alignment2D alignment2D) {
        return new Aligner(alignment2D, false);
    }

    public AlignerBase createCenteredAligner() {
        return new Aligner(CENTER, true);
    }

    @Override
    public String toString() {
        // Only variants 12 and 23 have fixed texts; the others use Object's default.
        switch (this.variant) {
            case 12:
                return "{}";
            case 23:
                return "NoDeclaredBrand";
            default:
                return super.toString();
        }
    }

    /**
     * Turns a user color string into a palette. Accepted forms are 3 or 6 hex digits with an
     * optional '#', or an rgb()/rgba() prefix with three numbers. null, blank and unparsable input
     * fall back to "#ffffff". useOklchAdjust chooses whether the gradient color is the source
     * itself or a toned-down Oklch variant.
     */
    public GradientPalette buildTheme(String color, boolean useOklchAdjust) {
        String normalized = color;
        if (normalized != null) {
            // Trimming happens before either pattern is tried, so " #abc " is accepted; null
            // becomes "" and keeps the white default.
            normalized = StringsKt.trim(normalized).toString();
        }
        if (normalized == null) {
            normalized = "";
        }
        String hex = "#ffffff";
        parse:
        {
            if (normalized.length() != 0) {
                String input = StringsKt.removePrefix(normalized, "#");
                // matches() needs the whole remaining string to be hex, so "abcd" fails here and
                // is then tried as rgb().
                Pattern pattern = Pattern.compile("(?:[0-9a-fA-F]{3}|[0-9a-fA-F]{6})");
                pattern.getClass();
                if (pattern.matcher(input).matches()) {
                    // Shorthand expansion doubles each digit, e.g. "ABC" becomes "ABCABC" pairs
                    // "AABBCC".
                    if (input.length() == 3) {
                        // expand shorthand "abc" to "aabbcc"
                        ArrayList arrayList = new ArrayList(input.length());
                        for (int i = 0; i < input.length(); i++) {
                            char c = input.charAt(i);
                            arrayList.add("" + c + c);
                        }
                        input = CollectionsKt.joinToString(arrayList, "", "", "", -1, "...", null);
                    }
                    // Parsing and reformatting normalises the result to lowercase, so "#ABC"
                    // becomes "#aabbcc".
                    hex = toHexString(parseHexColor("#".concat(input)));
                } else {
                    // Flag 66 is CASE_INSENSITIVE with UNICODE_CASE, so "RGB(" also matches. Only
                    // the start is anchored, so an alpha value or any trailing text is ignored.
                    Pattern compile = Pattern.compile("^rgba?\\(\\s*([0-9.]+)(?:\\s*,\\s*|\\s+)([0-9.]+)(?:\\s*,\\s*|\\s+)([0-9.]+)", 66);
                    compile.getClass();
                    Matcher matcher = compile.matcher(normalized);
                    matcher.getClass();
                    RegexMatch match = RegexMatching.find(matcher, 0, normalized);
                    if (match != null) {
                        // Walks capture groups 1 to 3 in order, one per channel.
                        NumberRange groups = new SteppedIntRange(1, 3, 1);
                        ArrayList components = new ArrayList(CollectionsKt.collectionSizeOrDefault(groups, 10));
                        Iterator it = groups.iterator();
                        while (((RangeIterator) it).hasNext) {
                            int groupIndex = ((IntCursor) it).nextInt();
                            Double channel = StringsKt.toDoubleOrNull((String) ((StringList) match.getGroupValues()).get(groupIndex));
                            if (channel == null) {
                                break parse;
                            }
                            components.add(channel);
                        }
                        // Channels are rounded here and clamped by toHexString, so "rgb(300, 12.6,
                        // 0)" gives "#ff0d00".
                        hex = toHexString(new Rgb(roundToInt(((Number) components.get(0)).doubleValue()), roundToInt(((Number) components.get(1)).doubleValue()), roundToInt(((Number) components.get(2)).doubleValue())));
                    }
                }
            }
        }
        Rgb source2 = parseHexColor(hex);
        double lum2 = luminance(source2);
        // Rounded luminance above 0.43 counts as light; this one flag picks multiply blending and
        // the black-on-light colors in createPalette.
        boolean isLight = lum2 > 0.43d;
        if (!useOklchAdjust) {
            return createPalette(hex, source2, source2, lum2, isLight);
        }
        Oklab oklab = toOklab(source2);
        Lch lch = toLch(oklab);
        double l = lch.lightness;
        double c = lch.chroma;
        // Only strongly saturated colors are compressed. Chroma 0.2 becomes 0.2/1.18 = 0.169, and
        // lightness 0.6 becomes 0.6/1.066 = 0.563.
        if (c > 0.13d) {
            l /= (0.11d * l) + 1.0d;
            c /= (0.9d * c) + 1.0d;
        }
        // Lightness is floored at 0.18, and the hue is converted to radians to rebuild the a/b
        // axes from chroma.
        Oklab oklab2 = new Oklab(Math.max(l, 0.18d), Math.cos((lch.hue * 3.141592653589793d) / 180.0d) * c, Math.sin((3.141592653589793d * lch.hue) / 180.0d) * c);
        Rgb gradientSource = fromOklab(oklab2);
        double accentLum = luminance(gradientSource);
        // On dark themes a bright accent is pulled down in proportion to its own luminance. An
        // accent luminance of 0.3 darkens by 0.075, which is 19.125 per channel.
        if (!isLight && accentLum > 0.15d) {
            gradientSource = darken(gradientSource, 0.25d * accentLum);
        }
        return createPalette(hex, source2, gradientSource, lum2, isLight);
    }

    @Override
    public void configurePipeline(NetworkClient client, Continuation lambda) throws PipelineException {
        // Variant 1 casts lambda to ConfigurationBlock and intercepts the request stage. Every
        // other variant casts it to Function3 and intercepts a BeforeReceive phase. A lambda of
        // the wrong type throws ClassCastException.
        switch (this.variant) {
            case 1:
                ConfigurationBlock configuration = (ConfigurationBlock) lambda;
                client.getClass();
                client.requestPipeline.intercept(PipelineStages.REQUEST_STAGE, new ActionNodeOne(configuration, null, 0));
                return;
            default:
                Function3 block = (Function3) lambda;
                client.getClass();
                PhaseKey beforeReceive = new PhaseKey(9, "BeforeReceive", false);
                PhaseRegistry registry = client.receivePipeline;
                PhaseKey relativeTo = PipelineStages.RECEIVE_STAGE;
                registry.getClass();
                relativeTo.getClass();
                // The BeforeReceive phase is added only when the registry does not already report
                // it.
                if (!registry.contains(beforeReceive)) {
                    int anchorIndex = registry.indexOf(relativeTo);
                    if (anchorIndex == -1) {
                        // The receive stage must already be registered, or no position for the new
                        // phase can be found.
                        throw new PipelineException("Phase " + relativeTo + " was not registered for this pipeline", 3);
                    }
                    // Inserting at the anchor's index shifts the anchor right, placing
                    // BeforeReceive directly before it.
                    registry.phases.add(anchorIndex, new PhaseEntry(beforeReceive, new PhaseList()));
                }
                registry.intercept(beforeReceive, new RecoverLambda(block, null, 0));
                return;
        }
    }

    /**
     * Derives every palette entry from gradientRgb, its Oklab lightness, sourceLuminance and
     * isLight. Fixed overlays switch between translucent black on light themes and translucent
     * white on dark ones. The opacities come from easeValue with the mask bits traced below.
     */
    public GradientPalette createPalette(String originHex, Rgb originRgb, Rgb gradientRgb, double sourceLuminance, boolean isLight) {
        String hex = toHexString(gradientRgb);
        double lightness = toLch(toOklab(gradientRgb)).lightness;
        // roundToInt(25.5) is 26, so each channel is lifted by 26, capped at 255; 240 becomes 255.
        Rgb controlPreviewRgb = new Rgb(Math.min(255, gradientRgb.red + roundToInt(25.5d)), Math.min(255, gradientRgb.green + roundToInt(25.5d)), Math.min(255, gradientRgb.blue + roundToInt(25.5d)));
        // Mask 96 mirrors with ease-in at strength 2, so the peak 0.09 is reached at lightness 0.5
        // and the value falls back to 0.02 at 0 and 1.
        double textGradientOpacity = easeValue(this, lightness, 0.02d, 0.09d, 2.0d, 96);
        if (isLight) {
            textGradientOpacity = Math.max(0.0d, textGradientOpacity - 0.07d);
        }
        // Mask 208 gives 0.15 + 0.58*(1 - L^0.28): lightness 0 gives 0.73 and 1 gives 0.15.
        double shadowOpacity = easeValue(this, lightness, 0.15d, 0.73d, 0.28d, 208);
        // Mask 184 is linear and flipped, giving 0.1 at luminance 0 and 0.04 at 1. Luminance 0.5
        // gives 0.07.
        double borderGlowOpacity = easeValue(this, sourceLuminance, 0.04d, 0.1d, 0.0d, 184);
        Rgb labelStartRgb = isLight ? Rgb.withOpacity(BLACK, 0.88d) : Rgb.withOpacity(WHITE, 0.92d);
        Rgb labelEndRgb = blend(gradientRgb, isLight, isLight ? Rgb.withOpacity(BLACK, 0.56d) : new Rgb(161, 161, 166));
        Rgb tertiaryControlBackgroundRgb = blend(gradientRgb, isLight, isLight ? Rgb.withOpacity(BLACK, 0.48d) : new Rgb(110, 110, 115));
        Rgb separatorRgb = blend(gradientRgb, isLight, isLight ? Rgb.withOpacity(BLACK, 0.11d) : Rgb.withOpacity(WHITE, 0.13d));
        Rgb opaqueSeparatorRgb = darken(gradientRgb, 0.04d);
        Rgb fillRgb = isLight ? Rgb.withOpacity(BLACK, 0.1d) : Rgb.withOpacity(WHITE, 0.12d);
        Rgb secondaryFillRgb = isLight ? Rgb.withOpacity(BLACK, 0.06d) : Rgb.withOpacity(WHITE, 0.07d);
        Rgb tertiaryFillRgb = isLight ? Rgb.withOpacity(BLACK, 0.13d) : Rgb.withOpacity(WHITE, 0.16d);
        Rgb quaternaryFillRgb = isLight ? Rgb.withOpacity(BLACK, 0.16d) : Rgb.withOpacity(WHITE, 0.18d);
        Rgb primaryButtonTextRgb = isLight ? WHITE : BLACK;
        Rgb primaryButtonBackgroundRgb = isLight ? BLACK : WHITE;
        Rgb secondaryButtonBackgroundRgb = isLight ? Rgb.withOpacity(BLACK, 0.06d) : Rgb.withOpacity(WHITE, 0.04d);
        Rgb secondaryButtonBorderRgb = isLight ? Rgb.withOpacity(BLACK, 0.04d) : Rgb.withOpacity(WHITE, 0.08d);
        // Light themes use the border glow value minus 0.025, floored at 0.
        double textSecondaryOpacity = isLight ? Math.max(0.0d, borderGlowOpacity - 0.025d) : borderGlowOpacity;
        // Mask 248 disables every step, so this is plain linear interpolation. Luminance 0.5 gives
        // 0.49, and the last argument below gives 0.11 for the same input.
        double k = easeValue(this, sourceLuminance, 0.38d, 0.6d, 0.0d, 248);
        Rgb rgb = isLight ? BLACK : WHITE;
        return new GradientPalette(originHex, hex, gradientRgb, originRgb, controlPreviewRgb, labelStartRgb, labelEndRgb, tertiaryControlBackgroundRgb, separatorRgb, opaqueSeparatorRgb, fillRgb, secondaryFillRgb, tertiaryFillRgb, quaternaryFillRgb, primaryButtonBackgroundRgb, primaryButtonTextRgb, secondaryButtonBackgroundRgb, secondaryButtonBorderRgb, sourceLuminance, lightness, isLight, textGradientOpacity, shadowOpacity, textSecondaryOpacity, rgb, k, easeValue(this, sourceLuminance, 0.08d, 0.14d, 0.0d, 248));
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    /**
     * Computes the app's window bounds, widened over the navigation bar and display cutout when
     * the window is not in multi-window mode. Both reflective steps fall back when their fields or
     * methods are absent.
     */
    @Override
    public Rect getSafeBounds(Activity activity) {
        SafeAreaProvider.LOG_TAGS.getClass();
        Rect safeBounds = new Rect();
        Configuration configuration = activity.getResources().getConfiguration();
        try {
            // windowConfiguration is a hidden field of Configuration, so it is read reflectively
            // and its missing pieces are handled by the catch below.
            Field field = Configuration.class.getDeclaredField("windowConfiguration");
            field.setAccessible(true);
            Object windowConfiguration = field.get(configuration);
            // Multi-window mode reads the full task bounds (getBounds); otherwise the app bounds
            // (getAppBounds) are used.
            if (activity.isInMultiWindowMode()) {
                Method declaredMethod = windowConfiguration.getClass().getDeclaredMethod("getBounds", new Class[0]);
                Object invoke = declaredMethod.invoke(windowConfiguration, new Object[0]);
                invoke.getClass();
                safeBounds.set((Rect) invoke);
            } else {
                Method declaredMethod2 = windowConfiguration.getClass().getDeclaredMethod("getAppBounds", new Class[0]);
                Object invoke2 = declaredMethod2.invoke(windowConfiguration, new Object[0]);
                invoke2.getClass();
                safeBounds.set((Rect) invoke2);
            }
        } catch (Exception exception) {
            // Only reflection failures fall back to the display's rect size; any other exception
            // is rethrown unchecked.
            if ((exception instanceof NoSuchFieldException ? true : exception instanceof NoSuchMethodException ? true : exception instanceof IllegalAccessException ? true : exception instanceof InvocationTargetException)) {
                Log.w(LogTags.TAG, exception);
                activity.getWindowManager().getDefaultDisplay().getRectSize(safeBounds);
            } else {
                throw sneakyThrow(exception);
            }
        }
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point screenPoint = new Point();
        display.getRealSize(screenPoint);
        if (!activity.isInMultiWindowMode()) {
            Resources resource = activity.getResources();
            // The system navigation bar height, or 0 if the resource is absent.
            int id = resource.getIdentifier("navigation_bar_height", "dimen", "android");
            int bottomNavigationExtra = id > 0 ? resource.getDimensionPixelSize(id) : 0;
            // At most one side is extended. For example, on a 1080x2400 screen, app bounds ending
            // at 2274 with a 126-pixel bar reach 2400, so bottom becomes 2400. A right-side bar is
            // tested next, and a left inset equal to the bar height resets left to 0.
            if (safeBounds.bottom + bottomNavigationExtra == screenPoint.y) {
                safeBounds.bottom += bottomNavigationExtra;
            } else if (safeBounds.right + bottomNavigationExtra == screenPoint.x) {
                safeBounds.right += bottomNavigationExtra;
            } else if (safeBounds.left == bottomNavigationExtra) {
                safeBounds.left = 0;
            }
        }
        // Bounds that already cover the real screen, or any multi-window case, need no cutout
        // correction.
        if ((safeBounds.width() >= screenPoint.x && safeBounds.height() >= screenPoint.y) || activity.isInMultiWindowMode()) {
            return safeBounds;
        }
        DisplayCutout cutout = null;
        try {
            // The cutout is read from a hidden DisplayInfo via reflection; on failure cutout stays
            // null and the bounds are returned unchanged.
            Class<?> displayInfoClass = Class.forName("android.view.DisplayInfo");
            Constructor<?> constructor = displayInfoClass.getConstructor(new Class[0]);
            constructor.setAccessible(true);
            Object displayInfo = constructor.newInstance(new Object[0]);
            Method getDisplayInfoMethod = display.getClass().getDeclaredMethod("getDisplayInfo", new Class[]{displayInfo.getClass()});
            getDisplayInfoMethod.setAccessible(true);
            getDisplayInfoMethod.invoke(display, new Object[]{displayInfo});
            Field cutoutField = displayInfo.getClass().getDeclaredField("displayCutout");
            cutoutField.setAccessible(true);
            Object value = cutoutField.get(displayInfo);
            if (value instanceof DisplayCutout) {
                cutout = (DisplayCutout) value;
            }
        } catch (Exception exception2) {
            if ((exception2 instanceof ClassNotFoundException ? true : exception2 instanceof NoSuchMethodException ? true : exception2 instanceof NoSuchFieldException ? true : exception2 instanceof IllegalAccessException ? true : exception2 instanceof InvocationTargetException ? true : exception2 instanceof InstantiationException)) {
                Log.w(LogTags.TAG, exception2);
            } else {
                throw sneakyThrow(exception2);
            }
        }
        // Each edge whose gap to the screen equals the cutout's safe inset on that side is pushed
        // out to the screen edge.
        if (cutout != null) {
            if (safeBounds.left == cutout.getSafeInsetLeft()) {
                safeBounds.left = 0;
            }
            if (screenPoint.x - safeBounds.right == cutout.getSafeInsetRight()) {
                safeBounds.right += cutout.getSafeInsetRight();
            }
            if (safeBounds.top == cutout.getSafeInsetTop()) {
                safeBounds.top = 0;
            }
            if (screenPoint.y - safeBounds.bottom == cutout.getSafeInsetBottom()) {
                safeBounds.bottom += cutout.getSafeInsetBottom();
            }
        }
        return safeBounds;
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so no cast happens at run time and the original exception
        // propagates. The RuntimeException return type lets callers write "throw sneakyThrow(e)"
        // so the compiler treats the call as ending the path.
        throw (T) thrown;
    }
}
