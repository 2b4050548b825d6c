/*
 * Pairs a list with an int kind: no arguments give kind 1 and an immutable one-element list
 * holding null, while an ArrayList gives kind 0.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ListResult {
    public final List items;
    public final int kind;

    public ListResult() {
        this.kind = 1;
        this.items = Collections.singletonList(null);
    }

    public ListResult(int kind, List items) {
        this.kind = kind;
        this.items = items;
    }

    public ListResult(ArrayList items) {
        this.kind = 0;
        this.items = items;
    }
}
