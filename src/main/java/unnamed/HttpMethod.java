/*
 * A value type for HTTP method names in which equality and hashing depend only on the name string.
 * It provides shared constants for eight verbs, plus an ordered list of seven of them; TRACE is
 * defined but left out of that list.
 */
package unnamed;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class HttpMethod {

    public static final HttpMethod DELETE;

    public static final HttpMethod GET;

    public static final HttpMethod HEAD = new HttpMethod("HEAD");

    public static final HttpMethod OPTIONS = new HttpMethod("OPTIONS");

    public static final HttpMethod PATCH;

    public static final HttpMethod POST;

    public static final HttpMethod PUT;

    public static final List STANDARD_METHODS;

    public static final HttpMethod TRACE = new HttpMethod("TRACE");

    public final String name;

    static {
        // HEAD and OPTIONS are already set by their field initializers, which come before this
        // block in text order, so STANDARD_METHODS never receives a null.
        HttpMethod httpMethod = new HttpMethod("GET");
        GET = httpMethod;
        HttpMethod httpMethod2 = new HttpMethod("POST");
        POST = httpMethod2;
        HttpMethod httpMethod3 = new HttpMethod("PUT");
        PUT = httpMethod3;
        HttpMethod httpMethod4 = new HttpMethod("PATCH");
        PATCH = httpMethod4;
        HttpMethod httpMethod5 = new HttpMethod("DELETE");
        DELETE = httpMethod5;
        STANDARD_METHODS = CollectionsKt.listOf(new HttpMethod[]{httpMethod, httpMethod2, httpMethod3, httpMethod4, httpMethod5, HEAD, OPTIONS});
    }

    public HttpMethod(String str) {
        this.name = str;
    }

    /**
     * Comparison is by name only and case-sensitive, so new HttpMethod("GET") equals GET but not
     * "get".
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HttpMethod) || !this.name.equals(((HttpMethod) obj).name)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.name.hashCode();
    }

    public final String toString() {
        return this.name;
    }
}
