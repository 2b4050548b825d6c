/*
 * Wraps a non-null string as a JSON request body; null fails at construction.
 */
package unnamed;

public final class TextValue implements JsonRequestBody {

    public final String value;

    public TextValue(String value) {
        value.getClass();
        this.value = value;
    }
}
