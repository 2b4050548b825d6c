/*
 * Request value that takes its URL string from the given request and keeps the body unless bit 4
 * of mask is set; it never supplies outgoing content.
 */
package unnamed;

public final class RequestPayload extends BaseRequest {

    public final ResourcePool request;
    public final String urlString;
    public final Object body;

    public RequestPayload(ResourcePool request, RequestContent body, int mask) {
        super();
        String url = request.url;
        RequestContent content;
        // Example: mask 4 or 5 stores a null body, while mask 0 or 2 keeps the body passed in.
        if ((mask & 4) != 0) {
            content = null;
        } else {
            content = body;
        }
        this.request = request;
        this.urlString = url;
        this.body = content;
    }

    @Override
    public final ResourcePool getRequest() {
        return this.request;
    }

    @Override
    public final Object getBody() {
        return this.body;
    }

    @Override
    public final String getUrlString() {
        return this.urlString;
    }

    @Override
    public final ResourceHolder getOutgoingContent() {
        return null;
    }
}
