/*
 * The mascot's motion parts that MascotController calls: the reactions with their lengths, the
 * expression frame that computeExpression fills, the clock its poses read, the reaction curves, the
 * show/hide/speak animations (MascotAnimation kinds 1-6) and the message timer
 * (TimeoutRetryWorker's case 5, moved here whole).
 */
package unnamed

import androidx.compose.animation.core.tween
import androidx.compose.runtime.mutableLongStateOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.exp
import kotlin.math.max

/** A reaction and how long it plays, in seconds; computeExpression's cases follow these ordinals. */
enum class MascotReaction(@JvmField val duration: Double) {
    Jump(1.25), Squash(1.1), Stretch(1.1), Spin(1.0), Pop(1.1), Surprise(1.0), Here(1.1);

    companion object {
        /** The reactions a tap cycles through, in turn. */
        @JvmField val CYCLE: List<MascotReaction> = listOf(Jump, Squash, Stretch, Spin, Pop)
    }
}

/** One frame of a reaction: body scale and offsets (fractions of its size), rotation in radians, glow and the effect's alphas. */
class ExpressionFrame {
    @JvmField var scale = 1f
    @JvmField var glow = 0f
    @JvmField var baseAlpha = 1f
    @JvmField var effectAlpha = 0f
    @JvmField var tiltX = 0f
    @JvmField var tiltY = 0f
    @JvmField var scaleX = 1f
    @JvmField var scaleY = 1f
    @JvmField var offsetX = 0f
    @JvmField var offsetY = 0f
    @JvmField var rotation = 0f
    @JvmField var shadowOffset = 0f

    companion object {
        /** No reaction playing. */
        @JvmField val NONE = ExpressionFrame()
    }
}

/** The frame time in nanoseconds, as the card's frame loop sets it; drawings that read it redraw each frame. */
class MonotonicClock(start: Long) {
    private val time = mutableLongStateOf(start)

    fun now(): Long = time.longValue

    fun set(nanos: Long) {
        time.longValue = nanos
    }
}

/** The reaction curves: a damped spring from 1 and a linear fade over a length, both of the elapsed seconds. */
object MascotCurves {
    @JvmStatic
    fun spring(t: Double): Float = (exp(-5.0 * t) * cos(2.0 * PI * 2.2 * t)).toFloat()

    @JvmStatic
    fun decay(t: Double, length: Double): Float = max(0.0, 1.0 - t / length).toFloat()
}

/**
 * The controller's animations: 1, 2 on show (the body rises, the bubble fades in), 3 when the special
 * ends (the camera button goes), 4, 5 on hide (the body sinks, the bubble fades out), 6 with the special
 * (the camera button comes).
 */
class MascotAnimation(private val controller: MascotController, completion: Continuation<*>?, private val kind: Int) :
    Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        (run as Function2<Any?, Any?, Any?>).invoke(scope, continuation)

    private val run: suspend CoroutineScope.() -> Unit = {
        @Suppress("UNCHECKED_CAST")
        val spec = tween<Float>(if (kind == 1 || kind == 4) 420 else 260, 0, MascotController.easeInOut)
        when (kind) {
            1 -> controller.squashAnim.animateTo(0f, spec)
            2 -> controller.scaleAnim.animateTo(1f, spec)
            3 -> controller.opacityAnim.animateTo(1f, spec)
            4 -> controller.squashAnim.animateTo(1f, tween<Float>(420, 0, MascotController.easeIn))
            5 -> controller.scaleAnim.animateTo(0f, spec)
            else -> {
                controller.lastTickTime = controller.clock.now()
                controller.opacityAnim.animateTo(0f, spec)
            }
        }
    }
}

/** A message's time: after it, the message ends (onDone, or the greeting is back). */
class MascotMessageTimer(private val millis: Long, private val first: Any?, private val second: Any?, completion: Continuation<*>?, private val id: Int) :
    Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        (run as Function2<Any?, Any?, Any?>).invoke(scope, continuation)

    private val run: suspend CoroutineScope.() -> Unit = {
        delay(millis)
        val svc = first as MascotController
        svc.job = null
        @Suppress("UNCHECKED_CAST")
        ((second as (() -> Any?)?))?.invoke() ?: svc.resetMessage()
    }
}
