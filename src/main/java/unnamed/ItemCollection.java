/*
 * A mutable holder that pairs a settable title with an ArrayList of items that starts empty.
 */
package unnamed;

import java.util.ArrayList;

public final class ItemCollection {
    public String title;
    public final ArrayList items = new ArrayList();
}
