/*
 * The targets of MessageDispatcher's other kinds: kind 2 delivers each listener's collected event
 * flags at the end of an iteration (ListenerSet), the last kind runs one of four callbacks by the
 * message's what (Callbacks).
 */
package unnamed

import android.os.Handler
import android.util.SparseBooleanArray
import java.util.concurrent.CopyOnWriteArraySet

class ListenerSet(@JvmField val handlerBox: HandlerBox, @JvmField val onIterationEnd: IterationEndListener) {
    @JvmField
    val listeners = CopyOnWriteArraySet<ListenerEntry>()
}

class HandlerBox(@JvmField val handler: Handler)

fun interface IterationEndListener {
    fun onIterationEnd(listener: Any?, flags: FlagSet)
}

class ListenerEntry(@JvmField val listener: Any?) {
    @JvmField var released = false
    @JvmField var pendingIterationEnd = false
    @JvmField var flagsBuilder = FlagsBuilder(5)
}

class FlagSet(private val flags: SparseBooleanArray) {
    fun contains(flag: Int): Boolean = flags.get(flag)

    fun size(): Int = flags.size()
}

/** capacity: the expected number of flags. */
class FlagsBuilder(capacity: Int) {
    private val flags = SparseBooleanArray(capacity)

    fun add(flag: Int): FlagsBuilder = apply { flags.append(flag, true) }

    fun build(): FlagSet = FlagSet(flags.clone())
}

class Callbacks(
    @JvmField val first: Runnable,
    @JvmField val second: Runnable,
    @JvmField val third: Runnable,
    @JvmField val fourth: Runnable,
)
