/*
 * Holds the kiosk's environment, cached runtime config and country, seeds them from the preference
 * store at construction, and refreshes the config over HTTP. A refresh runs in the given scope and
 * picks an endpoint from the current region and environment. It stores the fetched config in
 * memory and as JSON in preferences, then clears the in-flight job and pending callback under the
 * mutex.
 */
package unnamed

import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.call.body
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.serialization.kotlinx.json.json
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.json.Json

class AppConfigManager(
    val preferences: PreferenceStore,
    private val scope: CoroutineScope,
    private val locale: String?,
) {
    companion object {
        /**
         * Unknown keys in stored or fetched JSON are ignored, so extra fields don't fail decoding.
         */
        private val json = Json { ignoreUnknownKeys = true }
    }

    private val environment: MutableStateFlow<Environment> =
        MutableStateFlow(
            if (preferences.get("kiosk.environment.default-version") == "1") {
                when (preferences.get("kiosk.environment")) {
                    "TEST" -> Environment.TEST
                    else -> Environment.PRODUCTION
                }
            } else {
                // First run persists PRODUCTION and sets the marker, so later constructions read
                // the stored value instead of overwriting it.
                preferences.set("kiosk.environment", Environment.PRODUCTION.name)
                preferences.set("kiosk.environment.default-version", "1")
                Environment.PRODUCTION
            },
        )

    val runtimeConfig: MutableStateFlow<RuntimeConfig?> =
        MutableStateFlow(
            preferences
                .get("kiosk.runtime-config")
                ?.let {
                    // A stored config that no longer decodes becomes null rather than failing
                    // construction.
                    try {
                        json.decodeFromString(RuntimeConfig.serializer(), it)
                    } catch (e: Exception) {
                        null
                    }
                },
        )

    // The stored country; without one, the locale's country is used while no config
    // is cached yet, otherwise RU. The region is derived from this country code.
    val country: MutableStateFlow<String?> =
        MutableStateFlow(
            Countries.normalize(preferences.get("kiosk.country"))
                ?: if (preferences.get("kiosk.runtime-config") == null) {
                    Countries.normalize(locale) ?: "RU"
                } else {
                    "RU"
                },
        )

    /**
     * Guards refreshJob and refreshHandle, which the refresh's finally block reads and clears.
     */
    private val refreshMutex: Mutex = Mutex()

    private val clientConfig: HttpClientConfig<*>.() -> Unit = {
        install(ContentNegotiation) {
            json(json)
        }
    }

    private var refreshJob: Job? = null
    private var refreshHandle: (() -> Unit)? = null

    private suspend fun refreshConfig(
        deviceId: String?,
        platformType: String?,
        locale: String?,
    ) {
        // Stays false on any failure, so a failed refresh never triggers the callback.
        var changed = false
        try {
            val response = fetchConfig(deviceId, platformType, locale)
            val previous = runtimeConfig.value
            // Memory is updated before the preference write; changed uses !=, so a response equal
            // to the previous one leaves it false.
            runtimeConfig.value = response
            preferences.set("kiosk.runtime-config", json.encodeToString(RuntimeConfig.serializer(), response))
            changed = previous != response
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine stops, and the finally block still clears
            // the in-flight state.
            throw e
        } catch (e: Exception) {
            logWarn("config refresh failed: ${e.message}")
        } finally {
            // Clear the in-flight refresh; the callback only runs when the config changed.
            val handle =
                refreshMutex.withLock {
                    if (refreshJob === currentCoroutineContext()[Job]) refreshJob = null
                    val pending = refreshHandle
                    refreshHandle = null
                    pending
                }
            // The handle is taken inside the lock but invoked outside it, so the mutex is not held
            // while the callback runs.
            if (changed && handle != null) {
                handle.invoke()
            }
        }
    }

    /**
     * The client is created on the first fetch only and decodes JSON bodies through clientConfig.
     */
    private val httpClient: Lazy<HttpClient> = lazy { HttpClient(clientConfig) }

    private suspend fun fetchConfig(
        deviceId: String?,
        platformType: String?,
        locale: String?,
    ): RuntimeConfig {
        val environment = environment.value
        // The kiosk.config-url setting, when present, names the locator (a stand-in server on loopback).
        val urls = preferences.get("kiosk.config-url")?.let { listOf(it) } ?:
            when (currentRegion()) {
                MarketRegion.EU ->
                    when (environment) {
                        Environment.PRODUCTION -> listOf("https://api.config-intl.example/config")
                        Environment.TEST -> listOf("https://test.api.config-intl.example/config")
                    }
                MarketRegion.RU ->
                    when (environment) {
                        Environment.PRODUCTION -> listOf("https://api.config-ru.example/config")
                        Environment.TEST -> listOf("https://test.api.config-ru.example/config")
                    }
            }
        var lastError: Exception? = null
        // Tries endpoints in order and returns the first successful body's config; each error is
        // kept so the last one can be thrown.
        for (url in urls) {
            try {
                return httpClient.value
                    .get(url) {
                        // Null or blank values are left out of the query instead of being sent
                        // empty.
                        if (!deviceId.isNullOrBlank()) parameter("build", deviceId)
                        if (!platformType.isNullOrBlank()) parameter("platform", platformType)
                        if (!locale.isNullOrBlank()) parameter("locale", locale)
                    }.body<RuntimeConfigEnvelope>()
                    .data
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                lastError = e
            }
            // Only logs when another endpoint remains to be tried.
            if (url != urls.last()) {
                logWarn("bootstrap $url failed (${lastError?.message}); trying the next locator")
            }
        }
        // An empty list never records an error, so it reaches the fallback exception.
        throw lastError ?: IllegalStateException("no bootstrap locator configured")
    }

    private fun logWarn(message: String) {
        println("WARN [AppConfigManager]: $message")
        // Warnings go both to stdout and to LogStore under this class's tag.
        android.util.Log.w("AppConfigManager", "WARN $message")
    }

    fun currentRegion(): MarketRegion = Countries.regionOf(country.value)

    fun launchRefresh(
        deviceId: String?,
        platformType: String?,
        locale: String?,
        callbacks: () -> Unit,
    ) {
        // Returns immediately; refresh failures are only logged.
        val previous = refreshJob
        refreshJob = scope.launch {
            previous?.join()
            refreshMutex.withLock { refreshHandle = callbacks }
            refreshConfig(
                deviceId = deviceId,
                platformType = platformType,
                locale = locale,
            )
        }
    }

    fun start(build: String?, platformType: String?, locale: String?, callbacks: () -> Unit) =
        launchRefresh(build, platformType, locale, callbacks)

    /** The app's config: the cached runtime config's URLs when there is one, else the environment's built-in config. */
    fun appConfig(): AppConfig {
        val fallback = if (environment.value == Environment.TEST) AppConfig.TEST else AppConfig.PRODUCTION
        val urls = runtimeConfig.value ?: return fallback
        return AppConfig(urls.apiUrl, urls.realtimeUrl, urls.mediaUrl, urls.uploadUrl, environment.value, urls.posthogToken, urls.posthogHost ?: fallback.posthogHost)
    }
}
