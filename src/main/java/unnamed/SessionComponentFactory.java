/*
 * Provider factory that returns a new SessionComponent on each call and ignores the scope and
 * attributes.
 */
package unnamed;

public final class SessionComponentFactory implements ProviderFactory {
    @Override
    public Component create(Scope scope, AttributeMap attributes) {
        return new SessionComponent();
    }
}
