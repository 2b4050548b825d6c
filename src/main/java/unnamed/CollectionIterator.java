/*
 * Walks an IndexedHashMap by array index, yielding keys, entry views or values depending on mode.
 * It stops with an error report when the map's modCount differs from the count captured at
 * construction. next records the slot it read in lastIndex, which remove needs and then clears, so
 * each remove must follow a next.
 */
package unnamed;

import java.util.Iterator;

public final class CollectionIterator implements Iterator<Object> {
  public int expectedModCount;
  public int nextIndex;
  public int lastIndex;

  public final int mode;
  public final IndexedHashMap backing;
  public final IndexedHashMap collection;

  public CollectionIterator(IndexedHashMap map, int mode) {
    this.mode = mode;
    this.backing = map;
    this.collection = map;
    this.expectedModCount = map.modCount;
    // -1 marks an exhausted iterator, so an empty map yields nothing.
    this.nextIndex = map.isEmpty() ? -1 : 0;
    this.lastIndex = -1;
  }

  @Override
  public final boolean hasNext() {
    return nextIndex >= 0;
  }

  @Override
  public final Object next() {
    if (collection.modCount != expectedModCount) {
      ErrorLog.reportError();
      return null;
    }
    if (!hasNext()) {
      Debugger.throwNoSuchElement();
      return null;
    }
    lastIndex = nextIndex;
    Object result;
    switch (mode) {
      case 0:
        result = backing.keys()[lastIndex];
        break;
      case 1:
        result = new MapEntryView2(backing, lastIndex);
        break;
      default:
        result = backing.values()[lastIndex];
        break;
    }
    nextIndex = nextIndex + 1;
    // With size 3, reading index 2 moves nextIndex to 3, which becomes -1.
    nextIndex = (nextIndex >= collection.size) ? -1 : nextIndex;
    return result;
  }

  @Override
  public final void remove() {
    if (collection.modCount != expectedModCount) {
      ErrorLog.reportError();
      return;
    }
    MiscUtils2.checkStateUnsupported("no calls to next() since the last call to remove()", lastIndex >= 0);
    expectedModCount += 32;
    collection.remove(collection.keys()[lastIndex]);
    // From -1 this gives -2, which hasNext still treats as finished.
    nextIndex--;
    lastIndex = -1;
  }
}
