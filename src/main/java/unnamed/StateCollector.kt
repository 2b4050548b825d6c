/*
 * Implements three unrelated collectors, and caseId chooses which emit behavior runs. Case 0 keeps
 * one launched child per emitted value: it cancels and joins the previous child, then launches a
 * new one undispatched and stores its handle in the shared holder. Case 1 starts or ends an editor
 * input session as focus values arrive. Case 2 tracks press, hover and focus interactions as
 * counters and pushes the derived flags onto a node, redrawing only when a flag changes.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineStart
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

// The four slots hold different objects depending on caseId.
class StateCollector(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val caseId: Int,
) : ValueCollector {
    override fun emit(value: Any?, completion: Continuation<Any?>): Any? {
        val unit = Unit
        when (caseId) {
            0 -> {
                val jobRef = first as ObjectHolder
                // Reuse the continuation when this call is a resumption.
                val continuation = if (completion is CollectorContinuation && (completion.label and Int.MIN_VALUE) != 0) {
                    // The top bit of label marks a resumption. It is cleared here before the label
                    // is read, so the switch sees 0 or 1.
                    completion.label = completion.label - Int.MIN_VALUE
                    completion
                } else {
                    CollectorContinuation(this, completion)
                }
                val outcome = continuation.result
                var item = value
                when (continuation.label) {
                    0 -> {
                        CoroutineIntrinsics.throwOnFailure(outcome)
                        val job = jobRef.element as JobHandle?
                        if (job != null) {
                            // Cancel the previous child before launching the next one.
                            job.cancel(ScopeCancellationException("Child of the scoped flow was cancelled"))
                            // The value is stashed in the continuation because emit may return
                            // while the join is pending and resume later at label 1.
                            continuation.savedValue = item
                            continuation.label = 1
                            val joined = job.join(continuation)
                            val suspended = COROUTINE_SUSPENDED
                            if (joined === suspended) {
                                return suspended
                            }
                        }
                    }
                    1 -> {
                        // Resumed after the join, so the value comes back from the continuation
                        // rather than from the argument.
                        item = continuation.savedValue
                        CoroutineIntrinsics.throwOnFailure(outcome)
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val scope = second as CoroutineScope
                val block = ScopedEmitBlock(third as ScopedFlowOperator, fourth as ValueCollector, item, null)
                // The new child's handle replaces the old one, so the next emit cancels this
                // child. With no previous child, the launch happens straight away.
                jobRef.element = Coroutines.launch(scope, null, CoroutineStart.UNDISPATCHED, block, 1)
                return unit
            }
            1 -> {
                val focused = value as Boolean
                val config = third as EditorConfig
                val editorState = first as EditorState
                // A session starts only when the value is true and the editor state itself reports
                // focus. Every other case, including true without focus, ends the session.
                if (focused && editorState.hasFocus()) {
                    EditorSessions.startSession(
                        second as InputService,
                        editorState,
                        config.value(),
                        fourth as EditCallbacks,
                        config.imeOptions,
                    )
                } else {
                    EditorSessions.endSession(editorState)
                }
                return unit
            }
            else -> {
                val interaction = value as UiInteraction
                val focusCount = third as IntHolder
                val hoverCount = second as IntHolder
                val pressCount = first as IntHolder
                // Release and cancel both undo a press. For example, two PressStart events
                // followed by one PressRelease leave the count at 1, so pressed stays true.
                if (interaction is PressStart) {
                    pressCount.element++
                } else if (interaction is PressRelease) {
                    pressCount.element--
                } else if (interaction is PressCancel) {
                    pressCount.element--
                } else if (interaction is HoverEnter) {
                    hoverCount.element++
                } else if (interaction is HoverExit) {
                    hoverCount.element--
                } else if (interaction is FocusGained) {
                    focusCount.element++
                } else if (interaction is FocusLost) {
                    focusCount.element--
                }
                // A flag is set while its counter is above zero. The counters live in shared
                // holders, so they persist across emits.
                val pressed = pressCount.element > 0
                val hovered = hoverCount.element > 0
                val focused = focusCount.element > 0
                val node = fourth as IndicationNode
                var changed = false
                if (node.pressed != pressed) {
                    node.pressed = pressed
                    changed = true
                }
                if (node.hovered != hovered) {
                    node.hovered = hovered
                    changed = true
                }
                if (node.focused != focused) {
                    node.focused = focused
                    changed = true
                }
                // Draw is invalidated at most once per interaction, and not at all when none of
                // the three flags changed.
                if (changed) {
                    NodeUtils.invalidateDraw(node)
                }
                return unit
            }
        }
    }
}
