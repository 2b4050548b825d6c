/*
 * Exposes a channel's status and lets callers set or read its listener.
 */
package unnamed;

public interface ChannelSource {
    void setListener(ChannelListener listener);

    ChannelStatus getStatus();

    ChannelListener getListener();
}
