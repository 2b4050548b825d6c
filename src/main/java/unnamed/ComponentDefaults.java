/*
 * Holds one shared NullableStateFactory built on a LazyValueFactory(24).
 */
package unnamed;

public abstract class ComponentDefaults {

    public static final NullableStateFactory Default = new NullableStateFactory(new LazyValueFactory(24));

}
