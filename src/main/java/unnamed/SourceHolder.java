/*
 * Wraps a single zf2 reference fixed at construction, with no other behavior.
 */
package unnamed;

public final class SourceHolder {
    public final zf2 source;

    public SourceHolder(zf2 dataSource) {
        this.source = dataSource;
    }
}
