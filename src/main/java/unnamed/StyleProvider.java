/*
 * A single-method contract for anything that can supply its BaseStyle on request.
 */
package unnamed;

public interface StyleProvider {
    BaseStyle getStyle();
}
