/*
 * Declares int position mappings, two taking source positions and two taking output positions.
 */
package unnamed;

public interface IndexMapper {
    int mapIndex(int sourceIndex);

    int mapOffset(int sourceOffset);

    int mapStart(int outputOffset);

    int mapTarget(int outputOffset);
}
