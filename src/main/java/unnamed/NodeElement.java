/*
 * Holds the settings of a clickable node: source, indication, enabled and focusable flags, label,
 * role and click action. e creates a new t11 from them, and f pushes the same seven values into an
 * existing t11 through f1, so both must keep the same argument order. equals and hashCode decide
 * when an element counts as unchanged.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

final class NodeElement extends wg5 {
    public final fk5 source;
    public final q53 indication;
    public final boolean enabled;
    public final boolean focusable;
    public final String label;
    public final hh7 role;
    public final Function0 onClick;

    public NodeElement(fk5 source, q53 indication, boolean enabled, boolean focusable, String label, hh7 role, Function0 onClick) {
        this.source = source;
        this.indication = indication;
        this.enabled = enabled;
        this.focusable = focusable;
        this.label = label;
        this.role = role;
        this.onClick = onClick;
    }

    public final boolean equals(Object object) {
        if(this == object) {
            return true;
        }
        if(object == null || NodeElement.class != object.getClass()) {
            return false;
        }
        NodeElement other = (NodeElement)object;
        // onClick is compared by reference, so a new lambda with the same body makes two elements
        // unequal.
        if(!Intrinsics.areEqual(this.source, other.source) || !Intrinsics.areEqual(this.indication, other.indication) || this.enabled != other.enabled || this.focusable != other.focusable || !Intrinsics.areEqual(this.label, other.label) || !Intrinsics.areEqual(this.role, other.role) || this.onClick != other.onClick) {
            return false;
        }
        return true;
    }

    @Override
    public final qg5 e() {
        return new t11(this.source, this.indication, this.enabled, this.focusable, this.label, this.role, this.onClick);
    }

    @Override
    public final int hashCode() {
        fk5 source = this.source;
        int result = (source != null ? source.hashCode() : 0) * 31;
        q53 indication = this.indication;
        int combined = Outlines.hashWithBoolean(Outlines.hashWithBoolean((result + (indication != null ? indication.hashCode() : 0)) * 31, 31, this.enabled), 31, this.focusable);
        String label = this.label;
        int withLabel = (combined + (label != null ? label.hashCode() : 0)) * 31;
        hh7 role = this.role;
        // role is hashed through its int field a. A null source, indication, label or role adds 0,
        // but onClick must be non-null because its hashCode is called directly.
        int withRole = (withLabel + (role != null ? Integer.hashCode(role.a) : 0)) * 31;
        return this.onClick.hashCode() + withRole;
    }

    @Override
    public final void f(qg5 node) {
        // Throws ClassCastException unless the node is a t11, as created by e.
        t11 target = (t11)node;
        fk5 source = this.source;
        q53 indication = this.indication;
        boolean enabled = this.enabled;
        boolean focusable = this.focusable;
        String label = this.label;
        hh7 role = this.role;
        Function0 onClick = this.onClick;
        target.f1(source, indication, enabled, focusable, label, role, onClick);
    }
}
