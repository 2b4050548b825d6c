/*
 * Holds a name with a current gauge and a maximum gauge; the second gauge is named with " maximum"
 * appended, and toString gives the bare name.
 */
package unnamed;

public final class NamedGauge implements StorageDefaults {
    public final String name;
    public final GaugeMetric currentGauge;
    public final GaugeMetric maxGauge;

    public NamedGauge(String str) {
        this.name = str;
        this.currentGauge = new GaugeMetric(str);
        String concat = str.concat(" maximum");

        this.maxGauge = new GaugeMetric(concat);
    }

    @Override
    public final String toString() {
        return this.name;
    }
}
