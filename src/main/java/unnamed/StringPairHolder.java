/*
 * Concrete StringPairBase that passes both strings straight to the base constructor.
 */
package unnamed;

public final class StringPairHolder extends StringPairBase {

    public StringPairHolder(String first, String second) {
        super(first, second);
    }
}
