/*
 * Runs setup once, when the class loads: it initializes ApiCompat and has it build a value from
 * ImmutableEmpty.INSTANCE, which is not kept.
 */
package unnamed;

public final class ExtensionInitializer {
    static {
        ApiCompat.init();
        Factory factory = t43.Y;
        ApiCompat.builder(ImmutableEmpty.INSTANCE).build();
    }
}
