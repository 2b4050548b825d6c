/*
 * Holds a key with an int main-axis size. The shared SAVER instance is built once with index 21,
 * and toString prints both fields.
 */
package unnamed;

public final class CachedItem {
    public static final IndexedCallback SAVER = new IndexedCallback(21);
    public Object key;
    public int mainAxisSize;

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CachedItem(key=");
        sb.append(this.key);
        sb.append(", mainAxisSize=");
        sb.append(this.mainAxisSize);
        sb.append(")");
        return sb.toString();
    }
}
