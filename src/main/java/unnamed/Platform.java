/*
 * Multi-role helper whose instance behavior is selected by kind: it creates collections, matches
 * and adapts SSL sockets by class name, parses JSON numbers, and caches cipher-suite TypeInfo
 * entries with TLS_/SSL_ aliasing. The static methods run a timeout watchdog. scheduleTimeout
 * computes a deadline, starts the daemon thread on first use and queues the timeout. awaitTimeout
 * waits on the shared condition and hands back the entry whose deadline has passed. The
 * interpolation and ratio helpers are pure arithmetic.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;

import androidx.camera.camera2.internal.compat.quirk.UseTorchAsFlashQuirk;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocket;
import kotlin.text.StringsKt;
import kotlin.collections.ArraysKt;

public final class Platform
        implements
        SocketPlatform,
        SupplierFactory,
        BooleanCheck,
        RatioCalculator,
        BufferSource,
        NumberParser,
        AdapterFactory,
        Marker {

    /**
     * Read by createInstance and toString; each constructor fixes it, and the camera and
     * reader-options constructors always set it to 7 and 28.
     */
    public final int kind;

    public Platform(int kind) {
        this.kind = kind;
    }

    public Platform(ReaderOptions options) {
        super();
        this.kind = 28;
    }

    /**
     * The torch-as-flash quirk is added on every call, whatever hardware level is reported, and a
     * handler built from the characteristics is scheduled.
     */
    public Platform(PlatformEnvironment environment, CharacteristicsReader characteristics, QuirkRegistry quirks, Executor2 executor, ConfigOptions config) {
        super();
        this.kind = 7;
        Integer hardwareLevel = (Integer) characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
        if (hardwareLevel != null) {
            hardwareLevel.intValue();
        }
        quirks.addQuirk(UseTorchAsFlashQuirk.class);
        DelayKt.schedule(new MultiTargetHandler(4, characteristics));
    }

    /**
     * Always creates a new TypeInfo and stores it in the shared cache, replacing any entry already
     * held under that name.
     */
    public static final TypeInfo register(Platform platform, String javaName) {
        TypeInfo info = new TypeInfo(javaName);
        TypeInfo.cache.put(javaName, info);
        return info;
    }

    public static final void scheduleTimeout(WatchdogTimeout timeout) {
        WatchdogQueue head = WatchdogTimeout.head;
        // The watchdog instance and its daemon thread are created only on the first call, and the
        // daemon flag keeps the thread from holding the JVM open.
        if (WatchdogTimeout.watchdog == null) {
            WatchdogTimeout.watchdog = new WatchdogTimeout();
            Thread thread = new WatchdogThread("Okio Watchdog");
            thread.setDaemon(true);
            thread.start();
        }
        long now = System.nanoTime();
        long timeoutNanos = timeout.timeoutNanos;
        boolean hasDeadline = timeout.hasDeadline;
        if (timeoutNanos != 0L && hasDeadline) {
            // With both a timeout and a deadline, the earlier wins: now = 1000, timeoutNanos = 500
            // and a deadline at 1200 give min(500, 200) + 1000 = 1200.
            timeout.deadlineNanos = Math.min(timeoutNanos, timeout.deadlineNanoTime() - now) + now;
        } else if (timeoutNanos != 0L) {
            timeout.deadlineNanos = now + timeoutNanos;
        } else {
            if (!hasDeadline) {
                throw new AssertionError();
            }
            timeout.deadlineNanos = timeout.deadlineNanoTime();
        }
        head = WatchdogTimeout.head;
        int size = head.count + 1;
        head.count = size;
        WatchdogTimeout[] queued = (WatchdogTimeout[]) head.queue;
        // The array is doubled before it fills, so the insert below always has a free slot.
        if (size == queued.length) {
            int size2 = size * 2;
            WatchdogTimeout[] copy = new WatchdogTimeout[size2];
            ArraysKt.copyInto(0, 0, queued.length, queued, copy);
            head.queue = copy;
        }
        head.insert(size, timeout);
        // Signalling wakes a watchdog waiting in awaitTimeout, so it can re-read the head of the
        // queue.
        if (timeout.state == 1) {
            WatchdogTimeout.condition.signal();
        }
    }

    /**
     * Input must be sorted ascending and non-empty, because binarySearch and the last-point lookup
     * depend on it. The curve is mirrored through the origin, so only the magnitude is searched
     * and the sign is put back on the result.
     */
    public static final float interpolateCurve(float value, float[] input, float[] output) {
        float absVal = Math.abs(value);
        float sign = Math.signum(value);
        int index = Arrays.binarySearch(input, absVal);
        if (index >= 0) return sign * output[index];

        int insertionPoint = -(index + 1);
        // Past the last point — extrapolate
        if (insertionPoint - 1 >= input.length - 1) {
            float maxX = input[input.length - 1];
            float maxY = output[input.length - 1];
            // With input [1, 2], output [10, 30] and value 3, the slope of the last point is 15,
            // giving 45.
            return maxX == 0f ? 0f : (maxY / maxX) * value;
        }

        int idxA = insertionPoint - 1;
        int idxB = insertionPoint;

        float x0, x1, y0, y1;
        // Below the first point the segment starts at the origin: with input [1, 2], output [10,
        // 30] and value -0.5, t is 0.5, y is 5, and the sign gives -5.
        if (idxA == -1) {
            x0 = 0f;
            y0 = 0f;
            x1 = input[0];
            y1 = output[0];
        } else {
            x0 = input[idxA];
            y0 = output[idxA];
            x1 = input[idxB];
            y1 = output[idxB];
        }

        float range = x1 - x0;
        float t = x0 == x1 ? 0f : (absVal - x0) / range;
        // Clamping keeps t within [0, 1], and a zero-width segment gives t = 0, which returns y0.
        t = Math.max(0f, Math.min(1f, t));

        float result = y0 + (y1 - y0) * t;
        return result * sign;
    }

    /**
     * Returns null when the caller should loop and call again: after a timed wait, or when the
     * head was signalled or has time left. It returns the watchdog itself only when the queue
     * stayed empty for the whole idle period. Slot 1 is read as the next timeout, and an expired
     * one is removed and marked with status 2 before it is returned.
     */
    public static WatchdogTimeout awaitTimeout() throws InterruptedException {
        WatchdogQueue head = WatchdogTimeout.head;
        WatchdogTimeout first = ((WatchdogTimeout[]) head.queue)[1];
        long start;
        long now;
        if (first == null) {
            start = System.nanoTime();
            WatchdogTimeout.condition.await(WatchdogTimeout.IDLE_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS);
            if (((WatchdogTimeout[]) head.queue)[1] == null && System.nanoTime() - start >= WatchdogTimeout.IDLE_TIMEOUT_NANOS) {
                return WatchdogTimeout.watchdog;
            }
            return null;
        } else {
            now = System.nanoTime();
            long waitNanos = first.deadlineNanos - now;
            if (waitNanos > 0L) {
                WatchdogTimeout.condition.await(waitNanos, TimeUnit.NANOSECONDS);
                return null;
            } else {
                head.remove(first);
                first.status = 2;
                return first;
            }
        }
    }

    @Override
    public Object createInstance() {
        switch (this.kind) {
            case 11:
                return new ArrayDeque<>();
            case 12:
                return new ConcurrentHashMap<>();
            default:
                return new OrderedCollection(true);
        }
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public boolean matchesSocket(SSLSocket socket) {
        String className = socket.getClass().getName();
        // Matches by class-name prefix alone, so any socket class under that package is accepted.
        return StringsKt.startsWith(className, "com.google.android.gms.org.conscrypt.", false);
    }

    /**
     * Computes a ratio as 32-bit float-encoded raw int bits in the upper and lower 32-bits of a long.
     */
    @Override
    public long computeRatio(long length1, long length2) {
        // Returns the second value over the first (length2 / length1).
        float fltBits1 = Float.intBitsToFloat((int) (length1 & 0xFFFFFFFFL));
        // Only the low 32 bits of each argument are read; for example, 2.0f and 4.0f give 2.0f,
        // and a zero divisor gives infinity or NaN rather than an exception.
        float fltBits2 = Float.intBitsToFloat((int) (length2 & 0xFFFFFFFFL));
        float aspectRatio = fltBits2 / fltBits1;

        long rawHigh = (long) Float.floatToRawIntBits(aspectRatio) << 32;
        long rawLow = Float.floatToRawIntBits(aspectRatio) & 0xFFFFFFFFL;
        long rawInt = rawHigh | rawLow;

        int index = FloatConstants.DEFAULT_INDEX;
        return rawInt;
    }

    @Override
    public int readData(HandoffHolder decodeOnly, InputBuffer buffer, int limit) {
        buffer.flags = 4;
        return -4;
    }

    @Override
    public byte[] copyBytes(int offset, int length, byte[] origin) {
        // Copies length bytes from offset; if offset + length runs past the end, the copy is
        // padded with zeros, and an offset past the end throws.
        return Arrays.copyOfRange(origin, offset, length + offset);
    }

    @Override
    public void reset() {
    }

    @Override
    public int skipBytes(long length) {
        return 0;
    }

    /**
     * Tries the narrowest type first: "42" becomes an Integer, "3000000000" a Long and "1.5" a
     * Double. Text that no parser accepts is reported with the reader's path and the parse error
     * attached as the cause.
     */
    @Override
    public Number parseNumber(JacksonJsonNodeCreator reader) throws JsonParseException {
        String numberAsString = reader.nextString();
        try {
            return Integer.parseInt(numberAsString);
        } catch (NumberFormatException intError) {
            try {
                return Long.parseLong(numberAsString);
            } catch (NumberFormatException longError) {
                double d = 0.0d;
                try {
                    d = Double.parseDouble(numberAsString);
                    // NaN and the infinities pass only when the reader is lenient; the exception
                    // thrown here is not a NumberFormatException, so the catch below lets it
                    // through.
                    if ((Double.isInfinite(d) || Double.isNaN(d)) && !reader.lenient) {
                        throw new JsonParseException("JSON forbids NaN and infinities: " + d + "; at path " + reader.getPath());
                    }

                    return d;
                } catch (NumberFormatException doubleError) {
                    throw new FileCyclicInclusion(DataClassHelpers.builder("Cannot parse ", numberAsString, "; at path ").append(reader.getPath()).toString(), (Throwable) doubleError);
                }
            }
        }
    }

    @Override
    public SocketAdapter getSocketAdapter(SSLSocket socket) throws NoSuchMethodException {
        Class socketClass = socket.getClass();

        Class current = socketClass;
        // Walks up the superclass chain to the class named OpenSSLSocketImpl and throws
        // AssertionError once the chain runs out.
        while (!current.getSimpleName().equals("OpenSSLSocketImpl")) {
            current = current.getSuperclass();
            if (current == null) {
                throw new AssertionError("No OpenSSLSocketImpl superclass of socket of type " + socketClass);
            }
        }
        return new OpenSslAdapter(current);
    }

    /**
     * A miss on "TLS_X" reuses any entry cached as "SSL_X", and the reverse, so both spellings
     * share one TypeInfo; the result is then cached under the requested name.
     */
    public synchronized TypeInfo forJavaName(String javaName) {
        LinkedHashMap cache = TypeInfo.cache;
        TypeInfo cached = (TypeInfo) cache.get(javaName);

        TypeInfo result;

        if (cached == null) {
            if (StringsKt.startsWith(javaName, "TLS_", false)) {
                String suffix = javaName.substring(4);
                result = (TypeInfo) cache.get("SSL_" + suffix);
            } else if (StringsKt.startsWith(javaName, "SSL_", false)) {
                String suffix = javaName.substring(4);
                result = (TypeInfo) cache.get("TLS_" + suffix);
            } else {
                result = (TypeInfo) cache.get(javaName);
            }
            if (result == null) {
                result = new TypeInfo(javaName);
            }
            cache.put(javaName, result);
        } else {
            result = cached;
        }
        return result;
    }

    @Override
    public String toString() {
        switch (kind) {
            case 10: return "CompositionErrorContext";
            default:
                return super.toString();
        }
    }
}
