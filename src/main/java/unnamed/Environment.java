/*
 * Lists the two environments the program distinguishes: production and test.
 */
package unnamed;

public enum Environment {
    PRODUCTION,
    TEST;

    Environment() {
    }
}
