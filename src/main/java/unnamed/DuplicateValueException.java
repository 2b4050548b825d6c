/*
 * Carries one value and builds a message saying that this value was about to be overwritten, as
 * the message that getMessage returns.
 */
package unnamed;

import java.util.HashMap;

public final class DuplicateValueException implements AlignerFactory {
    public Object value;

    public DuplicateValueException(int kind) {
        switch (kind) {
            case 1:
                this.value = new Object();
                break;
            default:
                this.value = new Object();
                break;
        }
    }

    public static ValueResult create(SharedHelpers helpers) {
        new TaggedHolder(14);
        helpers.getClass();
        new HashMap<>();
        throw null;
    }

    @Override
    public String getMessage() {
        return "attempted to overwrite the existing value '" + this.value + "'";
    }

    /**
     * The value is stored as given, and getMessage prints it through string concatenation, so a
     * null shows as the word null.
     */
    public DuplicateValueException(Object obj) {
        this.value = obj;
    }
}
