/*
 * Frame handler that, on each handle call, writes 2 and then 22 as the first and second values of
 * the host channel's value target.
 */
package unnamed;

public final class ProtocolConfigurer implements FrameHandler {
    public final HostContext host;

    public ProtocolConfigurer(HostContext host) {
        this.host = host;
    }

    @Override
    public final void handle(FrameRef frame, ResourceComponent resourceComponent) {
        ValueTarget valueTarget = this.host.channel.valueTarget;
        valueTarget.setFirstValue(2);
        valueTarget.setSecondValue(22);
    }
}
