/*
 * Immutable element holding nine configuration values for a StateSaverNode. createState builds a
 * new node from them, and applyState writes them onto an existing node. equals and hashCode decide
 * whether two elements hold the same configuration. A field added here must go into all four
 * methods, or nodes could keep stale values or changes could go unnoticed.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

final class StateSaver extends NodeElement {
    public final LayoutMode layout;
    public final SlotContent header;
    public final SlotContent footer;
    public final SlotContent sidebar;
    public final ScrollStateHolder scrollState;
    public final DragStateHolder dragState;
    public final EnabledMode isEnabled;
    public final Function0 density;
    public final AnimationSpecHolder animationSpec;

    public StateSaver(LayoutMode layout, SlotContent header, SlotContent footer, SlotContent sidebar, ScrollStateHolder scrollState, DragStateHolder dragState, EnabledMode isEnabled, Function0 density, AnimationSpecHolder animationSpec) {
        this.layout = layout;
        this.header = header;
        this.footer = footer;
        this.sidebar = sidebar;
        this.scrollState = scrollState;
        this.dragState = dragState;
        this.isEnabled = isEnabled;
        this.density = density;
        this.animationSpec = animationSpec;
    }

    @Override
    public final ModifierNodeBase createState() {
        Function0 density = this.density;
        AnimationSpecHolder animationSpec = this.animationSpec;
        LayoutMode layout = this.layout;
        SlotContent header = this.header;
        SlotContent footer = this.footer;
        SlotContent sidebar = this.sidebar;
        ScrollStateHolder scrollState = this.scrollState;
        DragStateHolder dragState = this.dragState;
        EnabledMode isEnabled = this.isEnabled;
        return new StateSaverNode(layout, header, footer, sidebar, scrollState, dragState, isEnabled, density, animationSpec);
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof StateSaver) {
            StateSaver other = (StateSaver)o;
            // layout, isEnabled and density are compared by reference, so a new density function
            // instance makes elements unequal even when it returns the same value. header, footer
            // and sidebar may be null and are compared with null handling.
            if (other.layout == layout && Intrinsics.areEqual(other.header, header) && Intrinsics.areEqual(other.footer, footer) && Intrinsics.areEqual(other.sidebar, sidebar) && other.scrollState.equals(scrollState) && Intrinsics.areEqual(other.dragState, dragState) && other.isEnabled == isEnabled && other.density == density && Intrinsics.areEqual(other.animationSpec, animationSpec)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void applyState(ModifierNodeBase target) {
        // Overwrites each field of the existing node with this element's values, the same set that
        // createState passes.
        StateSaverNode node = (StateSaverNode)target;
        node.layout = layout;
        node.header = header;
        node.footer = footer;
        node.sidebar = sidebar;
        node.scrollState = scrollState;
        node.dragState = dragState;
        node.isEnabled = isEnabled;
        node.density = density;
        node.animationSpec = animationSpec;
    }

    @Override
    public final int hashCode() {
        int hash = layout.hashCode() * 31;
        SlotContent header = this.header;
        // A null slot adds 0 before the next multiplication by 31.
        int hash1 = (hash + (header != null ? header.hashCode() : 0)) * 31;
        SlotContent footer = this.footer;
        int hash2 = (hash1 + (footer != null ? footer.hashCode() : 0)) * 31;
        SlotContent sidebar = this.sidebar;
        int hash3 = (hash2 + (sidebar != null ? sidebar.hashCode() : 0)) * 31;
        // Scroll and drag states contribute the hash of their value field, not of the holder
        // itself.
        int hash4 = (scrollState.value.hashCode() + hash3) * 31;
        int hash5 = (dragState.value.hashCode() + hash4) * 31;
        int hash6 = (density.hashCode() + hash5) * 31;
        int hash7 = animationSpec.hashCode() * 31 + hash6;
        return isEnabled.hashCode() + hash7;
    }
}
