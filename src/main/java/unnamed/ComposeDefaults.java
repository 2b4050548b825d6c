/*
 * Holds a default long read from p51.b and a helper that keeps one xs2 per slot, built from the
 * current ws2 value, and returns its Y.
 */
package unnamed;

public abstract class ComposeDefaults
{
    public static final long defaultValue;
    
    static {
        final int h = p51.h;
        defaultValue = p51.b;
    }
    
    public static final ys2 rememberState(final xp2 composer) {
        final ws2 configuration = (ws2)composer.j(oc1.g);
        Object o = composer.O();
        // An xs2 is created and stored only when the slot holds the empty marker ob1.a; later
        // calls at that slot reuse it.
        if (o == ob1.a) {
            o = new xs2(configuration);
            composer.j0(o);
        }
        return ((xs2)o).Y;
    }
}
