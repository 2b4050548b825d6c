package unnamed;

public final class ErrorCodeException extends Exception {
    public final SessionReleaser errorCode;

    public ErrorCodeException(String str, SessionReleaser sessionReleaser) {
        super(str);
        this.errorCode = sessionReleaser;
    }
}
