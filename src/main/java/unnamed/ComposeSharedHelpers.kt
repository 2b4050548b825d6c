/*
 * Compose's members of the R8-merged SharedHelpers, moved here whole (see README "R8-merged bags"):
 * the animation loop and its animate/decay entry points, outline drawing, node bounds, lazy key
 * lookup, the motion duration scale, key events, semantics invalidation, text input state matches
 * and the selection handle.
 * Every animation entry point ends in runAnimationLoop, which advances an AnimationScope through
 * updateAnimationScope on each frame and mirrors it into the caller's AnimationState with
 * copyToState.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.os.StrictMode
import android.util.Log
import android.view.KeyEvent
import android.view.View
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import com.bogoslavskiy.calrorel.kiosk.R
import java.io.BufferedInputStream
import java.io.Closeable
import java.io.EOFException
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel
import java.util.AbstractList
import java.util.Properties
import java.util.RandomAccess
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

/**
 * Drives the animation one frame at a time until its AnimationScope stops running. When
 * startTimeNanos is Long.MIN_VALUE no scope exists yet, and FirstFrameCallback builds it on the
 * first frame, so the animation starts at that frame's timestamp. Otherwise the scope starts at
 * the given time and is advanced once straight away. The scope is held in scopeRef because the
 * frame callbacks assign and read it from inside withFrameNanos. The duration scale is read again
 * before every frame, so a scale change applies from the next frame.
 */
suspend fun runAnimationLoop(
    state: AnimationState,
    animation: Animation,
    startTimeNanos: Long,
    onFrame: (Any?) -> Any?,
) {
    val infiniteKey = ComposeKeys.infiniteAnimationKey
    val initialValue = animation.valueFromNanos(0L)
    val initialVelocity = animation.velocityVectorFromNanos(0L)
    val scopeRef = Ref.ObjectRef<Any?>()
    try {
        // Long.MIN_VALUE is the sentinel that animateTo, animateDecay and animateFloat pass when
        // the animation should not continue from the state's last frame time.
        if (startTimeNanos == Long.MIN_VALUE) {
            val durationScale = durationScaleOf(coroutineContext)
            val firstFrame = FirstFrameCallback(scopeRef, initialValue, animation, initialVelocity, state, durationScale, onFrame)
            if (animation.isInfinite()) {
                if (coroutineContext[infiniteKey] != null) {
                    throw ClassCastException()
                }
                PlatformHelpers.frameClockOf(coroutineContext).withFrameNanos(firstFrame)
            } else {
                PlatformHelpers.frameClockOf(coroutineContext).withFrameNanos(DelegatingLambda(8, firstFrame))
            }
        } else {
            // A known start time lets the scope be built at once; the start time fills both of its
            // time slots, and StateCallback ties the scope to state.
            val scope = AnimationScope(
                initialValue, animation.typeConverter(), initialVelocity, startTimeNanos, animation.targetValue(),
                startTimeNanos, StateCallback(0, state)
            )
            // Advancing at the start time gives zero play time with a nonzero scale, so the
            // initial value and velocity reach state and onFrame before the first frame is
            // awaited; a scale of 0 finishes the animation here instead.
            updateAnimationScope(scope, startTimeNanos, durationScaleOf(coroutineContext), animation, state, onFrame)
            scopeRef.element = scope
        }
        // Each pass waits for exactly one frame. The loop ends once the scope's isRunning is
        // cleared, which updateAnimationScope does when the animation reports it has finished.
        while ((scopeRef.element as AnimationScope).isRunning.getValue() as Boolean) {
            val durationScale = durationScaleOf(coroutineContext)
            val nextFrame = NextFrameCallback(scopeRef, durationScale, animation, state, onFrame)
            if (animation.isInfinite()) {
                if (coroutineContext[infiniteKey] != null) {
                    throw ClassCastException()
                }
                PlatformHelpers.frameClockOf(coroutineContext).withFrameNanos(nextFrame)
            } else {
                PlatformHelpers.frameClockOf(coroutineContext).withFrameNanos(DelegatingLambda(8, nextFrame))
            }
        }
    } catch (e: CancellationException) {
        val scope = scopeRef.element as AnimationScope?
        if (scope != null) {
            scope.isRunning.setValue(false)
        }
        val lastScope = scopeRef.element as AnimationScope?
        if (lastScope != null && lastScope.lastFrameTimeNanos == state.lastFrameTimeNanos) {
            state.isRunning = false
        }
        throw e
    }
}

/**
 * Runs a float animation from start to end with zero initial velocity. When bit 8 of defaultsMask
 * is set, the passed animationSpec is ignored and a default spring from Springs.spring is used
 * instead.
 */
suspend fun animateFloatWithDefaultSpec(
    start: Float,
    end: Float,
    animationSpec: AnimationSpec,
    onFrame: (Any?, Any?) -> Any?,
    defaultsMask: Int,
) {
    animateFloat(
        start, end, 0.0f,
        if ((defaultsMask and 8) != 0) Springs.spring(0.0f, 0.0f, null, 7) else animationSpec,
        onFrame
    )
}

/**
 * Starts a decay from the state's current value and velocity. With sequentialAnimation the loop
 * continues from state.lastFrameTimeNanos, so consecutive animations share one time base;
 * otherwise Long.MIN_VALUE makes it begin on the next frame.
 */
suspend fun animateDecay(
    state: AnimationState,
    decaySpec: DecaySpec,
    sequentialAnimation: Boolean,
    onFrame: (Any?) -> Any?,
) {
    val value = state.value.getValue()
    val velocity = state.velocityVector
    val typeConverter = state.typeConverter
    runAnimationLoop(
        state, DecayAnimation(decaySpec, typeConverter, value, velocity),
        if (sequentialAnimation) state.lastFrameTimeNanos else Long.MIN_VALUE, onFrame
    )
}

/**
 * Builds a target-based animation from the state's current value and velocity toward targetValue,
 * so an interrupted animation carries its velocity into the new one. The start time is chosen the
 * same way as in animateDecay.
 */
suspend fun animateTo(
    state: AnimationState,
    targetValue: Float?,
    animationSpec: AnimationSpec,
    sequentialAnimation: Boolean,
    onFrame: (Any?) -> Any?,
) {
    val value = state.value.getValue()
    val typeConverter = state.typeConverter
    val velocity = state.velocityVector
    runAnimationLoop(
        state, TargetBasedAnimation(animationSpec, typeConverter, value, targetValue, velocity),
        if (sequentialAnimation) state.lastFrameTimeNanos else Long.MIN_VALUE, onFrame
    )
}

/**
 * Applies defaults by mask before delegating to animateTo: bit 2 swaps in a default spring for
 * animationSpec, and bit 8 replaces onFrame with NoOpLambda(11).
 */
suspend fun animateToWithDefaults(
    state: AnimationState,
    targetValue: Float?,
    animationSpec: SpringSpec,
    sequentialAnimation: Boolean,
    onFrame: (Any?) -> Any?,
    defaultsMask: Int,
) {
    animateTo(
        state, targetValue,
        if ((defaultsMask and 2) != 0) Springs.spring(0.0f, 0.0f, null, 7) else animationSpec,
        sequentialAnimation,
        if ((defaultsMask and 8) != 0) NoOpLambda(11) as (Any?) -> Any? else onFrame
    )
}

/**
 * Advances scope to frameTimeNanos. Play time is the elapsed wall time divided by durationScale,
 * so a scale of 2 runs the animation at half speed, and a scale of 0 jumps straight to the
 * animation's duration. Example: start 500 ms, frame at 1000 ms and scale 2 give 250 ms of play
 * time. After sampling value and velocity, a finished animation records its finish time and clears
 * isRunning; the result is then mirrored into state and handed to onFrame.
 */
fun updateAnimationScope(
    scope: AnimationScope,
    frameTimeNanos: Long,
    durationScale: Float,
    animation: Animation,
    state: AnimationState,
    onFrame: (Any?) -> Any?,
) {
    val playTimeNanos: Long = if (durationScale == 0.0f) {
        animation.durationNanos()
    } else {
        ((frameTimeNanos - scope.startTimeNanos) / durationScale).toLong()
    }
    scope.lastFrameTimeNanos = frameTimeNanos
    scope.value.setValue(animation.valueFromNanos(playTimeNanos))
    scope.velocityVector = animation.velocityVectorFromNanos(playTimeNanos)
    // The recorded finish time is the frame time that first reached the end, not the exact moment
    // the animation's duration elapsed.
    if (animation.isFinishedFromNanos(playTimeNanos)) {
        scope.finishedTimeNanos = scope.lastFrameTimeNanos
        scope.isRunning.setValue(false)
    }
    copyToState(scope, state)
    onFrame(scope)
}

/**
 * Fills outline with color using the simplest primitive for each outline type. Positions and sizes
 * are packed the same way throughout: the first float's raw bits go in the high 32 bits and the
 * second's in the low 32 bits, so (left, top) and (width, height) each fit in one Long.
 */
fun drawOutline(drawTarget: DrawTarget, outline: Outline, color: Long) {
    if (outline is RectangleOutline) {
        val rect = outline.rect
        val left = rect.left
        val top = rect.top
        drawTarget.drawRect(
            3, color,
            (left.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xffffffffL),
            sizeOf(rect)
        )
        return
    }
    val fill = FillStyle.INSTANCE
    if (outline is RoundedOutline) {
        // A rounded outline may carry a prebuilt path, which is drawn as is; only otherwise is the
        // round rect drawn from its bounds.
        val path = outline.path
        if (path != null) {
            drawTarget.drawPath(path, color, 1.0f, fill)
            return
        }
        val roundRect = outline.roundRect
        val top = roundRect.top
        val left = roundRect.left
        // Only the top-left corner's x radius is used, for both axes and all corners;
        // topLeftCornerRadius keeps x in its high 32 bits.
        val radius = Float.fromBits((roundRect.topLeftCornerRadius shr 32).toInt())
        val topLeft = (left.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xffffffffL)
        val width = roundRect.right - left
        val height = roundRect.bottom - top
        val widthBits = width.toRawBits().toLong()
        drawTarget.drawRoundRect(
            color, topLeft, (height.toRawBits().toLong() and 0xffffffffL) or (widthBits shl 32),
            (radius.toRawBits().toLong() shl 32) or (0xffffffffL and radius.toRawBits().toLong()), fill
        )
        return
    }
    if (outline is GenericOutline) {
        drawTarget.drawPath(outline.path, color, 1.0f, fill)
        return
    }
    // Any other Outline subtype raises NoWhenBranchMatchedException.
    throw NoWhenBranchMatchedException()
}

/**
 * Returns Rect.ZERO while the node is detached, since there is no coordinator to measure. With
 * ownBounds the coordinator's own bounds are returned; otherwise its bounding box is measured
 * relative to the root coordinator, with clipBounds passed through.
 */
fun boundsOf(node: ModifierNodeHolder, ownBounds: Boolean, clipBounds: Boolean): Rect {
    if (!node.node.isAttached) {
        return Rect.ZERO
    }
    if (!ownBounds) {
        val coordinator = StateSupport.requireCoordinator(node, 8)
        return CoordinateSupport.rootOf(coordinator).localBoundingBoxOf(coordinator, clipBounds)
    }
    return StateSupport.requireCoordinator(node, 8).ownBounds()
}

/**
 * Keeps the remembered index while it still points at the item with key, and otherwise looks the
 * key up, so a position follows its item across inserts and removals before it. No lookup happens
 * for a null key or an empty index, and a key that is no longer present falls back to the old
 * index. Example: key x was at 3, an item is inserted at 0, keyAt(3) is no longer x, indexOf finds
 * 4, and 4 is returned.
 */
fun findIndexByKey(index: Int, keyIndex: ItemKeyIndex, key: Any?): Int {
    if (key != null && keyIndex.itemCount() != 0 && (index >= keyIndex.itemCount() || key != keyIndex.keyAt(index))) {
        val found = keyIndex.indexOf(key)
        if (found != -1) {
            return found
        }
    }
    return index
}

/**
 * Reads the MotionDurationScale from the coroutine context, defaulting to 1 when none is
 * installed. A negative factor is reported through PreconditionSupport.illegalState;
 * updateAnimationScope divides by this value and treats 0 as finishing at once.
 */
fun durationScaleOf(context: CoroutineContext): Float {
    val durationScale = context[ContextKeys.motionDurationScaleKey] as MotionDurationScale?
    val scale = if (durationScale != null) durationScale.scaleFactor() else 1.0f
    if (scale >= 0.0f) {
        return scale
    }
    PreconditionSupport.illegalState("negative scale factor")
    return scale
}

fun keyOf(event: KeyEvent): Long {
    return PlatformHelpers.keyOf(event.keyCode)
}

/**
 * Maps KeyEvent actions to a small type code: ACTION_DOWN (0) gives 2, ACTION_UP (1) gives 1, and
 * any other action gives 0.
 */
fun keyEventType(event: KeyEvent): Int {
    val action = event.action
    if (action != 0) {
        if (action != 1) {
            return 0
        }
        return 1
    }
    return 2
}

fun invalidateSemantics(node: SemanticsModifierNode) {
    StateSupport.requireLayoutNode(node).invalidateSemantics()
}

/**
 * True when the snapshot still describes the live session: not disposed, same session id, same
 * text and selection, and the current value is composing. A disposed or replaced session makes any
 * older snapshot fail to match.
 */
fun matchesTextState(snapshot: TextSnapshot, session: TextInputSession): Boolean {
    val holder = session.stateHolder
    return !session.isDisposed && session.sessionId == snapshot.sessionId &&
        holder.current.text == snapshot.text && holder.current.selection == snapshot.selection &&
        holder.current.isComposing
}

/**
 * Like matchesTextState but for a range: it also requires the same generation and the same active
 * flag, so a snapshot taken before the session's generation changed no longer matches.
 */
fun matchesSelectionState(snapshot: RangeSnapshot, session: TextInputSession): Boolean {
    val holder = session.stateHolder
    return !session.isDisposed && session.sessionId == snapshot.sessionId && session.generation == snapshot.generation &&
        holder.current.start == snapshot.start && holder.current.end == snapshot.end &&
        holder.current.isActive == snapshot.active
}

/**
 * Variant for a snapshot taken while the range was inactive: it matches only while the current
 * range is still inactive at the same start and end, in the same session and generation.
 */
fun matchesInactiveRange(snapshot: InactiveRangeSnapshot, session: TextInputSession): Boolean {
    val holder = session.stateHolder
    return !session.isDisposed && session.sessionId == snapshot.sessionId && session.generation == snapshot.generation &&
        holder.current.start == snapshot.start && holder.current.end == snapshot.end && !holder.current.isActive
}

/**
 * Packs the rect's width into the high 32 bits and its height into the low 32 bits as raw float
 * bits, the size layout drawOutline passes to drawRect.
 */
fun sizeOf(rect: Rect): Long {
    val width = rect.right - rect.left
    val height = rect.bottom - rect.top
    val widthBits = width.toRawBits().toLong()
    return (height.toRawBits().toLong() and 0xffffffffL) or (widthBits shl 32)
}

/**
 * Mirrors the scope into the long-lived AnimationState. Velocity is copied element by element into
 * the state's existing vector, keeping that instance, and the copy length follows the state's
 * vector size.
 */
fun copyToState(scope: AnimationScope, state: AnimationState) {
    val value = scope.value.getValue()
    state.value.setValue(value)
    val target = state.velocityVector
    val source = scope.velocityVector
    val size = target.size()
    for (i in 0 until size) {
        target.set(i, source.get(i))
    }
    state.finishedTimeNanos = scope.finishedTimeNanos
    state.lastFrameTimeNanos = scope.lastFrameTimeNanos
    state.isRunning = scope.isRunning.getValue() as Boolean
}

/**
 * Draws one text-selection handle and makes it draggable. The drag observer and position provider
 * are remembered per manager and handle side. The handle's offset is the selection start, high 32
 * bits, or end, low 32 bits, and lineHeight is that offset's line height from the current layout,
 * left at 0 without a layout or text, for a negative offset, or when the offset lies past its
 * line's end.
 */
fun SelectionHandle(isStartHandle: Boolean, direction: HandleDirection, manager: SelectionManager, composer: UiComposer, changed: Int) {
    composer.startRestartGroup(-1344558920)
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (composer.changedBoolean(isStartHandle)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedInt(direction.ordinal)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedInstance(manager)) 256 else 128)
    }
    if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
        val handleBits = dirty and 0xe
        val observerChanged = (handleBits == 4) or composer.changed(manager)
        var observerValue = composer.rememberedValue()
        val empty = ComposerSentinel.EMPTY
        if (observerChanged || observerValue === empty) {
            observerValue = HandleDragObserver(manager, isStartHandle)
            composer.updateRememberedValue(observerValue)
        }
        val dragObserver = observerValue as DragObserver
        val positionChanged = (handleBits == 4) or composer.changedInstance(manager)
        var positionValue = composer.rememberedValue()
        if (positionChanged || positionValue === empty) {
            positionValue = HandlePositionProvider(manager, isStartHandle)
            composer.updateRememberedValue(positionValue)
        }
        val positionProvider = positionValue as OffsetProvider
        val collapsed = TextRanges.isCollapsed(manager.value().selection)
        val offset = (if (isStartHandle) manager.value().selection shr 32 else manager.value().selection and 0xffffffffL).toInt()
        val layoutState = manager.layoutState
        var lineHeight = 0.0f
        if (layoutState != null) {
            val layoutResult = layoutState.layoutResult()
            if (layoutResult != null) {
                val textLayout = layoutResult.value
                if (offset >= 0) {
                    val input = textLayout.input
                    val multiParagraph = textLayout.multiParagraph
                    if (input.text.text.length != 0) {
                        // The line is clamped to the last laid-out line and to maxLines - 1, so
                        // offsets in truncated text use the last visible line.
                        val line = Math.min(multiParagraph.lineForOffset(offset), Math.min(multiParagraph.lineCount - 1, multiParagraph.maxLines - 1))
                        if (offset <= multiParagraph.lineEnd(line, false)) {
                            multiParagraph.requireLineIndex(line)
                            val paragraphs = multiParagraph.paragraphInfoList
                            // Finds the paragraph containing the line and converts the line to
                            // that paragraph's local index before asking for its height.
                            val paragraphInfo = paragraphs.get(ParagraphSupport.findByLineIndex(line, paragraphs)) as ParagraphInfo
                            val paragraph = paragraphInfo.paragraph
                            val localLine = line - paragraphInfo.startLineIndex
                            lineHeight = paragraph.layout.lineHeight(localLine)
                        }
                    }
                }
            }
        }
        val observerChangedAgain = composer.changedInstance(dragObserver)
        var handlerValue = composer.rememberedValue()
        if (observerChangedAgain || handlerValue === empty) {
            handlerValue = DragPointerHandler(8, dragObserver)
            composer.updateRememberedValue(handlerValue)
        }
        val handler = handlerValue as PointerInputEventHandler
        UiSupport.selectionHandle(
            positionProvider, isStartHandle, direction, collapsed, 0L, lineHeight,
            PointerSupport.pointerInput(EmptyModifier.INSTANCE, dragObserver, handler), composer, dirty shl 3 and 0x3f0
        )
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = SelectionHandleRestart(isStartHandle, direction, manager, changed)
    }
}

/**
 * Animates a Float from start to end with animationSpec and initialVelocity, reporting each frame
 * to onFrame through FloatFrameAdapter. A fresh AnimationState is created, and passing
 * Long.MIN_VALUE makes the loop start on the next frame.
 */
suspend fun animateFloat(
    start: Float,
    end: Float,
    initialVelocity: Float,
    animationSpec: AnimationSpec,
    onFrame: (Any?, Any?) -> Any?,
) {
    val converter = FloatConverters.FLOAT
    val startValue: Float? = start
    val endValue: Float? = end
    val velocityValue: Float? = initialVelocity
    val toVector = converter.convertToVector
    val velocityVector = toVector(velocityValue) as AnimationVector?
    val initialVector = if (velocityVector == null) (toVector(startValue) as AnimationVector).newVector() else velocityVector
    val animation = TargetBasedAnimation(animationSpec, converter, startValue, endValue, initialVector)
    runAnimationLoop(AnimationState(converter, startValue, initialVector, 56), animation, Long.MIN_VALUE, FloatFrameAdapter(1, onFrame))
}
