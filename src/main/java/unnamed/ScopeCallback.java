/*
 * Forwards only the b callback to scope.c.c(); a and c do nothing, and d only null-checks its
 * argument.
 */
package unnamed;

public final class ScopeCallback extends qn5 {
    public final qa1 scope;

    public ScopeCallback(qa1 qa, sv av) {
        super(av, false);
        this.scope = qa;
    }

    @Override
    public void a() {
    }

    @Override
    public void b() {
        scope.c.c();
    }

    @Override
    public void c(nn5 nn) {
    }

    @Override
    public void d(nn5 nn) {
        nn.getClass();
    }
}
