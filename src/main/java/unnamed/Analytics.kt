package unnamed

import android.content.Context
import com.posthog.PostHog
import java.io.File
import com.posthog.PostHogConfig
import com.posthog.PostHogInterface
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

/**
 * The kiosk's product analytics: events and screens go to the PostHog-style host that the config
 * names (its token and host), each carrying the environment and the screen shown, queued on disk
 * under the app's cache until sent. Tasks run one at a
 * time, in order, on the given scope; events tracked before setup are dropped.
 */
class Analytics(private val context: Context, private val scope: CoroutineScope, private val environmentName: String) {
    private val tasks = Channel<() -> Unit>(Channel.UNLIMITED)

    @Volatile
    private var client: PostHogInterface? = null

    @Volatile
    var screen: ScreenName? = null
        private set

    init {
        scope.launch {
            for (task in tasks) {
                try {
                    task()
                } catch (e: Exception) {
                    RemoteLogger.logLine("analytics", "WARN " + e.message)
                }
            }
        }
    }

    fun enqueue(task: () -> Unit) {
        tasks.trySend(task)
    }

    /** Starts the client for this token and host; without either, analytics stay off. */
    fun setup(apiKey: String?, host: String?) {
        if (apiKey.isNullOrBlank() || host.isNullOrBlank()) return
        val config = PostHogConfig(apiKey, host)
        config.storagePrefix = File(context.cacheDir, "posthog").path
        client?.close()
        client = PostHog.with(config)
    }

    fun screen(screen: ScreenName) {
        this.screen = screen
        client?.screen(screen.value, mapOf("environment" to environmentName))
    }

    fun track(event: String, properties: Map<String, Any?>) {
        val shown = screen
        enqueue {
            val all = LinkedHashMap<String, Any>()
            all["environment"] = environmentName
            shown?.let { all["screen_name"] = it.value }
            for ((key, value) in properties) if (value != null) all[key] = value
            client?.capture(event, properties = all)
        }
    }

    /**
     * Runs a user action and tracks [event] with [properties] when [outcome] says the action's
     * result counts as done (true). A failure (not a cancellation) goes to [onFailure] and is
     * rethrown; nothing is tracked then.
     */
    suspend fun trackCall(
        event: String,
        properties: Map<String, Any?> = emptyMap(),
        outcome: (Any?) -> Any?,
        onFailure: ((Throwable) -> Any?)? = null,
        action: suspend () -> Any?
    ): Any? {
        val result = try {
            action()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            onFailure?.invoke(e)
            throw e
        }
        if (outcome(result) == true) track(event, properties)
        return result
    }

    /** [trackCall] with its slots in order (the action-with-failure form). */
    suspend fun trackAction(
        event: String,
        properties: Map<String, Any?>,
        outcome: (Any?) -> Any?,
        onFailure: ((Throwable) -> Any?)?,
        action: suspend () -> Any?
    ): Any? = trackCall(event, properties, outcome, onFailure, action)

    /** Sends what is queued now (the app going to the background). */
    fun flush() {
        enqueue { client?.flush() }
    }
}
