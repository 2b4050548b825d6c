/*
 * The view model's connectivity watch (a suspend body KioskViewModel launches): the default
 * network's snapshots from NetworkStateCallback, collected by a ConnectivityCollector that tells
 * the listener when a validated network other than the last one comes up.
 */
package unnamed

import android.net.ConnectivityManager
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOn

/** What the connectivity watch calls when a validated network comes up: the view model's session refreshes its owners. */
interface ConnectivityListener {
    fun onConnectivityRestored()
}

class ConnectivityWatcher(
    private val capturedC: ConnectivityManager,
    private val capturedA: Long?,
    private val capturedB: ConnectivityListener,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Builds a callback-backed flow over the ConnectivityManager (source block id 20,
        // capacity argument -2, SUSPEND on overflow) and collects it with a
        // ConnectivityCollector. This body stays suspended in collect until the flow ends or
        // the coroutine is cancelled.
        // A new flag starting at true is made for every run, so the collector's state
        // never carries over from a previous invocation.
        val flag = Ref.BooleanRef()
        flag.element = true
        val manager = capturedC as ConnectivityManager
        val source = NetworkSnapshots(manager)
        val context = EmptyCoroutineContext
        val overflow = BufferOverflow.SUSPEND
        val flow = callbackFlow(source).flowOn(context).buffer(-2, overflow)
        // The interval may be null; it is passed to the collector unchanged.
        val interval = capturedA as Long?
        val listener = capturedB as ConnectivityListener
        val collector = ConnectivityCollector(flag, interval, listener)
        flow.collect(collector)
    }
}

/** The callback flow's body: the default network's snapshots (null when it is lost) until the flow is closed. */
class NetworkSnapshots(private val manager: ConnectivityManager) : suspend (ProducerScope<NetworkSnapshot?>) -> Unit {
    override suspend fun invoke(scope: ProducerScope<NetworkSnapshot?>) {
        val callback = NetworkStateCallback { scope.trySend(it as NetworkSnapshot?) }
        manager.registerDefaultNetworkCallback(callback)
        scope.awaitClose { manager.unregisterNetworkCallback(callback) }
    }
}

/**
 * Follows the validated network's handle, starting from the one the view model saw at start
 * ([online], null when none was validated). A validated network with another handle is a restore
 * for the listener; [first] is cleared by the first snapshot.
 */
class ConnectivityCollector(
    private val first: Ref.BooleanRef,
    private var online: Long?,
    private val listener: ConnectivityListener,
) : FlowCollector<NetworkSnapshot?> {
    override suspend fun emit(value: NetworkSnapshot?) {
        val handle = value?.takeIf { it.validated }?.networkHandle
        first.element = false
        if (handle != null && handle != online) {
            listener.onConnectivityRestored()
        }
        online = handle
    }
}
