/*
 * Contract for producing a value from a ch1, a character sequence and a position.
 */
package unnamed;

public interface TextFormatter {
    Object format(ch1 formatter, CharSequence chars, int position);
}
