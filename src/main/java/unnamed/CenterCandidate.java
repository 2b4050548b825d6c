package unnamed;

/**
 * A possible alignment-pattern centre kept by PatternCenterFinder, with its estimated module size.
 */
public final class CenterCandidate {
    public final float x;
    public final float y;
    public final float estimatedModuleSize;

    public CenterCandidate(float x, float y, float estimatedModuleSize) {
        this.x = x;
        this.y = y;
        this.estimatedModuleSize = estimatedModuleSize;
    }
}
