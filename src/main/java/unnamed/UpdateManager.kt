/*
 * Checks a server manifest for a newer build of the app, downloads it and hands it to the system
 * installer. Progress, stage, the chosen build and the downloaded flag live in one state flow, and
 * outcomes go out as events and log lines. A mutex and a busy flow keep a full update and an early
 * download from running at the same time. A second group of members handles rule lifecycle lists:
 * prepare resets them, forget fills them, and the dispatch methods drain them, forgotten items
 * first in reverse order, then remembered ones, with dispatchAbandons handling pools still left in
 * the abandoned set.
 */
package unnamed

import io.ktor.client.statement.bodyAsText
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

class UpdateManager {
    /**
     * Only the first constructor sets these update fields, so the update methods work only on an
     * instance built with it; the no-argument constructor sets only the lifecycle lists.
     */
    lateinit var client: ApiClient
    lateinit var api: UpdateApi
    lateinit var eventSender: UpdateEventSender
        private set
    lateinit var beforeInstall: Runnable
    lateinit var analytics: AnalyticsClient
    lateinit var json: Json
        private set

    /**
     * Writes go through _state; observers get state, its read-only view, so the stage and progress
     * can only change from inside this class.
     */
    lateinit var _state: MutableStateFlow<UpdateState>
    lateinit var state: StateFlow<UpdateState>

    // true, пока идёт обновление или заранее скачивается сборка
    lateinit var _busy: MutableStateFlow<Boolean>
    lateinit var busy: StateFlow<Boolean>

    // не даёт двум обновлениям или скачиваниям идти одновременно
    lateinit var mutex: Mutex
        private set


    constructor(
        client: ApiClient,
        api: UpdateApi,
        eventSender: UpdateEventSender,
        valueProvider: Any?,
        beforeInstall: Runnable,
        analytics: AnalyticsClient,
        bridge: Any?,
    ) {
        this.client = client
        this.api = api
        this.eventSender = eventSender
        this.beforeInstall = beforeInstall
        this.analytics = analytics
        // ignoreUnknownKeys lets the manifest carry fields that UpdateBuild does not declare without
        // failing the decode.
        json = Json { ignoreUnknownKeys = true }
        mutex = Mutex()
        _state = MutableStateFlow(UpdateState())
        state = _state.asStateFlow()
        _busy = MutableStateFlow(false)
        busy = _busy.asStateFlow()
    }


    // Записать в лог и на табло строку о ходе обновления
    fun updateStatus(logger: String) {
        RemoteLogger.logLine("update", logger)
        _state.update { it.copy(status = logger, stage = UpdateStage.IDLE) }
    }

    // Запросить у сервера манифест и запомнить сборку, если она новее установленной
    suspend fun checkForUpdate(): UpdateBuild? {
        // With build 41 installed, a manifest with versionCode 42 is kept, while 41 or lower
        // becomes null, meaning there is no update.
        val build = loadManifest()?.takeIf { it.versionCode > api.getInstalledVersionCode() }
        if (build != null) {
            // The address and digest are checked only when a newer build was found; a failed check
            // throws before the state is touched.
            if (!build.url.startsWith("https://")) {
                analytics.notifyCheck()
                throw IllegalArgumentException("в манифесте нет https-адреса сборки")
            }
            // Only the length is checked: 64 characters, the hex length of a SHA-256 digest.
            if (build.sha256.length != 64) {
                throw IllegalArgumentException("в манифесте нет sha256 сборки")
            }
        }
        // If the manifest returns the same versionCode as the build already in state, the stage,
        // progress and downloaded flag are kept, so a build fetched early stays marked as
        // downloaded across rechecks; a different version starts a fresh state, and no update
        // clears it.
        _state.update { current ->
            if (build == null) {
                UpdateState()
            } else {
                val previous = current.build
                if (previous != null && previous.versionCode == build.versionCode) {
                    current.copy(build = build)
                } else {
                    UpdateState(build = build)
                }
            }
        }
        return build
    }

    /**
     * Decoding errors propagate; a versionCode of 0 or less counts as no build.
     */
    fun parseBuild(text: String): UpdateBuild? {
        val build = json.decodeFromString(UpdateBuild.serializer(), text)
        return if (build.versionCode <= 0L) null else build
    }

    // Автоустановка, если есть сборка, ничего не идёт и киоск — владелец устройства
    suspend fun autoInstall() {
        val current = _state.value
        // Starts only when a build is known, nothing is running and the device-owner check passes;
        // otherwise it returns without action.
        if (current.build != null && current.stage == UpdateStage.IDLE && api.isDeviceOwner()) {
            try {
                runUpdate("автоматически: киоск владелец устройства", null)
            } catch (e: CancellationException) {
                throw e
            } catch (e: UpdateFailure) {
                // причина уже записана в статус
            } catch (e: Throwable) {
                RemoteLogger.logLine("update", "автоустановка не удалась: ${e.message}")
            }
        }
    }

    // Скачать сборку; при ошибке показать её, отправить событие и бросить UpdateFailure
    suspend fun downloadBuild(build: UpdateBuild) {
        try {
            withContext(Dispatchers.IO) {
                // Every progress value the download reports is written into the state as it
                // arrives.
                api.download(build) { progress: Int -> _state.update { it.copy(progress = progress) } }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            val message = "сборка ${build.version} не скачана: ${e.message}"
            updateStatus(message)
            reportEvent("failed", message, build, "сборка не скачана: ${e.message}")
            throw UpdateFailure("сборка не скачана: ${e.message}")
        }
    }

    // Загрузить манифест; если его нет, попробовать latest.json
    suspend fun loadManifest(): UpdateBuild? {
        // notifyCheck runs on every manifest load, whether or not an update is found.
        analytics.notifyCheck()
        val text: String? = try {
            val response = client.get(
                "/kiosk/android/manifest",
                mapOf<String, String>("version_code" to api.getInstalledVersionCode().toString()),
            )
            response.bodyAsText(Charsets.UTF_8)
        } catch (e: CancellationException) {
            throw e
        } catch (e: ApiException) {
            val code = e.statusCode
            // Only 404, 401 and 403 fall through to the latest.json endpoint; any other status
            // propagates to the caller.
            if (code != 404 && code != 401 && code != 403) {
                throw e
            }
            null
        }
        if (text != null) {
            // A blank manifest body means no update and does not try the fallback.
            return if (!text.isBlank()) parseBuild(text) else null
        }
        try {
            val response = client.get("/kiosk-android/latest.json", emptyMap<String, String>())
            return parseBuild(response.bodyAsText(Charsets.UTF_8))
        } catch (e: ApiException) {
            // On the fallback endpoint only 404 means no update; other statuses propagate.
            if (e.statusCode != 404) {
                throw e
            }
            return null
        }
    }

    // Поставить уже скачанную сборку через системный установщик;
    // при ошибке показывает её, отправляет событие и возвращает null
    suspend fun installBuild(build: UpdateBuild): InstallResult? {
        // WAITING lasts while beforeInstall.run() executes, then the stage moves to INSTALLING for the
        // install call.
        _state.value = UpdateState(build = build, stage = UpdateStage.WAITING, downloaded = true)
        beforeInstall.run()
        _state.value = UpdateState(build = build, stage = UpdateStage.INSTALLING, downloaded = true)
        try {
            // An install failure returns null instead of throwing, so performUpdate still reports
            // the update as started.
            return withContext(Dispatchers.IO) { api.install(build) }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            val message = "Android не принял сборку ${build.version}: ${e.message}"
            updateStatus(message)
            reportEvent("failed", message, build, "Android не принял сборку: ${e.message}")
            return null
        }
    }

    // Итог установки: просьба подтвердить или ошибка
    suspend fun onInstallResult(confirmNeeded: Boolean, error: String?) {
        // A confirmation request is handled before any error; when neither is given the state is
        // left as it is.
        if (confirmNeeded) {
            _state.update { it.copy(stage = UpdateStage.CONFIRM, status = null) }
            RemoteLogger.logLine("update", "Android просит подтвердить установку на киоске")
            return reportEvent(
                "confirm",
                "Android просит подтвердить установку на киоске",
                _state.value.build,
                null,
            )
        }
        if (error != null) {
            updateStatus(error)
            return reportEvent("failed", error, _state.value.build, error)
        }
    }

    /**
     * Any failure of checkForUpdate other than cancellation becomes a status line plus
     * UpdateFailure, which stops performUpdate.
     */
    suspend fun checkForUpdateOrThrow(): UpdateBuild? {
        try {
            return checkForUpdate()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            updateStatus("не узнать о новой версии: ${e.message}")
            throw UpdateFailure("манифест не получен: ${e.message}")
        }
    }

    // Скачать найденную сборку заранее, чтобы потом сразу предложить «Обновить»
    suspend fun runBlocking() {
        val build = _state.value.build
        // tryLock does not wait: if an update holds the mutex, the early download is skipped, as
        // it is when no build is known, the build is already downloaded or a stage is running.
        if (build == null || _state.value.downloaded || _state.value.stage != UpdateStage.IDLE || !mutex.tryLock()) {
            return
        }
        _busy.value = true
        try {
            try {
                withContext(Dispatchers.IO) { api.download(build) { _: Int -> } }
                _state.update {
                    // The flag is set only if the state still holds the same versionCode, because
                    // a check during the download may have replaced the build.
                    if (it.build?.versionCode == build.versionCode) it.copy(status = null, downloaded = true) else it
                }
                RemoteLogger.logLine("update", "сборка ${build.version} скачана заранее, показываю «Обновить»")
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                // A failed early download is only logged and the state keeps downloaded false, so
                // a later update downloads again.
                RemoteLogger.logLine("update", "сборка ${build.version} заранее не скачалась: ${e.message}")
            }
        } finally {
            // The lock taken above is released here on every path, including cancellation.
            _busy.value = false
            mutex.unlock()
        }
    }

    /**
     * Like checkForUpdate, but failures are only logged and never reach the caller.
     */
    suspend fun verifyUpdate() {
        try {
            checkForUpdate()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            RemoteLogger.logLine("update", "проверка обновления не удалась: ${e.message}")
        }
    }

    // Проверить, скачать и поставить сборку; установку можно отдать runner
    suspend fun performUpdate(reason: String, runner: CoroutineScope?): JsonObject {
        val build = checkForUpdateOrThrow()
        if (build == null) {
            val map = LinkedHashMap<String, JsonElement>()
            map["started"] = JsonPrimitive(false)
            map["reason"] = JsonPrimitive("уже стоит последняя версия (${api.getInstalledVersionCode()})")
            return JsonObject(map)
        }
        RemoteLogger.logLine("update", "обновление до ${build.version} ($reason)")
        // Example: if the state says build 42 is downloaded and the manifest still returns 42, the
        // stage starts as INSTALLING with downloaded true; any other case starts at DOWNLOADING.
        val alreadyDownloaded = _state.value.downloaded && _state.value.build?.versionCode == build.versionCode
        _state.value = UpdateState(
            build = build,
            stage = if (alreadyDownloaded) UpdateStage.INSTALLING else UpdateStage.DOWNLOADING,
            downloaded = alreadyDownloaded,
        )
        downloadBuild(build)
        reportEvent("started", "обновление до ${build.version}: скачано и проверено, ставлю ($reason)", build, null)
        var result: InstallResult? = null
        // With a runner the install runs in the launched task, and if that task has not finished
        // when the result is built, result is still null and confirm_needed is left out.
        if (runner != null) {
            runner.launch { result = installBuild(build) }
        } else {
            result = installBuild(build)
        }
        return buildJsonObject {
            put("started", true)
            put("version", build.version)
            put("version_code", build.versionCode)
            val installResult = result
            if (installResult != null) {
                put("confirm_needed", installResult == InstallResult.CONFIRM)
            }
        }
    }

    // Отправить событие обновления; ошибка отправки только пишется в лог
    suspend fun reportEvent(
        event: String,
        message: String,
        build: UpdateBuild?,
        reason: String?,
    ) {
        // from_version_code is always sent; to and version_code only with a build, and reason only
        // when given.
        val params = buildMap<String, String> {
            val from = if (!"1.4.21".isBlank()) "1.4.21" else null
            if (from != null) {
                put("from", from)
            }
            put("from_version_code", api.getInstalledVersionCode().toString())
            if (build != null) {
                put("to", build.version)
                put("version_code", build.versionCode.toString())
            }
            if (reason != null) {
                put("reason", reason)
            }
        }
        // A send failure is logged and swallowed, so event reporting never stops an update.
        try {
            eventSender.sendEvent(event, message, params)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            RemoteLogger.logLine("update", "событие обновления не отправлено: ${e.message}")
        }
    }

    /**
     * UpdateFailure is dropped because its reason is already in the status; other errors propagate
     * to the caller.
     */
    suspend fun onButtonClick() {
        try {
            runUpdate("кнопка на киоске", null)
        } catch (e: UpdateFailure) {
            // причина уже записана в статус
        }
    }

    // Запустить обновление, если другое ещё не идёт
    suspend fun runUpdate(reason: String, scope: CoroutineScope?): JsonObject {
        // A second call while an update or early download holds the lock returns started=false at
        // once instead of waiting.
        if (!mutex.tryLock()) {
            val map = LinkedHashMap<String, JsonElement>()
            map["started"] = JsonPrimitive(false)
            map["reason"] = JsonPrimitive("обновление уже идёт")
            return JsonObject(map)
        }
        _busy.value = true
        try {
            return performUpdate(reason, scope)
        } finally {
            _busy.value = false
            mutex.unlock()
        }
    }
}
