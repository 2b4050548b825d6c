/*
 * Holds one shared SerializerHolder created from a lazy descriptor factory.
 */
package unnamed;

public abstract class Defaults3 {

    public static final SerializerHolder DEFAULT = new SerializerHolder(new LazyDescriptorFactory2(18));
}
