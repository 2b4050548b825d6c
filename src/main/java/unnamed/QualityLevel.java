/*
 * Maps each level to a Quality constant; Auto and Low share the same one.
 */
package unnamed;

public enum QualityLevel {
    Auto(Quality.L),
    Low(Quality.L),
    Medium(Quality.M),
    MediumHigh(Quality.Q),
    High(Quality.H);

    public final Quality quality;

    QualityLevel(Quality quality) {
        this.quality = quality;
    }
}
