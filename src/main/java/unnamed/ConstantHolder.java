/*
 * Holds shared layout constants, and it is one object that implements many callback interfaces;
 * the integer kind given at construction picks the branch in toString and u. Its static helpers
 * work on their own: one turns a pending JSON member name into a readable value, one converts a
 * grayscale image into packed one-bit rows, one maps metadata MIME types to decoders, one
 * recognises JSON content types and one turns a sale event into a remote log event. The only state
 * that calls share is the static constants. No method needs to be called in any particular order.
 */
package unnamed;

import kotlin.text.StringsKt;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;
import android.widget.Magnifier;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class ConstantHolder implements l10, zh1, dg1, hd8, u56, o31, i68, tw8, af5, gj2 {

    public static ConstantHolder sharedInstance;
    /**
     * Each pair is horizontal then vertical bias, with -1 for start or top, 0 for centre and 1 for
     * end or bottom. PointerInputComposables builds its box measure policy from topStartAlignment.
     */
    public static final ny topStartAlignment = new ny(-1.0f, -1.0f);
    public static final ny topCenterAlignment = new ny(0.0f, -1.0f);
    public static final ny topEndAlignment = new ny(1.0f, -1.0f);
    public static final ny centerStartAlignment = new ny(-1.0f, 0.0f);
    public static final ny centerAlignment = new ny(0.0f, 0.0f);
    public static final ny centerEndAlignment = new ny(1.0f, 0.0f);
    public static final ny bottomStartAlignment = new ny(-1.0f, 1.0f);
    public static final ny bottomCenterAlignment = new ny(0.0f, 1.0f);
    public static final ny bottomEndAlignment = new ny(1.0f, 1.0f);
    /**
     * The one-axis fraction (my) and scale (ly) values use the same -1, 0 and 1 scale as the pairs
     * above.
     */
    public static final my fractionStart = new my(-1.0f);
    public static final my fractionMiddle = new my(0.0f);
    public static final my fractionEnd = new my(1.0f);
    public static final ly scaleStart = new ly(-1.0f);
    public static final ly scaleMiddle = new ly(0.0f);
    public static final ly scaleEnd = new ly(1.0f);
    // Pairs of (dx, dy) offsets that receive a share of the diffusion error.
    public static final int[] neighborOffsets = {1, 0, 2, 0, -1, 1, 0, 1, 1, 1, 0, 2};
    /**
     * Prebuilt instances that differ only in kind; in this class, only kinds 8, 20, 24 and 25
     * change any behaviour.
     */
    public static final ConstantHolder kind3 = new ConstantHolder(3);
    public static final AudioEvent audioEvent24 = new AudioEvent(24);
    public static final ModeOption mode0 = new ModeOption(0);
    public static final ModeOption mode1 = new ModeOption(1);
    public static final ModeOption mode2 = new ModeOption(2);
    public static final ConstantHolder kind6 = new ConstantHolder(6);
    public static final ConstantHolder kind7 = new ConstantHolder(7);
    public static final ConstantHolder kind8 = new ConstantHolder(8);
    public static final ConstantHolder kind9 = new ConstantHolder(9);
    public static final ConstantHolder kind10 = new ConstantHolder(10);
    public static final ConstantHolder kind11 = new ConstantHolder(11);
    public static final ConstantHolder kind13 = new ConstantHolder(13);
    public static final ConstantHolder kind14 = new ConstantHolder(14);
    public static final ConstantHolder kind15 = new ConstantHolder(15);
    public static final ConstantHolder kind16 = new ConstantHolder(16);
    public static final ConstantHolder kind17 = new ConstantHolder(17);
    public static final ConstantHolder kind18 = new ConstantHolder(18);
    public static final ConstantHolder kind19 = new ConstantHolder(19);
    public static final ConstantHolder kind20 = new ConstantHolder(20);
    public static final ConstantHolder kind21 = new ConstantHolder(21);
    public static final UnsupportedOperations decodeFailure16 = new UnsupportedOperations(16);
    public static final UnsupportedOperations decodeFailure17 = new UnsupportedOperations(17);
    public static final UnsupportedOperations decodeFailure18 = new UnsupportedOperations(18);
    public static final UnsupportedOperations decodeFailure19 = new UnsupportedOperations(19);
    public static final ConstantHolder kind23 = new ConstantHolder(23);
    public static final ConstantHolder kind24 = new ConstantHolder(24);
    public static final ConstantHolder kind25 = new ConstantHolder(25);
    public static final ConstantHolder kind26 = new ConstantHolder(26);
    public static final ResultChecker resultChecker = new ResultChecker(4);

    /**
     * Read only by toString and u; all other methods act the same for every kind.
     */
    public final int kind;

    public ConstantHolder(int kind) {
        this.kind = kind;
    }

    /**
     * Lets a pending object member name be read as a value, for example as a map key. In the
     * tree-backed reader, it calls n0(5), takes the next entry from the iterator that r0()
     * returns, and passes t0 the entry's value and then its key wrapped in rd3. In the streaming
     * reader, it only rewrites the buffered peek state and moves nothing.
     */
    public static void promoteName(vd3 jsonReader) throws b95 {
        if (jsonReader instanceof ie3) {
            ie3 treeReader = (ie3) jsonReader;
            treeReader.n0(5);
            Map.Entry entry = (Map.Entry) ((Iterator) treeReader.r0()).next();
            treeReader.t0(entry.getValue());
            treeReader.t0(new rd3((String) entry.getKey()));
            return;
        }
        int peeked = jsonReader.e0;
        // A peek state of 0 means nothing is buffered yet, so o() computes it before the checks
        // below.
        if (peeked == 0) {
            peeked = jsonReader.o();
        }
        // Maps each name token to its value counterpart: 13 becomes 9, 12 becomes 8 and 14 becomes
        // 10. Any other state is reported with its description and the reader path from M().
        if (peeked == 13) {
            jsonReader.e0 = 9;
        } else if (peeked == 12) {
            jsonReader.e0 = 8;
        } else if (peeked == 14) {
            jsonReader.e0 = 10;
        } else {
            Dispatcher2.throwIllegalStateWithPair("Expected a name but was ", FormatterKt.describe(jsonReader.f0()), jsonReader.M());
        }
    }

    // Sharpens, applies a contrast and gamma curve, then dithers into packed 1-bit rows.
    public static PictureParams ditherToBitmap(int[] gray, int width, int height, int flags) {
        // Setting bit 16 in flags turns sharpening off. Otherwise each pixel is pushed away from
        // its 3x3 neighbourhood mean by 0.8 times the difference.
        double sharpenAmount = (flags & 16) != 0 ? 0.0d : 0.8d;
        // Width must be a positive multiple of 8 so that every row packs into whole bytes. Any
        // other width goes straight to the failure call at the end.
        if (width > 0 && width % 8 == 0) {
            if (height <= 0) {
                AudioEvent.failIllegal(DataClassHelpers.withPrefix(height, "height must be positive, got "));
                return null;
            }
            // Input is row-major with one int per pixel at index y*width+x, so the length must
            // equal width*height exactly.
            if (gray.length != width * height) {
                AudioEvent.checkPrecondition(height, DataClassHelpers.format(gray.length, width, "gray size ", " does not match ", "x"));
                return null;
            }
            if (sharpenAmount > 0.0d) {
                // Results go into a separate array so that every neighbourhood mean uses the
                // unsharpened values of its neighbours.
                int[] sharpened = new int[gray.length];
                for (int y = 0; y < height; y++) {
                    for (int x = 0; x < width; x++) {
                        int sum = 0;
                        int count = 0;
                        // Only in-bounds pixels count, and the centre pixel is included. A corner
                        // averages 4 samples, an edge pixel 6 and an interior pixel 9, so count is
                        // never zero.
                        for (int dy = -1; dy < 2; dy++) {
                            int neighborY = y + dy;
                            if (neighborY >= 0 && neighborY < height) {
                                for (int dx = -1; dx < 2; dx++) {
                                    int neighborX = x + dx;
                                    if (neighborX >= 0 && neighborX < width) {
                                        sum += gray[(neighborY * width) + neighborX];
                                        count++;
                                    }
                                }
                            }
                        }
                        int index = (y * width) + x;
                        double value = gray[index];
                        // Example: a value of 100 with a neighbour mean of 80 gives a boost of
                        // (100-80)*0.8=16, so 116 goes to k83.k with bounds 0 and 255.
                        double boost = (value - ((double) sum / count)) * sharpenAmount;
                        sharpened[index] = k83.k((int) (value + boost), 0, 255);
                    }
                }
                gray = sharpened;
            }
            // Levels are kept as doubles so that fractional error shares from earlier pixels add
            // up without rounding.
            double[] levels = new double[gray.length];
            // The lookup table is computed once for all 256 levels. Contrast is stretched by 1.15
            // around mid-grey and limited to 0..1 through k83.i. The result is raised to the power
            // 0.7407 (1/1.35) using exp and log, then scaled to 0..255 with rounding. Example:
            // level 64 gives (0.251-0.5)*1.15+0.5=0.2136, which raised to 0.7407 is about 0.319,
            // so the table holds 81. The zero check avoids taking the log of zero.
            int[] toneCurve = new int[256];
            for (int level = 0; level < 256; level++) {
                double normalized = k83.i((((level / 255.0d) - 0.5d) * 1.15d) + 0.5d, 0.0d, 1.0d);
                toneCurve[level] = k83.k((int) (255.0d * (normalized <= 0.0d ? 0.0d : Math.exp(0.7407407407407407d * Math.log(normalized))) + 0.5d), 0, 255);
            }
            int length = gray.length;
            for (int index = 0; index < length; index++) {
                levels[index] = toneCurve[k83.k(gray[index], 0, 255)];
            }
            // Each row takes width/8 bytes. The most significant bit of each byte is the leftmost
            // of its eight pixels.
            int bytesPerRow = width / 8;
            byte[] bits = new byte[bytesPerRow * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    int index = (y * width) + x;
                    double value = levels[index];
                    // The threshold is 128. Darker pixels print as black and set their bit, so a 1
                    // bit means black, and the bits array starts all clear.
                    double output = value < 128.0d ? 0.0d : 255.0d;
                    if (output == 0.0d) {
                        int byteIndex = (y * bytesPerRow) + (x / 8);
                        // Example: x=10 falls in byte 1 of its row, with mask 128>>>2, which is
                        // 0x20.
                        bits[byteIndex] = (byte) ((128 >>> (x % 8)) | bits[byteIndex]);
                    }
                    // Each of the six offset pairs gets one eighth of the error, so only three
                    // quarters of it is carried forward. Pixels already visited are never offsets,
                    // because every pair points right or down.
                    double error = (value - output) / 8.0d;
                    for (int offset = 0; offset < 12; offset += 2) {
                        int[] offsets = neighborOffsets;
                        int targetX = offsets[offset] + x;
                        int targetY = offsets[offset + 1] + y;
                        if (targetX >= 0 && targetX < width && targetY >= 0 && targetY < height) {
                            int target = (targetY * width) + targetX;
                            levels[target] = levels[target] + error;
                        }
                    }
                }
            }
            return new PictureParams(width, height, bits);
        }
        // The width check fails here, before height and array length are examined.
        AudioEvent.failIllegal(DataClassHelpers.withPrefix(width, "width must be a positive multiple of 8, got "));
        return null;
    }

    @Override
    public void b(be5 node, boolean flag) {
    }

    @Override
    public boolean a() {
        return true;
    }

    @Override
    public Rect c(Activity activity) {
        Configuration configuration = activity.getResources().getConfiguration();
        try {
            Field windowConfigurationField = Configuration.class.getDeclaredField("windowConfiguration");
            windowConfigurationField.setAccessible(true);
            Object windowConfiguration = windowConfigurationField.get(configuration);
            Object bounds = windowConfiguration.getClass().getDeclaredMethod("getBounds").invoke(windowConfiguration);
            Rect rect = (Rect) bounds;
            return new Rect(rect);
        } catch (Exception e) {
            // Every checked exception the reflective calls can throw is in this list, so anything
            // else is a runtime exception and is rethrown unchanged.
            if (!(e instanceof NoSuchFieldException) && !(e instanceof NoSuchMethodException)
                    && !(e instanceof IllegalAccessException) && !(e instanceof InvocationTargetException)) {
                throw (RuntimeException) e;
            }
            Log.w(k10.b, e);
            return b03.a0.c(activity);
        }
    }

    @Override
    public sw8 d() {
        long reading = bh5.a();
        return new sw8(reading);
    }

    /**
     * Chooses a decoder from the format's MIME type in field o. vn serves two types, told apart by
     * the constructor argument 0 or 1. A null or unlisted type reaches the failure call, so
     * callers check isMetadataFormat first, since it accepts exactly these five types.
     */
    public k83 createDecoder(pk2 format) {
        String mimeType = format.o;
        if (mimeType != null) {
            switch (mimeType) {
                case "application/vnd.dvb.ait":
                    return new vn(0);
                case "application/x-icy":
                    return new o13();
                case "application/id3":
                    return new t13(null);
                case "application/x-emsg":
                    return new vn(1);
                case "application/x-scte35":
                    return new j88();
                default:
                    break;
            }
        }
        AudioEvent.fail("Attempted to create decoder for unsupported MIME type: " + mimeType);
        return null;
    }

    @Override
    public tu5 f(View view, jt1 config) {
        return new v56(new Magnifier(view));
    }

    @Override
    public void g(gd8 store) {
        store.clear();
    }

    @Override
    public boolean h(be5 node) {
        return false;
    }

    /**
     * Accepts the same five MIME types as createDecoder. A null type gives false, because the
     * literal is the receiver of equals.
     */
    public boolean isMetadataFormat(pk2 format) {
        String mimeType = format.o;
        return "application/id3".equals(mimeType) || "application/x-emsg".equals(mimeType) || "application/x-scte35".equals(mimeType) || "application/x-icy".equals(mimeType) || "application/vnd.dvb.ait".equals(mimeType);
    }

    @Override
    public boolean l(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    @Override
    public boolean m(Object first, Object second) {
        return false;
    }

    /**
     * Builds one remote log event from a sale event. The name is "sale_" followed by the stage,
     * and the category and outcome are given as lowercase enum names. The target describes the
     * receipt or fallback, and the payload holds lowercase state names plus the sequence number.
     * The reference, the parsed external id and the attempt count go along with it.
     */
    public void reportSaleEvent(SaleEvent saleEvent) {
        String target;
        Sale sale = saleEvent.sale;
        RemoteLogger3 remoteLogger3 = RemoteLogger3.instance;
        String eventName = "sale_" + saleEvent.stage;
        String categoryName = saleEvent.category.name().toLowerCase(Locale.ROOT);
        String outcomeName = saleEvent.outcome.name().toLowerCase(Locale.ROOT);
        Receipt receipt = sale.receipt;
        // With a receipt, the target is kind:number, plus /suffix when the suffix is non-empty.
        // For example, kind ABC, number 17 and suffix 2 give "abc:17/2".
        if (receipt != null) {
            String kindName = receipt.kind.name().toLowerCase(Locale.ROOT);
            String suffixPart = "";
            String prefix = kindName.concat(":");
            String number = receipt.number;
            String suffix = receipt.suffix;
            // An empty suffix is treated as no suffix, so no trailing slash is written.
            if (suffix.length() <= 0) {
                suffix = null;
            }
            if (suffix != null) {
                suffixPart = "/".concat(suffix);
            }
            target = prefix + number + suffixPart;
        } else {
            // Without a receipt, the lowercase fallback reason becomes the target. If there is no
            // fallback either, the target is null.
            FallbackReason fallback = sale.fallback;
            if (fallback != null) {
                String name = fallback.name();
                if (name != null) {
                    target = name.toLowerCase(Locale.ROOT);
                } else {
                    target = null;
                }
            } else {
                target = null;
            }
        }
        String reference = sale.reference;
        String externalId = sale.externalId;
        // The external id is converted with kc8.z0 and radix argument 10 only when present;
        // otherwise null is passed.
        Long externalNumber = externalId != null ? kc8.z0(10, externalId) : null;
        int attempt = sale.attempt;
        md3 payload = new md3();
        // Route, money, receipt and device are always written. Wait, resolution and by are added
        // only when they are set.
        String routeName = sale.route.name().toLowerCase(Locale.ROOT);
        bi9.U(payload, "route", routeName);
        String moneyName = sale.money.name().toLowerCase(Locale.ROOT);
        bi9.U(payload, "money", moneyName);
        String receiptName = sale.receiptState.name().toLowerCase(Locale.ROOT);
        bi9.U(payload, "receipt", receiptName);
        String deviceName = sale.deviceState.name().toLowerCase(Locale.ROOT);
        bi9.U(payload, "device", deviceName);
        WaitReason issue = sale.waitIssue;
        if (issue != null) {
            String waitName = issue.name().toLowerCase(Locale.ROOT);
            bi9.U(payload, "wait", waitName);
        }
        SaleResolution resolution = sale.resolution;
        if (resolution != null) {
            String resolutionName = resolution.name().toLowerCase(Locale.ROOT);
            bi9.U(payload, "resolution", resolutionName);
        }
        String resolvedBy = sale.resolvedBy;
        if (resolvedBy != null) {
            bi9.U(payload, "by", resolvedBy);
        }
        bi9.T(payload, "seq", saleEvent.sequence);
        RemoteLogger3.logEvent$default("engine", eventName, categoryName, outcomeName, target, null, payload.a(), reference, externalNumber, attempt, 32);
    }

    @Override
    public String toString() {
        // Only kinds 8, 24 and 25 have fixed text; every other kind uses Object's default text.
        switch (this.kind) {
            case 8:
                return "{}";
            case 24:
                return "StructuralEqualityPolicy";
            case 25:
                int clockMarker = bh5.Y;
                return "TimeSource(System.nanoTime())";
            default:
                return super.toString();
        }
    }

    @Override
    public void u(ey2 client, xf8 plugin) {
        // Kind 20 registers a q6 handler under rz2.m on client.a0, and every other kind registers
        // an m97 handler under rz2.j. Both paths cast plugin to no2, so a plugin of another type
        // throws ClassCastException.
        switch (this.kind) {
            case 20:
                no2 interceptorContext = (no2) plugin;
                client.a0.f(rz2.m, new q6(interceptorContext, null, 1));
                break;
            default:
                no2 interceptorContext2 = (no2) plugin;
                client.a0.f(rz2.j, new m97(interceptorContext2, null, 2));
                break;
        }
    }

    @Override
    public boolean x(bg1 contentType) {
        // Returns true at once when contentType.a(xf1.a) holds. Otherwise, when b is non-empty,
        // the type is rebuilt from c and d with r42.X before it is rendered. The rendered text
        // must pass both the "application/" check through dc8.a1 and the "+json" check through
        // kc8.p0.
        if (!contentType.a(xf1.a)) {
            bg1 withoutParameters = !contentType.b.isEmpty() ? new bg1(contentType.c, contentType.d, r42.X) : contentType;
            String text = withoutParameters.toString();
            if (!StringsKt.startsWith(text, "application/", true) || !StringsKt.endsWith(text, "+json", true)) {
                return false;
            }
        }
        return true;
    }
}
