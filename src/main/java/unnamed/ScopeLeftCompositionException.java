/*
 * Exception whose message is chosen by kind: 1 picks the coroutine scope text, and every other
 * value picks the rememberCoroutineScope text.
 */
package unnamed;

public final class ScopeLeftCompositionException extends w56 {
    public ScopeLeftCompositionException(int kind) {
        super(kind == 1 ? "The coroutine scope left the composition" : "rememberCoroutineScope left the composition", 1);
    }
}
