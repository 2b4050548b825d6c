/*
 * A suspend lambda whose work is chosen by kind; the secondary constructors fix kinds 1 and 3.
 * Kind 0 animates subject to 1 or 0, kind 1 runs a frame loop while disabled, kind 2 sets flag
 * once from source's count, and other kinds send source's value to the sink and clear it.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope

class PollingLoop(
    private val enabled: Boolean,
    private val subject: Any?,
    private val flag: jn4?,
    private val source: jn4,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    constructor(enabled: Boolean, source: u15) : this(enabled, null, null, source, 1)

    constructor(source: jn4, enabled: Boolean, sink: jm4?) : this(enabled, sink, null, source, 3)

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                val animatable = subject as xe
                // Kind 0 requires a non-null flag.
                val shown = flag!!
                if (enabled) {
                    shown.value = true
                    xe.c(animatable, 1.0f, mp.X(320, 2, nl1.a), null, 12)
                    return
                }
                xe.c(animatable, 0.0f, mp.X(260, 2, nl1.a), null, 12)
                // After animating to 0, the callback in source runs only if flag was true.
                if (shown.value as Boolean) {
                    (source.value as Function0<Any?>).invoke()
                }
            }

            1 -> {
                // Kind 1 does no work when enabled.
                if (enabled) return
                val context = coroutineContext
                val lastFrame = b36()
                // Seeds lastFrame.R with the first frame value before the loop reads it.
                lastFrame.R = (eq2.F(context).a(pv(6)) as Number).toLong()
                // runs on every frame until cancelled
                while (true) {
                    eq2.F(context).a(w43(8, source as u15, lastFrame))
                }
            }

            2 -> {
                val holder = subject as a64
                val settled = flag!!
                // Returns once flag holds a Boolean, so the value is set at most once.
                if (settled.value as Boolean? != null || !enabled) return
                wr0.I(yl4.O(tb0(holder, 4)), dj3(2, null, 1))
                eq2.F(coroutineContext).a(u34(12))
                val count = (source.value as Number).toInt()
                // Counts 0 or 1 give false, 2 or 3 give holder.d(), and 4 or more give true.
                settled.value = !(count < 2 || count < 4 && !holder.d())
            }

            else -> {
                val value = source.value as ci5? ?: return
                val sink = subject as jm4?
                val event: pm2 = if (enabled) di5(value) else bi5(value)
                sink?.a(event)
                // Cleared even when there is no sink, so the same value is never sent twice.
                source.value = null
            }
        }
    }
}
