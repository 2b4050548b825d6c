/*
 * Error sink that forwards each entry to the target inherited from ErrorSinkBase, converting the
 * code through ErrorCodeMapper and the info through toPlatform.
 */
package unnamed;

/**
 * Puts each code, mapped for the target, with its info onto the base's target.
 */
public class ErrorReportingSink extends ErrorSinkBase {

    @Override
    public void setEntry(int code, ErrorInfo info) {
        ApiCalls.put(target, ErrorCodeMapper.map(code), info.toPlatform());
    }

    public ErrorReportingSink() {
    }

    public ErrorReportingSink(ErrorState state) {
        super(state);
    }
}
