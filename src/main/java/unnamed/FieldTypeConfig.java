/*
 * Shares one ge4 built from fp7.STRING, fp7.MESSAGE and FieldOptions.defaults().
 */
package unnamed;

public abstract class FieldTypeConfig {
    public static final ge4 defaultConfig = new ge4(fp7.STRING, fp7.MESSAGE, FieldOptions.defaults());
}
