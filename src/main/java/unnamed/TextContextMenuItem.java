/*
 * A menu entry holding a key passed to oy6, a label, an int leadingIcon and a Function1 action.
 * toString prints the key, the quoted label and leadingIcon but leaves out the action, and
 * DataClassHelpers.finish builds the tail with the icon and ")".
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class TextContextMenuItem extends oy6 {
    public final Function1 action;
    public final String label;
    public final int leadingIcon;

    public TextContextMenuItem(Object key, String str, int leadingIcon, Function1 action) {
        super(key);
        this.label = str;
        this.leadingIcon = leadingIcon;
        this.action = action;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("TextContextMenuItem(key=");
        sb.append(this.a);
        sb.append(", label=\"");
        sb.append(this.label);
        sb.append("\", leadingIcon=");
        return DataClassHelpers.finish(sb, this.leadingIcon, ")");
    }
}
