/*
 * A fixed, random-access list over an array of ByteSequence items, with a parallel int array of
 * indexes kept alongside. Size and get read the items array directly. The search methods reject
 * elements of other types before delegating to the base list.
 */
package unnamed;

import java.util.RandomAccess;

public final class ItemList extends BaseList implements RandomAccess {
   public final ByteSequence[] items;
   public final int[] indexes;

   public ItemList(ByteSequence[] items, int[] indexes) {
      super(0);
      this.items = items;
      this.indexes = indexes;
   }

   @Override
   public final int getSize() {
      return this.items.length;
   }

   @Override
   public final boolean contains(Object element) {
      // Elements that are not ByteSequence can never match, so they short-circuit to false or -1
      // without reaching the typed base implementation.
      return !(element instanceof ByteSequence)?false:super.contains((ByteSequence)element);
   }

   @Override
   public final Object get(int index) {
      return this.items[index];
   }

   @Override
   public final int indexOf(Object element) {
      return !(element instanceof ByteSequence)?-1:super.indexOf((ByteSequence)element);
   }

   @Override
   public final int lastIndexOf(Object element) {
      return !(element instanceof ByteSequence)?-1:super.lastIndexOf((ByteSequence)element);
   }
}
