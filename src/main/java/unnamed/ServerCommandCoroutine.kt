/*
 * Gathers suspend routines that coroutines in the app call. Some are one-shot calls that forward
 * to a session, backend or store. Others are long-running loops that poll, dispatch commands, send
 * heartbeats, count down or tick once per frame until their scope stops. Most loops check isActive
 * before each pass and rethrow CancellationException, so cancellation still ends them while other
 * failures are logged or skipped. Animation, input, scrolling and flow collection hand their work
 * to small function objects that are passed to Compose and coroutine APIs.
 */
package unnamed

import android.view.textclassifier.TextClassifier
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.unit.dp
import java.io.InputStream
import java.io.OutputStream
import java.net.InetSocketAddress
import java.net.Socket
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

class ServerCommandCoroutine {
    /** Runs the command received from the cabinet; a failed command is ignored. */
    suspend fun sendSaleCommand(session: KioskSession, server: UpdateManager) {
        // CancellationException is rethrown first so that cancelling the caller still stops the
        // command; any exception other than CommandFailedException propagates.
        try {
            server.runCommand(
                "команда из кабинета",
                ProxyFactory(session, 6)
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: CommandFailedException) {
            // Ignored: the command simply did not run.
        }
    }

    /** Keeps [refreshing] set while the refresh runs. */
    suspend fun refreshFromServer(manager: UpdateManager, refreshing: MutableState<Boolean>) {
        // The flag is set before the suspending call, so observers see it for the whole refresh.
        refreshing.value = true
        try {
            manager.refresh()
        } finally {
            refreshing.value = false
        }
    }

    /** Polls once a second while [scope] is active; failed polls are retried on the next tick. */
    suspend fun pollSession(scope: CoroutineScope, poller: SessionPoller) {
        while (scope.isActive) {
            // The delay comes before the first poll, so polling starts one second after entry; the
            // delay also throws on cancellation.
            delay(1_000L)
            try {
                poller.poll()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                // Retried on the next tick.
            }
        }
    }

    /** Waits for a wake-up or the poll interval, then fetches server commands, while [scope] is active. */
    suspend fun dispatchCommands(scope: CoroutineScope, dispatcher: CommandDispatcher) {
        // Posts to wakeSignal before the loop, so a wake-up is already pending the first time the
        // loop waits.
        dispatcher.wakeSignal.post(Unit)
        while (scope.isActive) {
            // withTimeoutOrNull returns null once pollIntervalMillis passes; the result is
            // ignored, so either outcome leads to a fetch.
            withTimeoutOrNull(dispatcher.pollIntervalMillis, DispatcherFunctions(dispatcher, null, 18))
            try {
                dispatcher.fetchCommands()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                // Failures other than cancellation are logged with their message, and the loop
                // goes on to the next wait.
                dispatcher.log.error("команды сервера: " + e.message)
            }
        }
    }

    /** Sends [payload] to the printer at [host]:[port] and reads its reply. */
    suspend fun connectSocket(host: String, port: Int, payload: ByteArray) {
        try {
            Socket().use { sock ->
                sock.tcpNoDelay = true
                // soTimeout limits each read to 8 s and connect has its own 8 s limit, so a silent
                // or unreachable printer fails instead of hanging.
                sock.soTimeout = 8_000
                sock.connect(InetSocketAddress(host, port), 8_000)
                val os: OutputStream = sock.getOutputStream()
                os.write(payload); os.flush()
                // Shutting down output signals end-of-stream to the printer, while the input side
                // stays open for its reply.
                sock.shutdownOutput()
                val ip: InputStream = sock.getInputStream()
                val buf = ByteArray(256)
                RandomLogger.runLogged(NbSocketReader(sock, ip, buf, 1))
            }
        } catch (e: PrintFailedException) {
            // Print failures that are already wrapped pass through unchanged instead of being
            // wrapped twice.
            throw e
        } catch (e: Exception) {
            // Any other exception, including timeouts, becomes a PrintFailedException naming the
            // host and port, with the original exception as its cause.
            throw PrintFailedException("Не удалось напечатать на $host:$port", e)
        }
    }

    /**
     * Failures other than cancellation only log a warning, so the surrounding reset continues
     * without the loyalty clear.
     */
    suspend fun clearLoyaltyGuest(resetter: LoyaltyResetter, guestId: String) {
        try {
            resetter.api.clearLoyaltyGuest(guestId)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            resetter.logger.warn("loyalty guest not cleared on reset: " + describeError(e))
        }
    }

    suspend fun applyStateUpdate(holder: ScreenHolder, update: StateUpdate) {
        // The cast requires holder.content to be a StateContainer; any other content throws
        // ClassCastException.
        val store = (holder.content as StateContainer).store
        applyToStore(store, update)
    }

    suspend fun reloadIfEnabled(toggle: ToggleState, session: KioskSession) {
        if (toggle.enabled) {
            session.backend.reload()
        }
    }

    suspend fun openItem(session: KioskSession, item: ItemRef) {
        session.backend.open(item.id, false)
    }

    /** Sends a heartbeat every 30 seconds while [scope] is active. */
    suspend fun keepAlive(scope: CoroutineScope, heartbeat: Heartbeat) {
        // The heartbeat is sent before the first delay; an exception from send ends the loop and
        // propagates.
        while (scope.isActive) {
            heartbeat.send()
            delay(30_000L)
        }
    }

    suspend fun emitIfSet(collector: FlowCollector<Unit>, flag: State<Boolean>) {
        // The flag is read once; a single Unit is emitted only if it is true at that moment.
        if (flag.value) {
            collector.emit(Unit)
        }
    }

    /** Publishes the whole seconds left until [deadline], rounded up, once a second until zero. */
    suspend fun countDown(deadline: w73?, secondsLeft: MutableIntState) {
        while (true) {
            // A null deadline gives 0. Otherwise the value is rounded up: 2500 gives (2500 + 999)
            // / 1000 = 3 and 2000 gives 2, so 0 appears only when nothing remains.
            var seconds = if (deadline == null) 0 else ((u02.d(deadline.b(x73.a.k())) + 999L) / 1000L).toInt()
            // Once the deadline has passed the value is negative, so it is clamped to keep the
            // published count at 0 or more.
            if (seconds < 0) {
                seconds = 0
            }
            secondsLeft.intValue = seconds
            // The loop returns right after publishing 0, so observers always see the final zero.
            if (secondsLeft.intValue == 0) {
                return
            }
            delay(1_000L)
        }
    }

    /** Records the first frame time, then hands every following frame to [ticker]. */
    suspend fun runFrameLoop(ticker: FrameTicker): Nothing {
        // The first frame time seeds both fields, so the first tick measures its elapsed time from
        // a real frame.
        val time = (withFrameNanos(FrameFunctions(21)) as Number).toLong()
        ticker.frameTime.longValue = time
        ticker.lastFrameTime = time
        while (true) {
            // Each call suspends until the next frame; only cancellation ends the loop.
            withFrameNanos(TickerFrameFunctions(ticker, 0))
        }
    }

    suspend fun collectTickerEvents(source: EventSource, ticker: FrameTicker): Nothing {
        source.events.collect(CollectorFunctions(7, ticker))
    }

    /** After an initial 450 ms, repeats [action] every 70 ms while [pressed] stays set. */
    suspend fun repeatWhilePressed(pressed: MutableState<Boolean>, action: MutableState<() -> Unit>) {
        // A press shorter than 450 ms runs no action here. action.value is read on each pass, so a
        // replaced lambda takes effect on the next repeat.
        delay(450L)
        while (pressed.value) {
            action.value()
            delay(70L)
        }
    }

    suspend fun observeSnapshot(block: () -> Unit, target: ObservedTarget) {
        // snapshotFlow emits again whenever snapshot state read by the block changes.
        snapshotFlow(SnapshotFunctions(1, block)).collect(CollectorFunctions(8, target))
    }

    /** Without a duration the scale pulses forever; otherwise it animates once. */
    suspend fun animateScale(durationMillis: Int?, scale: Animatable<Float, AnimationVector1D>) {
        if (durationMillis == null) {
            // Each 20 s leg reverses, so the scale swings between its start value and 1.08 until
            // the animation is cancelled.
            scale.animateTo(1.08f, infiniteRepeatable(tween(20000, easing = s12.b), RepeatMode.Reverse))
            return
        }
        scale.animateTo(1.08f, tween(durationMillis, easing = t12.d))
    }

    suspend fun runTelemetryCommands(queue: TelemetryQueue) {
        // Commands run in order; a failing command is logged with its message and the rest still
        // run.
        for (command in queue.commands) {
            try {
                command()
            } catch (e: Throwable) {
                queue.logger.warn("telemetry command failed", e.message)
            }
        }
    }

    suspend fun handleInput(scope: InputScope, handler: InputHandler) {
        forEachInput(scope, InputFunctions(handler, null, 2))
    }

    suspend fun listenToConnection(connection: Connection, listener: ConnectionListener): Nothing {
        listenForever(connection, listener)
    }

    suspend fun observeState(state: StateFlow<*>, observer: StateObserver): Nothing {
        state.collect(CollectorFunctions(9, observer))
    }

    /** Performs queued scroll requests while active; the handler's job is cleared when this ends. */
    suspend fun processScrollRequests(scope: CoroutineScope, handler: ScrollRequestHandler) {
        try {
            while (scope.coroutineContext.isActive) {
                val request = handler.requests.receive()
                // Pixel sizes are worked out per request from the current density; at density 2.0,
                // 6 dp is 12 px and 1 dp is 2 px.
                val distance = with(handler.density) { 6.dp.toPx() }
                val step = with(handler.density) { 1.dp.toPx() }
                handler.performScroll(handler.scrollState, request, distance, step)
            }
        } finally {
            // The finally block also runs on cancellation or failure, so job is null whenever this
            // loop is not running.
            handler.job = null
        }
    }

    suspend fun fetchFromNetwork(response: wp5, fetcher: ep5): q78 {
        // A missing body fails with an IllegalStateException.
        val body = response.e ?: error("body == null")
        val source = ep5.c(fetcher, body)
        val mimeType = ep5.f(fetcher.a, response.d.a())
        return q78(source, mimeType, fk1.NETWORK)
    }

    suspend fun scrollByUser(controller: ScrollController, block: suspend ScrollScope.() -> Unit) {
        // UserInput priority cancels a scroll of lower priority already running on the same state.
        controller.scrollState.scroll(MutatePriority.UserInput, block)
    }

    /** Loads content while a background job runs; the job is cancelled afterwards. */
    suspend fun loadWithBackgroundJob(scope: CoroutineScope, loader: ContentLoader): Any? {
        val job = scope.launch(block = BackgroundFunctions(2, null))
        try {
            return loader.load()
        } finally {
            // The job is cancelled in finally, so it stops whether load returns or throws.
            job.cancel()
        }
    }

    /**
     * Requires sink to be a ForwardingSink; any other sink throws ClassCastException.
     */
    suspend fun forwardPayload(scope: RequestScope, sink: Sink) {
        (sink as ForwardingSink).target.send(scope.payload)
    }

    /**
     * The block runs only when a classifier is given; null returns null without calling it.
     */
    suspend fun classifyWith(classifier: TextClassifier?, block: suspend (TextClassifier) -> Any?): Any? =
        if (classifier != null) block(classifier) else null

    suspend fun fetchFromBackend(backend: KioskBackend, key: String) = backend.fetch(key)

    suspend fun collectChanges(model: ListModel, key: ItemKey) {
        sc4.p(MappedFlows(model.store.changes, key, 5)).collect(ModelCollectors(2, model, key))
    }

    /**
     * Always requests page 1.
     */
    suspend fun loadFirstPage(source: PageSource, query: PageQuery) = source.loadPage(query, 1)
}
