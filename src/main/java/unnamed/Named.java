/*
 * Anything that can report a name as a String through getName.
 */
package unnamed;

public interface Named {
    public String getName();
}
