/*
 * Packs a composable call and its captured arguments into one function object so a composer can
 * call it again later. A constructor chooses the kind, and invoke switches on it to cast the
 * payload and the four generic slots back to the types that kind needs. It then calls the matching
 * renderer with the receiver as the composer. Flags captured at construction are always passed
 * through ChangeFlags.changedBits, with the low bit set, before rendering.
 */
package unnamed;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DispatchFunction implements Function2 {

    public final Object payload;

    public final Object first;

    public final Object second;

    public final Object third;

    public final Object fourth;

    /**
     * Change bits captured when the call was first made; every branch converts them through
     * ChangeFlags.changedBits rather than passing them on raw.
     */
    public final int flags;

    /**
     * Selects which composable {@link #invoke} calls.
     */
    public final int kind;

    @Override
	public final Object invoke(Object receiver, Object changed){
        // Kinds 0 to 2 come from the general constructor or the kind 1 constructor; any other
        // value, including the 3 set by the item constructor, falls to the default branch.
        switch (this.kind) {
            case 0: {
                ComposableContent content = (ComposableContent) this.payload;
                RenderContext composer = (RenderContext) receiver;
                changed = (Integer) changed;
                // Unlike the other branches, the low bit is set on the converted value rather than
                // on the captured flags before conversion.
                int changedFlags = ChangeFlags.changedBits(this.flags) | 1;
                content.render(this.first, this.second, this.third, this.fourth, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                ModifierSpec modifier = (ModifierSpec) this.first;
                AlignmentSpec alignment = (AlignmentSpec) this.second;
                ArrangementSpec arrangement = (ArrangementSpec) this.third;
                Padding padding = (Padding) this.fourth;
                ComposableContent content = (ComposableContent) this.payload;
                RenderContext composer = (RenderContext) receiver;
                changed = (Integer) changed;
                ComposeHelper.render(modifier, alignment, arrangement, padding, content, composer, ChangeFlags.changedBits(this.flags | 1));
                return Unit.INSTANCE;
            }
            case 2: {
                List list = (List) this.payload;
                Integer count = (Integer) this.first;
                ItemSelector selector = (ItemSelector) this.second;
                Function1 dataFunction = (Function1) this.third;
                ListScope scope = (ListScope) this.fourth;
                RenderContext composer = (RenderContext) receiver;
                changed = (Integer) changed;
                ListHelper.renderList(list, count, selector, dataFunction, scope, composer, ChangeFlags.changedBits(this.flags | 1));
                return Unit.INSTANCE;
            }
            default: {
                LazyItem item = (LazyItem) this.payload;
                ItemScope itemScope = (ItemScope) this.third;
                ConfigMarker configMarker = (ConfigMarker) this.fourth;
                RenderContext composer = (RenderContext) receiver;
                changed = (Integer) changed;
                int changedFlags = ChangeFlags.changedBits(this.flags | 1);
                // first and second (key and content type in the item constructor) are passed
                // between the scope and the marker, so the slot order differs from the call's
                // argument order.
                ItemHelper.renderItem(item, itemScope, this.first, this.second, configMarker, composer, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * The caller picks the kind, and each slot must hold what that kind's branch casts it to, or
     * invoke throws ClassCastException.
     */
    public DispatchFunction(int flags, int type, Object content, Object modifier, Object alignment, Object arrangement, Object padding) {
        this.kind = type;
        this.payload = content;
        this.first = modifier;
        this.second = alignment;
        this.third = arrangement;
        this.fourth = padding;
        this.flags = flags;
    }

    /**
     * Fixes kind 1, so the slots line up with the modifier, alignment, arrangement and padding
     * casts in that branch.
     */
    public DispatchFunction(ModifierSpec modifier, AlignmentSpec alignment, ArrangementSpec arrangement, Padding padding, ComposableContent content, int XorFlags) {
        this.kind = 1;
        this.first = modifier;
        this.second = alignment;
        this.third = arrangement;
        this.fourth = padding;
        this.payload = content;
        this.flags = XorFlags;
    }

    /**
     * Fixes kind 3, which the default branch handles; the scope goes into third and the marker
     * into fourth, matching the casts there.
     */
    public DispatchFunction(LazyItem item, ItemScope scope, Object key, Object contentType, ConfigMarker color, int changed) {
        this.kind = 3;
        this.payload = item;
        this.third = scope;
        this.first = key;
        this.second = contentType;
        this.fourth = color;
        this.flags = changed;
    }
}
