/*
 * Holds one static logger registered under Ktor's DefaultRequest name.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public abstract class DefaultRequestPlugin {
    public static final Function1 logger = LoggerFactory.getLogger("io.ktor.client.plugins.DefaultRequest");
}
