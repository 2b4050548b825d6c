/*
 * Keeps a value in a StateFlow and, once persistence is set, mirrors it into an AtomicStore as a
 * JSON envelope holding the value and a version. rehydrate reads the stored envelope, migrates it
 * if needed and publishes it. update and scheduleSave write in the background on the config's
 * scope. updateAndPersist, emit and clear write under the mutex, and flush writes on the calling
 * thread. Every writing path first cancels any pending saveJob, and store work is skipped, or
 * fails with an error for the suspending calls, while persistence is null.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

/**
 * StateFlow с автоматической персистенцией в AtomicStore.
 *
 * Значение хранится вместе с версией, что позволяет мигрировать данные при изменении формата.
 */
/**
 * Thread-safe через Mutex — clear/updateAndPersist сериализуются
 * и не затирают друг друга при конкурентных вызовах.
 */
class PersistentStateFlow<T : Any>(
    private val serializer: KSerializer<T>,
    private val initialValue: T
) {
    /**
     * initialValue is both the starting value and the value that reset and clear return the state
     * to.
     */
    private val state = MutableStateFlow(initialValue)
    val flow: StateFlow<T> = state.asStateFlow()

    /** Конфигурация персистенции; пока null — состояние в store не читается и не пишется. */
    var persistence: PersistenceConfig? = null
    /**
     * Only the latest background save is tracked, and each new scheduleSave cancels the previous
     * one before launching another.
     */
    private var saveJob: Job? = null
    // Mutex сериализует очистку и немедленную запись в store.
    private val mutex = Mutex()

    /** JSON-кодек для сериализации конверта «значение + версия». */
    private val json = sharedJson

    /**
     * Загрузить последнее сохранённое состояние из store (если есть).
     * Если версия в store отсутствует или меньше текущей — вызывает migrate lambda.
     */
    fun rehydrate() {
        val cfg = persistence ?: return
        try {
            // A missing entry leaves the current value unchanged; store or decode failures are
            // caught below and logged, also leaving the value unchanged.
            val envelope = cfg.store.get(cfg.key) ?: return
            val decoded = json.decodeFromString(PersistedEnvelope.serializer(serializer), envelope)
            var rehydrated = decoded.value
            val storedVersion = decoded.version
            // Migration runs only when a migrate function exists and the stored version is absent
            // or older: stored 1 with config 3 calls migrate(1, value) and rewrites the result
            // with version 3, while stored 3 or 4 is used as is. Without migrate the stored value
            // is taken whatever its version.
            if (cfg.migrate != null && (storedVersion == null || cfg.version > storedVersion)) {
                @Suppress("UNCHECKED_CAST")
                rehydrated = cfg.migrate.invoke(storedVersion, rehydrated) as T
                // Persist migrated value with current version
                persistValue(rehydrated, cfg)
            }
            state.value = rehydrated
        } catch (e: Exception) {
            val message = "rehydrate error for key '${cfg.key}': ${e.message}"
            println("ERROR [PersistentStateFlow]: $message")
            RemoteLogger.logLine("PersistentStateFlow", "ERROR $message")
        }
    }

    /**
     * Запланировать сохранение в фоне.
     * Вызов сбрасывает предыдущий pending save.
     */
    fun scheduleSave() {
        val cfg = persistence ?: return
        saveJob?.cancel()
        // The job reads state.value when it runs, not when scheduled, so a burst of updates whose
        // earlier jobs are cancelled ends in one write of the newest value.
        saveJob = cfg.scope.launch {
            persistValue(state.value, cfg)
        }
    }

    /**
     * Удалить запись из store и сбросить состояние на initial value (под mutex).
     */
    suspend fun clear() {
        val cfg = persistence ?: error("Persistence is not configured")
        saveJob?.cancel()
        saveJob = null
        mutex.withLock {
            while (true) {
                val prev = state.value
                cfg.store.remove(cfg.key)
                // The state is reset only if nothing changed it since prev was read; otherwise the
                // removal and the check repeat.
                if (state.compareAndSet(prev, initialValue)) break
            }
        }
    }

    /**
     * Сбросить на initial value и отменить pending save; store не трогает.
     */
    fun reset() {
        saveJob?.cancel()
        saveJob = null
        // The store keeps its entry, so a later rehydrate brings the stored value back.
        state.value = initialValue
    }

    /**
     * Обновить значение и, если оно изменилось, запланировать сохранение.
     */
    fun update(value: T) {
        while (true) {
            val prev = state.value
            // Identity, not equals, decides a change: an equal but distinct instance is still
            // stored and scheduled for saving.
            if (prev === value) break
            // compareAndSet fails only if another thread changed the state in between; the loop
            // then re-reads and tries again.
            if (state.compareAndSet(prev, value)) {
                scheduleSave()
                break
            }
        }
    }

    /**
     * Немедленно обновить значение и записать в store (под mutex).
     */
    suspend fun updateAndPersist(transform: (T) -> T) {
        val cfg = persistence ?: error("Persistence is not configured")
        saveJob?.cancel()
        saveJob = null
        mutex.withLock {
            while (true) {
                val prev = state.value
                // transform may run more than once when the state changes between the read and the
                // swap; each attempt commits its own result, and the loop stops right after a
                // successful swap, so the store ends with the value that won.
                val next = transform(prev)
                val env = json.encodeToString(PersistedEnvelope.serializer(serializer), PersistedEnvelope(cfg.version, next))
                cfg.store.set(cfg.key, env)
                if (state.compareAndSet(prev, next)) break
            }
        }
    }

    /**
     * Синхронно записать текущее значение в store, без suspend, отменив pending save.
     */
    fun flush() {
        val cfg = persistence ?: return
        saveJob?.cancel()
        saveJob = null
        // The write runs on the caller's thread, unlike scheduleSave.
        persistValue(state.value, cfg)
    }

    /** Установить значение и немедленно записать его в store (через [updateAndPersist]). */
    suspend fun emit(value: T) = updateAndPersist { value }

    /** Текущее значение состояния. */
    val value: T get() = state.value

    /**
     * Failures are printed and sent to RemoteLogger, then swallowed, so callers never see a failed
     * write.
     */
    private fun persistValue(value: T, cfg: PersistenceConfig) {
        try {
            val env = json.encodeToString(PersistedEnvelope.serializer(serializer), PersistedEnvelope(cfg.version, value))
            cfg.store.set(cfg.key, env)
        } catch (e: Exception) {
            val message = "persist error for key '${cfg.key}': ${e.message}"
            println("ERROR [PersistentStateFlow]: $message")
            RemoteLogger.logLine("PersistentStateFlow", "ERROR $message")
        }
    }

    /**
     * ignoreUnknownKeys lets envelopes that carry extra fields still decode.
     */
    private companion object {
        /** Общий JSON-кодек всех экземпляров. */
        val sharedJson = Json { ignoreUnknownKeys = true }
    }
}

/**
 * Конфигурация персистенции для PersistentStateFlow.
 */
data class PersistenceConfig(
    val store: PreferenceStore,
    val key: String,
    val version: Int,
    val scope: CoroutineScope,
    val migrate: ((oldVersion: Int?, data: Any?) -> Any?)? = null
)
