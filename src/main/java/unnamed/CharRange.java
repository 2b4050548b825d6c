/*
 * A character predicate described by a start and an end character, both fixed at construction.
 */
package unnamed;

public final class CharRange extends CharPredicate {
   public final char start;
   public final char end;

   public CharRange(char start, char end) {
      this.start = start;
      this.end = end;
   }
}
