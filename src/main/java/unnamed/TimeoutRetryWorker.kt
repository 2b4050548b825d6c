/*
 * Inputs come in untyped as first, second and receiver, and each branch casts them, so a wrong
 * type for the chosen id throws ClassCastException. Branch 2 cancels a job after a wait, and
 * branch 3 retries bridge pairing without end. The other branches hand millis to an error handler,
 * a drawer, a loyalty fetch or a token request.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.cancel
import kotlinx.coroutines.job
import kotlinx.coroutines.delay

/** Runs one of several suspending tasks, selected by [id]. */
public class TimeoutRetryWorker(
    private val id: Int,
    private val millis: Long,
    private val first: Any?,
    private val second: Any?,
) {
    public suspend fun run(receiver: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        return when (id) {
            0 -> {
                (second as TimeoutOwner).errorHandler.invoke(receiver as CoroutineScope, PackedLong(millis))
                Unit
            }
            1 -> {
                (first as Renderer).drawer.draw(second as ck2, DrawOperation(7, millis))
            }
            2 -> {
                // The job is cancelled only after the full wait, and the cancel cause carries the
                // proxy key and any request context value.
                delay(millis)
                (first as CoroutineContext).job.cancel(
                    "Request is timed out",
                    TimeoutInfo((second as PreferenceHolder).proxy.key, (second[RequestContextKey] as RequestContextElement?)?.value, null),
                )
                Unit
            }
            3 -> {
                val client = first as KioskSession
                val handlers = second as BridgeDiscovery
                var backoffMs = 30000L
                // This loop never returns and ends only through cancellation. Cancellation is
                // rethrown so that it is not counted as a failed pairing.
                while (true) {
                    // Pairing counts as a success only if reportOnBind is set, the session is
                    // bound and autoPairBridge returns true. Any other throwable counts as false.
                    val shouldRecover = client.sessions.reportOnBind &&
                        client.sessions.isBound() &&
                        try {
                            client.autoPairBridge(handlers)
                        } catch (e: CancellationException) {
                            throw e
                        } catch (e: Throwable) {
                            false
                        }
                    if (shouldRecover) {
                        // After a success it waits 600 s and resets the backoff.
                        delay(600000L)
                        backoffMs = 30000L
                    } else {
                        delay(backoffMs)
                        // The backoff doubles from 30 s and is capped at 300 s, giving waits of
                        // 30, 60, 120, 240, then 300 s.
                        backoffMs *= 2
                        if (backoffMs > 300000L) backoffMs = 300000L
                    }
                }
            }
            4 -> {
                (second as KioskLoyaltyManager).api.fetchLoyaltyState(receiver as DeviceInfo, if (millis < 0L) 0L else millis)
            }
            // 5: the mascot's message timer, MascotMessageTimer (MascotMotion.kt).
            else -> {
                RealtimeClient.requestAuthToken(first as RealtimeClient, second as Token, millis, AuthCallback(first, null, 2))
                Unit
            }
        }
    }
}
