/*
 * Declares one method, unwrap, that returns another Chainable.
 */
package unnamed;

public interface Chainable {

    Chainable unwrap();
}
