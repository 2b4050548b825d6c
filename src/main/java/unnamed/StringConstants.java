/*
 * Builds one shared ge4 from the string value type, once at class load.
 */
package unnamed;

public abstract class StringConstants {
    public static final ge4 EMPTY_STRING;

    static {
        ValueType stringType = ValueTypes.STRING;
        EMPTY_STRING = new ge4(stringType, stringType, "");
    }

}
