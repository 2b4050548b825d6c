/*
 * Packs the stored start, end, config, controller and fraction into a FloatAnimationBody and runs
 * it through ArrangementConstants.runInScope.
 */
package unnamed

class FloatAnimationCoroutine2(
    private val start: Any?,
    private val end: Any?,
    private val config: Dispatcher,
    private val controller: AnimationController,
    private val fraction: Float,
) {
    suspend fun run() {
        ArrangementConstants.runInScope(FloatAnimationBody(start, end, config, controller, fraction))
    }
}
