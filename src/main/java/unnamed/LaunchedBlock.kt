/*
 * Runs the stored suspend block on a LaunchedScope built from the boolean state and the calling
 * scope's coroutine context.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class LaunchedBlock(
    private val block: suspend LaunchedScope.() -> Unit,
    private val receiver: MutableBooleanState,
    private val caseIndex: Int,
) {
    suspend fun run(scope: CoroutineScope) {
        block(LaunchedScope(receiver, scope.coroutineContext))
    }
}
