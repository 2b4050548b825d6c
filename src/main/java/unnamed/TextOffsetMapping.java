/*
 * Converts an index forward and back between two offset spaces.
 */
package unnamed;

public interface TextOffsetMapping {
    public int mapIndexForward(int originalIndex);

    public int mapIndexBackward(int originalIndex);
}
