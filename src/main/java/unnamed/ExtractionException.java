/*
 * Checked exception that records the candidate in hand when extraction failed, built from either a
 * message or a wrapped cause.
 */
package unnamed;

public final class ExtractionException extends Exception {
   public final Candidate source;

   public ExtractionException(String message, Candidate source) {
      super(message);
      this.source = source;
   }

   public ExtractionException(Exception cause, Candidate source) {
      super(cause);
      this.source = source;
   }
}
