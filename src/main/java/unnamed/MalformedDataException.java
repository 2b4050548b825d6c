/*
 * IOException for bad input data that records whether the content itself was malformed and a data
 * type code, and appends both to its message.
 */
package unnamed;

import java.io.IOException;

public class MalformedDataException extends IOException {
    public final boolean contentIsMalformed;
    public final int dataType;

    public MalformedDataException(String message, Throwable cause, boolean contentIsMalformed, int dataType) {
        super(message, cause);
        this.contentIsMalformed = contentIsMalformed;
        this.dataType = dataType;
    }

    /**
     * Wraps a runtime failure as malformed content with data type 1.
     */
    public static MalformedDataException fromRuntimeException(RuntimeException runtimeException, String message) {
        return new MalformedDataException(message, runtimeException, true, 1);
    }

    public static MalformedDataException fromMessage(String message) {
        return new MalformedDataException(message, null, false, 1);
    }

    @Override // java.lang.Throwable
    public String getMessage() {
        String message = super.getMessage();
        // With message "bad frame" and the fromMessage defaults, the text reads "bad frame
        // {contentIsMalformed=false, dataType=1}"; a null message drops the prefix and its
        // trailing space.
        return DataClassHelpers.appendAndBuild(new StringBuilder().append(message != null ? message.concat(" ") : "").append("{contentIsMalformed=").append(this.contentIsMalformed).append(", dataType="), this.dataType, "}");
    }
}
