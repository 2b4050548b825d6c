/*
 * Lists three states: two opposite transition directions and a settled one.
 */
package unnamed;

public enum TransitionEdge {
    StartToEnd,
    EndToStart,
    Settled;

    private TransitionEdge() {
    }
}
