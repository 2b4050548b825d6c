/*
 * Holds one y15 and one s01 together in final fields.
 */
package unnamed;

public final class ConfigPair {
    public final y15 first;
    public final s01 second;

    public ConfigPair(y15 first, s01 second) {
        this.first = first;
        this.second = second;
    }
}
