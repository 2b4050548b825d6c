/*
 * Declares one method, toInstant, that returns an nl2 value.
 */
package unnamed;

public interface InstantConvertible {
    nl2 toInstant();
}
