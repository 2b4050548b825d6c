/*
 * Hands out one logging channel per name, created on first request and cached after that, with
 * every channel sharing one queue.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import kotlin.jvm.functions.Function1;

public final class ChannelRegistry implements Registry {

    public final ConcurrentHashMap channels = new ConcurrentHashMap<>();

    public volatile boolean debugEnabled = false;

    public final LinkedBlockingQueue queue = new LinkedBlockingQueue<>();

    @Override
    public synchronized Function1 getChannel(String str) {
        ChannelImpl channelImpl;
        channelImpl = (ChannelImpl) this.channels.get(str);
        if (channelImpl == null) {
            // debugEnabled is passed by value, so a channel keeps the setting that was in force
            // when it was created.
            channelImpl = new ChannelImpl(str, this.queue, this.debugEnabled);
            this.channels.put(str, channelImpl);
        }
        return channelImpl;
    }
}
