/*
 * Gives access to two collaborators: a primary m67 and a secondary HttpCall.
 */
package unnamed;

public interface ServiceBundle {
    m67 primary();

    HttpCall secondary();
}
