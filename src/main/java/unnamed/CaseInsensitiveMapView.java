/*
 * Set view over an nl0 map: kind 0 presents its entries and any other kind presents its String
 * keys. Both kinds report the map's Z as size and refuse add with UnsupportedOperationException.
 * contains and remove are routed to the map, so removing through the view changes the map itself.
 */
package unnamed;

import kotlin.jvm.internal.TypeIntrinsics;

import java.util.Iterator;
import java.util.Map;

public final class CaseInsensitiveMapView extends SizedAbstractSet {
   public final int kind;
   public final nl0 map;

   public CaseInsensitiveMapView(nl0 map, int kind) {
      super(0);
      this.kind = kind;
      this.map = map;
   }

   @Override
   public final Iterator iterator() {
      switch (this.kind) {
         case 0:
            return new jl0(this.map, 0);
         default:
            return new jl0(this.map, 1);
      }
   }

   @Override
   public final boolean add(Object element) {
      switch (this.kind) {
         // The cast runs first, so a wrong element type fails with ClassCastException before the
         // unsupported-operation error.
         case 0:
            ((Map.Entry)element).getClass();
            throw new UnsupportedOperationException("CaseInsensitiveMap.entries does not support add");
         default:
            ((String)element).getClass();
            throw new UnsupportedOperationException("CaseInsensitiveMap.keys does not support add");
      }
   }

   @Override
   public final boolean contains(Object element) {
      boolean found = false;
      switch (this.kind) {
         case 0:
            // An element reaches the inherited check only when ChannelFactory.N accepts it;
            // anything else is reported as absent.
            return TypeIntrinsics.isMutableMapEntry(element) ? super.contains((Map.Entry)element) : found;
         default:
            // Non-String keys are never present, so looking up an Integer returns false without
            // touching the map.
            if (element instanceof String) {
               found = this.map.containsKey((String)element);
            }
            return found;
      }
   }

   @Override
   public final int computeSize() {
      switch (this.kind) {
         case 0:
            return this.map.Z;
         default:
            return this.map.Z;
      }
   }

   @Override
   public final boolean remove(Object element) {
      boolean removed = false;
      switch (this.kind) {
         case 0:
            return TypeIntrinsics.isMutableMapEntry(element) ? super.remove((Map.Entry)element) : removed;
         default:
            if (element instanceof String) {
               // A key counts as removed only when the map handed back a non-null previous value.
               if (this.map.remove((String)element) != null) {
                  removed = true;
               }
            }
            return removed;
      }
   }
}
