/*
 * One adapter class that implements several unrelated callback interfaces, with each method
 * branching on the type code fixed at construction. It covers extractor creation and reflective
 * lookup of optional decoder extractors, a bounce easing, player release notifications and value
 * transforms, plus fixed false answers for canHandle and isDisabled. It also holds static helpers
 * that each build a message and throw, so callers can fail in a single call.
 */
package unnamed;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public final class SwitchAdapter implements EventCallback, ValueMapper, FrameFilter, IterationCallback, ExtractorArrayFactory, EasingCurve, EnabledFlag {
    public final int type;

    /**
     * The second argument is ignored; only the type code is kept.
     */
    public SwitchAdapter(int i, Object obj) {
        this.type = i;
    }

    public SwitchAdapter(int i) {
        this.type = i;
    }

    @Override
    public final ws1[] createExtractors() {
        // Type 13 gets the alternate extractor and every other type gets the default one. A new
        // array and extractor are made on each call.
        switch (this.type) {
            case 13:
                return new ws1[]{new AlternateFormatExtractor()};
            default:
                return new ws1[]{new DefaultFormatExtractor()};
        }
    }

    @Override
    public final float bounceOut(float f) {
        switch (this.type) {
            // Piecewise quadratic over four ranges. Each piece meets the next at 1.0, so the curve
            // is continuous, starts at 0 and ends at 1.
            case 6:
                if (f < 0.36363637f) {
                    return 7.5625f * f * f;
                }
                if (f < 0.72727275f) {
                    // For example, f = 0.5 becomes -0.04545456, and 7.5625 * 0.0020661 + 0.75
                    // gives 0.765625.
                    f -= 0.54545456f;
                    return (7.5625f * f * f) + 0.75f;
                }
                if (f < 0.90909094f) {
                    f -= 0.8181818f;
                    return (7.5625f * f * f) + 0.9375f;
                }
                f -= 0.95454544f;
                return (7.5625f * f * f) + 0.984375f;
            default:
                // Any type other than 6 returns the input unchanged.
                return f;
        }
    }

    @Override
    public final boolean canHandle(int i, int i2, int i3, int i4, int i5) {
        return false;
    }

    @Override
    public final void releasePlayer(Object obj) {
        int i = this.type;
        PlayerListener listener = (PlayerListener) obj;
        switch (i) {
            // Type 9 reports a timeout failure to the listener; every other type reports a state
            // event instead.
            case 9:
                CodedException timeout = new CodedException("Player release timed out.", 0);
                listener.onError(new PlaybackFailure(2, timeout, 1003));
                return;
            default:
                listener.onStateEvent();
                return;
        }
    }

    @Override
    public final void subscribeTo(Object obj, SparseBooleanSet sparseBooleanSet) {
        ((PlayerListener) obj).onEventFlags(new PlayerEvents(sparseBooleanSet));
    }

    public final Constructor loadExtractorConstructor() throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        Constructor constructor = null;
        int i = this.type;
        switch (i) {
            case 0:
                // The library's static isAvailable is called reflectively; Boolean.TRUE.equals
                // also yields false if it returns null.
                boolean available = Boolean.TRUE.equals(Class.forName("androidx.media3.decoder.flac.FlacLibrary").getMethod("isAvailable", null).invoke(null, null));
                if (available) {
                    // Constructor that takes a single int.
                    return Class.forName("androidx.media3.decoder.flac.FlacExtractor").asSubclass(ws1.class).getConstructor(Integer.TYPE);
                }
                // null when the library reports it is unavailable, so callers must check before
                // use.
                return constructor;
            default:
                // Every other type returns the no-argument constructor. If the class is absent,
                // ClassNotFoundException reaches the caller.
                return Class.forName("androidx.media3.decoder.midi.MidiExtractor").asSubclass(ws1.class).getConstructor(null);
        }
    }

    @Override
    public final Object transform(Object obj) {
        // Type 8 wraps the item and type 15 formats it as "label: value". Any other type only
        // casts, throwing ClassCastException when obj is not a MappedResult.
        switch (this.type) {
            case 8:
                return new SourceItemHolder((SourceItem) obj);
            case 15:
                LabeledValue labeled = (LabeledValue) obj;
                return labeled.label + ": " + labeled.value;
            default:
                return (MappedResult) obj;
        }
    }

    /**
     * This helper and every one after it throws unconditionally. Where a prefix is given, the
     * arguments are appended to it with no added separators.
     */
    public static void throwNoAction() {
        throw new CodedException(0);
    }

    public static void throwUnknownField(int i) {
        throw new DetailedException(DataClassHelpers.format("An unknown field for index ", i));
    }

    public static void throwPositionOutOfBounds(int i, int i2) {
        // For example, (5, 3) gives "position=5, limit=3".
        String str = "position=" + i + ", limit=" + i2;
        throw new IndexOutOfBoundsException(str);
    }

    public static void throwFormattedIllegalArgument(int i, Object obj, Object obj2, String str) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(i);
        sb.append(obj);
        sb.append(obj2);
        throw new IllegalArgumentException(sb.toString());
    }

    public static void throwIoException(String str) {
        // Throws the checked IOException without a throws clause. The throw keyword only satisfies
        // the compiler, since sneakyThrow never returns.
        throw sneakyThrow(new IOException(str));
    }

    public static void throwCharIllegalArgument(String str, int i, int i2) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(i);
        // The second int is appended as a character, so ("bad ", 3, 65) gives "bad 3A".
        sb.append((char) i2);
        throw new IllegalArgumentException(sb.toString());
    }

    public static void throwIllegalState(String str, Object value) {
        throw new IllegalStateException(new StringBuilder(str).append(value).toString().toString());
    }

    public static void throwIllegalStatePair(String str, Object obj1, Object obj2) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(obj1);
        sb.append(obj2);
        throw new IllegalStateException(sb.toString());
    }

    public static void throwIllegalArgumentTriple(String str, Object obj1, Object obj2, Object obj3) {
        throw new IllegalArgumentException(new StringBuilder(str).append(obj1).append(obj2).append(obj3).toString());
    }

    public static void throwIllegalStateQuad(String str, Object obj1, Object obj2, Object obj3, Object obj4) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(obj1);
        sb.append(obj2);
        sb.append(obj3);
        sb.append(obj4);
        throw new IllegalStateException(sb.toString());
    }

    public static void throwIllegalArgumentQuint(String str, Object obj1, Object obj2, Object obj3, Object obj4, Object obj5) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(obj1);
        sb.append(obj2);
        sb.append(obj3);
        sb.append(obj4);
        sb.append(obj5);
        throw new IllegalArgumentException(sb.toString());
    }

    public static void throwUnsupportedOperation(String str) {
        throw new UnsupportedOperationException(str);
    }

    public static void throwFileNotFound(String str, Object obj) {
        throw sneakyThrow(new FileNotFoundException(new StringBuilder(str).append(obj).toString()));
    }

    public static void throwIllegalArgumentWith(String str, Object obj) {
        throw new IllegalArgumentException(new StringBuilder(str).append(obj).toString());
    }

    /**
     * Unlike throwIoException, this one declares the checked exception, so callers must handle it.
     */
    public static void throwIoExceptionWith(String str, Object obj) throws IOException {
        throw new IOException(new StringBuilder(str).append(obj).toString());
    }

    public static void throwIllegalStateWith(String str, Object obj) {
        throw new IllegalStateException(new StringBuilder(str).append(obj).toString());
    }

    @Override
    public final boolean isDisabled() {
        return false;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at the call site, so the compiler asks for no
        // declaration. The erased cast throws the original exception object.
        throw (T) thrown;
    }
}
