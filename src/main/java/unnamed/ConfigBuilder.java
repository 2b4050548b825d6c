/*
 * Collects mutable display settings and turns them into one ln5 when build is called.
 */
package unnamed;

public final class ConfigBuilder {
    public boolean enabled;
    public boolean visible;
    public int maxLines;
    public boolean expanded;
    public int minWidth;
    public int maxWidth;

    public final ln5 build() {
        boolean enabled = this.enabled;
        // The fourth ln5 argument is always false, because the builder has no field for it.
        return new ln5(enabled, this.visible, this.maxLines, false, this.expanded, this.minWidth, this.maxWidth);
    }
}
