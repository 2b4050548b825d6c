/*
 * Map entry handed out while iterating a builder-backed map. setValue records the new value here
 * and writes it through to the builder. When the key is still present, the owning iterator is
 * repositioned on its current key and its d0 is copied from the builder's b0, so iteration can
 * carry on after the write.
 */
package unnamed;

public final class MutableMapEntry extends l95 implements xe3 {
   public final EnumerationIterator owner;
   public Object value;

   public MutableMapEntry(EnumerationIterator owner, Object key, Object value) {
      super(0, key, value);
      this.owner = owner;
      this.value = value;
   }

   @Override
   public final Object getValue() {
      return this.value;
   }

   @Override
   public final Object setValue(Object value) {
      Object previous = this.value;
      this.value = value;
      y36 iterator = (y36) this.owner.Y;
      x36 builder = iterator.a0;
      Object key = this.Y;
      // A key already gone from the builder only changes this entry, and the map is left
      // untouched.
      if (!builder.containsKey(key)) {
         return previous;
      } else {
         boolean hasNext = iterator.Z;
         if (hasNext) {
            if (!hasNext) {
               Dispatcher2.throwNoSuchElement();
               return null;
            }

            // The iterator's current key is read before put so that the c call afterward can find
            // the same position again.
            d29 node = iterator.X[iterator.Y];
            Object currentKey = node.X[node.Z];
            builder.put(key, value);
            // Re-position the iterator on its current key after the update.
            iterator.c(currentKey != null ? currentKey.hashCode() : 0, builder.Z, currentKey, 0);
         } else {
            builder.put(key, value);
         }

         iterator.d0 = builder.b0;
         return previous;
      }
   }
}
