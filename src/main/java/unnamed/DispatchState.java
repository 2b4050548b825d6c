/*
 * Three-way state: not yet known, known dispatching, or known not dispatching.
 */
package unnamed;

public enum DispatchState {
    Unknown,
    Dispatching,
    NotDispatching
}
