/*
 * Reports a selection made by id and then starts a follow-up service call for that id. The id's
 * position in the item list is found and passed to the onSelected callback together with the list
 * size. A ServiceCallCoroutine is then handed to yl1.O on the stored scope, and variant decides
 * which flag that coroutine gets.
 */
package unnamed;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

public final class SelectItemLambda implements Function1 {
    public final int variant;
    public final no2 onSelected;
    public final List items;
    public final CoroutineScope scope;
    public final MultiTypeHolder holder;

    public SelectItemLambda(no2 onSelected, List items, CoroutineScope scope, MultiTypeHolder holder, int variant) {
        this.variant = variant;
        this.onSelected = onSelected;
        this.items = items;
        this.scope = scope;
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object obj) {
        Integer num = (Integer) obj;
        int index = -1;
        // Both branches do the same search and callback. They differ only in the last
        // ServiceCallCoroutine argument: variant 0 passes 1, and every other variant passes 0.
        switch (this.variant) {
            case 0:
                {
                    int id = num;
                    int position = 0;
                    // This is a linear scan that stops at the first entry whose value.id matches.
                    // If the id is absent, index stays -1. For example, ids [4, 9, 9] and id 9
                    // give index 1.
                    for (SelectableEntry entry : (List<SelectableEntry>) this.items) {
                        if (entry.value.id == id) {
                            index = position;
                            break;
                        }
                        position++;
                    }
                    // The callback gets the raw id, the found position (or -1) and the list size,
                    // in that order, before the coroutine is started.
                    this.onSelected.e(num, index, this.items.size());
                    yl1.O(this.scope, null, null, new ServiceCallCoroutine(this.holder, id, null, 1), 3);
                    break;
                }
            default:
                {
                    int id = num;
                    int position = 0;
                    for (SelectableEntry entry : (List<SelectableEntry>) this.items) {
                        if (entry.value.id == id) {
                            index = position;
                            break;
                        }
                        position++;
                    }
                    this.onSelected.e(num, index, this.items.size());
                    yl1.O(this.scope, null, null, new ServiceCallCoroutine(this.holder, id, null, 0), 3);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
