/*
 * Presents the part of a backing list from offset up to an exclusive end index as a mutable List,
 * and adds offset to every view position before calling the backing list. The size field holds
 * that end index, not a count. Every insertion or removal made through the view moves it by the
 * number of elements affected, so the count is always size minus offset. Mode 0 also throws a
 * NullPointerException for a null collection or array argument before the backing list is touched.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.CollectionToArray;

/**
 * Mutable view over the range [offset, size) of a backing list; the mode selects which index-check helper is used.
 */
public final class OffsetListView implements List, MutableListMarker {
   /**
    * Any value other than 0 takes the default branches, which use BoundsChecks. The value is
    * passed on to every IndexedListIterator and nested view this view creates.
    */
   public final int mode;
   public final List backing;
   /**
    * First backing index covered, so view position i maps to backing index i + offset.
    */
   public final int offset;
   // exclusive end index of the view inside the backing list
   public int size;

   /**
    * The first two arguments are a start and an exclusive end in backing indices, not a start and
    * a length. new OffsetListView(2, 5, 0, list) covers list[2], list[3] and list[4], so size()
    * reports 3.
    */
   public OffsetListView(int offset, int size, int mode, List backing) {
      this.mode = mode;
      this.backing = backing;
      this.offset = offset;
      this.size = size;
   }

   /**
    * The index is not checked here, so the backing list's own add decides what is out of range. In
    * a view with offset 2 and end 5, inserting at position 1 puts the element at backing index 3
    * and moves the end to 6.
    */
   @Override
   public final void add(int index, Object element) {
      switch (this.mode) {
         case 0:
            this.backing.add(index + this.offset, element);
            ++this.size;
            return;
         default:
            this.backing.add(this.offset + index, element);
            ++this.size;
      }
   }

   /**
    * The end index grows by the argument's size after the backing insert. The result is true
    * exactly when that size is nonzero.
    */
   @Override
   public final boolean addAll(int index, Collection elements) {
      switch (this.mode) {
         case 0:
            // Throws NullPointerException for a null collection before the backing list is
            // modified.
            elements.getClass();
            this.backing.addAll(index + this.offset, elements);
            this.size = this.size + elements.size();
            return elements.size() > 0;
         default:
            this.backing.addAll(index + this.offset, elements);
            int added = elements.size();
            this.size = this.size + added;
            return added > 0;
      }
   }

   /**
    * Removes backing elements one at a time, from the last covered index down to offset, then sets
    * the end back to offset.
    */
   @Override
   public final void clear() {
      switch (this.mode) {
         case 0: {
            int start = this.offset;
            int index = this.size;
            // An empty view, where end equals offset, skips the loop.
            if (start <= index - 1) {
               // Going backwards keeps each index still to be removed valid, because removing
               // index i only shifts elements after i. With offset 2 and end 5 this removes
               // backing indices 4, 3 and 2.
               index--;

               while (true) {
                  this.backing.remove(index);
                  if (index == start) {
                     break;
                  }

                  index--;
               }
            }

            this.size = start;
            return;
         }
         default: {
            int start = this.offset;
            int index = this.size;
            if (start <= index - 1) {
               index--;

               while (true) {
                  this.backing.remove(index);
                  if (index == start) {
                     break;
                  }

                  index--;
               }
            }

            this.size = start;
         }
      }
   }

   /**
    * Linear scan of backing indices from offset to end minus one with Equality.areEqual, stopping
    * at the first match.
    */
   @Override
   public final boolean contains(Object element) {
      switch (this.mode) {
         case 0: {
            boolean found = false;
            int end = this.size;

            for (int index = this.offset; index < end; index++) {
               if (Intrinsics.areEqual(this.backing.get(index), element)) {
                  found = true;
                  break;
               }
            }

            return found;
         }
         default: {
            boolean found = false;
            int end = this.size;

            for (int index = this.offset; index < end; index++) {
               if (Intrinsics.areEqual(this.backing.get(index), element)) {
                  found = true;
                  break;
               }
            }

            return found;
         }
      }
   }

   /**
    * Calls contains once per argument element, so the cost is the argument size times the view
    * size. An empty argument returns true without scanning.
    */
   @Override
   public final boolean containsAll(Collection elements) {
      switch (this.mode) {
         case 0:
            elements.getClass();

            for (Object element : elements) {
               if (!this.contains(element)) {
                  return false;
               }
            }

            return true;
         default:
            for (Object element : elements) {
               if (!this.contains(element)) {
                  return false;
               }
            }

            return true;
      }
   }

   /**
    * The index and this view go to the mode's check helper before the index is shifted into
    * backing coordinates.
    */
   @Override
   public final Object get(int index) {
      switch (this.mode) {
         case 0:
            IndexChecks.checkElementIndex(index, this);
            return this.backing.get(index + this.offset);
         default:
            BoundsChecks.checkElementIndex(index, this);
            return this.backing.get(index + this.offset);
      }
   }

   /**
    * Scans forward and turns the backing index back into a view position. A match at backing index
    * 4 in a view starting at 2 returns 2. Returns -1 when nothing matches or the view is empty.
    */
   @Override
   public final int indexOf(Object element) {
      switch (this.mode) {
         case 0: {
            int end = this.size;

            for (int index = this.offset; index < end; index++) {
               if (Intrinsics.areEqual(this.backing.get(index), element)) {
                  return index - this.offset;
               }
            }

            return -1;
         }
         default: {
            int end = this.size;

            for (int index = this.offset; index < end; index++) {
               if (Intrinsics.areEqual(this.backing.get(index), element)) {
                  return index - this.offset;
               }
            }

            return -1;
         }
      }
   }

   /**
    * Empty exactly when the end index has come down to offset.
    */
   @Override
   public final boolean isEmpty() {
      switch (this.mode) {
         case 0:
            return this.size == this.offset;
         default:
            return this.size == this.offset;
      }
   }

   /**
    * Both iterator factories start at position 0 and pass this view and its mode value to
    * IndexedListIterator.
    */
   @Override
   public final Iterator iterator() {
      switch (this.mode) {
         case 0:
            return new IndexedListIterator(0, 0, this);
         default:
            return new IndexedListIterator(0, 1, this);
      }
   }

   /**
    * Scans backwards from the last covered backing index and stops at offset, so the first match
    * found is the last occurrence. Returns it as a view position, or -1.
    */
   @Override
   public final int lastIndexOf(Object element) {
      switch (this.mode) {
         case 0: {
            int start = this.offset;
            int index = this.size;
            if (start <= index - 1) {
               index--;

               while (!Intrinsics.areEqual(this.backing.get(index), element)) {
                  if (index == start) {
                     return -1;
                  }

                  index--;
               }

               return index - this.offset;
            }

            return -1;
         }
         default: {
            int start = this.offset;
            int index = this.size;
            if (start <= index - 1) {
               index--;

               while (!Intrinsics.areEqual(this.backing.get(index), element)) {
                  if (index == start) {
                     return -1;
                  }

                  index--;
               }

               return index - this.offset;
            }

            return -1;
         }
      }
   }

   @Override
   public final ListIterator listIterator() {
      switch (this.mode) {
         case 0:
            return new IndexedListIterator(0, 0, this);
         default:
            return new IndexedListIterator(0, 1, this);
      }
   }

   /**
    * Removes only the first matching element and lowers the end index by one. The loop bound is
    * read once, which holds because the method returns right after the single removal.
    */
   @Override
   public final boolean remove(Object element) {
      switch (this.mode) {
         case 0: {
            int end = this.size;

            for (int index = this.offset; index < end; index++) {
               if (Intrinsics.areEqual(this.backing.get(index), element)) {
                  this.backing.remove(index);
                  this.size--;
                  return true;
               }
            }

            return false;
         }
         default: {
            boolean removed = false;
            int end = this.size;

            for (int index = this.offset; index < end; index++) {
               if (Intrinsics.areEqual(this.backing.get(index), element)) {
                  this.backing.remove(index);
                  this.size--;
                  removed = true;
                  break;
               }
            }

            return removed;
         }
      }
   }

   /**
    * Calls remove(Object) for each argument element until no occurrence of it is left in the view.
    * The result compares the end index before and after, so it is true if anything was removed.
    */
   @Override
   public final boolean removeAll(Collection elements) {
      switch (this.mode) {
         case 0: {
            elements.getClass();
            int previousSize = this.size;

            for (Object element : elements) {
               while (this.remove(element)) {
               }
            }

            return previousSize != this.size;
         }
         default: {
            int previousSize = this.size;

            for (Object element : elements) {
               while (this.remove(element)) {
               }
            }

            return previousSize != this.size;
         }
      }
   }

   /**
    * Walks backwards from the last covered index to offset and removes every element the argument
    * does not contain, so a removal never shifts an element still to be visited. With offset 0,
    * end 3 and contents a, b, a kept against {b}, index 2 and then index 0 are removed, leaving b
    * and end 1.
    */
   @Override
   public final boolean retainAll(Collection elements) {
      switch (this.mode) {
         case 0: {
            elements.getClass();
            int previousSize = this.size;
            int start = this.offset;
            int index = previousSize - 1;
            if (start <= index) {
               while (true) {
                  if (!elements.contains(this.backing.get(index))) {
                     this.backing.remove(index);
                     this.size--;
                  }

                  if (index == start) {
                     break;
                  }

                  index--;
               }
            }

            return previousSize != this.size;
         }
         default: {
            int previousSize = this.size;
            int start = this.offset;
            int index = previousSize - 1;
            if (start <= index) {
               while (true) {
                  if (!elements.contains(this.backing.get(index))) {
                     this.backing.remove(index);
                     this.size--;
                  }

                  if (index == start) {
                     break;
                  }

                  index--;
               }
            }

            return previousSize != this.size;
         }
      }
   }

   /**
    * Checked like get. Returns the element the backing list replaced, and the end index is
    * unchanged.
    */
   @Override
   public final Object set(int index, Object element) {
      switch (this.mode) {
         case 0:
            IndexChecks.checkElementIndex(index, this);
            return this.backing.set(index + this.offset, element);
         default:
            BoundsChecks.checkElementIndex(index, this);
            return this.backing.set(index + this.offset, element);
      }
   }

   @Override
   public final int size() {
      switch (this.mode) {
         case 0:
            return this.size - this.offset;
         default:
            return this.size - this.offset;
      }
   }

   /**
    * The new view's backing list is this view, not the root list, and its bounds are positions
    * within this view. Every change through it therefore passes through this view's add and remove
    * methods, which keep this view's end index in step too.
    */
   @Override
   public final List subList(int fromIndex, int toIndex) {
      switch (this.mode) {
         case 0:
            IndexChecks.checkRange(fromIndex, toIndex, this);
            return new OffsetListView(fromIndex, toIndex, 0, this);
         default:
            BoundsChecks.checkRange(fromIndex, toIndex, this);
            return new OffsetListView(fromIndex, toIndex, 1, this);
      }
   }

   @Override
   public final Object[] toArray(Object[] target) {
      switch (this.mode) {
         case 0:
            // Throws NullPointerException for a null target array before any conversion.
            target.getClass();
            return CollectionToArray.toArray(this, target);
         default:
            return CollectionToArray.toArray(this, target);
      }
   }

   @Override
   public final Object[] toArray() {
      switch (this.mode) {
         case 0:
            return CollectionToArray.toArray(this);
         default:
            return CollectionToArray.toArray(this);
      }
   }

   /**
    * The start position is not checked here and goes straight to IndexedListIterator.
    */
   @Override
   public final ListIterator listIterator(int index) {
      switch (this.mode) {
         case 0:
            return new IndexedListIterator(index, 0, this);
         default:
            return new IndexedListIterator(index, 1, this);
      }
   }

   /**
    * Appends at the view's end, which in backing terms is the index held in size, then moves the
    * end up. With offset 2 and end 5 the element lands at backing index 5, ahead of any backing
    * elements after the view, and the end becomes 6.
    */
   @Override
   public final boolean add(Object element) {
      switch (this.mode) {
         case 0:
            this.backing.add(this.size++, element);
            return true;
         default:
            this.backing.add(this.size++, element);
            return true;
      }
   }

   /**
    * Inserts the whole collection at the view's end index, then moves the end forward by the
    * collection's size. Returns false for an empty collection.
    */
   @Override
   public final boolean addAll(Collection elements) {
      switch (this.mode) {
         case 0:
            elements.getClass();
            this.backing.addAll(this.size, elements);
            this.size = this.size + elements.size();
            return elements.size() > 0;
         default:
            this.backing.addAll(this.size, elements);
            int added = elements.size();
            this.size = this.size + added;
            return added > 0;
      }
   }

   /**
    * Checked like get. Removes backing index plus offset, lowers the end index by one and returns
    * the removed element.
    */
   @Override
   public final Object remove(int index) {
      switch (this.mode) {
         case 0: {
            IndexChecks.checkElementIndex(index, this);
            Object removed = this.backing.remove(index + this.offset);
            this.size--;
            return removed;
         }
         default: {
            BoundsChecks.checkElementIndex(index, this);
            Object removed = this.backing.remove(index + this.offset);
            this.size--;
            return removed;
         }
      }
   }
}
