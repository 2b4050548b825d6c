package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A cart line's tap (CartItemRenderer): hands the line to onSelect (the product screen's edit, which
 * replaces the configured line); onDismiss is the list's other line callback, kept with it.
 */
public final class ItemActions implements Function0 {
    public final CartItem item;
    public final Function1 onSelect;
    public final Function1 onDismiss;

    public ItemActions(CartItem item, Function1 onSelect, Function1 onDismiss) {
        this.item = item;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke() {
        this.onSelect.invoke(this.item);
        return Unit.INSTANCE;
    }
}
