/*
 * Collects shared helpers used across the app: frame-driven animation loops, ZIP central-directory
 * parsing into a path-indexed tree, ISO-8601 instant parsing and epoch conversion, HTTP/1.1
 * request-head and CONNECT-tunnel writing, analytics configuration, and the Compose builders for
 * the menu, cart and top-bar screens. Every animation entry point ends in runAnimationLoop, which
 * advances an AnimationScope through updateAnimationScope on each frame and mirrors it into the
 * caller's AnimationState with copyToState. openZip finds the end record, reads entries with
 * readCentralDirectoryEntry and readExtraFields, and links them with buildEntryIndex;
 * readLocalHeader later adds local timestamps to a central entry. The composables share one
 * pattern of change bits, node emission and restart scopes, and the checkout helpers update
 * MutableStateValue holders that MenuScreen remembers and passes down.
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

var cachedIconFirst: ImageVectorIcon? = null

var cachedIconSecond: ImageVectorIcon? = null

/**
 * Cache for removeIcon; null until the first call builds the icon, after which every call returns
 * this same instance.
 */
var removeIconCache: ImageVectorIcon? = null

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
 * Takes the first type argument of typed.type and pairs that argument's classifier, cast to
 * ClassDescriptor, with the argument type itself. A type without arguments fails on get(0), and a
 * classifier that is not a ClassDescriptor fails the cast.
 */
fun unwrapFirstArgument(typed: TypedValue): TypedValue {
    val type = typed.type
    val argumentType = (type.arguments().get(0) as TypeArgument).type
    val classifier = argumentType.classifier()
    val descriptor = classifier as ClassDescriptor
    return TypedValue(descriptor, argumentType)
}

/**
 * Builds a path-to-entry map that also forms a directory tree. A synthetic root directory '/' is
 * seeded, entries are inserted in EntryOrder(13) order, and each newly stored path is added to its
 * parent's children, with synthetic directory entries created for missing ancestors. Filtered-out
 * directories therefore still appear when something inside them was kept. Iteration follows
 * insertion order because the map is a LinkedHashMap.
 */
fun buildEntryIndex(entries: ArrayList<*>): LinkedHashMap<Any?, Any?> {
    val separator = FsPath.DIRECTORY_SEPARATOR
    val root = PathParsing.toPath("/")
    val rootEntry = ZipEntry(root, true, null, 0L, 0L, 0L, 0, 0L, 0, 0, null, null, null, 65532)
    val map = linkedMapOf<Any?, Any?>(Pair(root, rootEntry))
    for (sortedEntry in entries.sortedWith(EntryOrder(13) as Comparator<Any?>) as List<ZipEntry>) {
        var entry = sortedEntry
        // put returns the previous mapping. A duplicate path replaces the older entry in the map
        // but is not linked again, because the parent already lists that path from the first
        // insertion.
        if (map.put(entry.canonicalPath, entry) as ZipEntry? == null) {
            while (true) {
                val path = entry.canonicalPath
                // The walk climbs one level per pass; a path without a parent, the root, ends it.
                val parent = path.parent() ?: break
                val parentEntry = map.get(parent) as ZipEntry?
                if (parentEntry != null) {
                    parentEntry.children.add(path)
                    break
                }
                // Missing ancestor: a directory entry is synthesized, stored and given the child,
                // and the walk continues from it. Example: if /a/b/c.txt is the only entry, /a/b
                // and then /a are created and linked before /a is attached to the root.
                entry = ZipEntry(parent, true, null, 0L, 0L, 0L, 0, 0L, 0, 0, null, null, null, 65532)
                map.put(parent, entry)
                entry.children.add(path)
            }
        }
    }
    return map
}

/**
 * Chooses a panel width in the same units as its inputs. max is the screen width less a 16-unit
 * margin, both insets and whatever part of availableWidth exceeds reservedWidth, but never below
 * minWidth; compact mode also caps it at 60% of the screen. Example: screen 1000, insets 20 and
 * 20, availableWidth 300 and reservedWidth 100 give max = 1000 - 16 - 40 - 200 = 744, and compact
 * gives min(744, 600) = 600.
 */
fun computePanelWidth(
    availableWidth: Double,
    minWidth: Double,
    screenWidth: Double,
    startInset: Double,
    endInset: Double,
    compact: Boolean,
    widthMode: PanelWidthMode,
    preferredWidth: Double,
    scaleNumerator: Double,
    scaleDenominator: Double,
    reservedWidth: Double,
): Double {
    var max = Math.max(minWidth, screenWidth - 16.0 - startInset - endInset - Math.max(0.0, availableWidth - reservedWidth))
    val limited = if (compact) Math.min(max, 0.6 * screenWidth) else max
    // Ordinal 0 caps preferredWidth by max and ordinal 1 by the compact-limited value. Ordinal 2
    // returns max outside compact mode; in compact mode it scales preferredWidth by scaleNumerator
    // / scaleDenominator, caps it by max and 80% of the screen and floors it at minWidth. Ordinal
    // 3 scales the same way and caps by the screen width and max. Example for ordinal 2 in compact
    // mode with the numbers above, preferred 700 and scale 3/4: min(525, min(744, 800)) = 525.
    when (widthMode.ordinal) {
        0 -> return Math.min(preferredWidth, max)
        1 -> return Math.min(preferredWidth, limited)
        2 -> {
            if (compact) {
                max = Math.min(preferredWidth * scaleNumerator / scaleDenominator, Math.min(max, screenWidth * 0.8))
                if (max < minWidth) {
                    return minWidth
                }
            }
            return max
        }
        3 -> return Math.min(Math.min(preferredWidth * scaleNumerator / scaleDenominator, screenWidth), max)
        else -> throw NoWhenBranchMatchedException()
    }
}

/**
 * Returns min below the range and max above it; when min exceeds max, anything below min still
 * returns min because that test runs first.
 */
fun clamp(value: Int, min: Int, max: Int): Int {
    if (value < min) {
        return min
    }
    if (value > max) {
        return max
    }
    return value
}

/**
 * Computes n choose r without factorials: it multiplies n, n - 1, and so on down to just above the
 * larger of r and n - r, dividing by 1, 2, and so on up to the smaller one as it goes so the
 * running value stays small. Each division is exact because a product of k consecutive integers is
 * divisible by k!. Example binomial(5, 2): 5 / 1 = 5, then 5 × 4 / 2 = 10, which is returned.
 */
fun binomial(n: Int, r: Int): Int {
    var count = n
    var maxDenominator: Int
    var minDenominator = n - r
    if (minDenominator > r) {
        maxDenominator = minDenominator
        minDenominator = r
    } else {
        maxDenominator = r
    }
    var value = 1
    var divisor = 1
    while (count > maxDenominator) {
        value *= count
        if (divisor <= minDenominator) {
            value /= divisor
            divisor++
        }
        count--
    }
    while (divisor <= minDenominator) {
        value /= divisor
        divisor++
    }
    return value
}

/**
 * Copies the whole stream into file, replacing any existing contents, and reports whether it
 * succeeded. StrictMode is relaxed for disk writes on the calling thread for the duration, and the
 * previous policy is restored in finally on every path. Only the output is closed here; stream
 * stays open for the caller. A read or write failure logs and returns false, which can leave a
 * partly written file, and a failure while closing is ignored.
 */
fun copyToFile(file: File, stream: InputStream): Boolean {
    val policy = StrictMode.allowThreadDiskWrites()
    var closeable: Closeable? = null
    try {
        val output = FileOutputStream(file, false)
        closeable = output
        // A short read writes only the bytes actually read; read returns -1 at end of stream,
        // which ends the copy.
        val buffer = ByteArray(1024)
        while (true) {
            val read = stream.read(buffer)
            if (read == -1) {
                break
            }
            output.write(buffer, 0, read)
        }
        return true
    } catch (e: IOException) {
        Log.e("TypefaceCompatUtil", "Error copying resource contents to temp file: " + e.message)
        return false
    } finally {
        if (closeable != null) {
            try {
                closeable.close()
            } catch (e: IOException) {
            }
        }
        StrictMode.setThreadPolicy(policy)
    }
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
 * Rounds to one decimal place and drops the fraction when the result is whole. Example: 2.04
 * becomes 20.4, rounds to 20 and gives 2.0, printed as "2"; 2.36 rounds to 24 and 2.4 goes to
 * CommonSupport.formatDouble. roundToInt rounds halves up and throws for NaN.
 */
fun formatOneDecimal(value: Double): String {
    val rounded = (value * 10.0).roundToInt() / 10.0
    if (rounded == rounded.roundToInt().toDouble()) {
        return rounded.roundToInt().toString()
    }
    return CommonSupport.formatDouble(rounded)
}

/**
 * Converts epoch milliseconds using floor division, so the nanosecond part is always within
 * 0..999,999,999 even for negative input. Example: -1500 truncates to -1 second, the remainder
 * check lowers that to -2, and the -500 ms remainder is lifted by 1000 to 500 ms, giving -2 s plus
 * 500,000,000 ns.
 */
fun instantFromEpochMilliseconds(epochMilliseconds: Long): Instant {
    var seconds = epochMilliseconds / 1000L
    // Because 1000 is positive, (x xor 1000) < 0 tests whether x is negative; a negative value
    // with a nonzero remainder has a truncated quotient one above its floor.
    if ((epochMilliseconds xor 0x3e8L) < 0L && seconds * 1000L != epochMilliseconds) {
        seconds += -1L
    }
    val millis = epochMilliseconds % 1000L
    // Branch-free remainder adjustment: the shifted expression is all ones exactly when millis is
    // negative and nonzero, which masks in 1000 to add; for zero or positive millis it adds
    // nothing.
    val nanos = ((millis + (0x3e8L and (((millis xor 0x3e8L) and (-millis or millis)) shr 63))) * 1000000L).toInt()
    // Seconds outside the supported range saturate to Instant.MIN or Instant.MAX instead of
    // overflowing later.
    if (seconds < -31557014167219200L) {
        return Instant.MIN
    }
    if (seconds > 31556889864403199L) {
        return Instant.MAX
    }
    return instantFromEpochSeconds(seconds, nanos.toLong())
}

/**
 * Normalizes a nanosecond adjustment of any size and sign into whole seconds plus 0..999,999,999
 * nanoseconds, using the same floor-division trick as the millisecond version. Example: (10, -1)
 * floors the adjustment to -1 second, giving 9 seconds and 999,999,999 ns. A sum that overflows
 * Long, or that lands outside the supported range, saturates to Instant.MAX or Instant.MIN.
 */
fun instantFromEpochSeconds(epochSeconds: Long, nanosecondAdjustment: Long): Instant {
    var extraSeconds = nanosecondAdjustment / 1000000000L
    if ((nanosecondAdjustment xor 0x3b9aca00L) < 0L && extraSeconds * 1000000000L != nanosecondAdjustment) {
        extraSeconds += -1L
    }
    val seconds = epochSeconds + extraSeconds
    // Overflow test: the sum has a different sign from epochSeconds although epochSeconds and
    // extraSeconds share a sign, which only happens when the Long addition wrapped; the direction
    // follows epochSeconds' sign.
    if ((epochSeconds xor seconds) < 0L && (extraSeconds xor epochSeconds) >= 0L) {
        if (epochSeconds > 0L) {
            return Instant.MAX
        }
        return Instant.MIN
    }
    if (seconds < -31557014167219200L) {
        return Instant.MIN
    }
    if (seconds > 31556889864403199L) {
        return Instant.MAX
    }
    val nanos = nanosecondAdjustment % 1000000000L
    return Instant(
        (nanos + ((((nanos xor 0x3b9aca00L) and (-nanos or nanos)) shr 63) and 0x3b9aca00L)).toInt(),
        seconds
    )
}

/**
 * Walks from start up through its parents and returns the first SavedStateOwner stored under the
 * view_tree_saved_state_registry_owner tag. The walk ends with null at a parent that is not a
 * View.
 */
fun findSavedStateOwner(start: View): SavedStateOwner? {
    var view: View? = start
    while (view != null) {
        val tag = view.getTag(R.id.view_tree_saved_state_registry_owner)
        val owner = if (tag is SavedStateOwner) tag else null
        if (owner != null) {
            return owner
        }
        val parent = ViewSupport.parentOf(view)
        view = if (parent is View) parent else null
    }
    return null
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

/**
 * Lowercase hexadecimal with a 0x prefix, used in the ZIP error messages; a negative value keeps
 * its minus sign after the prefix, so -1 gives "0x-1".
 */
fun toHexString(value: Int): String {
    return "0x" + value.toString(16)
}

fun keyOf(event: KeyEvent): Long {
    return PlatformHelpers.keyOf(event.keyCode)
}

/**
 * Computes the value encoded by a sequence of element widths by counting how many valid width
 * sequences come before it. For each element but the last, every smaller width it could have taken
 * is tried, and the number of ways to split the remaining modules over the remaining elements,
 * each at least one wide, is added as binomial(rest - 1, elements left - 1). Splits that break the
 * rules are then subtracted: with noNarrow, those in which no element is one module wide, and
 * those in which some element would exceed maxWidth.
 */
fun rssValue(widths: IntArray, maxWidth: Int, noNarrow: Boolean): Int {
    var remaining = 0
    for (width in widths) {
        remaining += width
    }
    val elementCount = widths.size
    var bar = 0
    var value = 0
    var narrowMask = 0
    while (true) {
        val lastBar = elementCount - 1
        // The last element's width follows from the total, so it adds nothing and the loop stops
        // before it.
        if (bar >= lastBar) {
            return value
        }
        val barBit = 1 shl bar
        // narrowMask keeps a bit for each earlier element that is exactly one module wide. The
        // current element's bit is set while width 1 is tried and cleared for wider trials, so
        // narrowMask == 0 means no narrow element has been placed yet.
        narrowMask = narrowMask or barBit
        var elements = 1
        while (elements < widths[bar]) {
            val rest = remaining - elements
            val barsLeft = elementCount - bar
            val combinationWidth = barsLeft - 2
            var subValue = binomial(rest - 1, combinationWidth)
            // Under noNarrow with nothing narrow so far, the splits in which every remaining
            // element is at least two wide are removed; the test first checks that such a split
            // fits in rest at all.
            if (noNarrow && narrowMask == 0) {
                val barsAfter = barsLeft - 1
                if (rest - barsAfter >= barsAfter) {
                    subValue -= binomial(rest - barsLeft, combinationWidth)
                }
            }
            // With more than one element still to place, splits in which one remaining element is
            // wider than maxWidth are counted by fixing that element's width from the largest
            // possible value down to maxWidth + 1; lastBar - bar counts which element it could be.
            // With one element left, it is too wide exactly when rest exceeds maxWidth, which
            // removes the single split.
            if (barsLeft - 1 > 1) {
                var lessValue = 0
                var widestElement = rest - combinationWidth
                while (widestElement > maxWidth) {
                    lessValue += binomial(rest - widestElement - 1, barsLeft - 3)
                    widestElement--
                }
                subValue -= (lastBar - bar) * lessValue
            } else if (rest > maxWidth) {
                subValue--
            }
            value += subValue
            elements++
            narrowMask = narrowMask and barBit.inv()
        }
        // The element's real width is committed before moving on, shrinking the module pool for
        // the elements after it.
        remaining -= elements
        bar++
    }
}

/**
 * Builds the rounded minus glyph once and caches it in removeIconCache, so every later call
 * returns the same ImageVectorIcon. The path draws a bar from x 6 to 18 and y 11 to 13 on the
 * 24-unit viewport, whose relative curves add half-round caps reaching x 5 and 19.
 */
fun removeIcon(): ImageVectorIcon {
    val cached = removeIconCache
    if (cached != null) {
        return cached
    }
    val builder = IconBuilder("Rounded.Remove", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
    val defaultFillType = PathDefaults.fillType
    val fill = SolidColorBrush(Colors.dark)
    val nodes = ArrayList<Any?>(32)
    nodes.add(MoveToNode(18.0f, 13.0f))
    nodes.add(HorizontalToNode(6.0f))
    nodes.add(RelativeCurveNode(-0.55f, 0.0f, -1.0f, -0.45f, -1.0f, -1.0f))
    nodes.add(RelativeSmoothCurveNode(0.45f, -1.0f, 1.0f, -1.0f))
    nodes.add(RelativeHorizontalToNode(12.0f))
    nodes.add(RelativeCurveNode(0.55f, 0.0f, 1.0f, 0.45f, 1.0f, 1.0f))
    nodes.add(RelativeSmoothCurveNode(-0.45f, 1.0f, -1.0f, 1.0f))
    nodes.add(PathCloseNode.INSTANCE)
    IconBuilder.addPath(builder, nodes, fill, null, 1.0f, 0, 2, 1.0f)
    val icon = builder.build()
    removeIconCache = icon
    return icon
}

/**
 * Reads a list of Bundle values under key, using the class-checked getter from API 34 and the
 * older untyped overload below it. A missing key is reported through GeneralSupport.missingKey and
 * then fails with NullPointerException, so callers never receive null.
 */
fun getParcelableArrayListCompat(key: String, bundle: Bundle): ArrayList<*> {
    val itemClass = Bundle::class.java
    val list: ArrayList<*>? = if (Build.VERSION.SDK_INT >= 34) {
        BundleSupport.getParcelableArrayList(bundle, key, itemClass)
    } else {
        bundle.getParcelableArrayList<Bundle>(key)
    }
    if (list == null) {
        GeneralSupport.missingKey(key)
        throw NullPointerException()
    }
    return list
}

/**
 * Creates an empty, uniquely named file in the cache directory, with a prefix built from the
 * process and thread ids so concurrent callers rarely collide. createNewFile only succeeds for a
 * name that did not exist, so up to 100 numbered names are tried, and an I/O error simply moves on
 * to the next. Returns null when there is no cache directory or all 100 attempts fail.
 */
fun createTempFontFile(context: Context): File? {
    val cacheDir = context.cacheDir ?: return null
    val prefix = ".font" + android.os.Process.myPid() + "-" + android.os.Process.myTid() + "-"
    for (i in 0 until 100) {
        val file = File(cacheDir, prefix + i)
        try {
            if (file.createNewFile()) {
                return file
            }
        } catch (e: IOException) {
        }
    }
    return null
}

/**
 * Shows the empty-state title and, below it, a pill-shaped action text that calls onAction when
 * tapped, in a full-width centred column. It follows the restartable pattern used by every
 * composable here: dirty collects per-parameter change bits, the body runs only when something
 * changed or recomposition is forced, and the restart scope re-invokes the function with the same
 * arguments.
 */
fun EmptyStateMessage(changed: Int, onAction: () -> Any?, composer: UiComposer) {
    composer.startRestartGroup(1489013639)
    // Each parameter owns a three-bit slot in dirty. onAction's slot is bits 4-6, where 32 means
    // changed and 16 unchanged; lambdas are compared by identity through changedInstance.
    val dirty = changed or (if (composer.changedInstance(onAction)) 32 else 16)
    // Bit 0 forces execution. Otherwise the body runs unless the masked bits equal 18, the pattern
    // in which every tracked slot reads unchanged; when skipped, skipToGroupEnd keeps the
    // previously emitted UI.
    if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        val colors = composer.consume(KioskTheme.localColors) as KioskColors
        val empty = EmptyModifier.INSTANCE
        val modifier = Sizing.fillMaxWidth(ColumnScopeImpl.centerHorizontally(empty), 1.0f)
        val horizontal = Alignments.centerHorizontally
        val policy = ColumnPolicies.columnMeasurePolicy(Layouts.centerArrangement, horizontal, composer, 54)
        val keyHash = composer.compoundKeyHash.hashCode()
        val localMap = composer.currentLocalMap()
        val materialized = UiSupport.materializeModifier(composer, modifier)
        // Emits a layout node: on first composition (inserting) a node is created, on
        // recomposition the existing one is reused. The setters below then apply measure policy,
        // composition locals, key hash and modifier before children are emitted inside it, and
        // end(true) closes it, so every startReusableNode needs a matching end.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(NodeConstructors.DEFAULT)
        } else {
            composer.useNode()
        }
        ComposeSupport.set(ComposeKeys.setMeasurePolicy, composer, policy)
        ComposeSupport.set(ComposeKeys.setLocalMap, composer, localMap)
        ComposeSupport.set(ComposeKeys.setKeyHash, composer, keyHash)
        ComposeSupport.reconcileKeyHash(composer)
        ComposeSupport.set(ComposeKeys.setModifier, composer, materialized)
        Texts.text(
            Localization.strings.emptyStateTitle(), null, colors.textPrimary, null, ComposeSupport.sp(20), null, null,
            0L, null, null, ComposeSupport.sp(25), 0, false, 0, 0, null, null, composer, 24576, 48, 260074
        )
        val actionText = Localization.strings.emptyStateAction()
        // Modifier order matters here: a 12-unit top margin comes first, then the circle clip and
        // background, then click handling, and the 20 by 10 padding is innermost, so the whole
        // pill is the tap target.
        val actionModifier = Paddings.symmetric(
            ActionSupport.clickable(
                Backgrounds.background(
                    CommonSupport.clip(Paddings.eachDefault(empty, 0.0f, 12.0f, 0.0f, 0.0f, 13), Shapes.circle),
                    colors.background, Effects.rectangle
                ),
                false, null, ClickRole(0), onAction, 11
            ),
            20.0f, 10.0f
        )
        val textColor = colors.textPrimary
        val fontSize = ComposeSupport.sp(15)
        val lineHeight = ComposeSupport.sp(19)
        Texts.text(
            actionText, actionModifier, textColor, null, fontSize, FontWeights.bold, null, 0L, null, null, lineHeight,
            0, false, 0, 0, null, null, composer, 1597440, 48, 260008
        )
        composer.end(true)
    } else {
        composer.skipToGroupEnd()
    }
    // A non-null scope receives an update block that re-runs this function with the captured
    // onAction and changed when it is invalidated.
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = EmptyStateRestart(onAction, changed, 3)
    }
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

/**
 * Shows text in an error-tinted pill, with the text taking all spare width and a "!" glyph after
 * it. The background is the error color at 12% alpha on a circle shape, padded 18 by 10 inside,
 * and the children are spaced 12 apart.
 */
fun WarningBanner(text: String, modifier: UiModifier, composer: UiComposer, changed: Int) {
    composer.startRestartGroup(-2029309719)
    var dirty: Int
    // A caller that already knows a parameter's state passes it in changed; only when the slot is
    // 0, meaning uncertain, does the composer compare the value itself.
    if ((changed and 6) == 0) {
        dirty = changed or (if (composer.changed(text)) 4 else 2)
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
    }
    if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        val colors = composer.consume(KioskTheme.localColors) as KioskColors
        val bannerModifier = Paddings.symmetric(
            Backgrounds.background(modifier, Colors.withAlpha(0.12f, colors.error), Shapes.circle), 18.0f, 10.0f
        )
        val vertical = Alignments.centerVertically
        val policy = RowPolicies.rowMeasurePolicy(SpacedArrangement(12.0f, true, CommonLambdas(9)), vertical, composer, 54)
        val keyHash = composer.compoundKeyHash.hashCode()
        val localMap = composer.currentLocalMap()
        val materialized = UiSupport.materializeModifier(composer, bannerModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(NodeConstructors.DEFAULT)
        } else {
            composer.useNode()
        }
        ComposeSupport.set(ComposeKeys.setMeasurePolicy, composer, policy)
        ComposeSupport.set(ComposeKeys.setLocalMap, composer, localMap)
        ComposeSupport.set(ComposeKeys.setKeyHash, composer, keyHash)
        ComposeSupport.reconcileKeyHash(composer)
        ComposeSupport.set(ComposeKeys.setModifier, composer, materialized)
        // dirty and 0xe forwards the text parameter's slot into Texts.text's first slot, so the
        // child can skip without comparing the string again.
        Texts.text(
            text, LayoutWeight(1.0f, true), colors.error, null, ComposeSupport.sp(15), null, null, 0L, null, null,
            ComposeSupport.sp(19), 2, false, 2, 0, null, null, composer, dirty and 0xe or 0x6000, 25008, 239592
        )
        Texts.text(
            "!", null, colors.error, null, ComposeSupport.sp(17), FontWeights.semiBold, null, 0L, null, null, 0L, 0,
            false, 0, 0, null, null, composer, 1597446, 0, 262058
        )
        composer.end(true)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = WarningBannerRestart(text, modifier, changed)
    }
}

fun invalidateSemantics(node: SemanticsModifierNode) {
    StateSupport.requireLayoutNode(node).invalidateSemantics()
}

/**
 * Header for the order screen: an optional warning banner, then a column holding a caption row
 * with the title, an optional subtitle and a caller-supplied actions column. Everything sits on
 * the surface color and is limited to 920 units wide inside a full-width column. Three nested
 * layout nodes are opened, and they must be closed in reverse order.
 */
fun OrderHeader(
    title: String,
    subtitle: String?,
    warning: String?,
    actions: ComposableLambda,
    composer: UiComposer,
    changed: Int,
) {
    composer.startRestartGroup(-355875095)
    // Slots: title bits 1-3, subtitle bits 4-6, warning bits 7-9. actions is never compared here,
    // so its slot, bits 10-12, reflects only what the caller passed in changed.
    val dirty = changed or (if (composer.changed(title)) 4 else 2) or (if (composer.changed(subtitle)) 32 else 16) or
        (if (composer.changed(warning)) 256 else 128)
    if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
        val colors = composer.consume(KioskTheme.localColors) as KioskColors
        val empty = EmptyModifier.INSTANCE
        val modifier = Backgrounds.background(Sizing.fillMaxWidth(empty, 1.0f), colors.surface, Effects.rectangle)
        val horizontal = Alignments.centerHorizontally
        val top = Layouts.topArrangement
        val policy = ColumnPolicies.columnMeasurePolicy(top, horizontal, composer, 48)
        val keyHash = composer.compoundKeyHash.hashCode()
        val localMap = composer.currentLocalMap()
        val materialized = UiSupport.materializeModifier(composer, modifier)
        composer.startReusableNode()
        val inserting = composer.inserting
        val constructor = NodeConstructors.DEFAULT
        if (inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = ComposeKeys.setMeasurePolicy
        ComposeSupport.set(setMeasurePolicy, composer, policy)
        val setLocalMap = ComposeKeys.setLocalMap
        ComposeSupport.set(setLocalMap, composer, localMap)
        val setKeyHash = ComposeKeys.setKeyHash
        ComposeSupport.set(setKeyHash, composer, keyHash)
        ComposeSupport.reconcileKeyHash(composer)
        val setModifier = ComposeKeys.setModifier
        ComposeSupport.set(setModifier, composer, materialized)
        // The warning and no-warning branches use different replace-group keys, so the slot table
        // keeps them apart when the warning appears or disappears.
        if (warning != null) {
            composer.startReplaceGroup(747400884)
            // dirty shr 6 and 0xe moves the warning's slot into the banner's text slot, and 0x30
            // marks the modifier slot as static.
            WarningBanner(
                warning,
                Paddings.eachDefault(Sizing.fillMaxWidth(Sizing.widthIn(empty, 0.0f, 920.0f, 1), 1.0f), 16.0f, 0.0f, 16.0f, 12.0f, 2),
                composer, dirty shr 6 and 0xe or 0x30
            )
            composer.end(false)
        } else {
            composer.startReplaceGroup(747672847)
            composer.end(false)
        }
        // The content column is padded 16 at the sides, 12 on top and 16 at the bottom, capped at
        // 920 wide and start-aligned.
        val contentModifier = Paddings.each(Sizing.fillMaxWidth(Sizing.widthIn(empty, 0.0f, 920.0f, 1), 1.0f), 16.0f, 12.0f, 16.0f, 16.0f)
        val start = Alignments.start
        val contentPolicy = ColumnPolicies.columnMeasurePolicy(top, start, composer, 0)
        val contentKeyHash = composer.compoundKeyHash.hashCode()
        val contentLocalMap = composer.currentLocalMap()
        val contentMaterialized = UiSupport.materializeModifier(composer, contentModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        ComposeSupport.set(setMeasurePolicy, composer, contentPolicy)
        ComposeSupport.set(setLocalMap, composer, contentLocalMap)
        MiscSupport.setKeyHash(contentKeyHash, composer, setKeyHash, composer)
        ComposeSupport.set(setModifier, composer, contentMaterialized)
        // Caption row: items 12 apart and vertically centred; the caption takes the spare width,
        // so the title sits at the row's end.
        val captionModifier = Paddings.eachDefault(Sizing.fillMaxWidth(empty, 1.0f), 0.0f, 2.0f, 0.0f, 14.0f, 5)
        val vertical = Alignments.centerVertically
        val rowPolicy = RowPolicies.rowMeasurePolicy(SpacedArrangement(12.0f, true, CommonLambdas(9)), vertical, composer, 54)
        val rowKeyHash = composer.compoundKeyHash.hashCode()
        val rowLocalMap = composer.currentLocalMap()
        val rowMaterialized = UiSupport.materializeModifier(composer, captionModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        ComposeSupport.set(setMeasurePolicy, composer, rowPolicy)
        ComposeSupport.set(setLocalMap, composer, rowLocalMap)
        MiscSupport.setKeyHash(rowKeyHash, composer, setKeyHash, composer)
        ComposeSupport.set(setModifier, composer, rowMaterialized)
        val caption = Localization.strings.headerCaption()
        val weight = LayoutWeight(1.0f, true)
        val captionColor = colors.textSecondary
        val captionSize = ComposeSupport.sp(15)
        val captionLineHeight = ComposeSupport.sp(20)
        Texts.text(
            caption, weight, captionColor, null, captionSize, FontWeights.regular, null, 0L, null, null,
            captionLineHeight, 0, false, 1, 0, null, null, composer, 1597440, 24624, 243624
        )
        val titleColor = colors.textPrimary
        val titleSize = ComposeSupport.sp(17)
        val titleLineHeight = ComposeSupport.sp(22)
        Texts.text(
            title, null, titleColor, null, titleSize, FontWeights.bold, null, 0L, null, null, titleLineHeight, 2,
            false, 1, 0, null, null, composer, dirty and 0xe or 0x186000, 25008, 239530
        )
        // Closes the caption row; the subtitle and actions column below still belong to the
        // content column.
        composer.end(true)
        if (subtitle == null) {
            composer.startReplaceGroup(2021437384)
            composer.end(false)
        } else {
            composer.startReplaceGroup(2021437385)
            val subtitleModifier = Paddings.eachDefault(Sizing.fillMaxWidth(empty, 1.0f), 0.0f, 0.0f, 0.0f, 14.0f, 7)
            val subtitleColor = colors.textSecondary
            val subtitleSize = ComposeSupport.sp(15)
            val subtitleLineHeight = ComposeSupport.sp(20)
            Texts.text(
                subtitle, subtitleModifier, subtitleColor, null, subtitleSize, null, null, 0L, null, TextAlignment(6),
                subtitleLineHeight, 2, false, 1, 0, null, null, composer, 24624, 25008, 238568
            )
            composer.end(false)
        }
        val actionsModifier = Sizing.fillMaxWidth(empty, 1.0f)
        val actionsPolicy = ColumnPolicies.columnMeasurePolicy(SpacedArrangement(12.0f, true, CommonLambdas(9)), start, composer, 6)
        val actionsKeyHash = composer.compoundKeyHash.hashCode()
        val actionsLocalMap = composer.currentLocalMap()
        val actionsMaterialized = UiSupport.materializeModifier(composer, actionsModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        ComposeSupport.set(setMeasurePolicy, composer, actionsPolicy)
        ComposeSupport.set(setLocalMap, composer, actionsLocalMap)
        MiscSupport.setKeyHash(actionsKeyHash, composer, setKeyHash, composer)
        ComposeSupport.set(setModifier, composer, actionsMaterialized)
        // The actions lambda runs inside the actions column with ColumnScopeImpl as receiver, so
        // callers can use column-scoped modifiers; the 12-unit spacing comes from this column's
        // arrangement.
        actions.invoke(ColumnScopeImpl.INSTANCE, composer, 54)
        // These three ends close, in order, the actions column, the content column and the outer
        // column.
        composer.end(true)
        composer.end(true)
        composer.end(true)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = OrderHeaderRestart(title as Any, subtitle as Any?, warning as Any?, actions, changed, 5)
    }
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
 * Cart item card that can be swiped to remove. Corners are rounded by 22 at the top and bottom
 * according to roundTop and roundBottom, so stacked cards read as one rounded group. The swipe
 * state survives recreation through rememberSaveable, and GeneralSupport.anchoredContainer is
 * driven by that state with the background, the dismiss handler and a foreground lambda that
 * receives the item, texts and callbacks.
 */
fun SwipeableItemCard(
    item: CartItem,
    title: String,
    subtitle: String,
    price: String,
    roundTop: Boolean,
    roundBottom: Boolean,
    swipeEnabled: Boolean,
    onClick: () -> Any?,
    onIncrease: () -> Any?,
    onDecrease: () -> Any?,
    onRemove: () -> Any?,
    composer: UiComposer,
    changed: Int,
) {
    composer.startRestartGroup(1061502266)
    // Ten parameters fill the thirty slot bits of one Int, so the eleventh, onRemove, gets its
    // slot in dirty1.
    val dirty = changed or (if (composer.changedInstance(item)) 4 else 2) or (if (composer.changed(title)) 32 else 16) or
        (if (composer.changed(subtitle)) 256 else 128) or (if (composer.changed(price)) 2048 else 1024) or
        (if (composer.changedBoolean(roundTop)) 16384 else 8192) or
        (if (composer.changedBoolean(roundBottom)) 131072 else 65536) or
        (if (composer.changedBoolean(swipeEnabled)) 1048576 else 524288) or
        (if (composer.changedInstance(onClick)) 8388608 else 4194304) or
        (if (composer.changedInstance(onIncrease)) 67108864 else 33554432) or
        (if (composer.changedInstance(onDecrease)) 536870912 else 268435456)
    val dirty1: Int
    if (composer.changedInstance(onRemove)) {
        dirty1 = 4
    } else {
        dirty1 = 2
    }
    // The body is skipped only when every slot in both words reads unchanged and no forced bit is
    // set.
    if (composer.shouldExecute(dirty and 1, (dirty and 0x12492493) != 306783378 || (dirty1 and 3) != 2)) {
        val colors = composer.consume(KioskTheme.localColors) as KioskColors
        val cardColor = if (PlatformSupport.isDarkTheme(composer)) colors.background else colors.surface
        val cardShape = Shapes.rounded(14.0f)
        val haptics = composer.consume(CompositionLocals.haptics) as HapticFeedback
        // rememberedValue returns ComposerSentinel.EMPTY on the first composition at this
        // position, and updateRememberedValue makes later calls return the stored value. Slots are
        // matched by position, so the order of these remember calls must not change between
        // compositions.
        var scopeValue = composer.rememberedValue()
        val empty = ComposerSentinel.EMPTY
        if (scopeValue === empty) {
            scopeValue = Effects.rememberScope(composer)
            composer.updateRememberedValue(scopeValue)
        }
        val coroutineScope = scopeValue as CompositionScope
        val shape = Shapes.roundedCorners(
            if (roundTop) 22.0f else 0.0f, if (roundTop) 22.0f else 0.0f,
            if (roundBottom) 22.0f else 0.0f, if (roundBottom) 22.0f else 0.0f
        )
        var confirmValue = composer.rememberedValue()
        if (confirmValue === empty) {
            confirmValue = SwipeConfirmLambda(11)
            composer.updateRememberedValue(confirmValue)
        }
        val confirmChange = confirmValue as (Any?) -> Any?
        val inputs = arrayOfNulls<Any>(0)
        val saveLambda = SaverLambda(2)
        val restoreLambda = DelegatingLambda(9, confirmChange)
        val saver = StateSaver(25, saveLambda, restoreLambda)
        // changedInt(2) compares a constant, so the factory is rebuilt only when its slot is first
        // filled.
        val changedKey = composer.changedInt(2)
        var initValue = composer.rememberedValue()
        if (changedKey || initValue === empty) {
            initValue = SwipeStateFactory(3, SwipePosition.Settled, confirmChange)
            composer.updateRememberedValue(initValue)
        }
        // The saver's restore path wraps the same confirm lambda as the fresh state, so a restored
        // state and a new one apply the same confirmation rule.
        val swipeState = SaveableSupport.rememberSaveable(inputs, saver, initValue as () -> Any?, composer, 0) as SwipeState
        val modifier = Sizing.fillMaxWidth(Sizing.widthIn(EmptyModifier.INSTANCE, 0.0f, 920.0f, 1), 1.0f)
        val background = ComposableLambdas.remember(1037090136, SwipeBackground(shape, swipeState, colors, 0), composer)
        // (dirty and 0x380000) == 1048576 reads swipeEnabled's slot as changed, and (dirty1 and
        // 0xe) == 4 does the same for onRemove; either one, or a new haptics, scope or state
        // instance, rebuilds the dismiss handler.
        val handlerChanged = ((dirty1 and 0xe) == 4) or (((dirty and 0x380000) == 1048576) or composer.changedInstance(haptics)) or
            composer.changedInstance(coroutineScope) or composer.changedInstance(swipeState)
        var handlerValue = composer.rememberedValue()
        if (handlerChanged || handlerValue === empty) {
            val handler = SwipeDismissHandler(swipeEnabled, haptics, onRemove, coroutineScope, swipeState, 0)
            composer.updateRememberedValue(handler)
            handlerValue = handler
        }
        // dirty shr 6 moves swipeEnabled's slot from bits 19-21 to bits 13-15, matching its
        // position as the fifth argument; the other bits in the constant are fixed slot states for
        // the remaining arguments.
        GeneralSupport.anchoredContainer(
            swipeState, background, modifier, false, swipeEnabled, false, handlerValue as (Any?) -> Any?,
            ComposableLambdas.remember(
                -909693602,
                SwipeForeground(shape, colors, roundBottom, swipeEnabled, onClick, item, onIncrease, onDecrease, cardShape, cardColor, price, subtitle, title),
                composer
            ),
            composer, 0xc00db8 or (0xe000 and (dirty shr 6))
        )
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = SwipeableItemRestart(
            item, title, subtitle, price, roundTop, roundBottom, swipeEnabled, onClick, onIncrease, onDecrease, onRemove, changed
        )
    }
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
 * Rounded card row that splits its width equally among four facts: calories rounded to a whole
 * number followed by the calorie unit, then proteins, fats and carbohydrates, each formatted by
 * formatOneDecimal and followed by the grams unit. Example: proteins 12.34 show as "12.3" plus the
 * unit.
 */
fun NutritionFactsRow(nutrition: NutritionFacts, modifier: UiModifier, composer: UiComposer, changed: Int) {
    composer.startRestartGroup(297198690)
    val dirty = (if (composer.changedInstance(nutrition)) 4 else 2) or changed
    // Only nutrition is compared here; modifier's slot, bits 4-6, reflects only what the caller
    // passed in changed.
    if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        val rowModifier = Paddings.symmetric(
            Backgrounds.background(modifier, (composer.consume(KioskTheme.localColors) as KioskColors).card, Shapes.rounded(20.0f)),
            18.0f, 12.0f
        )
        val vertical = Alignments.centerVertically
        val policy = RowPolicies.rowMeasurePolicy(Layouts.spaceBetween, vertical, composer, 48)
        val keyHash = composer.compoundKeyHash.hashCode()
        val localMap = composer.currentLocalMap()
        val materialized = UiSupport.materializeModifier(composer, rowModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(NodeConstructors.DEFAULT)
        } else {
            composer.useNode()
        }
        ComposeSupport.set(ComposeKeys.setMeasurePolicy, composer, policy)
        ComposeSupport.set(ComposeKeys.setLocalMap, composer, localMap)
        ComposeSupport.set(ComposeKeys.setKeyHash, composer, keyHash)
        ComposeSupport.reconcileKeyHash(composer)
        ComposeSupport.set(ComposeKeys.setModifier, composer, materialized)
        val calories = nutrition.calories.roundToInt().toString() + " " + Localization.strings.kcalUnit()
        val caloriesLabel = Localization.strings.caloriesLabel()
        val rowScope = RowScopeImpl.INSTANCE
        NutritionFact(calories, caloriesLabel, rowScope.weight(1.0f, true), composer, 0)
        NutritionFact(
            MiscSupport.concat(formatOneDecimal(nutrition.proteins), " ", Localization.strings.gramsUnit()),
            Localization.strings.proteinsLabel(), rowScope.weight(1.0f, true), composer, 0
        )
        NutritionFact(
            MiscSupport.concat(formatOneDecimal(nutrition.fats), " ", Localization.strings.gramsUnit()),
            Localization.strings.fatsLabel(), rowScope.weight(1.0f, true), composer, 0
        )
        NutritionFact(
            MiscSupport.concat(formatOneDecimal(nutrition.carbohydrates), " ", Localization.strings.gramsUnit()),
            Localization.strings.carbohydratesLabel(), rowScope.weight(1.0f, true), composer, 0
        )
        composer.end(true)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = NutritionRestart(nutrition, modifier, changed, 15)
    }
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

fun NutritionFact(value: String, label: String, modifier: UiModifier, composer: UiComposer, changed: Int) {
    composer.startRestartGroup(-154257727)
    val dirty = changed or (if (composer.changed(value)) 4 else 2) or (if (composer.changed(label)) 32 else 16) or
        (if (composer.changed(modifier)) 256 else 128)
    if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
        val colors = composer.consume(KioskTheme.localColors) as KioskColors
        val horizontal = Alignments.centerHorizontally
        val policy = ColumnPolicies.columnMeasurePolicy(SpacedArrangement(2.0f, true, CommonLambdas(9)), horizontal, composer, 54)
        val keyHash = composer.compoundKeyHash.hashCode()
        val localMap = composer.currentLocalMap()
        val materialized = UiSupport.materializeModifier(composer, modifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(NodeConstructors.DEFAULT)
        } else {
            composer.useNode()
        }
        ComposeSupport.set(ComposeKeys.setMeasurePolicy, composer, policy)
        ComposeSupport.set(ComposeKeys.setLocalMap, composer, localMap)
        ComposeSupport.set(ComposeKeys.setKeyHash, composer, keyHash)
        ComposeSupport.reconcileKeyHash(composer)
        ComposeSupport.set(ComposeKeys.setModifier, composer, materialized)
        Texts.text(
            value, null, colors.textPrimary, null, ComposeSupport.sp(14), null, null, 0L, null, null,
            ComposeSupport.sp(20), 0, false, 1, 0, null, null, composer, dirty and 0xe or 0x6000, 24624, 243690
        )
        // dirty shr 3 and 0xe shifts label's slot, bits 4-6, into the first slot of this
        // Texts.text call.
        Texts.text(
            label, null, colors.textSecondary, null, ComposeSupport.sp(12), null, null, 0L, null, null,
            ComposeSupport.sp(16), 0, false, 1, 0, null, null, composer, dirty shr 3 and 0xe or 0x6000, 24624, 243690
        )
        composer.end(true)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = NutritionFactRestart(value, label, modifier, changed, 0)
    }
}

/**
 * Memory-maps the whole content behind uri read-only. The descriptor and stream are closed on the
 * way out; a mapping stays valid after its channel is closed, so the buffer remains usable. A null
 * descriptor or any IOException, including a missing file, yields null, while other exceptions
 * propagate.
 */
fun mapFile(context: Context, uri: Uri): MappedByteBuffer? {
    val contentResolver = context.contentResolver
    try {
        val descriptor: ParcelFileDescriptor? = contentResolver.openFileDescriptor(uri, "r", null)
        descriptor.use {
            if (descriptor == null) {
                return null
            }
            FileInputStream(descriptor.fileDescriptor).use { stream ->
                val channel = stream.channel
                val size = channel.size()
                return channel.map(FileChannel.MapMode.READ_ONLY, 0L, size)
            }
        }
    } catch (e: IOException) {
        return null
    }
}

/**
 * Circular 44-unit tap target that clips its touch feedback to a circle and holds a 30-unit disc
 * in the surface color with a 15-unit icon; the icon is tinted textDisabled when enabled is false.
 * The content description is attached through a semantics lambda on the outer box, and the icon's
 * own description is null.
 */
fun RoundIconButton(
    icon: ImageVectorIcon,
    description: String,
    enabled: Boolean,
    onClick: () -> Any?,
    composer: UiComposer,
    changed: Int,
) {
    composer.startRestartGroup(1417528981)
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (composer.changed(icon)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(description)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedBoolean(enabled)) 256 else 128)
    }
    // onClick's slot is merged last, into dirty1, and is compared by identity.
    val dirty1 = if ((changed and 0xc00) == 0) dirty or (if (composer.changedInstance(onClick)) 2048 else 1024) else dirty
    if (composer.shouldExecute(dirty1 and 1, (dirty1 and 0x493) != 1170)) {
        val colors = composer.consume(KioskTheme.localColors) as KioskColors
        val empty = EmptyModifier.INSTANCE
        val sized = Sizing.size(empty, 44.0f)
        val circle = Shapes.circle
        val clickableModifier = ActionSupport.clickable(CommonSupport.clip(sized, circle), enabled, null, ClickRole(0), onClick, 10)
        // Bits 4-6 equal 32 when description changed, which rebuilds the semantics lambda so the
        // new text is used.
        val descriptionChanged = if ((dirty1 and 0x70) == 32) 1 else 0
        var semanticsValue = composer.rememberedValue()
        if (descriptionChanged != 0 || semanticsValue === ComposerSentinel.EMPTY) {
            semanticsValue = ContentDescriptionLambda(description, 11)
            composer.updateRememberedValue(semanticsValue)
        }
        val outerModifier = SemanticsSupport.semantics(clickableModifier, false, semanticsValue as (Any?) -> Any?)
        val center = Alignments.center
        val policy = BoxPolicies.boxMeasurePolicy(center, false)
        val keyHash = composer.compoundKeyHash.hashCode()
        val localMap = composer.currentLocalMap()
        val materialized = UiSupport.materializeModifier(composer, outerModifier)
        composer.startReusableNode()
        val inserting = composer.inserting
        val constructor = NodeConstructors.DEFAULT
        if (inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = ComposeKeys.setMeasurePolicy
        ComposeSupport.set(setMeasurePolicy, composer, policy)
        val setLocalMap = ComposeKeys.setLocalMap
        ComposeSupport.set(setLocalMap, composer, localMap)
        val setKeyHash = ComposeKeys.setKeyHash
        ComposeSupport.set(setKeyHash, composer, keyHash)
        ComposeSupport.reconcileKeyHash(composer)
        val setModifier = ComposeKeys.setModifier
        ComposeSupport.set(setModifier, composer, materialized)
        val innerModifier = Backgrounds.background(Sizing.size(empty, 30.0f), colors.surface, circle)
        val innerPolicy = BoxPolicies.boxMeasurePolicy(center, false)
        val innerKeyHash = composer.compoundKeyHash.hashCode()
        val innerLocalMap = composer.currentLocalMap()
        val innerMaterialized = UiSupport.materializeModifier(composer, innerModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        ComposeSupport.set(setMeasurePolicy, composer, innerPolicy)
        ComposeSupport.set(setLocalMap, composer, innerLocalMap)
        MiscSupport.setKeyHash(innerKeyHash, composer, setKeyHash, composer)
        ComposeSupport.set(setModifier, composer, innerMaterialized)
        // dirty1 and 0xe forwards the icon's slot, and 0x1b0 marks the description and modifier
        // slots as static.
        IconComposables.icon(
            icon, null, Sizing.size(empty, 15.0f), if (enabled) colors.textPrimary else colors.textDisabled,
            composer, dirty1 and 0xe or 0x1b0, 0
        )
        // These close the inner disc node and then the outer target node.
        composer.end(true)
        composer.end(true)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = RoundIconButtonRestart(icon, description, enabled, onClick, changed, 0)
    }
}

/**
 * Drains the iterator into a new list in iteration order; the iterator is exhausted afterwards.
 */
fun toArrayList(iterator: Iterator<*>): ArrayList<Any?> {
    val list = ArrayList<Any?>()
    while (iterator.hasNext()) {
        list.add(iterator.next())
    }
    return list
}

/**
 * Row of a minus button, the count, and a plus button, 6 units apart. Each button's click is
 * wrapped together with the haptics object in HapticClick, and the wrapper is rebuilt only when
 * its callback or the haptics object changes. Both buttons share the enabled flag.
 */
fun QuantityStepper(
    count: Int,
    enabled: Boolean,
    onDecrease: () -> Any?,
    onIncrease: () -> Any?,
    composer: UiComposer,
    changed: Int,
) {
    composer.startRestartGroup(1447561190)
    val dirty = changed or (if (composer.changedInt(count)) 4 else 2) or (if (composer.changedBoolean(enabled)) 32 else 16) or
        (if (composer.changedInstance(onDecrease)) 256 else 128) or (if (composer.changedInstance(onIncrease)) 2048 else 1024)
    if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
        val colors = composer.consume(KioskTheme.localColors) as KioskColors
        val haptics = composer.consume(CompositionLocals.haptics) as HapticFeedback
        val vertical = Alignments.centerVertically
        val policy = RowPolicies.rowMeasurePolicy(SpacedArrangement(6.0f, true, CommonLambdas(9)), vertical, composer, 54)
        val keyHash = composer.compoundKeyHash.hashCode()
        val localMap = composer.currentLocalMap()
        val empty = EmptyModifier.INSTANCE
        val materialized = UiSupport.materializeModifier(composer, empty)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(NodeConstructors.DEFAULT)
        } else {
            composer.useNode()
        }
        ComposeSupport.set(ComposeKeys.setMeasurePolicy, composer, policy)
        ComposeSupport.set(ComposeKeys.setLocalMap, composer, localMap)
        ComposeSupport.set(ComposeKeys.setKeyHash, composer, keyHash)
        ComposeSupport.reconcileKeyHash(composer)
        ComposeSupport.set(ComposeKeys.setModifier, composer, materialized)
        // removeIcon caches its vector, so every recomposition passes the same icon instance and
        // RoundIconButton's icon slot compares equal.
        val minusIcon = removeIcon()
        val decreaseText = Localization.strings.decreaseDescription()
        val decreaseChanged = ((dirty and 0x380) == 256) or composer.changedInstance(haptics)
        var decreaseValue = composer.rememberedValue()
        val sentinel = ComposerSentinel.EMPTY
        if (decreaseChanged || decreaseValue === sentinel) {
            decreaseValue = HapticClick(haptics, onDecrease, 0)
            composer.updateRememberedValue(decreaseValue)
        }
        val decreaseClick = decreaseValue as () -> Any?
        val buttonChanged = dirty shl 3 and 0x380
        RoundIconButton(minusIcon, decreaseText, enabled, decreaseClick, composer, buttonChanged)
        val countText = count.toString()
        // A minimum width of 16 keeps space between the buttons even for a one-digit count.
        val countModifier = Sizing.widthIn(empty, 16.0f, 0.0f, 2)
        val countColor = colors.textPrimary
        val countSize = ComposeSupport.sp(14)
        val countLineHeight = ComposeSupport.sp(18)
        Texts.text(
            countText, countModifier, countColor, null, countSize, null, null, 0L, null, TextAlignment(3),
            countLineHeight, 0, false, 0, 0, null, null, composer, 24624, 48, 259048
        )
        val plusIcon = MiscChecks.addIcon()
        val increaseText = Localization.strings.increaseDescription()
        val increaseChanged = composer.changedInstance(haptics) or ((dirty and 0x1c00) == 2048)
        var increaseValue = composer.rememberedValue()
        if (increaseChanged || increaseValue === sentinel) {
            increaseValue = HapticClick(haptics, onIncrease, 1)
            composer.updateRememberedValue(increaseValue)
        }
        RoundIconButton(plusIcon, increaseText, enabled, increaseValue as () -> Any?, composer, buttonChanged)
        composer.end(true)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = QuantityStepperRestart(count, enabled, onDecrease, onIncrease, changed)
    }
}

/**
 * Opens a ZIP archive for reading and returns a ZipFileSystem over an index of its central
 * directory. It locates the end-of-central-directory record, follows a zip64 locator when present,
 * reads every central entry, keeps the ones predicate accepts and builds the tree with
 * buildEntryIndex. Multi-disk archives are rejected. The file handle is closed before returning on
 * both paths; after an error, a failure to close is attached as a suppressed exception.
 */
fun openZip(zipPath: FsPath, fileSystem: FileSystemAccess, predicate: (Any?) -> Any?): ZipFileSystem {
    val fileHandle = fileSystem.openReadOnly(zipPath)
    try {
        val size = fileHandle.size()
        // 22 bytes is the smallest possible end record, so scanning starts there and a shorter
        // file cannot be an archive.
        var scanOffset = size - 22L
        var entryIndex = 0L
        if (scanOffset < 0L) {
            throw IOException("not a zip: size=" + fileHandle.size())
        }
        // The comment length field is 16-bit, so the record cannot start further back than this;
        // the backward scan is bounded by it, or by the file start.
        val stopOffset = Math.max(size - 65558L, 0L)
        var eocdSource: SourceReader
        var diskNumber: Int
        var diskWithCentralDirectory: Int
        var entryCountOnDisk: Long
        var totalEntryCount: Long
        // Scan backwards for the end-of-central-directory signature.
        while (true) {
            eocdSource = SourceReader(fileHandle.source(scanOffset))
            try {
                // Fields after the signature are unsigned 16-bit little-endian values, which is
                // why each read is masked with 0xffff.
                if (eocdSource.readIntLe() == 101010256) {
                    diskNumber = eocdSource.readShortLe().toInt() and 0xffff
                    diskWithCentralDirectory = eocdSource.readShortLe().toInt() and 0xffff
                    entryCountOnDisk = (eocdSource.readShortLe().toInt() and 0xffff).toLong()
                    totalEntryCount = (eocdSource.readShortLe().toInt() and 0xffff).toLong()
                    break
                }
            } catch (e: Throwable) {
                eocdSource.close()
                throw e
            }
            eocdSource.close()
            scanOffset += -1L
            if (scanOffset < stopOffset) {
                throw IOException("not a zip: end of central directory signature not found")
            }
        }
        val commentLength: Int
        var record: EocdRecord
        try {
            // Entry counts that differ between this disk and the whole archive, or a nonzero disk
            // number, mean a multi-disk archive.
            if (entryCountOnDisk != totalEntryCount || diskNumber != 0 || diskWithCentralDirectory != 0) {
                throw IOException("unsupported zip: spanned")
            }
            // Skips the 4-byte central directory size; only its offset is needed.
            eocdSource.skip(4L)
            val centralDirectoryOffset = eocdSource.readIntLe().toLong() and 0xffffffffL
            commentLength = eocdSource.readShortLe().toInt() and 0xffff
            record = EocdRecord(entryCountOnDisk, commentLength, centralDirectoryOffset)
            // Reads past the archive comment; its text is not kept.
            eocdSource.readUtf8(commentLength)
        } catch (e: Throwable) {
            eocdSource.close()
            throw e
        }
        eocdSource.close()
        // A zip64 locator, if any, sits 20 bytes before the end record. Its signature is checked
        // before the 64-bit offset to the zip64 end record is trusted.
        val zip64LocatorOffset = scanOffset - 20L
        if (zip64LocatorOffset > 0L) {
            SourceReader(fileHandle.source(zip64LocatorOffset)).use { locator ->
                if (locator.readIntLe() == 117853008) {
                    val diskWithZip64 = locator.readIntLe()
                    val zip64EocdOffset = locator.readLongLe()
                    // A total disk count other than 1, or a locator disk other than 0, again means
                    // a multi-disk archive.
                    if (locator.readIntLe() != 1 || diskWithZip64 != 0) {
                        throw IOException("unsupported zip: spanned")
                    }
                    SourceReader(fileHandle.source(zip64EocdOffset)).use { zip64Source ->
                        val signature = zip64Source.readIntLe()
                        if (signature != 101075792) {
                            throw IOException("bad zip: expected " + toHexString(101075792) + " but was " + toHexString(signature))
                        }
                        // Skips the 8-byte record size and the two 2-byte version fields to reach
                        // the disk numbers.
                        zip64Source.skip(12L)
                        val zip64DiskNumber = zip64Source.readIntLe()
                        val zip64DiskWithCentralDirectory = zip64Source.readIntLe()
                        val zip64EntryCount = zip64Source.readLongLe()
                        if (zip64EntryCount != zip64Source.readLongLe() || zip64DiskNumber != 0 || zip64DiskWithCentralDirectory != 0) {
                            throw IOException("unsupported zip: spanned")
                        }
                        // Skips the central directory size to reach its 64-bit offset; this offset
                        // and the 64-bit entry count replace the 32-bit ones, while the comment
                        // length is kept.
                        zip64Source.skip(8L)
                        val zip64CentralDirectoryOffset = zip64Source.readLongLe()
                        record = EocdRecord(zip64EntryCount, commentLength, zip64CentralDirectoryOffset)
                    }
                }
            }
        }
        val entries = ArrayList<Any?>()
        // Entries are read one after another from the directory start; every entry's local header
        // must lie before the directory, which catches offsets pointing into or past it.
        SourceReader(fileHandle.source(record.centralDirectoryOffset)).use { directory ->
            val entryCount = record.entryCount
            while (entryIndex < entryCount) {
                val entry = readCentralDirectoryEntry(directory)!!
                if (entry.offset >= record.centralDirectoryOffset) {
                    throw IOException("bad zip: local file header offset >= central directory offset")
                }
                // Rejected entries never reach the index; a directory that only rejected entries
                // provided is still synthesized by buildEntryIndex when a kept entry lies under
                // it.
                if (predicate(entry) as Boolean) {
                    entries.add(entry)
                }
                entryIndex += 1L
            }
        }
        val index = buildEntryIndex(entries)
        val result = ZipFileSystem(zipPath, fileSystem, index)
        try {
            fileHandle.close()
        } catch (e: Throwable) {
        }
        return result
    } catch (e: Throwable) {
        try {
            fileHandle.close()
        } catch (closeError: Throwable) {
            e.addSuppressed(closeError)
        }
        throw e
    }
}

/**
 * Three-part bar: a 52-wide leading slot with an optional clear or back button, a centred title
 * taking the remaining width, and a trailing slot at least 52 wide holding either a Done pill,
 * when onDone is given, or a close button. Buttons and icons use 42 and 20 on compact screens
 * instead of 46 and 22.
 */
fun TopBar(
    title: String,
    leadingAction: LeadingAction,
    leadingEnabled: Boolean,
    onLeading: () -> Any?,
    onClose: () -> Any?,
    modifier: UiModifier,
    onDone: (() -> Any?)?,
    doneEnabled: Boolean,
    composer: UiComposer,
    changed: Int,
) {
    val rectangle = Effects.rectangle
    val center = Alignments.center
    composer.startRestartGroup(-660381237)
    // leadingAction is tracked by its ordinal through changedInt; eight parameters fill slots 0-7,
    // checked together by the mask in shouldExecute.
    val dirty = changed or (if (composer.changed(title)) 4 else 2) or (if (composer.changedInt(leadingAction.ordinal)) 32 else 16) or
        (if (composer.changedBoolean(leadingEnabled)) 256 else 128) or (if (composer.changedInstance(onLeading)) 2048 else 1024) or
        (if (composer.changedInstance(onClose)) 16384 else 8192) or (if (composer.changed(modifier)) 131072 else 65536) or
        (if (composer.changedInstance(onDone)) 1048576 else 524288) or (if (composer.changedBoolean(doneEnabled)) 8388608 else 4194304)
    if (composer.shouldExecute(dirty and 1, (dirty and 0x492493) != 4793490)) {
        val colors = composer.consume(KioskTheme.localColors) as KioskColors
        val compact = ScreenSupport.isCompact(composer)
        val buttonSize = if (compact) 42.0f else 46.0f
        val iconSize: Float
        if (compact) {
            iconSize = 20.0f
        } else {
            iconSize = 22.0f
        }
        val empty = EmptyModifier.INSTANCE
        val barModifier = Paddings.symmetric(Sizing.fillMaxWidth(empty, 1.0f), 18.0f, 12.0f)
        val vertical = Alignments.centerVertically
        val policy = RowPolicies.rowMeasurePolicy(Layouts.spaceBetween, vertical, composer, 48)
        val keyHash = composer.compoundKeyHash.hashCode()
        val localMap = composer.currentLocalMap()
        val materialized = UiSupport.materializeModifier(composer, barModifier)
        composer.startReusableNode()
        val inserting = composer.inserting
        val constructor = NodeConstructors.DEFAULT
        if (inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = ComposeKeys.setMeasurePolicy
        ComposeSupport.set(setMeasurePolicy, composer, policy)
        val setLocalMap = ComposeKeys.setLocalMap
        ComposeSupport.set(setLocalMap, composer, localMap)
        val setKeyHash = ComposeKeys.setKeyHash
        ComposeSupport.set(setKeyHash, composer, keyHash)
        ComposeSupport.reconcileKeyHash(composer)
        val setModifier = ComposeKeys.setModifier
        ComposeSupport.set(setModifier, composer, materialized)
        val leadingSlot = Sizing.width(empty, 52.0f)
        val leadingPolicy = BoxPolicies.boxMeasurePolicy(Alignments.centerStart, false)
        val leadingKeyHash = composer.compoundKeyHash.hashCode()
        val leadingLocalMap = composer.currentLocalMap()
        val leadingMaterialized = UiSupport.materializeModifier(composer, leadingSlot)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        ComposeSupport.set(setMeasurePolicy, composer, leadingPolicy)
        ComposeSupport.set(setLocalMap, composer, leadingLocalMap)
        MiscSupport.setKeyHash(leadingKeyHash, composer, setKeyHash, composer)
        ComposeSupport.set(setModifier, composer, leadingMaterialized)
        // The leading button exists for every action but NONE. CLEAR shows the clear icon tinted
        // with the error color and the clear description, any other action shows the back arrow; a
        // disabled action is tinted textDisabled whatever it is.
        if (leadingAction != LeadingAction.NONE) {
            composer.startReplaceGroup(823170390)
            val buttonModifier = ActionSupport.clickable(
                Backgrounds.background(CommonSupport.clip(Sizing.size(empty, buttonSize), Shapes.circle), colors.background, rectangle),
                leadingEnabled, null, ClickRole(0), onLeading, 10
            )
            val buttonPolicy = BoxPolicies.boxMeasurePolicy(center, false)
            val buttonKeyHash = composer.compoundKeyHash.hashCode()
            val buttonLocalMap = composer.currentLocalMap()
            val buttonMaterialized = UiSupport.materializeModifier(composer, buttonModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            ComposeSupport.set(setMeasurePolicy, composer, buttonPolicy)
            ComposeSupport.set(setLocalMap, composer, buttonLocalMap)
            MiscSupport.setKeyHash(buttonKeyHash, composer, setKeyHash, composer)
            ComposeSupport.set(setModifier, composer, buttonMaterialized)
            val clear = LeadingAction.CLEAR
            val icon = if (leadingAction == clear) ClearIconHolder.icon.getValue() as ImageVectorIcon else InstantParsing.arrowBackIcon()
            val description = if (leadingAction == clear) Localization.strings.clearDescription() else Localization.strings.backDescription()
            val iconModifier = Sizing.size(empty, iconSize)
            val tint: Long
            if (!leadingEnabled) {
                tint = colors.textDisabled
            } else {
                tint = if (leadingAction == clear) colors.error else colors.textPrimary
            }
            IconComposables.icon(icon, description, iconModifier, tint, composer, 0, 0)
            composer.end(true)
            composer.end(false)
        } else {
            composer.startReplaceGroup(824668589)
            composer.end(false)
        }
        // Closes the leading slot; the empty replace group in the NONE branch keeps the slot
        // structure the same whether or not a button is present.
        composer.end(true)
        // The weight comes first, so the caller's modifier applies within the weighted title slot.
        val titleModifier = LayoutWeight(1.0f, true).then(modifier)
        val titleColor = colors.textPrimary
        val titleSize = ComposeSupport.sp(17)
        val titleLineHeight = ComposeSupport.sp(22)
        Texts.text(
            title, titleModifier, titleColor, null, titleSize, FontWeights.semiBold, null, 0L, null, TextAlignment(3),
            titleLineHeight, 2, false, 1, 0, null, null, composer, dirty and 0xe or 0x186000, 25008, 238504
        )
        val trailingSlot = Sizing.widthIn(empty, 52.0f, 0.0f, 2)
        val trailingPolicy = BoxPolicies.boxMeasurePolicy(Alignments.centerEnd, false)
        val trailingKeyHash = composer.compoundKeyHash.hashCode()
        val trailingLocalMap = composer.currentLocalMap()
        val trailingMaterialized = UiSupport.materializeModifier(composer, trailingSlot)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        ComposeSupport.set(setMeasurePolicy, composer, trailingPolicy)
        ComposeSupport.set(setLocalMap, composer, trailingLocalMap)
        MiscSupport.setKeyHash(trailingKeyHash, composer, setKeyHash, composer)
        ComposeSupport.set(setModifier, composer, trailingMaterialized)
        // A non-null onDone replaces the close button with the Done pill, whose label fades to 48%
        // alpha of the surface color when doneEnabled is false.
        if (onDone != null) {
            composer.startReplaceGroup(280914660)
            val doneModifier = Paddings.symmetricDefault(
                ActionSupport.clickable(
                    Backgrounds.background(CommonSupport.clip(Sizing.height(empty, buttonSize), Shapes.circle), colors.textPrimary, rectangle),
                    doneEnabled, null, ClickRole(0), onDone, 10
                ),
                22.0f, 0.0f, 2
            )
            val donePolicy = BoxPolicies.boxMeasurePolicy(center, false)
            val doneKeyHash = composer.compoundKeyHash.hashCode()
            val doneLocalMap = composer.currentLocalMap()
            val doneMaterialized = UiSupport.materializeModifier(composer, doneModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            ComposeSupport.set(setMeasurePolicy, composer, donePolicy)
            ComposeSupport.set(setLocalMap, composer, doneLocalMap)
            MiscSupport.setKeyHash(doneKeyHash, composer, setKeyHash, composer)
            ComposeSupport.set(setModifier, composer, doneMaterialized)
            val doneText = Localization.strings.doneLabel()
            val surface = colors.surface
            val doneColor = if (!doneEnabled) Colors.withAlpha(0.48f, surface) else surface
            val doneSize = ComposeSupport.sp(17)
            val doneLineHeight = ComposeSupport.sp(22)
            Texts.text(
                doneText, null, doneColor, null, doneSize, FontWeights.medium, null, 0L, null, null, doneLineHeight,
                0, false, 0, 0, null, null, composer, 1597440, 48, 260010
            )
            composer.end(true)
            composer.end(false)
        } else {
            composer.startReplaceGroup(-1237832136)
            val closeModifier = ActionSupport.clickable(
                Backgrounds.background(CommonSupport.clip(Sizing.size(empty, buttonSize), Shapes.circle), colors.background, rectangle),
                false, null, ClickRole(0), onClose, 11
            )
            val closePolicy = BoxPolicies.boxMeasurePolicy(center, false)
            val closeKeyHash = composer.compoundKeyHash.hashCode()
            val closeLocalMap = composer.currentLocalMap()
            val closeMaterialized = UiSupport.materializeModifier(composer, closeModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            ComposeSupport.set(setMeasurePolicy, composer, closePolicy)
            ComposeSupport.set(setLocalMap, composer, closeLocalMap)
            MiscSupport.setKeyHash(closeKeyHash, composer, setKeyHash, composer)
            ComposeSupport.set(setModifier, composer, closeMaterialized)
            IconComposables.icon(
                RoundingSupport.closeIcon(), Localization.strings.closeDescription(), Sizing.size(empty, iconSize),
                colors.textPrimary, composer, 0, 0
            )
            composer.end(true)
            composer.end(false)
        }
        // Closes the trailing slot and then the bar row.
        composer.end(true)
        composer.end(true)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = TopBarRestart(title, leadingAction, leadingEnabled, onLeading, onClose, modifier, onDone, doneEnabled, changed)
    }
}

/**
 * Parses an ISO-8601 instant of the form YYYY-MM-DDTHH:MM:SS, an optional fraction and a Z or
 * numeric UTC offset, returning a ParseFailure with a message instead of throwing until toInstant
 * runs. Everything after the year sits at fixed positions computed from index, the position right
 * after the year digits. Checks run in the order year, length, separators, digits, fraction,
 * offset and calendar ranges, so the first problem found is the one reported.
 */
fun parseInstant(input: CharSequence): Instant {
    val result: ParseResult
    if (input.length != 0) {
        result = run parse@{
            var sign = input[0]
            val signLength: Int
            if (sign != '+' && sign != '-') {
                signLength = 0
                sign = ' '
            } else {
                signLength = 1
            }
            var year = 0
            var index = signLength
            while (index < input.length) {
                val c = input[index]
                if ('0' > c || c >= ':') {
                    break
                }
                year = year * 10 + (input[index].code - 48)
                index++
            }
            val yearDigits = index - signLength
            // Year rules: at most 10 digits, a 10-digit year must start with 0 or 1, at least 4
            // digits, a '+' only for years longer than 4 digits, and a sign is required for them.
            if (yearDigits > 10) {
                return@parse InstantParsing.failure(input, "Expected at most 10 digits for the year number, got " + yearDigits + " digits")
            } else if (yearDigits == 10 && input[signLength] >= '2') {
                return@parse InstantParsing.failure(
                    input, "Expected at most 9 digits for the year number or year 1000000000, got " + yearDigits + " digits"
                )
            } else if (yearDigits < 4) {
                return@parse InstantParsing.failure(input, "The year number must be padded to 4 digits, got " + yearDigits + " digits")
            } else if (sign == '+' && yearDigits == 4) {
                return@parse InstantParsing.failure(input, "The '+' sign at the start is only valid for year numbers longer than 4 digits")
            } else if (sign == ' ' && yearDigits != 4) {
                return@parse InstantParsing.failure(input, "A '+' or '-' sign is required for year numbers longer than 4 digits")
            }
            if (sign == '-') {
                year = -year
            }
            val length = input.length
            // Fifteen fixed characters (-MM-DDTHH:MM:SS) follow the year, plus at least one more
            // for the offset, so shorter input cannot be valid; fractionStart is also where
            // fraction digits begin after the '.'.
            val fractionStart = index + 16
            if (length < fractionStart) {
                return@parse InstantParsing.failure(input, "The input string is too short")
            }
            // Separator positions relative to the year's end: '-' at +0 and +3, 'T' or 't' at +6,
            // ':' at +9 and +12; the ten digit positions come from InstantParsing.digitOffsets.
            InstantParsing.expect(input, "'-'", index, CharPredicate(21))?.let { return@parse it }
            InstantParsing.expect(input, "'-'", index + 3, CharPredicate(22))?.let { return@parse it }
            InstantParsing.expect(input, "'T' or 't'", index + 6, CharPredicate(23))?.let { return@parse it }
            InstantParsing.expect(input, "':'", index + 9, CharPredicate(24))?.let { return@parse it }
            InstantParsing.expect(input, "':'", index + 12, CharPredicate(25))?.let { return@parse it }
            val digitOffsets = InstantParsing.digitOffsets
            for (i in 0 until 10) {
                val failure = InstantParsing.expect(input, "an ASCII digit", digitOffsets[i] + index, CharPredicate(26))
                if (failure != null) {
                    return@parse failure
                }
            }
            val month = InstantParsing.twoDigits(input, index + 1)
            var day = InstantParsing.twoDigits(input, index + 4)
            val hour = InstantParsing.twoDigits(input, index + 7)
            val minute = InstantParsing.twoDigits(input, index + 10)
            val second = InstantParsing.twoDigits(input, index + 13)
            index += 15
            val nanos: Int
            if (input[index] == '.') {
                index = fractionStart
                var fraction = 0
                while (index < input.length) {
                    val c = input[index]
                    if ('0' > c || c >= ':') {
                        break
                    }
                    fraction = fraction * 10 + (input[index].code - 48)
                    index++
                }
                val fractionDigits = index - fractionStart
                // Between 1 and 9 fraction digits are accepted, scaled to nanoseconds with
                // powersOfTen[9 - digits]; ".5" gives 5 times powersOfTen[8].
                if (1 > fractionDigits || fractionDigits >= 10) {
                    return@parse InstantParsing.failure(
                        input, "1..9 digits are supported for the fraction of the second, got " + fractionDigits + " digits"
                    )
                }
                nanos = fraction * InstantParsing.powersOfTen[9 - fractionDigits]
            } else {
                nanos = 0
            }
            if (index >= input.length) {
                return@parse InstantParsing.failure(input, "The UTC offset at the end of the string is missing")
            }
            val offsetSign = input[index]
            val offsetSeconds: Int
            if (offsetSign == '+' || offsetSign == '-') {
                // Numeric offsets are +HH, +HH:MM or +HH:MM:SS, that is 3, 6 or 9 characters; any
                // other length fails the size or multiple-of-3 check. Colon and digit positions
                // are only checked up to the end of input, so the shorter forms pass.
                val offsetLength = input.length - index
                if (offsetLength > 9) {
                    return@parse InstantParsing.failure(
                        input,
                        "The UTC offset string \"" + InstantParsing.truncate(input.subSequence(index, input.length).toString(), 16) +
                            "\" is too long"
                    )
                }
                if (offsetLength % 3 != 0) {
                    return@parse InstantParsing.failure(
                        input, "Invalid UTC offset string \"" + input.subSequence(index, input.length).toString() + "\""
                    )
                }
                val colonOffsets = InstantParsing.colonOffsets
                for (i in 0 until 2) {
                    val position = index + colonOffsets[i]
                    if (position >= input.length) {
                        break
                    }
                    if (input[position] != ':') {
                        return@parse InstantParsing.failure(
                            input,
                            MiscSupport.appendBuilder("Expected ':' at index ", position, ", got '")
                                .append(input[position]).append('\'').toString()
                        )
                    }
                }
                val offsetDigitOffsets = InstantParsing.offsetDigitOffsets
                for (i in 0 until 6) {
                    val position = offsetDigitOffsets[i] + index
                    if (position >= input.length) {
                        break
                    }
                    val c = input[position]
                    if ('0' > c || c >= ':') {
                        return@parse InstantParsing.failure(
                            input,
                            MiscSupport.appendBuilder("Expected an ASCII digit at index ", position, ", got '")
                                .append(input[position]).append('\'').toString()
                        )
                    }
                }
                val offsetHours = InstantParsing.twoDigits(input, index + 1)
                val offsetMinutes = if (offsetLength > 3) InstantParsing.twoDigits(input, index + 4) else 0
                val offsetSecondsPart = if (offsetLength > 6) InstantParsing.twoDigits(input, index + 7) else 0
                if (offsetMinutes > 59) {
                    return@parse InstantParsing.failure(input, "Expected offset-minute-of-hour in 0..59, got " + offsetMinutes)
                }
                if (offsetSecondsPart > 59) {
                    return@parse InstantParsing.failure(input, "Expected offset-second-of-minute in 0..59, got " + offsetSecondsPart)
                }
                // Hours up to 17 accept any minutes and seconds; hour 18 is allowed only as
                // exactly 18:00:00.
                if (offsetHours > 17 && (offsetHours != 18 || offsetMinutes != 0 || offsetSecondsPart != 0)) {
                    return@parse InstantParsing.failure(
                        input, "Expected an offset in -18:00..+18:00, got " + input.subSequence(index, input.length).toString()
                    )
                }
                // The sign applies to the whole offset, which is subtracted later to reach UTC.
                // Example: -05:30 gives -19800 seconds, so a local 10:00 becomes 15:30 UTC.
                offsetSeconds = (offsetMinutes * 60 + offsetHours * 3600 + offsetSecondsPart) * (if (offsetSign == '-') -1 else 1)
            } else {
                if (offsetSign != 'Z' && offsetSign != 'z') {
                    return@parse InstantParsing.failure(
                        input, "Expected the UTC offset at position " + index + ", got '" + offsetSign + "'"
                    )
                }
                // After Z the string must end; numeric offsets are bounded by the length checks
                // instead.
                if (input.length != ++index) {
                    return@parse InstantParsing.failure(input, "Extra text after the instant at position " + index)
                }
                offsetSeconds = 0
            }
            if (1 <= month && month < 13) {
                if (1 <= day) {
                    val yearMod4 = year and 3
                    // Gregorian leap rule: divisible by 4 except centuries not divisible by 400.
                    // year and 3 gives the remainder modulo 4 for negative years too, through
                    // two's complement, so -4 counts as leap.
                    val isLeap = if (yearMod4 == 0 && (year % 100 != 0 || year % 400 == 0)) 1 else 0
                    val daysInMonth = if (month != 2) {
                        if (month != 4 && month != 6 && month != 9 && month != 11) 31 else 30
                    } else {
                        if (isLeap != 0) 29 else 28
                    }
                    if (day <= daysInMonth) {
                        if (hour > 23) {
                            InstantParsing.failure(input, "Expected hour in 0..23, got " + hour)
                        } else if (minute > 59) {
                            InstantParsing.failure(input, "Expected minute-of-hour in 0..59, got " + minute)
                        } else if (second > 59) {
                            InstantParsing.failure(input, "Expected second-of-minute in 0..59, got " + second)
                        } else {
                            val yearLong = year.toLong()
                            val yearDays = 365L * yearLong
                            val daysBeforeYear: Long
                            if (yearLong >= 0L) {
                                // Counts days from year 0 to the start of year, including year 0's
                                // leap day. Example: year 4 gives 1460 + (7 / 4 - 103 / 100) + 403
                                // / 400 = 1460 + 0 + 1 = 1461, the same as 366 + 3 × 365. Negative
                                // years divide by negative divisors so the leap counts round the
                                // right way.
                                val leapDays = (yearLong + 3L) / 4L - (yearLong + 99L) / 100L
                                daysBeforeYear = (yearLong + 399L) / 400L + leapDays + yearDays
                            } else {
                                val leapDays = yearLong / -4L - yearLong / -100L
                                daysBeforeYear = yearDays - (yearLong / -400L + leapDays)
                            }
                            // (month × 367 - 362) / 12 gives the days before month as if February
                            // had 30 days: 0 for January, 31 for February, 61 for March. Later
                            // months then subtract 2, or 1 in a leap year, so March starts at day
                            // 59 or 60.
                            val daysBeforeMonth = daysBeforeYear + (month * 367 - 362) / 12
                            day--
                            var epochDayBase = daysBeforeMonth + day
                            if (month > 2) {
                                val leapAdjusted = -1L + epochDayBase
                                if (yearMod4 == 0 && (year % 100 != 0 || year % 400 == 0)) {
                                    epochDayBase = leapAdjusted
                                } else {
                                    epochDayBase += -2L
                                }
                            }
                            // Seconds are the day count shifted by the constant 719528, times
                            // 86400, plus the time of day, minus the offset; the fraction supplies
                            // the nanoseconds.
                            ParseSuccess(
                                (epochDayBase - 719528L) * 86400L + (minute * 60 + hour * 3600 + second) - offsetSeconds, nanos, 1
                            )
                        }
                    } else {
                        InstantParsing.failure(
                            input,
                            MessageBuilders.monthYear(month, year, "Expected a valid day-of-month for month ", " of year ", ", got ")
                                .append(day).toString()
                        )
                    }
                } else {
                    InstantParsing.failure(
                        input,
                        MessageBuilders.monthYear(month, year, "Expected a valid day-of-month for month ", " of year ", ", got ")
                            .append(day).toString()
                    )
                }
            } else {
                InstantParsing.failure(input, "Expected a month number in 1..12, got " + month)
            }
        }
    } else {
        result = ParseFailure(input, "An empty string is not a valid Instant")
    }
    return result.toInstant()
}

/**
 * Section with a bold list heading above a constrained container whose content lambda renders
 * items, marks selectedId and wires the select, increase, decrease and remove callbacks. The
 * lambda is remembered under a fixed key, and the fixed colors it uses are computed on each run of
 * the body.
 */
fun ItemListSection(
    items: List<*>,
    selectedId: String,
    onSelect: (Any?) -> Any?,
    onIncrease: (Any?) -> Any?,
    onDecrease: (Any?) -> Any?,
    onRemove: (Any?) -> Any?,
    composer: UiComposer,
    changed: Int,
) {
    composer.startRestartGroup(-1907938407)
    val dirty = changed or (if (composer.changed(items)) 4 else 2) or (if (composer.changed(selectedId)) 32 else 16) or
        (if (composer.changedInstance(onSelect)) 256 else 128) or (if (composer.changedInstance(onIncrease)) 2048 else 1024) or
        (if (composer.changedInstance(onDecrease)) 16384 else 8192) or (if (composer.changedInstance(onRemove)) 131072 else 65536)
    if (composer.shouldExecute(dirty and 1, (0x12493 and dirty) != 74898)) {
        val colors = composer.consume(KioskTheme.localColors) as KioskColors
        val lightColor = Colors.light
        val darkColor = Colors.dark
        val dimmedColor = Colors.withAlpha(0.55f, darkColor)
        val highlightColor = UiExtras.color(4294111986L)
        val empty = EmptyModifier.INSTANCE
        val sectionModifier = Paddings.eachDefault(Sizing.fillMaxWidth(Sizing.widthIn(empty, 0.0f, 920.0f, 1), 1.0f), 0.0f, 16.0f, 0.0f, 12.0f, 5)
        val policy = ColumnPolicies.columnMeasurePolicy(Layouts.topArrangement, Alignments.start, composer, 0)
        val keyHash = composer.compoundKeyHash.hashCode()
        val localMap = composer.currentLocalMap()
        val materialized = UiSupport.materializeModifier(composer, sectionModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(NodeConstructors.DEFAULT)
        } else {
            composer.useNode()
        }
        ComposeSupport.set(ComposeKeys.setMeasurePolicy, composer, policy)
        ComposeSupport.set(ComposeKeys.setLocalMap, composer, localMap)
        ComposeSupport.set(ComposeKeys.setKeyHash, composer, keyHash)
        ComposeSupport.reconcileKeyHash(composer)
        ComposeSupport.set(ComposeKeys.setModifier, composer, materialized)
        val heading = Localization.strings.listTitle()
        val headingColor = colors.textPrimary
        val headingSize = ComposeSupport.sp(20)
        val headingLineHeight = ComposeSupport.sp(25)
        Texts.text(
            heading, null, headingColor, null, headingSize, FontWeights.bold, null, 0L, null, null, headingLineHeight,
            0, false, 0, 0, null, null, composer, 1597440, 48, 260010
        )
        Layouts.constrainedContainer(
            Paddings.eachDefault(Sizing.fillMaxWidth(empty, 1.0f), 0.0f, 12.0f, 0.0f, 0.0f, 13), null,
            ComposableLambdas.remember(
                574851661,
                ItemListContent(items, onSelect, onIncrease, selectedId, lightColor, darkColor, dimmedColor, highlightColor, onDecrease, onRemove),
                composer
            ),
            composer, 3078, 6
        )
        composer.end(true)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = ItemListRestart(items, selectedId, onSelect, onIncrease, onDecrease, onRemove, changed)
    }
}

/**
 * Writes an outgoing body to channel according to its type: byte-array content with one writeFully
 * call, read-channel content by copying from the channel returned by readFrom(), and write-channel
 * content by letting its body write into channel. EmptyContent ends in error(), which throws
 * IllegalStateException, and any other subtype throws NoWhenBranchMatchedException.
 */
suspend fun writeContent(content: OutgoingContent, channel: ByteWriteChannel) {
    if (content is ByteArrayContent) {
        val bytes = content.bytes()
        CommonSupport.writeFully(channel, bytes, 0, bytes.size)
    } else if (content is ReadChannelContent) {
        ActionSupport.copyTo(content.readFrom(), channel)
    } else {
        if (content !is WriteChannelContent) {
            if (content is EmptyContent) {
                error("unreachable code")
            }
            throw NoWhenBranchMatchedException()
        }
        content.body.writeTo(channel)
    }
}

/**
 * Menu and checkout screen. It collects the catalog, cart, status, payment, print, receipt, shift,
 * printer, terminal, transfer and offline flows as state and derives the selected category,
 * visible items, payment options and allowed checkout steps. Screen-local state lives in
 * remembered MutableStateValue holders, side effects run in launched effects keyed on the payment
 * stage, shown step, session and visible items, and all derived values and holders are passed into
 * MenuScreenContent inside a modal layer.
 */
fun MenuScreen(
    viewModel: MenuViewModel,
    sessionId: Long,
    onBack: () -> Any?,
    onProductClick: (Any?) -> Any?,
    onCategoryClick: (Any?) -> Any?,
    onLoyaltyClick: (Any?) -> Any?,
    onCallWaiter: () -> Any?,
    onOrderComplete: () -> Any?,
    composer: UiComposer,
    changed: Int,
) {
    composer.startRestartGroup(-829845001)
    var dirty: Int
    if ((changed and 6) == 0) {
        // When bit 8 of changed is set the view model is compared by identity, otherwise with
        // equals; the same test reappears wherever a viewModel change rebuilds a remembered
        // lambda.
        dirty = (if (if ((changed and 8) == 0) composer.changed(viewModel) else composer.changedInstance(viewModel)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedLong(sessionId)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedInstance(onBack)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changedInstance(onProductClick)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.changedInstance(onCategoryClick)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composer.changedInstance(onLoyaltyClick)) 131072 else 65536)
    }
    if ((0x180000 and changed) == 0) {
        dirty = dirty or (if (composer.changedInstance(onCallWaiter)) 1048576 else 524288)
    }
    val dirty2 = if ((0xc00000 and changed) == 0) dirty or (if (composer.changedInstance(onOrderComplete)) 8388608 else 4194304) else dirty
    if (composer.shouldExecute(dirty2 and 1, (dirty2 and 0x492493) != 4793490)) {
        val catalogState = StateSupport.collectAsState(viewModel.catalogFlow(), composer)
        val cartState = StateSupport.collectAsState(viewModel.cartFlow(), composer)
        val statusState = StateSupport.collectAsState(viewModel.statusFlow(), composer)
        var scopeValue = composer.rememberedValue()
        val empty = ComposerSentinel.EMPTY
        if (scopeValue === empty) {
            scopeValue = Effects.rememberScope(composer)
            composer.updateRememberedValue(scopeValue)
        }
        val coroutineScope = scopeValue as CompositionScope
        val themeColors = composer.consume(KioskTheme.localColors) as KioskColors
        // Colors are remembered, keyed on the theme colors and the dark flag. In dark theme the
        // theme colors are used as they are; in light theme a copy is made with surface also
        // filling the two color slots after it.
        var colorsValue: Any = themeColors
        val darkTheme = PlatformSupport.isDarkTheme(composer)
        val colorsChanged = composer.changed(colorsValue) or composer.changedBoolean(darkTheme)
        val rememberedColors = composer.rememberedValue()
        if (!colorsChanged && rememberedColors !== empty) {
            colorsValue = rememberedColors!!
        } else {
            if (!darkTheme) {
                colorsValue = KioskColors(
                    themeColors.background, themeColors.surface, themeColors.surface, themeColors.surface,
                    themeColors.textPrimary, themeColors.textSecondary, themeColors.textDisabled, themeColors.accent,
                    themeColors.accentContent, themeColors.divider, themeColors.error, themeColors.success,
                    themeColors.warning, themeColors.info, themeColors.outline, themeColors.overlay
                )
            }
            composer.updateRememberedValue(colorsValue)
        }
        val colors = colorsValue as KioskColors
        // The cart's selection indexes into the catalog's category list; no selection means no
        // category, no items and the default title.
        val selection = (cartState.getValue() as CartState).selection
        val category: Category?
        if (selection != null) {
            val categoryIndex = selection.categoryIndex
            category = (catalogState.getValue() as Catalog).categories.get(categoryIndex) as Category?
        } else {
            category = null
        }
        val categoryItems = if (category != null) category.items else null
        val paymentMethods = (statusState.getValue() as VenueStatus).paymentMethods
        // Visible items are recomputed only when the category's item list or the status payment
        // methods change; filterAvailable gets an empty list when no category is selected.
        val itemsChanged = composer.changed(categoryItems)
        val filterChanged = composer.changed(paymentMethods) or itemsChanged
        var itemsValue = composer.rememberedValue()
        if (filterChanged || itemsValue === empty) {
            val sourceItems: List<*>?
            if (category != null) {
                sourceItems = category.items
            } else {
                sourceItems = null
            }
            itemsValue = ItemFilters.filterAvailable(sourceItems ?: EmptyItems.INSTANCE, (statusState.getValue() as VenueStatus).paymentMethods)
            composer.updateRememberedValue(itemsValue)
        }
        val visibleItems = itemsValue as List<*>
        var title: String? = null
        // The category title is used when non-null; otherwise the view model's default title is.
        if (category == null || category.title.also { title = it } == null) {
            title = viewModel.defaultTitle()
        }
        val categoryId = if (category != null) category.id else 0L
        val cartSessionId = (cartState.getValue() as CartState).sessionId
        val isCurrentSession: Boolean
        // The cart counts as this screen's only when it has a session id, is not locked and the
        // view model matches it against sessionId.
        if (cartSessionId != null && !(cartState.getValue() as CartState).locked && viewModel.isCurrentSession(cartSessionId, sessionId)) {
            isCurrentSession = true
        } else {
            isCurrentSession = false
        }
        val status = statusState.getValue() as VenueStatus
        val hasPaymentMethods: Boolean
        val terminal = status.terminal
        val details = terminal?.details
        val methods = details?.methods
        // Payment methods count as present only while online, with a terminal whose details list
        // at least one method.
        if (!status.offline && terminal != null && details != null && methods != null && !methods.isEmpty()) {
            hasPaymentMethods = true
        } else {
            hasPaymentMethods = false
        }
        val venueReady = (statusState.getValue() as VenueStatus).isReady()
        val onlineStatus = statusState.getValue() as VenueStatus
        var onlinePayment = false
        if (!onlineStatus.offline) {
            val onlineMethods = onlineStatus.terminal?.details?.methods
            if (onlineMethods != null && !onlineMethods.isEmpty()) {
                for (method in onlineMethods) {
                    // onlinePayment is true when, while online, the terminal lists
                    // PaymentMethod.ONLINE.
                    if (method as PaymentMethod == PaymentMethod.ONLINE) {
                        onlinePayment = true
                        break
                    }
                }
            }
        }
        val paymentState = StateSupport.collectAsState(viewModel.paymentFlow(), composer)
        val printState = StateSupport.collectAsState(viewModel.printFlow(), composer)
        val receiptState = StateSupport.collectAsState(viewModel.receiptFlow(), composer)
        val shiftSession = (StateSupport.collectAsState(viewModel.shiftFlow(), composer).getValue() as ShiftState).session
        val shiftWindow: ShiftWindow?
        if (shiftSession != null) {
            shiftWindow = shiftSession.window
        } else {
            shiftWindow = null
        }
        val scheduleText: String?
        if (shiftWindow == null) {
            composer.startReplaceGroup(-78434565)
            composer.end(false)
            scheduleText = null
        } else {
            composer.startReplaceGroup(-78434564)
            val startMillis = shiftWindow.startMillis
            val endMillis = shiftWindow.endMillis
            val formatterChanged = ((dirty2 and 0xe) == 4 || (dirty2 and 8) != 0 && composer.changedInstance(viewModel)) or
                composer.changedInstance(shiftWindow)
            var formatterValue = composer.rememberedValue()
            if (formatterChanged || formatterValue === empty) {
                formatterValue = TimeFormatter(5, viewModel, shiftWindow)
                composer.updateRememberedValue(formatterValue)
            }
            val formatter = formatterValue as (Any?) -> Any?
            scheduleText = if (startMillis <= 0L) null else listOfNotNull(
                Localization.strings.fromTime(formatter(startMillis) as String),
                Localization.strings.toTime(formatter(endMillis) as String)
            ).joinToString(" \u00b7 ")
            composer.end(false)
        }
        val printer = StateSupport.collectAsState(viewModel.printerFlow(), composer).getValue() as PrinterState
        val printerReady = printer.hasPrinter && printer.printerOnline
        val terminalAvailable = StateSupport.collectAsState(viewModel.terminalAvailableFlow(), composer)
        var confirmShownValue = composer.rememberedValue()
        if (confirmShownValue === empty) {
            confirmShownValue = StateFactory.mutableState(false)
            composer.updateRememberedValue(confirmShownValue)
        }
        val confirmShown = confirmShownValue as MutableStateValue
        val cardStatus = statusState.getValue() as VenueStatus
        var terminalCard = 0
        if (!cardStatus.offline) {
            val cardMethods = cardStatus.terminal?.details?.methods
            if (cardMethods != null && !cardMethods.isEmpty()) {
                for (method in cardMethods) {
                    if (method as PaymentMethod == PaymentMethod.TERMINAL_CARD) {
                        terminalCard = 1
                        break
                    }
                }
            }
        }
        val windowStart = if (shiftWindow != null) shiftWindow.startMillis else 0L
        val windowPause = if (shiftWindow != null) shiftWindow.pauseMillis else 0L
        val cashPending = viewModel.hasPendingCash()
        // Card payment is offered only when the terminal lists TERMINAL_CARD, the shift window has
        // neither a start nor a pause time (a missing window counts as zero) and no cash payment
        // is pending.
        val cardAllowed = if (terminalCard != 0 && windowStart == 0L && windowPause == 0L && !cashPending) 1 else 0
        val optionStates = StateSupport.collectAsState(viewModel.paymentOptionsFlow(), composer).getValue() as Map<*, *>
        val terminalOnline = terminalAvailable.getValue() as Boolean
        val strings = Localization.strings
        val payByCardTitle = strings.payByCardLabel()
        val cardOption: PaymentOption?
        if (cardAllowed != 0) {
            // A Hidden state is treated as no state, so the option falls back to Ready when the
            // terminal is reachable or to a TERMINAL_OFFLINE failure when it is not.
            var optionState = optionStates.get(PaymentOptionKind.CARD) as PaymentOptionState?
            if (optionState == OptionHidden.INSTANCE) {
                optionState = null
            }
            if (optionState == null) {
                if (terminalOnline) {
                    optionState = OptionReady.INSTANCE
                } else {
                    optionState = OptionFailure(FailureReason.TERMINAL_OFFLINE, 0L, 0L, null, 14)
                }
            }
            if (optionState != OptionHidden.INSTANCE) {
                val ready = optionState == OptionReady.INSTANCE
                val optionType = PaymentOptionType.PAY_CARD
                if (ready) {
                    cardOption = PaymentOption(optionType, payByCardTitle, false, null, null, null, false, null, false, 508)
                } else if (optionState == OptionProcessing.INSTANCE) {
                    cardOption = PaymentOption(optionType, payByCardTitle, false, null, null, null, false, null, false, 504)
                } else {
                    if (optionState !is OptionFailure) {
                        throw NoWhenBranchMatchedException()
                    }
                    val reason = optionState.reason
                    // Reason ordinals map to message strings; ordinals 0 and 1 share the
                    // connection message and 9 and 10 the offline message. A reason outside 0..14
                    // reaches the else branch and throws.
                    val message: String = when (reason.ordinal) {
                        0, 1 -> strings.paymentErrorConnection()
                        2 -> strings.paymentErrorDeclined()
                        3 -> strings.paymentErrorCancelled()
                        4 -> strings.paymentErrorTimeout()
                        5 -> strings.paymentErrorBusy()
                        6 -> strings.paymentErrorInsufficientFunds()
                        7 -> strings.paymentErrorCardRead()
                        8 -> strings.paymentErrorConfiguration()
                        9, 10 -> strings.paymentErrorOffline()
                        11 -> strings.paymentErrorLimit()
                        12 -> strings.paymentErrorRejected()
                        13 -> strings.paymentErrorAuthorization()
                        14 -> strings.paymentErrorUnknown()
                        else -> throw NoWhenBranchMatchedException()
                    }
                    val code = reason.code
                    var failureDetails: String? = optionState.details
                    if (failureDetails!!.isBlank()) {
                        failureDetails = null
                    }
                    val detailsSuffix: String?
                    if (failureDetails != null) {
                        detailsSuffix = " \u00b7 " + failureDetails
                    } else {
                        detailsSuffix = null
                    }
                    // The code text is the reason code, followed by " · " and the details when the
                    // failure carries non-blank details.
                    val fullCode = code + (if (detailsSuffix == null) "" else detailsSuffix)
                    cardOption = PaymentOption(optionType, payByCardTitle, false, message, fullCode, null, false, null, false, 480)
                }
            } else {
                cardOption = null
            }
        } else {
            cardOption = null
        }
        val cardHighlighted = cardOption != null && cardOption.highlighted
        val serialStatus = statusState.getValue() as VenueStatus
        val hasSerial: Int
        if (!serialStatus.offline) {
            val serialDetails = serialStatus.terminal?.details
            val serial: String? = serialDetails?.serial
            hasSerial = if (serial != null) 1 else 0
        } else {
            hasSerial = 0
        }
        val serialStart = if (shiftWindow != null) shiftWindow.startMillis else 0L
        val serialPause = if (shiftWindow != null) shiftWindow.pauseMillis else 0L
        val serialOnly: Boolean
        // serialOnly requires being online with a terminal that reports a serial, and a shift
        // window without start or pause time.
        if (hasSerial != 0 && serialStart == 0L && serialPause == 0L) {
            serialOnly = true
        } else {
            serialOnly = false
        }
        // Printing counts as busy while a print job is not idle or the receipt reports an error.
        val printBusy = (printState.getValue() as PrintJob).state != PrintJobState.IDLE ||
            (receiptState.getValue() as ReceiptState).error != null
        val blockingStages = PaymentRules.blockingStages
        val payment = paymentState.getValue() as PaymentStatus
        val receipt = receiptState.getValue() as ReceiptState
        val pendingStep = receipt.pending
        val stageOrdinal = payment.stage.ordinal
        val paymentActive: Boolean
        // paymentActive is true for stage ordinals 1, 2, 3 and 5, for ordinal 8 while a receipt
        // step is pending or a retry is awaited, and whenever a receipt step is pending or the
        // receipt has an error.
        if (stageOrdinal != 1 && stageOrdinal != 2 && stageOrdinal != 3 && stageOrdinal != 5 &&
            (stageOrdinal != 8 || pendingStep == null && !payment.awaitingRetry) && pendingStep == null && receipt.error == null
        ) {
            paymentActive = false
        } else {
            paymentActive = true
        }
        val retryable: Boolean
        if ((paymentState.getValue() as PaymentStatus).stage == PaymentStage.REFUSED_RETRYABLE) {
            retryable = true
        } else {
            retryable = false
        }
        var dismissedValue = composer.rememberedValue()
        if (dismissedValue === empty) {
            dismissedValue = StateFactory.mutableState(false)
            composer.updateRememberedValue(dismissedValue)
        }
        val dismissed = dismissedValue as MutableStateValue
        var counterValue = composer.rememberedValue()
        if (counterValue === empty) {
            counterValue = StateFactory.mutableState(0)
            composer.updateRememberedValue(counterValue)
        }
        val counter = counterValue as MutableStateValue
        val visibleStatus = PaymentRules.visibleStatus(
            paymentState.getValue() as PaymentStatus, receiptState.getValue() as ReceiptState, confirmShown.getValue() as Boolean
        )
        var busyValue = composer.rememberedValue()
        if (busyValue === empty) {
            busyValue = StateFactory.mutableState(false)
            composer.updateRememberedValue(busyValue)
        }
        val busy = busyValue as MutableStateValue
        var messageValue = composer.rememberedValue()
        if (messageValue === empty) {
            messageValue = StateFactory.mutableState(null)
            composer.updateRememberedValue(messageValue)
        }
        val message = messageValue as MutableStateValue
        var loyaltyDialogValue = composer.rememberedValue()
        if (loyaltyDialogValue === empty) {
            loyaltyDialogValue = StateFactory.mutableState(null)
            composer.updateRememberedValue(loyaltyDialogValue)
        }
        val loyaltyDialog = loyaltyDialogValue as MutableStateValue
        var confirmationValue = composer.rememberedValue()
        if (confirmationValue === empty) {
            confirmationValue = StateFactory.mutableState(null)
            composer.updateRememberedValue(confirmationValue)
        }
        val confirmation = confirmationValue as MutableStateValue
        val transferState = StateSupport.collectAsState(viewModel.transferFlow(), composer)
        val transferred = (transferState.getValue() as TransferState).progress.stage == TransferStage.TRANSFERRED
        val transferActive = (transferState.getValue() as TransferState).progress.stage != TransferStage.NONE ||
            (transferState.getValue() as TransferState).pending
        var stepValue = composer.rememberedValue()
        val cartStep = CheckoutStep.CART
        if (stepValue === empty) {
            stepValue = StateFactory.mutableState(cartStep)
            composer.updateRememberedValue(stepValue)
        }
        val step = stepValue as MutableStateValue
        val compactMode = StateSupport.collectAsState(StepFlags.compactModeFlow(), composer)
        val currentStep = step.getValue() as CheckoutStep
        val viewModelBits = dirty2 and 0xe
        // The StepEffect lambda is rebuilt only when the view model changes, and it relaunches
        // each time the current step changes.
        val viewModelChanged = if (viewModelBits != 4 && ((dirty2 and 8) == 0 || !composer.changedInstance(viewModel))) 0 else 1
        var stepEffectValue = composer.rememberedValue()
        if (viewModelChanged != 0 || stepEffectValue === empty) {
            stepEffectValue = StepEffect(viewModel, step, null, 7)
            composer.updateRememberedValue(stepEffectValue)
        }
        Effects.launchedEffect(stepEffectValue as (Any?, Any?) -> Any?, composer, currentStep)
        // Inputs for CheckoutSteps.available: fulfilment needs payment methods, a visible status
        // or a busy printer, and loyalty needs a ready venue or a visible status.
        val fulfillmentAvailable = hasPaymentMethods || visibleStatus != null || printBusy
        val loyaltyAvailable = venueReady || visibleStatus != null
        val loyaltyDialogState = loyaltyDialog.getValue() as LoyaltyDialogState?
        val loyaltyConfirmed = loyaltyDialogState != null && loyaltyDialogState.confirmed
        val terminalInfo = readStatus(statusState).terminal
        val printerEnabled: Boolean
        val printerDetails = terminalInfo?.details
        if (terminalInfo != null && printerDetails != null && printerDetails.printerEnabled) {
            printerEnabled = true
        } else {
            printerEnabled = false
        }
        val availableSteps = CheckoutSteps.available(
            fulfillmentAvailable, loyaltyAvailable, onlinePayment, loyaltyConfirmed, transferActive, printerEnabled,
            cardOption != null || visibleStatus != null, printerReady, serialOnly || printBusy, viewModel.isPreview(),
            !(compactMode.getValue() as Boolean)
        )
        var shownStep = step.getValue() as CheckoutStep
        // When the remembered step is not among the available ones the cart step is shown instead;
        // step itself keeps its value.
        if (!availableSteps.contains(shownStep)) {
            shownStep = cartStep
        }
        var historyValue = composer.rememberedValue()
        if (historyValue === empty) {
            historyValue = StepHistory(10)
            composer.updateRememberedValue(historyValue)
        }
        val history = historyValue as StepHistory
        val offlineState = StateSupport.collectAsState(viewModel.offlineFlow(), composer)
        val listState = ListStates.rememberListState(composer)
        val listScroller = ListStates.rememberScroller(listState, composer)
        val orderingEnabled: Int
        if (category != null && category.orderingEnabled) {
            orderingEnabled = 1
        } else {
            orderingEnabled = 0
        }
        // Ordering is blocked when the category reports an issue with the code
        // INSUFFICIENT_BALANCE_FOR_ORDER.
        var insufficientBalance = 0
        if (category != null) {
            val issues = category.issues
            if (issues != null && !issues.isEmpty()) {
                for (issue in issues) {
                    if ((issue as CategoryIssue).code == "INSUFFICIENT_BALANCE_FOR_ORDER") {
                        insufficientBalance = 1
                        break
                    }
                }
            }
        }
        val terminalChanged = composer.changed(readStatus(statusState).terminal)
        var scheduleValue = composer.rememberedValue()
        // The schedule holder is recreated from viewModel.schedule() whenever the terminal object
        // changes, and ScheduleRefresh is relaunched with the terminal as its key.
        if (terminalChanged || scheduleValue === empty) {
            scheduleValue = StateFactory.mutableState(viewModel.schedule())
            composer.updateRememberedValue(scheduleValue)
        }
        val schedule = scheduleValue as MutableStateValue
        val scheduleKey = readStatus(statusState).terminal
        val scheduleEffectChanged = composer.changed(schedule) or (viewModelBits == 4 || (dirty2 and 8) != 0 && composer.changedInstance(viewModel))
        var scheduleEffectValue = composer.rememberedValue()
        if (scheduleEffectChanged || scheduleEffectValue === empty) {
            scheduleEffectValue = ScheduleRefresh(viewModel, schedule, null, 1)
            composer.updateRememberedValue(scheduleEffectValue)
        }
        Effects.launchedEffect(scheduleEffectValue as (Any?, Any?) -> Any?, composer, scheduleKey)
        val openNow = (schedule.getValue() as Schedule).closureReasons.isEmpty()
        val wasDismissed = dismissed.getValue() as Boolean
        val offline = offlineState.getValue() as Boolean
        // Ordering requires that the confirmation was not dismissed, the cart is this screen's,
        // the device is online, the category allows ordering and the schedule lists no closure
        // reasons.
        val canOrder = !wasDismissed && isCurrentSession && !offline && orderingEnabled != 0 && openNow
        val blocker: OrderBlocker?
        if (offlineState.getValue() as Boolean) {
            blocker = OrderBlocker.OFFLINE
        } else if (!openNow) {
            blocker = OrderBlocker.VENUE_CLOSED
        } else if (insufficientBalance != 0) {
            blocker = OrderBlocker.ORDERING_UNAVAILABLE
        } else {
            blocker = null
        }
        val blockerText: String?
        if (blocker != null) {
            val currentStrings = Localization.currentStrings()
            when (blocker.ordinal) {
                0 -> blockerText = currentStrings.offlineBanner()
                1 -> blockerText = currentStrings.venueClosedBanner()
                2 -> blockerText = currentStrings.orderingUnavailableBanner()
                else -> throw NoWhenBranchMatchedException()
            }
        } else {
            blockerText = null
        }
        var selectionValue = composer.rememberedValue()
        if (selectionValue === empty) {
            // The initial selection for sessionId is computed only on the first composition at
            // this position.
            selectionValue = StateFactory.mutableState(viewModel.initialSelection(sessionId))
            composer.updateRememberedValue(selectionValue)
        }
        val selectionState = selectionValue as MutableStateValue
        var productDialogValue = composer.rememberedValue()
        if (productDialogValue === empty) {
            productDialogValue = StateFactory.mutableState(null)
            composer.updateRememberedValue(productDialogValue)
        }
        val productDialog = productDialogValue as MutableStateValue
        var modifierDialogValue = composer.rememberedValue()
        if (modifierDialogValue === empty) {
            modifierDialogValue = StateFactory.mutableState(null)
            composer.updateRememberedValue(modifierDialogValue)
        }
        val modifierDialog = modifierDialogValue as MutableStateValue
        var errorDialogValue = composer.rememberedValue()
        if (errorDialogValue === empty) {
            errorDialogValue = StateFactory.mutableState(null)
            composer.updateRememberedValue(errorDialogValue)
        }
        val errorDialog = errorDialogValue as MutableStateValue
        val currentOnBack = StateFactory.rememberUpdated(onBack, composer)
        var overlayValue = composer.rememberedValue()
        if (overlayValue === empty) {
            overlayValue = StateFactory.mutableState(false)
            composer.updateRememberedValue(overlayValue)
        }
        val overlayVisible = overlayValue as MutableStateValue
        var pendingActionValue = composer.rememberedValue()
        if (pendingActionValue === empty) {
            pendingActionValue = StateFactory.mutableState(null)
            composer.updateRememberedValue(pendingActionValue)
        }
        val pendingAction = pendingActionValue as MutableStateValue
        val screenSize = ViewSupport.screenSize(composer)
        // Landscape means width greater than height, so a square screen counts as portrait.
        val landscape = screenSize.width > screenSize.height
        var contentVisibleValue = composer.rememberedValue()
        if (contentVisibleValue === empty) {
            contentVisibleValue = StateFactory.mutableState(true)
            composer.updateRememberedValue(contentVisibleValue)
        }
        val contentVisible = contentVisibleValue as MutableStateValue
        val itemsKey = StateFactory.listKey(visibleItems)
        var lastStageValue = composer.rememberedValue()
        if (lastStageValue === empty) {
            lastStageValue = StateFactory.mutableState(null)
            composer.updateRememberedValue(lastStageValue)
        }
        val lastStage = lastStageValue as MutableStateValue
        val stage = (paymentState.getValue() as PaymentStatus).stage
        // PaymentStatusEffect relaunches when the payment stage changes; its lambda is rebuilt
        // when the payment state holder, view model, schedule holder or onOrderComplete changes,
        // the last read from bits 22-24.
        val paymentEffectChanged = composer.changed(paymentState) or (viewModelBits == 4 || (dirty2 and 8) != 0 && composer.changedInstance(viewModel)) or
            composer.changed(schedule) or ((dirty2 and 0x1c00000) == 8388608)
        var paymentEffectValue = composer.rememberedValue()
        if (paymentEffectChanged || paymentEffectValue === empty) {
            paymentEffectValue = PaymentStatusEffect(viewModel, lastStage, paymentState, confirmShown, step, schedule, message, busy, onOrderComplete, null)
            composer.updateRememberedValue(paymentEffectValue)
        }
        Effects.launchedEffect(paymentEffectValue as (Any?, Any?) -> Any?, composer, stage)
        val printBusyKey: Boolean? = printBusy
        val printBusyChanged = composer.changedBoolean(printBusy)
        var resetEffectValue = composer.rememberedValue()
        if (printBusyChanged || resetEffectValue === empty) {
            // StepResetEffect is rebuilt and relaunched whenever printBusy flips.
            resetEffectValue = StepResetEffect(2, null, step, printBusy)
            composer.updateRememberedValue(resetEffectValue)
        }
        Effects.launchedEffect(resetEffectValue as (Any?, Any?) -> Any?, composer, printBusyKey)
        val statusVisibleKey: Boolean? = visibleStatus != null
        val statusChanged = composer.changedInstance(visibleStatus)
        var statusEffectValue = composer.rememberedValue()
        if (statusChanged || statusEffectValue === empty) {
            statusEffectValue = StepEffect(visibleStatus, step, null, 8)
            composer.updateRememberedValue(statusEffectValue)
        }
        Effects.launchedEffect(statusEffectValue as (Any?, Any?) -> Any?, composer, statusVisibleKey)
        // initialProgress keeps the receipt progress step seen on the first composition, and is
        // handed to the effect along with the live receipt state.
        var initialProgressValue = composer.rememberedValue()
        if (initialProgressValue === empty) {
            val progress = (receiptState.getValue() as ReceiptState).progress
            if (progress != null) {
                initialProgressValue = progress.step
            } else {
                initialProgressValue = null
            }
            composer.updateRememberedValue(initialProgressValue)
        }
        val initialProgress = initialProgressValue as Int?
        val progress = (receiptState.getValue() as ReceiptState).progress
        val currentProgress: Int? = if (progress != null) progress.step else null
        val paymentActiveKey: Boolean? = paymentActive
        val progressChanged = composer.changed(receiptState) or composer.changedBoolean(paymentActive)
        var progressEffectValue = composer.rememberedValue()
        if (progressChanged || progressEffectValue === empty) {
            progressEffectValue = ReceiptProgressEffect(initialProgress, paymentActive, receiptState, confirmShown, busy, overlayVisible, pendingAction, contentVisible, null)
            composer.updateRememberedValue(progressEffectValue)
        }
        // Keyed on the current progress step and paymentActive; the lambda is also rebuilt when
        // the receipt state holder changes.
        Effects.launchedEffect2(currentProgress, paymentActiveKey, progressEffectValue as (Any?, Any?) -> Any?, composer)
        val transferredKey: Boolean? = transferred
        val transferChanged = composer.changedBoolean(transferred) or composer.changedInt(shownStep.ordinal)
        var transferEffectValue = composer.rememberedValue()
        if (transferChanged || transferEffectValue === empty) {
            transferEffectValue = TransferEffect(transferred, shownStep, history, step, null)
            composer.updateRememberedValue(transferEffectValue)
        }
        // Keyed on whether the transfer has completed and on the shown step.
        Effects.launchedEffect2(transferredKey, shownStep, transferEffectValue as (Any?, Any?) -> Any?, composer)
        val stepChanged = composer.changedInt(shownStep.ordinal) or composer.changed(cartSessionId) or composer.changedInstance(coroutineScope) or
            (viewModelBits == 4 || (dirty2 and 8) != 0 && composer.changedInstance(viewModel)) or composer.changedBoolean(paymentActive)
        var stepChangeValue = composer.rememberedValue()
        if (stepChanged || stepChangeValue === empty) {
            // Two StepChangeEffect instances are built from the same dependencies in different
            // argument order: this one runs once per shown step, the next per combination of step,
            // message text and busy flag.
            val stepChange = StepChangeEffect(shownStep, history, cartSessionId, coroutineScope, busy, viewModel, message, paymentActive, overlayVisible, pendingAction, contentVisible, null)
            composer.updateRememberedValue(stepChange)
            stepChangeValue = stepChange
        }
        Effects.launchedEffect(stepChangeValue as (Any?, Any?) -> Any?, composer, shownStep)
        val messageText = message.getValue() as String?
        val busyKey: Boolean? = readBoolean(busy)
        val messageChanged = composer.changedInt(shownStep.ordinal) or composer.changed(cartSessionId) or composer.changedInstance(coroutineScope) or
            (viewModelBits == 4 || (dirty2 and 8) != 0 && composer.changedInstance(viewModel)) or composer.changedBoolean(paymentActive)
        var messageEffectValue = composer.rememberedValue()
        if (messageChanged || messageEffectValue === empty) {
            messageEffectValue = StepChangeEffect(shownStep, message, busy, history, cartSessionId, coroutineScope, viewModel, paymentActive, overlayVisible, pendingAction, contentVisible, null)
            composer.updateRememberedValue(messageEffectValue)
        }
        Effects.launchedEffect3(shownStep, messageText, busyKey, messageEffectValue as (Any?, Any?) -> Any?, composer)
        val sessionKey: Long? = sessionId
        val sessionChanged = composer.changedInstance(visibleItems) or (viewModelBits == 4 || (dirty2 and 8) != 0 && composer.changedInstance(viewModel)) or
            ((dirty2 and 0x70) == 32)
        var sessionEffectValue = composer.rememberedValue()
        if (sessionChanged || sessionEffectValue === empty) {
            val sessionEffect = SessionEffect(visibleItems, viewModel, sessionId, selectionState, null)
            composer.updateRememberedValue(sessionEffect)
            sessionEffectValue = sessionEffect
        }
        // Relaunched when sessionId or the visible items' list key changes; the lambda is also
        // rebuilt when the items instance or the view model changes.
        Effects.launchedEffect2(sessionKey, itemsKey, sessionEffectValue as (Any?, Any?) -> Any?, composer)
        val showContent = contentVisible.getValue() as Boolean
        val screenModifier = Sizing.fillMaxSize(EmptyModifier.INSTANCE)
        val background = colors.surface
        val onBackChanged = composer.changed(currentOnBack)
        var backValue = composer.rememberedValue()
        if (onBackChanged || backValue === empty) {
            // currentOnBack is the holder returned by rememberUpdated, and the back lambda is
            // rebuilt only when that holder changes; it also receives pendingAction.
            backValue = BackHandlerLambda(currentOnBack, pendingAction, 1)
            composer.updateRememberedValue(backValue)
        }
        // The content shows while contentVisible is true; every value and holder computed above is
        // captured by MenuScreenContent.
        UiExtras.modalLayer(
            showContent, backValue as () -> Any?, background, screenModifier,
            ComposableLambdas.remember(
                1491727818,
                MenuScreenContent(
                    shownStep, paymentActive, retryable, viewModel, availableSteps, colors, contentVisible, overlayVisible,
                    busy, pendingAction, step, landscape, visibleItems, onCallWaiter, isCurrentSession, venueReady,
                    cartSessionId, coroutineScope, sessionId, schedule, visibleStatus, currentOnBack, onOrderComplete,
                    confirmation, message, counter, blocker, blockerText, listState, listScroller, title, category,
                    onCategoryClick, onProductClick, canOrder, printBusy, receiptState, cardHighlighted, cardOption,
                    serialOnly, onlinePayment, scheduleText, categoryId, selectionState, onLoyaltyClick, productDialog,
                    hasPaymentMethods, compactMode, loyaltyDialog, modifierDialog, statusState, printState, confirmShown,
                    dismissed, errorDialog, history
                ),
                composer
            ),
            composer, 27648
        )
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // The restart re-invokes MenuScreen with the captured arguments when this scope is
        // invalidated.
        scope.updateScope(
            MenuScreenRestart(viewModel, sessionId, onBack, onProductClick, onCategoryClick, onLoyaltyClick, onCallWaiter, onOrderComplete, changed)
        )
    }
}

/**
 * Reads one central directory file header at the current position and returns it as a ZipEntry
 * under '/'. A wrong signature throws IOException; an encrypted entry, a name containing NUL or a
 * missing required zip64 extra field goes through ZipErrors.fail and yields null. On success the
 * source sits just past the entry's comment, ready for the next header.
 */
@Throws(IOException::class)
fun readCentralDirectoryEntry(source: SourceReader): ZipEntry? {
    val signature = source.readIntLe()
    if (signature != 33639248) {
        throw IOException("bad zip: expected " + toHexString(33639248) + " but was " + toHexString(signature))
    }
    // Skips the version-made-by and version-needed fields, two bytes each.
    source.skip(4L)
    val bitFlag = source.readShortLe()
    val flags = bitFlag.toInt() and 0xffff
    // Bit 0 of the general-purpose flag marks an encrypted entry, which is not supported.
    if ((bitFlag.toInt() and 1) == 0) {
        val compressionMethod = source.readShortLe().toInt() and 0xffff
        val time = source.readShortLe().toInt() and 0xffff
        val date = source.readShortLe().toInt() and 0xffff
        val crc = source.readIntLe().toLong() and 0xffffffffL
        val compressedSize = Ref.LongRef()
        compressedSize.element = source.readIntLe().toLong() and 0xffffffffL
        val size = Ref.LongRef()
        size.element = source.readIntLe().toLong() and 0xffffffffL
        val nameLength = source.readShortLe().toInt() and 0xffff
        val extraLength = source.readShortLe().toInt() and 0xffff
        val commentLength = source.readShortLe().toInt() and 0xffff
        // Skips disk number start, internal attributes and external attributes (2 + 2 + 4 bytes)
        // to reach the local header offset.
        source.skip(8L)
        val offset = Ref.LongRef()
        offset.element = source.readIntLe().toLong() and 0xffffffffL
        val name = source.readUtf8(nameLength)
        if (!name.contains('\u0000')) {
            // Each 32-bit field saturated at 0xFFFFFFFF must be supplied as 8 bytes in the zip64
            // extra field, so zip64Length is the number of bytes that field has to carry; size and
            // offset saturated gives 16.
            var requiredZip64Length: Long
            if (size.element == 4294967295L) {
                requiredZip64Length = 8L
            } else {
                requiredZip64Length = 0L
            }
            if (compressedSize.element == 4294967295L) {
                requiredZip64Length += 8L
            }
            val zip64Length = if (offset.element == 4294967295L) requiredZip64Length + 8L else requiredZip64Length
            val modifiedAt = Ref.ObjectRef<Any?>()
            val accessedAt = Ref.ObjectRef<Any?>()
            val createdAt = Ref.ObjectRef<Any?>()
            val hasZip64Extra = Ref.BooleanRef()
            // The extra-field callback may replace size, compressed size and offset with their
            // 64-bit values and fill the modified, accessed and created times; the Ref holders let
            // it write back into these locals.
            readExtraFields(
                source, extraLength,
                CentralExtraFieldReader(hasZip64Extra, zip64Length, size, source, compressedSize, offset, modifiedAt, accessedAt, createdAt) as (Any?, Any?) -> Any?
            )
            if (zip64Length > 0L && !hasZip64Extra.element) {
                ZipErrors.fail("bad zip: zip64 extra required but absent")
                return null
            }
            val comment = source.readUtf8(commentLength)
            val separator = FsPath.DIRECTORY_SEPARATOR
            val path = PathParsing.toPath("/").resolve(name)
            // A trailing slash marks a directory; resolving under '/' makes every path absolute,
            // matching buildEntryIndex's root.
            val isDirectory = name.endsWith("/", false)
            return ZipEntry(
                path, isDirectory, comment, crc, compressedSize.element, size.element, compressionMethod, offset.element,
                date, time, modifiedAt.element as Long?, accessedAt.element as Long?, createdAt.element as Long?, 57344
            )
        }
        ZipErrors.fail("bad zip: filename contains 0x00")
        return null
    }
    ZipErrors.fail("unsupported zip: general purpose bit flag=" + toHexString(flags))
    return null
}

/**
 * Moves the checkout toward target. CheckoutSteps.resolve decides from the items and
 * paymentActive: a redirect only switches step, SubmitOrderDecision starts order submission,
 * StartLoyaltyDecision starts the loyalty checkout, and any other decision throws
 * NoWhenBranchMatchedException.
 */
fun handleCheckoutStep(
    items: List<*>,
    paymentActive: Boolean,
    message: MutableStateValue,
    step: MutableStateValue,
    viewModel: MenuViewModel,
    cartSessionId: Long?,
    scope: CompositionScope,
    busy: MutableStateValue,
    error: MutableStateValue,
    categoryId: Long,
    printBusy: Boolean,
    overlayVisible: MutableStateValue,
    pendingAction: MutableStateValue,
    contentVisible: MutableStateValue,
    confirmation: MutableStateValue,
    target: CheckoutStep,
) {
    // Entering fulfilment or loyalty clears the previous message before the decision is taken,
    // even when the decision turns out to be a redirect.
    if (target == CheckoutStep.FULFILLMENT || target == CheckoutStep.LOYALTY) {
        message.setValue(null)
    }
    val decision = CheckoutSteps.resolve(target, items, paymentActive)
    if (decision is StepRedirect) {
        step.setValue(decision.target)
        return
    }
    if (decision == SubmitOrderDecision.INSTANCE) {
        startOrderSubmission(viewModel, cartSessionId, scope, step, busy, error, categoryId, items, message, printBusy, overlayVisible, pendingAction, contentVisible, confirmation)
        return
    }
    if (decision == StartLoyaltyDecision.INSTANCE) {
        startLoyaltyCheckout(message, viewModel, cartSessionId, scope, step, busy, error, categoryId)
        return
    }
    throw NoWhenBranchMatchedException()
}

/**
 * Walks an extra-field block of extraLength bytes as records of header id, size and data, and
 * calls block with each id and size. The data is buffered before the call, and anything the
 * callback leaves unread is skipped so the next header lines up. Example: with 100 buffered bytes
 * before a 16-byte record and 92 after the call, unread = 92 + 16 - 100 = 8, so 8 bytes are
 * skipped. Over-reading a record, a record longer than what remains or fewer than 4 bytes left for
 * a header go through ZipErrors.fail.
 */
fun readExtraFields(source: SourceReader, extraLength: Int, block: (Any?, Any?) -> Any?) {
    val buffer = source.buffer
    var remaining = extraLength.toLong()
    while (remaining != 0L) {
        if (remaining >= 4L) {
            val headerId = source.readShortLe().toInt() and 0xffff
            val dataSize = source.readShortLe().toLong() and 0xffffL
            val afterHeader = remaining - 4L
            if (afterHeader >= dataSize) {
                source.require(dataSize)
                val sizeBefore = buffer.size
                block(headerId, dataSize)
                val unread = buffer.size + dataSize - sizeBefore
                if (unread >= 0L) {
                    if (unread > 0L) {
                        buffer.skip(unread)
                    }
                    remaining = afterHeader - dataSize
                    continue
                }
                ZipErrors.fail(FormatSupport.intMessage(headerId, "unsupported zip: too many bytes processed for "))
                return
            }
            ZipErrors.fail("bad zip: truncated value in extra field")
            return
        }
        ZipErrors.fail("bad zip: truncated header in extra field")
        break
    }
}

/**
 * Starts the loyalty checkout for the cart. Preview mode only jumps to PREVIEW_END, and without a
 * cart session nothing happens. Otherwise busy is set and the error cleared before
 * LoyaltyCheckoutTask is launched in scope, carrying the message text read at call time.
 */
fun startLoyaltyCheckout(
    message: MutableStateValue,
    viewModel: MenuViewModel,
    cartSessionId: Long?,
    scope: CompositionScope,
    step: MutableStateValue,
    busy: MutableStateValue,
    error: MutableStateValue,
    categoryId: Long,
) {
    val messageText = message.getValue() as String?
    if (viewModel.isPreview()) {
        step.setValue(CheckoutStep.PREVIEW_END)
        return
    }
    if (cartSessionId != null) {
        val session = cartSessionId
        writeBoolean(busy, true)
        error.setValue(null)
        PlatformSupport.launch(scope, null, null, LoyaltyCheckoutTask(viewModel, session, categoryId, messageText, busy, step, error, null), 3)
    }
}

/**
 * Reads a local file header at the current position; a wrong signature throws IOException and
 * encrypted entries fail. The name is skipped because the central entry already has it. Without a
 * central entry the extra field is skipped and null returned, which only moves past the header.
 * With one, the local extra field is read for timestamps and a copy of the central entry is
 * returned with those three values added after the central ones.
 */
fun readLocalHeader(source: SourceReader, centralEntry: ZipEntry?): ZipEntry? {
    val signature = source.readIntLe()
    if (signature != 67324752) {
        throw IOException("bad zip: expected " + toHexString(67324752) + " but was " + toHexString(signature))
    }
    source.skip(2L)
    val bitFlag = source.readShortLe()
    val flags = bitFlag.toInt() and 0xffff
    if ((bitFlag.toInt() and 1) == 0) {
        // Skips compression method, time, date, CRC, compressed size and size (2 + 2 + 2 + 4 + 4 +
        // 4 = 18 bytes); the central entry supplies these values.
        source.skip(18L)
        val nameLength = source.readShortLe().toLong() and 0xffffL
        val extraLength = source.readShortLe().toInt() and 0xffff
        source.skip(nameLength)
        if (centralEntry == null) {
            source.skip(extraLength.toLong())
            return null
        }
        val modifiedAt = Ref.ObjectRef<Any?>()
        val accessedAt = Ref.ObjectRef<Any?>()
        val createdAt = Ref.ObjectRef<Any?>()
        readExtraFields(source, extraLength, LocalExtraFieldReader(source, modifiedAt, accessedAt, createdAt) as (Any?, Any?) -> Any?)
        val modified = modifiedAt.element as Int?
        val accessed = accessedAt.element as Int?
        val created = createdAt.element as Int?
        return ZipEntry(
            centralEntry.canonicalPath, centralEntry.isDirectory, centralEntry.comment, centralEntry.crc,
            centralEntry.compressedSize, centralEntry.size, centralEntry.compressionMethod, centralEntry.offset,
            centralEntry.dosLastModifiedDate, centralEntry.dosLastModifiedTime, centralEntry.ntfsLastModifiedAt,
            centralEntry.ntfsLastAccessedAt, centralEntry.ntfsCreatedAt, modified, accessed, created
        )
    }
    ZipErrors.fail("unsupported zip: general purpose bit flag=" + toHexString(flags))
    return null
}

/**
 * Adds one list row per item, keyed through ItemKeyLambda with KeyFactory(13) and typed by
 * ContentTypeLambda, each rendered by MenuItemContent. A final row keyed "nutrition" follows only
 * when the view model returns nutrition data.
 */
fun menuListContent(
    listScope: ListContentScope,
    items: List<*>,
    viewModel: MenuViewModel,
    selectedId: String,
    category: Category,
    canOrder: Boolean,
    onProductClick: (Any?) -> Any?,
    onCategoryClick: (Any?) -> Any?,
    cartSessionId: Long?,
    scope: CompositionScope,
    categoryId: Long,
    selection: MutableStateValue,
) {
    val keyFactory = KeyFactory(13)
    val size = items.size
    val itemKey = ItemKeyLambda(10, keyFactory, items)
    val contentType = ContentTypeLambda(items, 5, false)
    val content = MenuItemContent(items, viewModel, selectedId, category, items, canOrder, onProductClick, onCategoryClick, cartSessionId, scope, categoryId, selection)
    listScope.items(size, itemKey, contentType, ComposableLambda(2039820996, true, content))
    val nutrition = viewModel.nutrition()
    if (nutrition != null) {
        val nutritionContent = NutritionItemContent(5, nutrition)
        ListContentScope.item(listScope, "nutrition", ComposableLambda(1511427106, true, nutritionContent), 2)
    }
}

/**
 * Completes an analytics SDK configuration for Android in place: logger, package and version info,
 * a context provider with lazily built static and dynamic context, storage locations, date
 * provider, SDK name, release identifier and the standard integrations. Most caller-set fields are
 * kept, but a no-op logger, a default date provider on API 33 and above, and any SDK name other
 * than the three cross-platform ones are replaced. It also writes the date provider and platform
 * flags into SerializerGlobals and AnalyticsGlobals.
 */
fun setupAnalytics(context: Context, config: AnalyticsConfig) {
    var logger = config.logger
    if (logger is NoOpLogger) {
        logger = ConfigLogger(config, 13)
    }
    config.logger = logger
    val info = GeneralSupport.packageInfo(context, config)
    var versionName = ""
    var packageName: String? = null
    // Without package info, packageName and versionName stay empty and versionCode is 0.
    if (info == null || info.packageName.also { packageName = it } == null) {
        packageName = ""
    }
    if (info != null) {
        val infoVersionName = info.versionName
        if (infoVersionName != null) {
            versionName = infoVersionName
        }
    }
    val versionCode = if (info != null) info.longVersionCode else 0L
    val appPackage = packageName!!
    // The app's own package is added to the in-app includes unless it is empty or starts with
    // "android.".
    if (appPackage.length > 0 && !appPackage.startsWith("android.", false)) {
        (config.inAppIncludes.packages as MutableList<Any?>).add(appPackage)
    }
    val contextProvider = config.contextProvider
    var networkInfo = config.networkInfo
    var propertiesList: Iterable<*>? = null
    // A context provider is built only when none was supplied; it uses the caller's network info
    // or a new one, which is stored back on config.
    if (contextProvider == null) {
        if (networkInfo == null) {
            networkInfo = null
        }
        val provider = if (networkInfo == null) NetworkInfo(context) else networkInfo
        if (config.networkInfo == null) {
            config.networkInfo = provider
        }
        val networkProperties = FunctionReference(
            0, provider, NetworkInfo::class.java, "getNetworkProperties",
            "getNetworkProperties\$posthog_android_release()Ljava/util/Map;", 0, 0, 24
        )
        val newProvider = ContextProvider()
        newProvider.context = context
        newProvider.config = config
        newProvider.networkProperties = networkProperties
        val staticInit = ContextLazyInit(newProvider, 0)
        newProvider.staticContext = LazyValue(staticInit)
        val dynamicInit = ContextLazyInit(newProvider, 1)
        newProvider.dynamicContext = LazyValue(dynamicInit)
        config.contextProvider = newProvider
        if (config.networkInfo != provider) {
            config.addIntegration(NetworkIntegration(provider))
        }
    } else if (networkInfo == null) {
        config.networkInfo = NetworkInfo(context)
    }
    // Default storage: the legacy prefix under an app-private directory, and the event, replay and
    // logs queues under the cache directory; prefixes already set on config are kept.
    val dir = context.getDir("app_posthog-disk-queue", 0)
    val cacheDir = context.cacheDir
    val queueFile = File(cacheDir, "posthog-disk-queue")
    val replayCacheDir = context.cacheDir
    val replayFile = File(replayCacheDir, "posthog-disk-replay-queue")
    val logsCacheDir = context.cacheDir
    val logsFile = File(logsCacheDir, "posthog-disk-logs-queue")
    val legacyPath = config.legacyStoragePrefix
    config.legacyStoragePrefix = if (legacyPath == null) dir.absolutePath else legacyPath
    val queuePath = config.storagePrefix
    config.storagePrefix = if (queuePath == null) queueFile.absolutePath else queuePath
    val replayPath = config.replayStoragePrefix
    config.replayStoragePrefix = if (replayPath == null) replayFile.absolutePath else replayPath
    val logsPath = config.logsStoragePrefix
    config.logsStoragePrefix = if (logsPath == null) logsFile.absolutePath else logsPath
    val storage = config.cachePreferences
    config.cachePreferences = if (storage == null) PreferencesStorage(context, config) else storage
    // From API 33 a default date provider is swapped for AndroidDateProvider, and whichever
    // provider is active is also published to SerializerGlobals and AnalyticsGlobals.
    if (Build.VERSION.SDK_INT >= 33) {
        val dateProvider = config.dateProvider
        if (dateProvider is DefaultDateProvider) {
            val androidDateProvider = AndroidDateProvider()
            config.dateProvider = androidDateProvider
            SerializerGlobals.dateProvider = androidDateProvider
            val lock = AnalyticsGlobals.lock
            AnalyticsGlobals.dateProvider = androidDateProvider
        } else {
            val buffer = SerializerGlobals.buffer
            SerializerGlobals.dateProvider = dateProvider
            val lock = AnalyticsGlobals.lock
            val currentProvider = config.dateProvider
            AnalyticsGlobals.dateProvider = currentProvider
        }
    }
    // Only the three cross-platform SDK names are kept; any other value is overwritten with the
    // Android SDK name and its version.
    if (config.sdkName != "posthog-flutter" && config.sdkName != "posthog-react-native" && config.sdkName != "posthog-kmp") {
        config.sdkName = "posthog-android"
        config.sdkVersion = "3.63.1"
    }
    val lock = AnalyticsGlobals.lock
    AnalyticsGlobals.isReactNative = config.sdkName == "posthog-react-native"
    AnalyticsGlobals.isAndroid = true
    val fallbackRelease = appPackage + "@" + versionName + "+" + versionCode
    val releaseIdentifier = config.releaseIdentifier
    // A release identifier is looked up only when none is set: the first non-empty mapid property
    // from the bundled properties asset wins, otherwise the fallback. A missing asset is ignored,
    // and other read failures are logged.
    if (releaseIdentifier == null || releaseIdentifier.length == 0) {
        val assets = context.assets
        try {
            BufferedInputStream(assets.open("posthog-meta.properties")).use { stream ->
                val properties = Properties()
                properties.load(stream)
                propertiesList = StateSupport.listOfOne(properties)
            }
        } catch (e: FileNotFoundException) {
        } catch (e: Throwable) {
            FormatSupport.logWithCause("Failed reading the meta properties: ", e, '.', config.logger)
        }
        var found: String? = null
        val list = propertiesList
        if (list != null) {
            for (properties in list) {
                val property = (properties as Properties).getProperty("io.posthog.proguard.mapid")
                if (property != null && property.length != 0) {
                    found = property
                    break
                }
            }
        }
        if (found != null) {
            config.logger.log("releaseIdentifier found: " + found)
            config.releaseIdentifier = found
        } else {
            config.logger.log("releaseIdentifier not found, using fallback: " + fallbackRelease)
            config.releaseIdentifier = fallbackRelease
        }
    }
    config.propertiesSanitizer = ConfigSanitizer(config, 1)
    // One MainHandler instance is shared by the screen-view and replay integrations.
    val mainHandler = MainHandler(5)
    config.addIntegration(ScreenViewIntegration(context, config, mainHandler))
    config.addIntegration(SessionIntegration(config))
    config.addIntegration(ErrorIntegration(config))
    // Lifecycle events need an Application context and the capture flag; the logs integration is
    // added only when sessionReplay is set.
    if (context is Application && config.captureApplicationLifecycleEvents) {
        config.addIntegration(LifecycleIntegration(context, config))
    }
    config.addIntegration(ReplayIntegration(context, config, mainHandler))
    if (config.sessionReplay) {
        config.addIntegration(LogsIntegration(config))
    }
}

/**
 * Opens the confirmation for action only when none is visible, busy is false and blocked is false;
 * it then stores action as pending, shows the confirmation and clears the dismissed flag. Calls
 * made while one is already open are ignored, so the first pending action stays.
 */
fun requestConfirmation(
    blocked: Boolean,
    visible: MutableStateValue,
    busy: MutableStateValue,
    pending: MutableStateValue,
    dismissed: MutableStateValue,
    action: PendingAction,
) {
    if (!(visible.getValue() as Boolean) && !readBoolean(busy) && !blocked) {
        pending.setValue(action)
        visible.setValue(true)
        dismissed.setValue(false)
    }
}

/**
 * Converts stored device settings into a DeviceConfig, or returns null unless state is "saved".
 * Connection kind is LOCAL_USB when source or mode is "own", else BRIDGE when either is "bridge",
 * else null. A printer is kept only for the single vendor string accepted here, as USB or as a
 * network printer with its address or "". Terminal connection strings map to types, and bridgeMode
 * is true for source own with mode bridge, false for mode own, and null otherwise.
 */
fun toDeviceConfig(settings: DeviceSettingsDto): DeviceConfig? {
    val mode = settings.mode
    val source = settings.source
    val saved = settings.state == "saved"
    var bridgeMode: Boolean? = null
    if (!saved) {
        return null
    }
    val own = if (source != "own" && mode != "own") 0 else 1
    val bridge = if (source != "bridge" && mode != "bridge") 0 else 1
    val connectionKind = if (own != 0) ConnectionKind.LOCAL_USB else if (bridge != 0) ConnectionKind.BRIDGE else null
    var printer = settings.printer
    var address = ""
    val printerConnection: PrinterConnection?
    if (printer != null) {
        if (printer.vendor != "shtrih") {
            printer = null
        }
        if (printer != null) {
            val connection = printer.connection
            if (connection == "usb") {
                printerConnection = PrinterConnection(2)
            } else if (connection == "lan") {
                val printerAddress = printer.address
                val host = if (printerAddress == null) "" else printerAddress
                val type = PrinterConnectionType.NETWORK
                printerConnection = PrinterConnection(type, host)
            } else {
                printerConnection = null
            }
        } else {
            printerConnection = null
        }
    } else {
        printerConnection = null
    }
    val terminal = settings.terminal
    val terminalConnection: TerminalConnection?
    if (terminal != null) {
        val connection = terminal.connection
        val bridgeType = TerminalConnectionType.BRIDGE
        val type: TerminalConnectionType? = when (connection) {
            "pc_relay" -> TerminalConnectionType.PC_RELAY
            "bridge" -> bridgeType
            "usb" -> TerminalConnectionType.USB
            "wifi" -> TerminalConnectionType.TTK
            else -> null
        }
        if (type != null) {
            if (type != bridgeType) {
                val terminalAddress = terminal.address
                if (terminalAddress != null) {
                    // The address stays empty for bridge terminals and for terminals without an
                    // address.
                    address = terminalAddress
                }
            }
            terminalConnection = TerminalConnection(type, address)
        } else {
            terminalConnection = null
        }
    } else {
        terminalConnection = null
    }
    val deviceSource: DeviceSource? = when (source) {
        "bridge" -> DeviceSource.BRIDGE
        "own" -> DeviceSource.OWN
        "pos" -> DeviceSource.POS
        else -> null
    }
    if (source == "own" && mode == "bridge") {
        bridgeMode = true
    } else if (mode == "own") {
        bridgeMode = false
    }
    return DeviceConfig(connectionKind, printerConnection, terminalConnection, deviceSource, bridgeMode)
}

/**
 * Starts a menu refresh for the cart session unless one is already running. busy is set to true
 * before the launch, so a second call arriving before the task runs is ignored; MenuRefreshTask
 * receives busy along with the step and visibility holders.
 */
fun refreshMenu(
    cartSessionId: Long?,
    scope: CompositionScope,
    busy: MutableStateValue,
    viewModel: MenuViewModel,
    step: MutableStateValue,
    paymentActive: Boolean,
    overlayVisible: MutableStateValue,
    pendingAction: MutableStateValue,
    contentVisible: MutableStateValue,
) {
    if (cartSessionId != null) {
        val session = cartSessionId
        if (!readBoolean(busy)) {
            busy.setValue(true)
            PlatformSupport.launch(
                scope, null, null,
                MenuRefreshTask(viewModel, session, busy, step, paymentActive, overlayVisible, pendingAction, contentVisible, null), 3
            )
        }
    }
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
 * Casts the holder's value; a holder that does not contain a Boolean throws ClassCastException.
 */
fun readBoolean(state: MutableStateValue): Boolean {
    return state.getValue() as Boolean
}

/**
 * Opens an HTTP CONNECT tunnel through a proxy: it sends a CONNECT request for the target
 * host:port with Host, Proxy-Connection and any User-Agent and proxy authentication headers from
 * the original request, then reads the proxy's response. End of input before a response throws
 * ReadFailure. Statuses outside 200..399 fail, since status / 200 equals 1 only in that range (407
 * / 200 = 2). A body announced by Content-Length is discarded, so input then carries only tunnel
 * bytes.
 */
suspend fun connectTunnel(request: HttpRequestData, output: ByteWriteChannel, input: ByteReadChannel) {
    val builder = RequestHeadBuilder(20)
    val packet = builder.packet as PacketBuilder
    val url = request.url as Url
    val headers = request.headers as HeaderValues
    val hostWithPort = PlatformHelpers.hostWithPort(url)
    builder.requestLine(HttpMethod("CONNECT"), hostWithPort, HttpVersions.HTTP_1_1.toString())
    builder.header("Host", hostWithPort)
    builder.header("Proxy-Connection", "Keep-Alive")
    val userAgent = headers.get("User-Agent")
    if (userAgent != null) {
        builder.header("User-Agent", userAgent)
    }
    val proxyAuthenticate = headers.get("Proxy-Authenticate")
    if (proxyAuthenticate != null) {
        builder.header("Proxy-Authenticate", proxyAuthenticate)
    }
    val proxyAuthorization = headers.get("Proxy-Authorization")
    if (proxyAuthorization != null) {
        builder.header("Proxy-Authorization", proxyAuthorization)
    }
    // A bare CRLF after the last header ends the request head.
    packet.writeByte(13.toByte())
    packet.writeByte(10.toByte())
    CommonSupport.writePacket(output, packet)
    output.flush()
    val response = HttpParsing.parseResponse(input) as ParsedResponse?
        ?: throw ReadFailure(EOFException("Failed to parse CONNECT response: unexpected EOF"))
    response.use {
        if (response.status / 200 != 1) {
            throw IOException("Can not establish tunnel connection")
        }
        val contentLength = response.headers.get("Content-Length")
        if (contentLength != null) {
            val length = java.lang.Long.parseLong(contentLength.toString())
            (ActionSupport.discardExact(input, length) as Number).toLong()
        }
    }
}

fun writeBoolean(state: MutableStateValue, value: Boolean) {
    state.setValue(value)
}

/**
 * Groups header values by name in first-seen order, keeping repeats as extra list elements, so two
 * lines with the same name become one key with two values. list.add returns true, so only a
 * missing list leads to put with a new one-element list.
 */
fun headersToMap(headers: ParsedHeaders): LinkedHashMap<String, Any?> {
    val map = LinkedHashMap<String, Any?>()
    val indices = CoordinateSupport.intIterator(headers.indexes.table().index as (Any?, Any?) -> Any?)
    while (indices.hasNext()) {
        val index = (indices.next() as Number).toInt()
        val name = headers.nameAt(index).toString()
        val value = headers.valueAt(index).toString()
        val list = map.get(name) as MutableList<Any?>?
        if ((if (list != null) list.add(value) else null) == null) {
            map.put(name, StateSupport.mutableListOf(arrayOf(value)))
        }
    }
    return map
}

fun readStatus(state: MutableStateValue): VenueStatus {
    return state.getValue() as VenueStatus
}

/**
 * Returns a view that applies transform when elements are read; lists implementing RandomAccess
 * get the RandomAccess variant so indexed reads stay direct.
 */
fun mapLazily(list: List<*>, transform: ListTransform): AbstractList<*> {
    if (list is RandomAccess) {
        return RandomAccessTransformedList(list, transform)
    }
    return TransformedList(list, transform)
}

/**
 * Follows the same guards as startLoyaltyCheckout, then launches OrderSubmitTask with the items,
 * message holder, print state, confirmation and visibility holders.
 */
fun startOrderSubmission(
    viewModel: MenuViewModel,
    cartSessionId: Long?,
    scope: CompositionScope,
    step: MutableStateValue,
    busy: MutableStateValue,
    error: MutableStateValue,
    categoryId: Long,
    items: List<*>,
    message: MutableStateValue,
    printBusy: Boolean,
    overlayVisible: MutableStateValue,
    pendingAction: MutableStateValue,
    contentVisible: MutableStateValue,
    confirmation: MutableStateValue,
) {
    if (viewModel.isPreview()) {
        step.setValue(CheckoutStep.PREVIEW_END)
        return
    }
    if (cartSessionId != null) {
        val session = cartSessionId
        writeBoolean(busy, true)
        error.setValue(null)
        PlatformSupport.launch(
            scope, null, null,
            OrderSubmitTask(viewModel, session, categoryId, items, message, busy, printBusy, overlayVisible, pendingAction, contentVisible, step, confirmation, error, null), 3
        )
    }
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
 * Starts writing the request body in the background. An empty body only closes output. Without a
 * known length, or when either header says chunked, the body goes through a chunked encoder whose
 * channel is written instead of output. The body writer runs in a coroutine named
 * cio-client-body-writer in a scope built from context.
 */
fun writeRequestBody(request: HttpRequestData, output: ByteWriteChannel, context: CoroutineContext) {
    val body = request.body as OutgoingContent
    val headers = request.headers as HeaderValues
    if (body is EmptyContent) {
        UiExtras.closeOutput(output)
        return
    }
    var contentLength = headers.get("Content-Length")
    if (contentLength == null) {
        val length = body.contentLength()
        if (length != null) {
            contentLength = length.toString()
        } else {
            contentLength = null
        }
    }
    val transferEncoding = headers.get("Transfer-Encoding")
    val bodyTransferEncoding = body.headers().get("Transfer-Encoding")
    val chunkedWriter: ChunkedWriterJob?
    if (contentLength != null && bodyTransferEncoding != "chunked" && transferEncoding != "chunked") {
        chunkedWriter = null
    } else {
        val emptyBytes = ByteConstants.EMPTY
        val encoder = ChunkedEncoder(output, null, 15)
        val chunkChannel = ByteChannelImpl()
        chunkedWriter = ActionSupport.writer(GlobalScopeRef.INSTANCE, context, chunkChannel, encoder)
    }
    val channel = if (chunkedWriter != null) chunkedWriter.channel else output
    PlatformSupport.launch(
        Layouts.scopeOf(context.plus(CoroutineNameElement("cio-client-body-writer"))), null, null,
        BodyWriterTask(request, body, channel, chunkedWriter, output, null), 3
    )
}

/**
 * Emits a childless layout node with EmptyMeasurePolicy and the given modifier, and closes it at
 * once.
 */
fun EmptyLayout(composer: UiComposer, modifier: UiModifier) {
    val policy = EmptyMeasurePolicy.INSTANCE
    val keyHash = composer.compoundKeyHash.hashCode()
    val materialized = UiSupport.materializeModifier(composer, modifier)
    val localMap = composer.currentLocalMap()
    composer.startReusableNode()
    if (composer.inserting) {
        composer.createNode(NodeConstructors.DEFAULT)
    } else {
        composer.useNode()
    }
    ComposeSupport.set(ComposeKeys.setMeasurePolicy, composer, policy)
    ComposeSupport.set(ComposeKeys.setLocalMap, composer, localMap)
    ComposeSupport.reconcileKeyHash(composer)
    ComposeSupport.set(ComposeKeys.setModifier, composer, materialized)
    ComposeSupport.set(ComposeKeys.setKeyHash, composer, keyHash)
    composer.end(true)
}

/**
 * Writes an HTTP/1.1 request line and headers. A proxied request targets the absolute URL and a
 * direct one the path and query, with an empty path sent as "/". Host is added unless present,
 * without the port when it is the protocol default. Content-Length is sent unless the method is in
 * withoutBody and the body is empty; Transfer-Encoding: chunked is added only when chunking is
 * needed and no header sets it, and Expect only with a body. On failure output is flushed and
 * closed when closeChannel is set, and the error is rethrown.
 */
suspend fun writeRequestHead(request: HttpRequestData, output: ByteWriteChannel, overProxy: Boolean, closeChannel: Boolean) {
    val builder = RequestHeadBuilder(20)
    val packet = builder.packet as PacketBuilder
    val method = request.method as HttpMethod
    val url = BasicSupport.normalizeUrl(request.url as Url)
    val headers = request.headers as HeaderValues
    val body = request.body as OutgoingContent
    var contentLength = headers.get("Content-Length")
    if (contentLength == null) {
        val length = body.contentLength()
        if (length != null) {
            contentLength = length.toString()
        } else {
            contentLength = null
        }
    }
    val transferEncoding = headers.get("Transfer-Encoding")
    val bodyTransferEncoding = body.headers().get("Transfer-Encoding")
    val chunked: Boolean
    if (contentLength != null && bodyTransferEncoding != "chunked" && transferEncoding != "chunked") {
        chunked = false
    } else {
        chunked = true
    }
    val expect = headers.get("Expect")
    try {
        val requestUrl: Url
        if (url.encodedPath.isEmpty()) {
            val urlBuilder = UrlBuilder()
            PlatformHelpers.copyUrlInto(urlBuilder, url)
            GeneralSupport.setEncodedPath(urlBuilder, "/")
            requestUrl = urlBuilder.build()
        } else {
            requestUrl = url
        }
        builder.requestLine(method, if (overProxy) requestUrl.fullUrl else PlatformHelpers.pathAndQuery(requestUrl), HttpVersions.HTTP_1_1.toString())
        if (headers.getAll("Host") == null) {
            builder.header("Host", if (url.protocol.defaultPort == url.port()) url.host else PlatformHelpers.hostWithPort(url))
        }
        val noBody = body is EmptyContent
        if (contentLength != null && (!MethodSets.withoutBody.contains(method) || !noBody)) {
            builder.header("Content-Length", contentLength)
        }
        HeaderMerging.forEach(headers, body, HeaderAppender(6, builder))
        if (chunked && transferEncoding == null && bodyTransferEncoding == null && body !is EmptyContent) {
            builder.header("Transfer-Encoding", "chunked")
        }
        if (expect != null && body !is EmptyContent) {
            builder.header("Expect", expect)
        }
        packet.writeByte(13.toByte())
        packet.writeByte(10.toByte())
        CommonSupport.writePacket(output, packet)
        output.flush()
    } catch (cause: Throwable) {
        if (closeChannel) {
            output.flushAndClose()
        }
        throw cause
    }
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
 * Adds a product to the cart directly, but only with a cart session. A product excluded for the
 * current payment methods goes to onUnavailable instead. The draft is always released, even if
 * conversion throws, and only when an item results is the product marked opened and AddToCartTask
 * launched.
 */
fun openProduct(
    cartSessionId: Long?,
    viewModel: MenuViewModel,
    onUnavailable: (Any?) -> Any?,
    scope: CompositionScope,
    openedProduct: MutableStateValue,
    categoryId: Long,
    productDialog: MutableStateValue,
    product: ProductRef,
) {
    if (cartSessionId != null) {
        val session = cartSessionId
        if (ItemFilters.isExcluded((viewModel.statusFlow().state.getValue() as VenueStatus).paymentMethods, product.item.id)) {
            onUnavailable(product)
            return
        }
        val draft = viewModel.openDraft(product, null)
        if (draft != null) {
            val item: CartItem?
            try {
                item = draft.toCartItem(true)
            } finally {
                draft.release()
            }
            if (item != null) {
                openedProduct.setValue(product.key())
                PlatformSupport.launch(scope, null, null, AddToCartTask(viewModel, session, categoryId, product, item, openedProduct, productDialog, null, 0), 3)
                return
            }
        }
    }
}

/**
 * Switches back to the cart step and refreshes the schedule holder from the view model before the
 * banner text is chosen.
 */
fun returnToCart(viewModel: MenuViewModel, step: MutableStateValue, schedule: MutableStateValue): String? {
    step.setValue(CheckoutStep.CART)
    schedule.setValue(viewModel.schedule())
    val closed = (schedule.getValue() as Schedule).closureReasons.isEmpty()
    val strings = Localization.strings
    if (closed) {
        return strings.venueClosedBanner()
    }
    return null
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
