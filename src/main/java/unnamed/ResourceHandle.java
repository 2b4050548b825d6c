/*
 * A value holder closed through release, so it fits try-with-resources.
 */
package unnamed;

public interface ResourceHandle extends AutoCloseable {

    void accept(Object t);

    Object getValue();

    @Override
    default void close() {
        this.release();
    }

    void release();
}
