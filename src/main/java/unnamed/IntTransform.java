/*
 * Maps an index and a size through two separate int lookups.
 */
package unnamed;

public interface IntTransform {
  int lookupIndex(int index);
  int lookupSize(int size);
}
