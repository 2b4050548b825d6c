/*
 * Event buffer whose dispatch maps the numeric event type to a key through ZoneKeys, then hands
 * that key and the event payload to DispatchSupport along with the inherited target.
 */
package unnamed;

public class EventDispatchBuffer extends EventBufferBase {
    public EventDispatchBuffer() {
    }

    public EventDispatchBuffer(BufferOwner bufferOwner) {
        super(bufferOwner);
    }

    @Override
    public void dispatch(int type, Event event) {
        DispatchSupport.apply(this.target, ZoneKeys.keyFor(type), event.payload());
    }
}
