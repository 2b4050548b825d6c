/*
 * Checked exception that carries the AudioTrack write error code, the Format in use and whether
 * the failure can be recovered from. Its message is built from the code.
 */
package unnamed;

public final class AudioTrackWriteException extends Exception {
   public final boolean isRecoverable;
   public final int errorCode;
   public final Format format;

   public AudioTrackWriteException(int errorCode, Format format, boolean isRecoverable) {
      super(DataClassHelpers.withPrefix(errorCode, "AudioTrack write failed: "));
      this.isRecoverable = isRecoverable;
      this.errorCode = errorCode;
      this.format = format;
   }
}
