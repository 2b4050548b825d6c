/*
 * Contract for checking formats and writing samples; isFormatAllowed defaults to true, so
 * implementers that do not override it accept every input.
 */
package unnamed;

public interface SampleQueue {

    boolean supportsFormatChange(Format format, LayoutNode2 node);

    void writeSampleData(LayoutNode2 node, long timeUs, Format format, int flags, boolean isLast);

    boolean isSupported(LayoutNodeBase errorDistanceOrScore);

    int getTrackType();

    boolean isSourceReady(LayoutNode2 node);

    default boolean isFormatAllowed(LayoutNodeBase errorDistanceOrScore) {
        return true;
    }
}
