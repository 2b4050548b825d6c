/*
 * Builds a SortedIndex from the open-addressing table in source.meta. It walks the metadata words
 * and records every occupied key in an id list. Each key maps to an EntryValue whose source is
 * resolved through the given ObjectSet. Finally it adds 0 and source.initialKey when they are not
 * keys, and sorts the list ascending.
 */
package unnamed;

import java.util.Arrays;

public final class SortedIndexBuilder implements IndexFactory {
  public final HashTableSource source;

  public SortedIndexBuilder(HashTableSource source) {
    super();
    this.source = source;
  }

  @Override
  public final SortedIndex build(ObjectSet objects) {
    HashTableSource src = this.source;
    KeyMeta meta = src.meta;
    // The capacity is two above the entry count, leaving room for the 0 and initialKey that may be
    // added below.
    IntArrayBuilder ids = new IntArrayBuilder(meta.size + 2);
    ResultMap results = new ResultMap(meta.size);
    final int[] keys = meta.keys;
    Object[] values = meta.values;
    long[] metadata = meta.metadata;
    int lastGroup = metadata.length - 2;

    if (lastGroup >= 0) {
      int group = 0;
      while (true) {
        long word = metadata[group];
        // Each word holds eight control bytes; a slot is occupied when its byte has the high bit clear
        if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
          // slots is 8 for each group before lastGroup and 7 for lastGroup itself. Example:
          // metadata length 3 gives lastGroup 1, so group 0 scans 8 slots and group 1 scans 7.
          int slots = 8 - (~(group - lastGroup) >>> 31);
          for (int slot = 0; slot < slots; slot++) {
            if ((0xffL & word) < 128L) {
              int index = (group << 3) + slot;
              int key = keys[index];
              Entry entry = (Entry) values[index];
              ids.add(key);
              results.put(key, new EntryValue((Source) objects.lookup.resolve(entry.sourceKey), entry.extra));
            }
            word >>= 8;
          }
          if (slots != 8) {
            break;
          }
        }
        if (group == lastGroup) {
          break;
        }
        group++;
      }
    }

    // When 0 is not a key it is put at the front of the list, and the final sort settles its
    // place.
    if (!meta.contains(0)) {
      final int size = ids.size;
      if (size < 0) {
        ShapeClipPath.fail("Index must be between 0 and size");
        return null;
      }

      ids.ensureCapacity(size + 1);
      final int[] content = ids.content;
      int count = ids.size;
      if (count != 0) {
        ArrayCopies.copy(1, 0, count, content, content);
      }

      content[0] = 0;
      ++ids.size;
    }

    if (!meta.contains(src.initialKey)) {
      ids.add(src.initialKey);
    }

    int count = ids.size;
    if (count != 0) {
      final int[] content = ids.content;
      Arrays.sort(content, 0, count);
    }

    return new SortedIndex(ids, results, src.initialKey, SortOrder.NATURAL);
  }
}
