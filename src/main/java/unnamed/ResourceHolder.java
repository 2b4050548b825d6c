/*
 * Owns one ResourcePool, created over ResourceManager.DEFAULT at construction.
 */
package unnamed;

public final class ResourceHolder {

    public final ResourcePool pool;

    public ResourceHolder() {
        this.pool = new ResourcePool(ResourceManager.DEFAULT);
    }
}
