/*
 * Orders candidates by two booleans: the preferred flag, derived from the support bits, compares
 * first, and bit 1 of the candidate's flags breaks ties.
 */
package unnamed;

public final class CandidateRank implements Comparable {
   public final boolean primary;
   public final boolean preferred;

   public CandidateRank(Candidate candidate, int support) {
      this.primary = (candidate.flags & 1) != 0;
      this.preferred = Flags.isSet(support, false);
   }

   @Override
   public final int compareTo(Object o) {
      CandidateRank other = (CandidateRank)o;
      return ComparisonChain.ACTIVE.c(this.preferred, other.preferred).c(this.primary, other.primary).result();
   }
}
