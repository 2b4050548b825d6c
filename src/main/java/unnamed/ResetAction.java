/*
 * Response callback that sets the response status to 1 when kind is 7 and does nothing for any
 * other kind.
 */
package unnamed;

import java.io.IOException;

public final class ResetAction implements ResponseCallback {
    public final int kind;

    /**
     * This constructor ignores all of its arguments and always sets kind to 7.
     */
    public ResetAction(RequestSender sender, RequestData request, ResponseHandler handler, IOException e, boolean z) {
        kind = 7;
    }

    @Override
    public final void accept(Object responseObject) {
        ResponseData response = (ResponseData)responseObject;
        response.getClass();
        if (kind == 7) {
            response.status = 1;
        }
    }

    public ResetAction(int kind) {
        this.kind = kind;
    }
}
