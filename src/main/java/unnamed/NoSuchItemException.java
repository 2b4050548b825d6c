/*
 * NoSuchElementException subtype that carries only a message, passed to the parent constructor.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class NoSuchItemException extends NoSuchElementException {
    public NoSuchItemException(String s) {
        super(s);
    }
}
