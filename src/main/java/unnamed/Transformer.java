/*
 * Single-method contract that turns a Statement into an arbitrary Object result.
 */
package unnamed;

public interface Transformer {
    Object transform(Statement statement);
}
