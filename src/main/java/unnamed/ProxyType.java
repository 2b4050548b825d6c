/*
 * Enumerates the proxy kinds SOCKS and HTTP, plus UNKNOWN as a third value.
 */
package unnamed;

public enum ProxyType {
    SOCKS, HTTP, UNKNOWN
}
