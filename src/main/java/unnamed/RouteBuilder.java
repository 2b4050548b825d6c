/*
 * Builds a bz from a q78 route and its jw5 arguments.
 */
package unnamed;

public interface RouteBuilder {
    bz build(q78 route, jw5 args);
}
