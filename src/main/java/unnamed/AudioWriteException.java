/*
 * Carries the error code and a transient flag for a failed AudioOutput write, with a message built
 * by prefixing the code.
 */
package unnamed;

/**
 * Ошибка записи в AudioOutput.
 */
public final class AudioWriteException extends Exception {

    public final boolean transientFailure;
    public final int errorCode;


    public AudioWriteException(int errorCode, boolean transientFailure) {
        super(DataClassHelpers.withPrefix(errorCode, "AudioOutput write failed: "));
        this.transientFailure = transientFailure;
        this.errorCode = errorCode;
    }
}
