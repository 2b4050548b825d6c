/*
 * Builds a candidate from a pattern and a signature and scores it. The constructor reads the
 * inherited `format` to work out a set of fields: which alias matches first and how strongly, how
 * many flags overlap, a rank, a name rank and two visibility bits. It then folds these into a
 * score of 0 or 1. `compareWith` orders two candidates by these same fields, one after another,
 * and `compareTo` hands off to it.
 */
package unnamed;

import java.util.List;

public final class MethodCandidate extends CandidateBase implements Comparable {
   public final int matchIndex;
   public final int matchDegree;
   public final int paramCount;
   public final int rank;
   public final int nameRank;
   public final boolean isVarargs;
   public final boolean isPublic;
   public final boolean isAbstract;
   public final boolean isPrivate;
   public final int score;

   public MethodCandidate(int i, Pattern pattern, int i1, Signature signature, int i2, String s, String s1) {
      super(i, pattern, i1);
      this.isVarargs = Bits.test(i2, false);
      int i3 = this.format.modifiers;
      int i4 = signature.excludedFlags;
      ImmutableList immutablelist = signature.aliases;
      // Clears the signature's excluded flags from the modifiers before the visibility bits are
      // read. For example, modifiers 3 with excludedFlags 2 leave 1, so isPublic is true and
      // isPrivate is false.
      int i5 = i3 & ~i4;
      this.isPublic = (i5 & 1) != 0;
      this.isPrivate = (i5 & 2) != 0;
      Object object;
      // Picks the names to match. An explicit s1 wins. Otherwise a single empty string stands in
      // when there are no aliases, so the loop below always has at least one entry.
      if (s1 != null) {
         object = ImmutableList.of(s1);
      } else if (immutablelist.isEmpty()) {
         object = ImmutableList.of("");
      } else {
         object = immutablelist;
      }

      int j = Integer.MAX_VALUE;
      int k = 0;

      // Stops at the first name with a positive degree. If none matches, matchIndex stays
      // Integer.MAX_VALUE and matchDegree stays 0.
      for(int l = 0; l < ((List)object).size(); ++l) {
         int i6 = MatchRules.computeDegree(this.format, (String)((List)object).get(l), false);
         if (i6 > 0) {
            k = i6;
            j = l;
            break;
         }
      }

      this.matchIndex = j;
      this.matchDegree = k;
      // j1 is nonzero only when s1 is given, so with no s1 the overlap count below is always
      // bitCount(0) = 0.
      int j1 = 0;
      if (s1 != null) {
         j1 = 1088;
      }

      int j2 = this.format.flags;
      int k1;
      // An exact match on nonzero flags outranks any partial overlap. For example, flags 1088 with
      // s1 given gives MAX_VALUE, while flags 64 gives bitCount(1088 & 64) = 1.
      if (j2 != 0 && j2 == j1) {
         k1 = Integer.MAX_VALUE;
      } else {
         k1 = Integer.bitCount(j1 & j2);
      }

      this.paramCount = k1;
      this.isAbstract = (this.format.flags & 1088) != 0;
      this.rank = MatchRules.computeRank(this.format, signature.sortKey);
      boolean flag = MatchRules.findAlias(s) == null;
      this.nameRank = MatchRules.computeDegree(this.format, s, flag);
      // Any one of these conditions qualifies the candidate. The score is still 1 only if
      // Bits.test also passes with the signature's strict setting.
      boolean flag1 = this.matchDegree > 0 || immutablelist.isEmpty() && this.paramCount > 0 || immutablelist.isEmpty() && this.rank != Integer.MAX_VALUE || this.isPublic || this.isPrivate && this.nameRank > 0;
      this.score = Bits.test(i2, signature.strict) && flag1 ? 1 : 0;
   }

   @Override
   public final int getScore() {
      return this.score;
   }

   @Override
   public final boolean sameCandidate(CandidateBase that) {
      MethodCandidate otherMethod = (MethodCandidate)that;
      // Never reports two candidates as the same. The cast still throws ClassCastException for any
      // other CandidateBase subclass.
      return false;
   }

   public final int compareWith(MethodCandidate that) {
      // Compares fields in a fixed order and stops at the first difference. matchIndex and rank
      // use reverse order, and isPrivate flips between reverse and natural order depending on
      // whether this candidate matched an alias.
      CompareChain chain = CompareChain.START.compareBoolean(this.isVarargs, that.isVarargs).compareOrdered(this.matchIndex, that.matchIndex, SortOrder.REVERSE).compareInts(this.matchDegree, that.matchDegree).compareInts(this.paramCount, that.paramCount).compareOrdered(this.rank, that.rank, SortOrder.REVERSE).compareBoolean(this.isPublic, that.isPublic).compareOrdered(this.isPrivate, that.isPrivate, this.matchDegree != 0 ? SortOrder.REVERSE : SortOrder.NATURAL).compareInts(this.nameRank, that.nameRank);
      // The abstract flag only breaks ties when no parameter flags matched
      return (this.paramCount == 0 ? chain.compareFalseFirst(this.isAbstract, that.isAbstract) : chain).result();
   }

   @Override
   public final int compareTo(Object o) {
      return this.compareWith((MethodCandidate)o);
   }
}
