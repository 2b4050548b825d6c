/*
 * Wraps a Request so that every accessor forwards to the wrapped request, except the config
 * accessor. That one returns the ResponseBodyWrapper given at construction. The rest of the
 * request looks unchanged, but it carries a replaced response body.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class DelegatingNodeWrapper implements Request {
    public final Request delegate;
    public final ResponseBodyWrapper responseBody;

    public DelegatingNodeWrapper(final ResponseBodyWrapper responseBody, final Request delegate) {
        super();
        this.delegate = delegate;
        this.responseBody = responseBody;
    }

    @Override
    public final Attributes getAttributes() {
        return this.delegate.getAttributes();
    }

    @Override
    public final RequestBody getBody() {
        return this.delegate.getBody();
    }

    /**
     * This getter is the only one that does not defer to delegate; it returns the wrapper supplied
     * in the constructor.
     */
    @Override
    public final ResponseBody getConfig() {
        return this.responseBody;
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.delegate.getCoroutineContext();
    }

    @Override
    public final HttpMethod getMethod() {
        return this.delegate.getMethod();
    }

    @Override
    public final ResponseData getResponse() {
        return this.delegate.getResponse();
    }
}
