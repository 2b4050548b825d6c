package unnamed

/** Runs one of three fixed animations on [animator], chosen by [caseIndex]. */
class AnimationSequence(private val animator: ValueSource, private val caseIndex: Int) {

    suspend fun invokeSuspend() {
        when (caseIndex) {
            0 -> {
                // fade out
                animator.animate(0f, ComposeUtils.createTweenSpec(
                    950, 2, Easings.settle))
            }
            1 -> {
                // flash out
                animator.snapTo(1f)
                animator.animate(0f, ComposeUtils.createTweenSpec(
                    550, 2, Easings.flash))
            }
            else -> {
                // expand
                animator.snapTo(0.97f)
                // Starts just below 1, so the spring covers a short distance.
                animator.animate(1f, CaptureAnimations.springSpec(0.38f, 0.5f))
            }
        }
    }
}
