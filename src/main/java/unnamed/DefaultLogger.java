/*
 * One shared logger instance that adds nothing to LoggerBase.
 */
package unnamed;

public final class DefaultLogger extends LoggerBase {
    public static final DefaultLogger INSTANCE = new DefaultLogger();
}
