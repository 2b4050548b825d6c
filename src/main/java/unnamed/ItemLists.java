/*
 * Holds two mutable lists, items and pending, both empty at creation.
 */
package unnamed;

import java.util.ArrayList;

public final class ItemLists {
   public final ArrayList items = new ArrayList();
   public final ArrayList pending = new ArrayList();
}
