package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Runs a fling handler on [flingScope]: variant 0 handles each gesture, any other variant
 * runs inside the pointer scope of the node.
 */
fun FlingCoroutine(
    flingScope: FlingScope,
    callbacks: CallbackHolder,
    variant: Int
): suspend CoroutineScope.() -> Unit = {
    when (variant) {
        // Only variant 0 avoids the cast; every other variant needs flingScope to be a
        // FlingScopeNode or it throws.
        0 -> onEachGesture(flingScope, FlingBody(this, callbacks))
        else -> (flingScope as FlingScopeNode).awaitPointerScope(FlingPointerLoop(this, callbacks))
    }
}
