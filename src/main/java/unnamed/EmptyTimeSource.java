/*
 * A TimingSource that reports nothing. It has no buffer, a NaN aspect ratio and the unspecified
 * constant as its timestamp, and one instance is shared through INSTANCE.
 */
package unnamed;

public final class EmptyTimeSource implements TimingSource {
    public static final EmptyTimeSource INSTANCE = new EmptyTimeSource();

    @Override
    public final BufferSource getBuffer() {
        return null;
    }

    @Override
    public final float getAspectRatio() {
        return Float.NaN;
    }

    @Override
    public final long getTimestamp() {
        return ColorUtilsKt.unspecified;
    }
}
