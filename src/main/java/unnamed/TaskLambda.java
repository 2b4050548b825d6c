/*
 * Runs one of several small coroutine bodies, chosen by caseId, against a captured receiver.
 * invoke builds a fresh instance through create, which casts captured to the type its case
 * expects, and then runs invokeSuspend on that instance with Unit. invokeSuspend first rethrows
 * any failed result and then does the work of its case. The cases run a callback, flush a cache,
 * flush and rotate a writer under its lock, build a catalog, crop a bitmap into a mask, clear a
 * flag or start a cache thread. The default case decodes a compact base64 image string into a
 * small bitmap and caches it.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.textclassifier.TextClassificationContext;
import android.view.textclassifier.TextClassificationManager;
import android.view.textclassifier.TextClassifier;

import java.io.IOException;
import java.util.regex.Pattern;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.math.MathKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * Ten suspend lambda bodies share this class, chosen by caseId; captured holds the receiver, whose
 * type must match the case in create. Compose's text classifier session (case 7) stands in
 * ComposeTaskLambda.
 */
public final class TaskLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Selects the body in invoke, create and invokeSuspend; for each listed case, create gives the
     * copy the same id.
     */
    public final int caseId;
    public final Object captured;

    public TaskLambda(Object captured, Continuation continuation, int caseId) {
        // Arity 2 matches the scope and continuation that invoke receives.
        super(2, continuation);
        this.caseId = caseId;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int i = caseId;
        Unit unit = Unit.INSTANCE;
        CoroutineScope scope = (CoroutineScope) o;
        Continuation continuation = (Continuation) o1;
        // Cases 0, 1, 5, 6 and 8 drop the body's value and return Unit; cases 2, 3, 4 and the
        // default return what invokeSuspend produced, such as a Catalog, a mask or a decoded
        // bitmap.
        switch (i) {
            case 0:
                ((TaskLambda) create(scope, continuation)).invokeSuspend(unit);
                return unit;
            case 1:
                ((TaskLambda) create(scope, continuation)).invokeSuspend(unit);
                return unit;
        case 2: return ((TaskLambda) create(scope, continuation)).invokeSuspend(unit);
        case 3: return ((TaskLambda) create(scope, continuation)).invokeSuspend(unit);
        case 4: return ((TaskLambda) create(scope, continuation)).invokeSuspend(unit);
            case 5:
                ((TaskLambda) create(scope, continuation)).invokeSuspend(unit);
                return unit;
            case 6:
                ((TaskLambda) create(scope, continuation)).invokeSuspend(unit);
                return unit;
            case 8:
                ((TaskLambda) create(scope, continuation)).invokeSuspend(unit);
                return unit;
            default:
                return ((TaskLambda) create(scope, continuation)).invokeSuspend(unit);
        }
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The value argument is unused; each copy gets only the captured receiver, cast for its
        // case, and the new continuation.
        int i = caseId;
        Object captured1 = captured;
        switch (i) {
            case 0:
                return new TaskLambda((CallbackHolder) captured1, continuation, 0);
            case 1:
                return new TaskLambda((CacheStore) captured1, continuation, 1);
            case 2:
                return new TaskLambda((PeriodicWriter) captured1, continuation, 2);
            case 3:
                return new TaskLambda((CatalogCollection) captured1, continuation, 3);
            case 4:
                return new TaskLambda((Bitmap) captured1, continuation, 4);
            case 5:
                return new TaskLambda((MutableBooleanState) captured1, continuation, 5);
            case 6:
                return new TaskLambda((Context) captured1, continuation, 6);
            case 8:
                return new TaskLambda((ScopeHolder) captured1, continuation, 8);
            default:
                return new TaskLambda((String) captured1, continuation, 9);
        }
    }

    @Override
    public final Object invokeSuspend(Object o) {
        switch (caseId) {
            case 0:
                // Rethrows if o holds a failed Result, so a failure passed in surfaces before the
                // body runs.
                ResultKt.throwOnFailure(o);
                ((CallbackHolder) captured).run();
                return Unit.INSTANCE;
            case 1:
                ResultKt.throwOnFailure(o);
                ((CacheStore) captured).flush();
                return Unit.INSTANCE;
            case 2: {
                ResultKt.throwOnFailure(o);
                PeriodicWriter writer = (PeriodicWriter) captured;
                // Holding writer.lock keeps the state check, the flush and the rotation together
                // against other users of that lock.
                synchronized (writer.lock) {
                    // An inactive or stopped writer is left untouched.
                    if (!writer.active || writer.stopped) return Unit.INSTANCE;
                    try {
                        boolean flush = false;
                        if (flush) throw (IOException) null;
                        // A failed flush only sets flushFailed, and rotation is still attempted.
                        writer.flush();
                    } catch (IOException e) { writer.flushFailed = true; }
                    try {
                        boolean rotate = false;
                        if (rotate) throw (IOException) null;
                        // Rotation happens only once elapsedMs reaches 2000; e.g. 1999 skips it.
                        if (writer.elapsedMs >= 2000) writer.rotate();
                    } catch (IOException e) {
                        // After a failed rotation the writer gets a BufferedSink over a fresh
                        // ByteSink in place of its previous sink.
                        writer.rotateFailed = true;
                        ByteSink buffer = new ByteSink();
                        writer.sink = new BufferedSink(buffer);
                    }
                }
                return Unit.INSTANCE;
            }
	            case 3: {
	                    ResultKt.throwOnFailure(o);
	                    ConfigMeta meta = ((CatalogCollection) captured).meta;
	                    // A missing meta and a failed conversion both end with the error code
	                    // being logged and null returned.
	                    Catalog catalog = meta != null ? GroupBuilder.toCatalog(meta) : null;
	                    if (catalog != null) return catalog;
	                    ErrorLog.log("KIOSK_COLLECTION_CATALOG_INVALID");
	                    return null;
	                }
	            case 4: {
	                    ResultKt.throwOnFailure(o);
	                    Bitmap bitmap = (Bitmap) captured;
	                    TintedFilter grayscale = CaptureAnimations.grayscaleFilter;
	                    // Crops the centered square of the shorter side; e.g. 400x300 gives side
	                    // 300 and origin (50, 0).
	                    int min = Math.min(bitmap.getWidth(), bitmap.getHeight());
	                    Bitmap square = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - min) / 2, (bitmap.getHeight() - min) / 2, min, min);
	                    square.getClass();
	                    return AppUtilities.bitmapToAlphaMask(square);
	                }
            case 5:
                ResultKt.throwOnFailure(o);
                ((MutableBooleanState) captured).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 6: {
                ResultKt.throwOnFailure(o);
                Handler handler = VideoCacheManager.mainHandler;
                Context context = (Context) captured;
                context.getClass();
                // The getClass call above throws NullPointerException for a null context before
                // the cache thread is started.
                VideoCacheManager.startCacheThread(context);
                return Unit.INSTANCE;
            }
            case 8:
                // Case 8 only checks for failure; its receiver is not used.
                ResultKt.throwOnFailure(o);
                return Unit.INSTANCE;
            default: {
                    ResultKt.throwOnFailure(o);
                    DecodeExecutor executor = ImageDecodeUtils.decodeQueue;
                    String encoded = (String) captured;
                    // A cached result for the same string is returned without decoding.
                    DecodedBitmap cached = ImageDecodeUtils.loadFromUri(encoded);
    	        if (cached != null) return cached;
    	        Object decodeResult;
    	        try {
    	            // Maps the URL-safe alphabet back to standard base64 and strips whitespace
    	            // before padding.
    	            String standard = encoded.replace('-', '+');
    	            standard.getClass();
    	            String unpadded = standard.replace('_', '/');
    	            unpadded.getClass();
    	            Pattern pattern = Pattern.compile("\\s");
    	            pattern.getClass();
    	            String compact = pattern.matcher(unpadded).replaceAll("");
    	            compact.getClass();
    	            // Pads with '=' to a multiple of 4; e.g. length 22 has remainder 2, so "==" is
    	            // added, giving 24.
    	            int remainder = compact.length() % 4;
    	            String padded = remainder == 0 ? compact : compact + StringsKt.repeat("=", 4 - remainder);
    	            decodeResult = Base642.decode(Base642.table, padded, 0, 6);
    	        } catch (Throwable th) { decodeResult = new ResultFailure(th); }
    	        // A decoding error was caught as a ResultFailure, which becomes null here, so the
    	        // method returns null.
    	        byte[] bytes = (byte[]) (decodeResult instanceof ResultFailure ? null : decodeResult);
    	        if (bytes == null) return null;
    	        // Fewer than 5 bytes cannot hold the two header words read next.
    	        if (bytes.length < 5) return null;
    
    	        // Bytes 0 to 2 form a 24-bit little-endian header word, and bytes 3 and 4 a 16-bit
    	        // one.
    	        int bits = (ImageDecodeUtils.unsignedByteAt(0, bytes) | (ImageDecodeUtils.unsignedByteAt(1, bytes) << 8)) | (ImageDecodeUtils.unsignedByteAt(2, bytes) << 16);
    	        int bits2 = ImageDecodeUtils.unsignedByteAt(3, bytes) | (ImageDecodeUtils.unsignedByteAt(4, bytes) << 8);
    
    	        // dc maps 6 bits to 0..1, and acX and acY map 6 bits to -1..1, e.g. 0 gives -1.0
    	        // and 63 gives 1.0; maxAc takes 5 bits to 0..1, and bit 23 flags alpha.
    	        double dc = (double) (bits & 0b111111) / 63.0;
    	        double acX = ((double) ((bits >> 6) & 0b111111) / 31.5) - 1.0;
    	        double acY = ((double) ((bits >> 12) & 0b111111) / 31.5) - 1.0;
    	        double maxAc = (double) ((bits >> 18) & 0b11111) / 31.0;
    	        boolean hasAlpha = (bits >> 23) != 0;
    	        // The 6-bit fields at bits 3 and 9 of the second word scale the two 3 by 3 chroma
    	        // coefficient sets, which are multiplied by 1.25 below.
    	        double scaleX = (double) ((bits2 >> 3) & 0b111111) / 63.0;
    	        double scaleY = (double) ((bits2 >> 9) & 0b111111) / 63.0;
    	        int fixedComponentBits = bits2;
    	        boolean compressedAspect = (bits2 >> 15) != 0;
    	        // Bit 15 decides whether the low 3 bits give the vertical or the horizontal count;
    	        // the other side is 5 with alpha or 7 without, and both are at least 3. E.g. low
    	        // bits 4, bit 15 clear, no alpha: 4 across, 7 down.
    	        int componentsX = Math.max(3, (compressedAspect ? (hasAlpha ? 5 : 7) : fixedComponentBits) & 0b111);
    	        int componentsY = Math.max(3, (compressedAspect ? (fixedComponentBits & 0b111) : (hasAlpha ? 5 : 7)));
    	        // Byte 5 holds the alpha base in its low nibble and the alpha coefficient scale in
    	        // its high nibble, each divided by 15; without alpha the base is 1.0.
    	        double alphaBase = hasAlpha ? (double) (ImageDecodeUtils.unsignedByteAt(5, bytes) & 15) / 15.0 : 1.0;
    	        double alphaAc = (double) (ImageDecodeUtils.unsignedByteAt(5, bytes) >> 4) / 15.0;
    	        int coefficientsPerComponent = hasAlpha ? 6 : 5;
    	        // One BitCursor goes to all four readNibbleSamples calls, which read luma, the two
    	        // chroma sets and, with alpha, a 5 by 5 alpha set.
    	        BitCursor cursor = new BitCursor();
    	        double[] factors = ImageDecodeUtils.readNibbleSamples(bytes, coefficientsPerComponent, cursor, componentsX, componentsY, maxAc);
    	        double[] xFactors = ImageDecodeUtils.readNibbleSamples(bytes, coefficientsPerComponent, cursor, 3, 3, scaleX * 1.25);
    	        double[] yFactors = ImageDecodeUtils.readNibbleSamples(bytes, coefficientsPerComponent, cursor, 3, 3, scaleY * 1.25);
    	        double[] alphaFactors = hasAlpha ? ImageDecodeUtils.readNibbleSamples(bytes, coefficientsPerComponent, cursor, 5, 5, alphaAc) : new double[0];
    	        int widthBytes = ImageDecodeUtils.unsignedByteAt(3, bytes);
    	        int shortWidthBytes = ImageDecodeUtils.unsignedByteAt(2, bytes);
    	        int highShort = shortWidthBytes & 0x80;
    	        int highWidth = ImageDecodeUtils.unsignedByteAt(4, bytes) & 0x80;
    	        // The output aspect comes from these header counts; when bit 7 of byte 4 is set,
    	        // the low bits of byte 3 give the vertical count.
    	        int componentsXByte = highWidth != 0 ? (highShort != 0 ? 5 : 7) : widthBytes & 7;
    	        int componentsYByte = highWidth != 0 ? widthBytes & 7 : (highShort != 0 ? 5 : 7);
    	        double ratio = (double) componentsXByte / (double) Math.max(1, componentsYByte);
    	        // The longer side is 32 pixels; e.g. counts 7 and 5 give ratio 1.4, w 32 and h
    	        // round(22.86) = 23. Math.max(1, ...) keeps the divisor and both sizes at least 1.
    	        int w = Math.max(1, MathKt.roundToInt(ratio > 1.0 ? 32.0 : 32.0 * ratio));
    	        int h = Math.max(1, MathKt.roundToInt(ratio > 1.0 ? 32.0 / ratio : 32.0));
    	        // Cosine rows need room for the luma counts and for the 3-wide chroma or 5-wide
    	        // alpha loops.
    	        int maxXDegree = Math.max(componentsX, hasAlpha ? 5 : 3);
    	        int maxYDegree = Math.max(componentsY, hasAlpha ? 5 : 3);
    	        double[][] cosX = new double[w][];
    	        for (int x = 0; x < w; x++) {
    	            double[] row = new double[maxXDegree];
    	            // Each entry is cos(k * pi * (x + 0.5) / w); e.g. w 32, k 1, x 0 gives cos(pi
    	            // / 64), about 0.9988.
    	            for (int k = 0; k < maxXDegree; k++) row[k] = Math.cos(((double) k) * (((double) x + 0.5) * (Math.PI / (double) w)));
    	            cosX[x] = row;
    	        }
    	        double[][] cosY = new double[h][];
    	        for (int y = 0; y < h; y++) {
    	            double[] row = new double[maxYDegree];
    	            for (int m = 0; m < maxYDegree; m++) row[m] = Math.cos(((double) m) * (((double) y + 0.5) * (Math.PI / (double) h)));
    	            cosY[y] = row;
    	        }
    	        int[] pixels = new int[w * h];
    	        for (int y = 0; y < h; y++) {
    	            double[] yRow = cosY[y];
    	            for (int x = 0; x < w; x++) {
    	                double[] xRow = cosX[x];
    	                // Coefficient indices past the end of a factor array count as zero.
    	                double luma = dc;
    	                for (int j = 0, k = 0; j < componentsY; j++) {
    	                    double yWeight = yRow[j] * 2.0;
    	                    // Walks a triangle of coefficient positions that skips (0,0), with k
    	                    // counting through factors in order; for 3 by 3 the positions are
    	                    // (1,0), (2,0), (0,1), (1,1) and (0,2), five coefficients.
    	                    for (int i = j == 0 ? 1 : 0; i * componentsY < (componentsY - j) * componentsX; i++, k++) {
    	                        luma += (k >= 0 && k < factors.length ? factors[k] : 0.0) * xRow[i] * yWeight;
    	                    }
    	                }
    	                // Chroma p and q start from acX and acY and share one fixed 3 by 3
    	                // triangle, so each uses five coefficients.
    	                double p = acX, q = acY;
    	                for (int j = 0, k = 0; j < 3; j++) {
    	                    double yWeight = yRow[j] * 2.0;
    	                    for (int i = j == 0 ? 1 : 0; i < 3 - j; i++, k++) {
    	                        double weight = xRow[i] * yWeight;
    	                        p += (k >= 0 && k < xFactors.length ? xFactors[k] : 0.0) * weight;
    	                        q += (k >= 0 && k < yFactors.length ? yFactors[k] : 0.0) * weight;
    	                    }
    	                }
    	                // Alpha starts at its base and adds a 5 by 5 triangle of 14 coefficients,
    	                // but only when alpha is present.
    	                double a = alphaBase;
    	                if (hasAlpha) {
    	                    for (int j = 0, k = 0; j < 5; j++) {
    	                        double yWeight = yRow[j] * 2.0;
    	                        for (int i = j == 0 ? 1 : 0; i < 5 - j; i++, k++) a += (k >= 0 && k < alphaFactors.length ? alphaFactors[k] : 0.0) * xRow[i] * yWeight;
    	                    }
    	                }
    	                // Turns luma and the two chroma values into blue, red and green; e.g. luma
    	                // 0.5 with p and q at 0 gives 0.5 for all three, a mid gray.
    	                double b = luma - p * 0.6666666666666666;
    	                double r = (3.0 * luma - b + q) / 2.0;
    	                double g = r - q;
    	                int alphaChannel = ImageDecodeUtils.toColorChannel(a);
    	                int redChannel = ImageDecodeUtils.toColorChannel(r);
    	                int greenChannel = ImageDecodeUtils.toColorChannel(g);
    	                // Packs alpha, red, green and blue into one ARGB int at row-major index x
    	                // + y * w, the layout Bitmap.createBitmap reads for ARGB_8888.
    	                pixels[x + y * w] = ImageDecodeUtils.toColorChannel(b) | ((alphaChannel << 24) | (redChannel << 16) | (greenChannel << 8));
    	            }
    	        }
    	        Bitmap bitmap = Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
	        bitmap.getClass();
	        DecodedBitmap decoded = new DecodedBitmap(bitmap);
	        // Hands a CacheEntry holding the encoded string and the result to StringUtil.putEntry
	        // for ImageDecodeUtils.decodeQueue before returning it.
	        StringUtil.putEntry(ImageDecodeUtils.decodeQueue, new CacheEntry(2, encoded, decoded));
	        return decoded;
	    }
        }
    }
}
