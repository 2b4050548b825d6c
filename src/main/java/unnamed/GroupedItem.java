/*
 * Read-only view of an item's layout, weight, group id and key.
 */
package unnamed;

public interface GroupedItem {
    ItemLayout getLayout();
    float getWeight();
    int getGroupId();
    String getKey();
}
