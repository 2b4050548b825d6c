/*
 * Describes a source with a position, seeking by time, and a playing state.
 */
package unnamed;

public interface SeekableSource {
    long getPosition();

    SeekPoints seek(long time);

    boolean isPlaying();

    /**
     * Implementations that never end can keep this false default.
     */
    default boolean isEnded() {
        return false;
    }
}
