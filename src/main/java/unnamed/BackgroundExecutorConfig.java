/*
 * Config source contract exposing one option key, typed as Executor, under which a background
 * executor is looked up.
 */
package unnamed;

import java.util.concurrent.Executor;

public interface BackgroundExecutorConfig extends ConfigSource {
    public static final OptionKey BACKGROUND_EXECUTOR_KEY = new OptionKey("camerax.core.thread.backgroundExecutor", Executor.class, null);
}
