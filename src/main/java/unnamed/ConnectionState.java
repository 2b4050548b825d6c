/*
 * An EnumEntry whose name and ordinal go straight to the base class.
 */
package unnamed;

public final class ConnectionState extends EnumEntry {

    public ConnectionState(String name, int ordinal) {
        super(name, ordinal);
    }
}
