package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Pointer handler that settles the swipe interaction with appropriate animations.
 * On release it decides, based on velocity and position, which animation takes over.
 */
fun SettleSwipe(
    velocityThreshold: Float,
    panelWidth: Float,
    dismissThreshold: Float,
    fallbackDirection: Float,
    scope: CoroutineScope,
    vibrator: HapticFeedback,
    isInvalidState: MutableState<Boolean>,
    isLeftToRight: Boolean,
    decayAnimation: UnitConverter,
    isOutOfBounds: MutableState<Boolean>,
    isTriggered: MutableState<Boolean>,
    offsetSource: ValueSource
): suspend DensityTimeoutScope.() -> Unit = settle@{
    val down: FrameSample = awaitDown()

    // A gesture that starts in the invalid state is ignored entirely, with no tracking or
    // animation.
    if (isInvalidState.value) {
        return@settle
    }
    // Seeded with the down sample so the release velocity covers the whole drag.
    val tracker = Clock3(23)
    (tracker.accumulator as Accumulator).add(down.uptime, down.position)

    var moveOrClick = false

    var batch = awaitSamples(TaskPriority.Main)
    while (true) {
        // The gesture ends as soon as a batch no longer carries the pointer that went down.
        val sample = batch.samples.firstOrNull { it.id == down.id } ?: break

        val currentPos = sample.position
        (tracker.accumulator as Accumulator).add(sample.uptime, currentPos)

        // Packed offset; its low 32 bits are read as a Float below.
        val diffX: Long = Duration.diff(currentPos, down.position)

        // Once crossed, the threshold stays crossed for the rest of the gesture.
        if (!moveOrClick && Duration.magnitude(diffX) > velocityThreshold) {
            moveOrClick = true
        }

        if (!sample.pressed) {
            // Released without crossing the threshold: treated as a click, hinted with zero
            // velocity.
            if (!moveOrClick) {
                startHintAnimation(
                    isLeftToRight,
                    panelWidth,
                    decayAnimation,
                    scope,
                    isInvalidState,
                    isOutOfBounds,
                    isTriggered,
                    offsetSource,
                    0.0f
                )
                return@settle
            }
            if (!isInvalidState.value) {
                // Velocity -1000 projects about -499 on top of the drag (-1000 / 1000 * 0.998 /
                // 0.0019999743).
                val velocity = Velocity.y(tracker.velocity(VectorPacking.pack(Float.MAX_VALUE, Float.MAX_VALUE)))
                // Where the release would end up: decayed velocity plus the vertical drag so far
                val projectedOffset = velocity / 1000.0f * 0.998f / 0.0019999743f +
                        Float.fromBits((diffX and 0xFFFFFFFFL).toInt())
                // Neither projected far enough nor flung fast enough
                if (!(projectedOffset < -panelWidth * 0.3f) && !(velocity < -dismissThreshold)) {
                    // Not dismissed: only PulseAnimation runs, with the release velocity.
                    scope.launch(block = PulseAnimation(isLeftToRight, offsetSource, velocity))
                    return@settle
                }
                startHintAnimation(
                    isLeftToRight,
                    panelWidth,
                    decayAnimation,
                    scope,
                    isInvalidState,
                    isOutOfBounds,
                    isTriggered,
                    offsetSource,
                    velocity
                )
            }
            // Every release ends the gesture, including a release in the invalid state.
            break
        }

        if (moveOrClick) {
            // Only perform calculations if we're not in an invalid state
            if (!isInvalidState.value) {
                // Consumed only once the drag counts as a move, so a click stays unconsumed.
                sample.consume()
                // Vertical component of the drag; downward drags are damped
                val float2Bits = Float.fromBits((diffX and 0xFFFFFFFFL).toInt())
                // Upward drags pass through unchanged; downward ones approach fallbackDirection
                // without reaching it, e.g. 100 with fallbackDirection 100 gives about 35.5.
                val positionAdjustment = when {
                    float2Bits < 0.0f -> float2Bits
                    !(float2Bits <= 0.0f) -> {
                        // A non-positive fallbackDirection blocks downward movement and avoids
                        // dividing by zero.
                        if (fallbackDirection <= 0.0f) 0.0f
                        else {
                            (1.0f - 1.0f / (float2Bits / fallbackDirection * 0.55f + 1.0f)) * fallbackDirection
                        }
                    }
                    else -> 0.0f
                }

                // Move the item to the adjusted offset
                scope.launch(block = SnapToOffset(offsetSource, positionAdjustment, 3))

                // Dragging up past 30% of the panel width counts as triggered
                val dismissTriggered = -float2Bits > panelWidth * 0.3f
                // Provide vibration feedback only when crossing into the triggered state
                if (dismissTriggered != isOutOfBounds.value) {
                    // Updated on every crossing, but the haptic fires only when entering the
                    // triggered state.
                    isOutOfBounds.value = dismissTriggered
                    if (dismissTriggered) {
                        (vibrator as ViewHapticFeedback).perform(26)
                    }
                }
            }
        }

        batch = awaitSamples(TaskPriority.Main)
    }
}
