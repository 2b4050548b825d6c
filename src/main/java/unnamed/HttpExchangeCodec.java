/*
 * Contract for exchanging one HTTP request and response over a connection: writing headers and
 * body, flushing and finishing, reading response headers and body, and cancelling.
 */
package unnamed;

import java.io.IOException;
import java.net.ProtocolException;

public interface HttpExchangeCodec {
    Source openResponseBodySource(Response response);

    void finishRequest();

    boolean isResponseComplete();

    void cancel();

    Sink createRequestBody(Request request, long contentLength) throws ProtocolException;

    ResponseBuilder readResponseHeaders(boolean expectContinue);

    long reportedContentLength(Response response);

    void writeRequestHeaders(Request request) throws IOException;

    void flushRequest();

    Connection getConnection();

    Transport getTransport();
}
