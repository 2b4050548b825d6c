/*
 * Read-only list view over a ByteString array; size and element access go straight to the array.
 */
package unnamed;

import java.util.RandomAccess;

public final class ObjectArrayList extends AbstractObjectList implements RandomAccess {
    public final ByteString[] array;
    public final int[] keys;

    public ObjectArrayList(ByteString[] array, int[] keys) {
        super(0);
        this.array = array;
        this.keys = keys;
    }

    /**
     * Size always equals the array length; keys plays no part in it.
     */
    @Override
    public final int getSize() {
        return this.array.length;
    }

    @Override
    public final boolean contains(Object obj) {
        // Non-ByteString arguments are answered at once (false or -1) without a search; ByteString
        // arguments use the inherited lookup.
        if (obj instanceof ByteString) {
            return super.contains((ByteString) obj);
        }
        return false;
    }

    @Override
    public final ByteString get(int index) {

        // There is no bounds check beyond the array's own, so a bad index throws
        // ArrayIndexOutOfBoundsException.
        ByteString element = this.array[index];
        return element;
    }

    @Override
    public final int indexOf(Object charSequence) {
        if (charSequence instanceof ByteString) {
            return super.indexOf((ByteString) charSequence);
        }
        return -1;
    }

    @Override
    public final int lastIndexOf(Object charSequence) {
        if (charSequence instanceof ByteString) {
            return super.lastIndexOf((ByteString) charSequence);
        }
        return -1;
    }
}
