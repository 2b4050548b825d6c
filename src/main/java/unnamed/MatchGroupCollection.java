/*
 * Collection view that works in one of two modes chosen by kind. With kind 0 it exposes the groups
 * of a regex Matcher held in an EventBus's target. Its size counts the whole match plus each
 * capture group, and iteration walks indexes 0 to size-1 through an indexed mapping function. With
 * any other kind it exposes the values of a PersistentHashMap, taking size, contains and iteration
 * from the map.
 */
package unnamed;

import java.util.Iterator;
import java.util.Objects;
import java.util.regex.Matcher;

public final class MatchGroupCollection extends AbstractCollection {
   public final int kind;
   public final Object source;

   public MatchGroupCollection(int kind, Object source) {
      super();
      this.kind = kind;
      this.source = source;
   }

   @Override
   public final int getSize() {
      switch (this.kind) {
         case 0:
            // Group 0 is the whole match, hence the +1; a pattern with two groups gives size 3.
            return ((Matcher)((EventBus)this.source).target).groupCount() + 1;
         default:
            PersistentHashMap map = (PersistentHashMap)this.source;
            map.getClass();
            return map.size;
      }
   }

   /**
    * Reads the matcher, so it applies to kind 0 only. A group that took no part in the match has
    * start -1, so the range begins below 0 and null is returned. For example, for (a)|(b) matched
    * against b, group 1 gives null.
    */
   public MatchGroup get(int index) {
      Matcher matcher = (Matcher)((EventBus)this.source).target;
      IntProgression range = MiscUtils.untilRange(matcher.start(index), matcher.end(index));
      MatchGroup group;
      if (range.first >= 0) {
         String value = matcher.group(index);
         Objects.requireNonNull(value);
         group = new MatchGroup(value, range);
      } else {
         group = null;
      }

      return group;
   }

   @Override
   public final boolean contains(Object element) {
      switch (this.kind) {
         case 0:
            // A non-null element of another type can never match; null falls through to the
            // inherited search.
            if (element != null && !(element instanceof MatchGroup)) {
               return false;
            }

            return super.contains((MatchGroup)element);
         default:
            return ((PersistentHashMap)this.source).containsValue(element);
      }
   }

   @Override
   public boolean isEmpty() {
      switch (this.kind) {
         case 0:
            // A matcher view always holds at least group 0, so it is never empty.
            return false;
         default:
            return super.isEmpty();
      }
   }

   @Override
   public final Iterator iterator() {
      switch (this.kind) {
         case 0:
            return new MappedSequenceIterator(new MappedSequence(new IterableSequence(0, new IntProgression(0, this.size() - 1, 1)), new IndexedFunction(9, this), 2));
         default:
            return new PersistentHashMapIterator(((PersistentHashMap)this.source).node, new TrieNodeBaseIterator[]{new TrieNodeKindIterator(2), new TrieNodeKindIterator(2), new TrieNodeKindIterator(2), new TrieNodeKindIterator(2), new TrieNodeKindIterator(2), new TrieNodeKindIterator(2), new TrieNodeKindIterator(2), new TrieNodeKindIterator(2)});
      }
   }
}
