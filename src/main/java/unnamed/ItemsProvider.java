/*
 * Exposes one operation that hands callers a raw-typed List of items.
 */
package unnamed;

import java.util.List;

public interface ItemsProvider {
    List getItems();
}
