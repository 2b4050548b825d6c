/*
 * Adjusts a scroll offset by subtracting either the viewport space left past a distance or thirty
 * percent of the viewport.
 */
package unnamed;

public final class Smoother implements ScrollSpec {
    @Override
    public float smooth(float offset, float nexuspoint, float viewportSize) {
        float jerkyScroll = Math.abs(nexuspoint + offset - offset);
        // With viewportSize 100 and distance 80, 80 exceeds 70, so 20 is subtracted; with distance
        // 50 the fallback subtracts 30.
        return offset - (((jerkyScroll <= viewportSize) && (viewportSize - (0.3f * viewportSize - 0f * jerkyScroll) < jerkyScroll)) ?
                viewportSize - jerkyScroll :
                0.3f * viewportSize - 0f * jerkyScroll);
    }
}
