/*
 * Passes input to the host's launcher once it is set; while it is null, ca0.o is called with a
 * message instead.
 */
package unnamed;

public final class ResultForwarder extends f5 {

    public final g5 host;

    @Override
    public final void a(Object input) {
        l5 launcher = this.host.a;
        if (launcher != null) {
            launcher.a(input);
        } else {
            ca0.o("Launcher has not been initialized");
        }
    }

    public ResultForwarder(g5 host) {
        this.host = host;
    }
}
