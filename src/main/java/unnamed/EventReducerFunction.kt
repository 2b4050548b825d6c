/*
 * Collects a flow and handles each value in one of three ways chosen by kind, and what the five
 * constructor slots hold changes with it. With kind 0 it keeps only the newest transform running:
 * the job held in an ObjectRef is cancelled and joined, then a new one is launched in scope for
 * the value. With kind 1 the value is a focus flag that starts or stops text input for the
 * session. Any other kind counts press, hover and focus events in three IntRefs and mirrors them
 * onto an IndicationNode.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class EventReducer(
  private val subject: Any?,
  private val scope: Any?,
  private val owner: Any?,
  private val target: Any?,
  private val kind: Int,
) : FlowCollector<Any?> {
  @Suppress("UNCHECKED_CAST")
  override suspend fun emit(value: Any?) {
    when (kind) {
      0 -> {
        val previousJob = subject as Ref.ObjectRef<Job?>
        val job = previousJob.element
        // Cancel the previous transform and wait for it before starting the next one
        if (job != null) {
          job.cancel(ScopedFlowCancelledException("Child of the scoped flow was cancelled"))
          job.join()
        }
        // UNDISPATCHED runs the transform in the emitting coroutine up to its first suspension,
        // and the job is stored so the next emit can cancel it.
        previousJob.element = (scope as CoroutineScope).launch(start = CoroutineStart.UNDISPATCHED) {
          (owner as LatestTransformFlow).transform(target as FlowCollector<Any?>, value)
        }
      }
      1 -> {
        val focused = value as Boolean
        val snapshot = owner as TextFieldSnapshot
        val session = subject as TextSessionState
        if (focused && session.isFocused()) {
          startTextInput(scope as TextInputHost, session, snapshot.currentValue(), target as ImeSettings, snapshot.offsetMapping)
        } else {
          stopTextInput(session)
        }
      }
      else -> {
        val interaction = value as InteractionEvent
        val focusCount = owner as Ref.IntRef
        val hoverCount = scope as Ref.IntRef
        val pressCount = subject as Ref.IntRef
        // Counts are not clamped: two PressStarted and one PressReleased leave the press count at
        // 1, so the node stays pressed.
        when (interaction) {
          is PressStarted -> pressCount.element++
          is PressReleased -> pressCount.element--
          is PressCancelled -> pressCount.element--
          is HoverEntered -> hoverCount.element++
          is HoverExited -> hoverCount.element--
          is FocusGained -> focusCount.element++
          is FocusLost -> focusCount.element--
        }

        val isPressed = pressCount.element > 0
        val isHovered = hoverCount.element > 0
        val isFocused = focusCount.element > 0

        val node = target as IndicationNode
        var invalidateNeeded = false
        if (node.pressed != isPressed) {
          node.pressed = isPressed
          invalidateNeeded = true
        }
        if (node.hovered != isHovered) {
          node.hovered = isHovered
          invalidateNeeded = true
        }
        if (node.focused != isFocused) {
          node.focused = isFocused
          invalidateNeeded = true
        }
        // Draw is invalidated once even when several flags changed in the same event.
        if (invalidateNeeded) {
          invalidateNodeDraw(node)
        }
      }
    }
  }
}
