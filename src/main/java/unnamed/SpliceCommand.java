/*
 * Base for splice commands; toString names the concrete subclass, so a subclass Foo prints
 * type=Foo.
 */
package unnamed;

public abstract class SpliceCommand implements Command {
    @Override
    public String toString() {
        return "SCTE-35 splice command: type=".concat(getClass().getSimpleName());
    }
}
