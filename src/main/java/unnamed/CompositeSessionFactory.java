/*
 * Mutable builder whose build combines request, an optional Session built from parent, a fresh
 * object from factory.create() and flags into a CompositeSession.
 */
package unnamed;

public final class CompositeSessionFactory implements SessionFactory {
    public SessionRequest request;
    public GradientFactory factory;
    public EventSender parent;
    public int flags;

    public CompositeSessionFactory() {
    }

    @Override
    public Session build() {
        EventSender parent = this.parent;
        Session transport = null;
        if (parent != null) {
            transport = parent.build();
        }
        SessionRequest request = this.request;
        int flags = this.flags;
        // request must be set; a null request throws here.
        request.getClass();
        SessionExtras extras = null;
        // Extras are created only when parent produced a transport.
        if (transport != null){
            extras = new SessionExtras(this.request);
        }
        return new CompositeSession(this.request, transport, this.factory.create(), extras, flags);
    }
}
