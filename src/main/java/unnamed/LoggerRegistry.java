/*
 * Hands out one ChannelLogger per name, cached in channels, and every logger shares the registry's
 * queue.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;

public final class LoggerRegistry implements LoggerFactory {
    public volatile boolean enabled = false;
    public final ConcurrentHashMap channels = new ConcurrentHashMap<>();

    public final LinkedBlockingQueue queue = new LinkedBlockingQueue<>();

    @Override
    public final synchronized Dispatcher getLogger(String name) {
        ChannelLogger logger = (ChannelLogger) this.channels.get(name);

        if (logger == null) {
            logger = new ChannelLogger(name, this.queue, this.enabled);
            this.channels.put(name, logger);
        }

        return logger;
    }
}
