/*
 * Reads pointer input for two gestures: one hands the first down to processGesture, and the other
 * runs a tap-and-press cycle, resetting pressState first and then launching each press step
 * through launchAfter with that reset job.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

internal suspend fun GesturePointerScope.awaitGestureStart(
    config: GestureConfig,
    target: GestureTarget,
    onStart: GestureStartCallback,
    onUpdate: GestureUpdateCallback,
    onEnd: GestureEndCallback,
) {
    val down = awaitDown(false, PointerPass.Initial)
    processGesture(down, config, target, onStart, onUpdate, onEnd)
}

internal suspend fun GesturePointerScope.awaitTapAndPress(
    scope: CoroutineScope,
    onPress: suspend PressGestureState.(PointerPosition) -> Unit,
    onTap: (PointerPosition) -> Unit,
    pressState: PressGestureState,
) {
    // UNDISPATCHED runs the reset at once, up to its first suspension, before any down is awaited.
    val resetJob = scope.launch(start = CoroutineStart.UNDISPATCHED) {
        pressState.reset()
    }
    val down = awaitDown()
    down.consume()
    if (onPress !== NoPressAction) {
        launchAfter(scope, resetJob) { onPress(pressState, down.position) }
    }
    val up = awaitUpOrCancel(PointerPass.Main)
    // Null means the pointer was cancelled, not lifted, so the press is cancelled and onTap never
    // runs.
    if (up == null) {
        launchAfter(scope, resetJob) { pressState.cancel() }
    } else {
        up.consume()
        launchAfter(scope, resetJob) { pressState.release() }
        onTap(up.position)
    }
}
