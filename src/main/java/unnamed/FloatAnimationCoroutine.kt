package unnamed

// Animates from the current offset (0 when unset) to the position of the given anchor.
suspend fun floatAnimationCoroutine(owner: DragController, threshold: Float, interpolator: AnimationCurve, frame: DragScope, measure: AnchorSet, parameter: AnchorValue) {
   val state = owner.dragState
   val target = measure.positionOf(parameter)
   // A NaN target means the anchor has no position, so nothing animates.
   if (!target.isNaN()) {
       // Held in a Ref so DragUpdate works on the same mutable start value.
       val start = kotlin.jvm.internal.Ref.FloatRef()
       start.element = if (state.offset.floatValue().isNaN()) 0.0f else state.offset.floatValue()
       animateBetween(start.element, target, threshold, interpolator, DragUpdate(frame, start, 1))
   }
}
