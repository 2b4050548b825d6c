/*
 * Adapts a Responder to the Consumer interface by binding one fixed argument, which is passed to
 * handle ahead of each target and event.
 */
package unnamed;

public final class BoundConsumer implements Consumer {
    public final Responder owner;
    public final Object argument;

    public BoundConsumer(Responder owner, Object argument) {
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final void apply(Target target, Event event) {
        owner.handle(argument, target, event);
    }
}
