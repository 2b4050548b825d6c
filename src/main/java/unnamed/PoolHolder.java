/*
 * Holds one ObjectPool, created at class initialization and shared by every user of this field.
 */
package unnamed;

public abstract class PoolHolder {
    public static final ObjectPool pool = new ObjectPool(new SerializerProvider10(8));
}
