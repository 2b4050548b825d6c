/*
 * Exposes the ExecutionContext in which an implementer's coroutine work runs.
 */
package unnamed;

public interface CoroutineScopeProvider {
    ExecutionContext getCoroutineContext();
}
