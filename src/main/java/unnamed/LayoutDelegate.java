/*
 * Drawing contract: implementers supply drawFrame, while measureLayout defaults to
 * LayoutDefaults2.INSTANCE unless overridden.
 */
package unnamed;

public interface LayoutDelegate {
    default LayoutResult measureLayout(long packed, FlowDirection direction, LayoutLimits constraints) {
        return LayoutDefaults2.INSTANCE.measureLayout(packed, direction, constraints);
    }

    void drawFrame(long packed, Canvas2 canvas);
}
