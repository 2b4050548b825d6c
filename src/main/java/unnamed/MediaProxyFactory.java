/*
 * media3's merged switching class, split off ThrowHelpers (R8 had merged them). Uses one integer,
 * switching_field, to choose the behavior of every interface method. The same class acts as an
 * extractor factory, a float curve, a mapping function and a listener event.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public final class MediaProxyFactory implements e25, r12, ho2, f25, ra2 {
    /**
     * Set once at construction. Each interface method checks it for specific values and falls back
     * to a default for all others.
     */
    public final int switching_field;

    public MediaProxyFactory(int i) {
        this.switching_field = i;
    }

    public static void throwPlayerError() {
        throw new i91(0);
    }

    @Override
    public oa2[] c() {
        // Always returns a one-element array: a jf2 when switching_field is 16 and a kh2
        // otherwise.
        return this.switching_field != 16 ? new oa2[]{new kh2()} : new oa2[]{new jf2()};
    }

    public Constructor findExtractorConstructor() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        switch (this.switching_field) {
            case 2:
                // When switching_field is 2, returns the FLAC extractor's constructor taking an
                // int, but only if FlacLibrary.isAvailable() returns TRUE; otherwise it returns
                // null. Reflection failures, such as missing classes, are thrown to the caller.
                return Boolean.TRUE.equals(Class.forName("androidx.media3.decoder.flac.FlacLibrary").getMethod("isAvailable", new Class[0]).invoke(null, new Object[0])) ? Class.forName("androidx.media3.decoder.flac.FlacExtractor").asSubclass(oa2.class).getConstructor(Integer.TYPE) : null;
            default:
                // For all other values, returns the MIDI extractor's no-argument constructor,
                // again failing with reflection exceptions if it is absent.
                return Class.forName("androidx.media3.decoder.midi.MidiExtractor").asSubclass(oa2.class).getConstructor(new Class[0]);
        }
    }

    @Override
    public float a(float f) {
        // Only switching_field 9 reshapes f; all other values return f unchanged.
        if (this.switching_field != 9) {
            return f;
        }
        // Applies a piecewise curve made of four parabolas with the same scale. For example, 0
        // gives 0, 0.5 gives 0.0156 + 0.75 = 0.765625, and 1 gives 0.015625 + 0.984375 = 1.0.
        if (f < 0.36363637f) {
            return 7.5625f * f * f;
        }
        if (f < 0.72727275f) {
            float f2 = f - 0.54545456f;
            return 7.5625f * f2 * f2 + 0.75f;
        }
        if (f < 0.90909094f) {
            float f3 = f - 0.8181818f;
            return 7.5625f * f3 * f3 + 0.9375f;
        }
        float f4 = f - 0.95454544f;
        return 7.5625f * f4 * f4 + 0.984375f;
    }

    @Override
    public Object apply(Object obj) {
        switch (this.switching_field) {
            case 11:
                return new ResultHandler((ug8) obj);
            case 18:
                {
                    gt4 header = (gt4) obj;
                    // Value 18 formats a header pair as "a: b".
                    return header.a + ": " + header.b;
                }
            default:
                // The default path only casts, so any input that is not rz8 fails with
                // ClassCastException.
                return (rz8) obj;
        }
    }

    @Override
    public void b(Object obj) {
        switch (this.switching_field) {
            // Values 0 and 1 ignore the event.
            case 0:
                return;
            case 1:
                return;
            case 12:
                {
                    y66 listener = (y66) obj;
                    // Value 12 reports a timeout to the listener as a q82 built from 2, this i91
                    // and 1003. Other values call w() on the listener.
                    i91 error = new i91("Player release timed out.", 0);
                    listener.v(new q82(2, error, 1003));
                    return;
                }
            default:
                ((y66) obj).w();
                return;
        }
    }

    /**
     * The same behavior for every switching_field: of2Var is wrapped in x66 and passed to the
     * listener's c.
     */
    @Override
    public void e(Object obj, of2 of2Var) {
        ((y66) obj).c(new x66(of2Var));
    }

    // The second argument is not read.
    public MediaProxyFactory(int i, Object obj) {
        this.switching_field = i;
    }

}
