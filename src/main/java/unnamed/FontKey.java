/*
 * Key built from one ff7 font and compared by that font alone. The text always shows
 * loaderKey=null because no such value is held.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class FontKey {
    public final ff7 font;

    public FontKey(ff7 font) {
        this.font = font;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FontKey)) {
            return false;
        }
        return Intrinsics.areEqual(this.font, ((FontKey) obj).font);
    }

    @Override
    public int hashCode() {
        return this.font.hashCode() * 31;
    }

    @Override
    public String toString() {
        return "Key(font=" + this.font + ", loaderKey=null)";
    }
}
