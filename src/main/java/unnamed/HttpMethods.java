/*
 * Shared HttpMethod constants: GET, one named by Defaults.METHOD, and one with a null name.
 */
package unnamed;

public abstract class HttpMethods {
  public static final HttpMethod GET;
  public static final HttpMethod DEFAULT;
  public static final HttpMethod UNSPECIFIED;
  static {
    GET = new HttpMethod("GET");
    DEFAULT = new HttpMethod(Defaults.METHOD);
    UNSPECIFIED = new HttpMethod(null);
  }
}
