/*
 * Merges a source's pending list producers into one list: kind 0 uses the primary sources and any
 * other kind uses the secondary ones. Each producer is computed in order and its list appended.
 * The owner's field is then reset to the empty list, so a second compute returns an empty result.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.collections.EmptyList;

public final class ListFlattener implements Function0 {
   public final int kind;
   public final PendingListSources source;

   public ListFlattener(PendingListSources source, int kind) {
      this.kind = kind;
      this.source = source;
   }

   @Override
   public final Object invoke() {
      int kind = this.kind;
      EmptyList empty = EmptyList.INSTANCE;
      PendingListSources owner = this.source;
      ArrayList result;
      List sources;
      int count;
      switch (kind) {
         case 0:
            sources = owner.primarySources;
            result = new ArrayList();
            count = sources.size();

            // Order is preserved: producers yielding [a] and then [b, c] give [a, b, c].
            for(int index = 0; index < count; ++index) {
               CollectionUtils.addAll(result, (List)((Function0)sources.get(index)).invoke());
            }

            owner.primarySources = empty;
            break;
         default:
            sources = owner.secondarySources;
            result = new ArrayList();
            count = sources.size();

            for(int index = 0; index < count; ++index) {
               CollectionUtils.addAll(result, (List)((Function0)sources.get(index)).invoke());
            }

            owner.secondarySources = empty;
      }

      return result;
   }
}
