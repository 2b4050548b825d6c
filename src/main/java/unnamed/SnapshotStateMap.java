/*
 * Mutable map whose content is kept in snapshot state records, each holding an immutable
 * PersistentMap and a modification counter, so each snapshot sees its own version. Reads look up
 * the record readable in the current snapshot and query its map. put, putAll and remove retry
 * optimistically. Each reads the map and counter together, builds a new map off to the side, and
 * under the global snapshot lock commits it to the writable record only if the counter is
 * unchanged, then reports the write. The entries, keys and values views are created once and hold
 * this map with modes 0, 1 and 2.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public final class SnapshotStateMap implements StateObject, Map, MutableStateMarker {
   public MapRecord first;
   public final StateMapView entries;
   public final StateMapView keys;
   public final StateMapView values;

   public SnapshotStateMap() {
      PersistentMap empty = PersistentMap.EMPTY;
      Snapshot snapshot = SnapshotKt.currentSnapshot();
      // The first record is stamped with the id of the snapshot active at construction.
      MapRecord record = new MapRecord(snapshot.getId(), empty);
      if (!(snapshot instanceof GlobalSnapshot)) {
         // Extra record so that snapshots taken before this one also see an empty map.
         record.next = new MapRecord(1L, empty);
      }
      this.first = record;
      this.entries = new StateMapView(this, 0);
      this.keys = new StateMapView(this, 1);
      this.values = new StateMapView(this, 2);
   }

   // Stores the new map only if nobody modified the record since it was read.
   public static final boolean commitIfNotCurrent(SnapshotStateMap stateMap, MapRecord record, int modification, PersistentMap result) {
      boolean committed;
      synchronized(ObjectUtils.sync) {
         // The counter acts as a version: a writer that read 4 commits and sets 5, so another
         // writer still holding 4 gets false and must rebuild from the newer map.
         int current = record.modification;
         if (current == modification) {
            record.map = result;
            committed = true;
            record.modification = current + 1;
         } else {
            committed = false;
         }
      }
      return committed;
   }

   public final StateRecord getFirstStateRecord() {
      return this.first;
   }

   public final void clear() {
      MapRecord current = (MapRecord)SnapshotKt.current(this.first);
      PersistentMap empty = PersistentMap.EMPTY;
      // An already empty map means nothing to write, so no writable record is requested and no
      // write is reported.
      if (empty != current.map) {
         MapRecord record = this.first;
         Snapshot snapshot;
         synchronized(SnapshotKt.lock) {
            snapshot = SnapshotKt.currentSnapshot();
            MapRecord writable = (MapRecord)SnapshotKt.writableRecord(record, this, snapshot);
            synchronized(ObjectUtils.sync) {
               // clear replaces the map without the counter comparison but still bumps the
               // counter, so a put or remove racing it fails its commit and retries against the
               // empty map.
               writable.map = empty;
               writable.modification++;
            }
         }

         // The write is reported after the snapshot lock is released.
         SnapshotKt.notifyWrite(snapshot, this);
      }
   }

   public final boolean containsKey(Object key) {
      return this.readableRecord().map.containsKey(key);
   }

   public final boolean containsValue(Object value) {
      return this.readableRecord().map.containsValue(value);
   }

   public final MapRecord readableRecord() {
      return (MapRecord)SnapshotKt.readable(this.first, this);
   }

   public final void setFirstStateRecord(StateRecord value) {
      this.first = (MapRecord)value;
   }

   public final Set entrySet() {
      return this.entries;
   }

   public final Object get(Object key) {
      return this.readableRecord().map.get(key);
   }

   public final boolean isEmpty() {
      return this.readableRecord().map.isEmpty();
   }

   public final Set keySet() {
      return this.keys;
   }

   public final Object put(Object key, Object value) {
      Object previous;
      boolean committed;
      do {
         PersistentMap map;
         int modification;
         synchronized(ObjectUtils.sync) {
            // The map and counter are read under the same lock that commits use, so they always
            // belong to one version.
            MapRecord current = (MapRecord)SnapshotKt.current(this.first);
            map = current.map;
            modification = current.modification;
         }

         PersistentMapBuilder builder = map.builder();
         previous = builder.put(key, value);
         PersistentMap result = builder.build();
         // A put that changes nothing, such as storing an equal value under an existing key,
         // yields an equal map and returns without writing or reporting.
         if (Intrinsics.areEqual(result, map)) {
            return previous;
         }

         MapRecord record = this.first;
         Snapshot snapshot;
         synchronized(SnapshotKt.lock) {
            snapshot = SnapshotKt.currentSnapshot();
            committed = commitIfNotCurrent(this, (MapRecord)SnapshotKt.writableRecord(record, this, snapshot), modification, result);
         }

         // The write is reported on every pass, including a pass whose commit failed and will loop
         // again.
         SnapshotKt.notifyWrite(snapshot, this);
      } while(!committed);

      return previous;
   }

   public final void putAll(Map from) {
      boolean committed;
      do {
         PersistentMap map;
         int modification;
         synchronized(ObjectUtils.sync) {
            MapRecord current = (MapRecord)SnapshotKt.current(this.first);
            map = current.map;
            modification = current.modification;
         }

         PersistentMapBuilder builder = map.builder();
         builder.putAll(from);
         PersistentMap result = builder.build();
         // A source whose entries are all already present with equal values leaves the map equal,
         // so the call returns at once.
         if (Intrinsics.areEqual(result, map)) {
            return;
         }

         MapRecord record = this.first;
         Snapshot snapshot;
         synchronized(SnapshotKt.lock) {
            snapshot = SnapshotKt.currentSnapshot();
            committed = commitIfNotCurrent(this, (MapRecord)SnapshotKt.writableRecord(record, this, snapshot), modification, result);
         }

         SnapshotKt.notifyWrite(snapshot, this);
      } while(!committed);
   }

   public final Object remove(Object key) {
      Object previous;
      boolean committed;
      do {
         PersistentMap map;
         int modification;
         synchronized(ObjectUtils.sync) {
            MapRecord current = (MapRecord)SnapshotKt.current(this.first);
            map = current.map;
            modification = current.modification;
         }

         PersistentMapBuilder builder = map.builder();
         previous = builder.remove(key);
         PersistentMap result = builder.build();
         // Removing an absent key leaves the map equal, so the call returns without a write.
         if (Intrinsics.areEqual(result, map)) {
            return previous;
         }

         MapRecord record = this.first;
         Snapshot snapshot;
         synchronized(SnapshotKt.lock) {
            snapshot = SnapshotKt.currentSnapshot();
            committed = commitIfNotCurrent(this, (MapRecord)SnapshotKt.writableRecord(record, this, snapshot), modification, result);
         }

         SnapshotKt.notifyWrite(snapshot, this);
      } while(!committed);

      return previous;
   }

   public final int size() {
      PersistentMap map = this.readableRecord().map;
      return map.size;
   }

   public final String toString() {
      // Reads through current, the accessor the write paths use, rather than readableRecord; the
      // suffix is the identity hash because hashCode is not overridden here.
      PersistentMap map = ((MapRecord)SnapshotKt.current(this.first)).map;
      int hashCode = this.hashCode();
      return "SnapshotStateMap(value=" + map + ")@" + hashCode;
   }

   public final Collection values() {
      return this.values;
   }
}
