/*
 * Holds the shared logger for the Ktor client's default transformers plugin, created once when the
 * class loads.
 */
package unnamed;

public abstract class DefaultTransformers {
    public static final e75 logger = Loggers.named("io.ktor.client.plugins.defaultTransformers");
}
