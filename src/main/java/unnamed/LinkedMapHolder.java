/*
 * An hk7 subclass that owns one insertion-ordered map, empty at construction.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class LinkedMapHolder extends hk7 {

    public final LinkedHashMap<Object, Object> entries = new LinkedHashMap<>();
}
