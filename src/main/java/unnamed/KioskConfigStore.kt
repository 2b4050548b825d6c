/*
 * The kiosk config store: KioskConfig as JSON in the preference store, cached in memory (split
 * off the R8-merged KioskPrinterManager).
 */
package unnamed

import kotlinx.serialization.json.Json

class KioskConfigStore {
    @JvmField
    var store: Any? = null
    @JvmField
    var lock: Any? = null
    @JvmField
    var pending: Any? = null
    @JvmField
    var host: Any? = null

    constructor(store: Any?, lock: Any?, pending: Any?) {
        this.store = store
        this.lock = lock
        this.pending = pending
    }

    /**
     * Writes the JSON form of the config under the key held in pending, then caches the object in
     * host so that existsBlocking returns it without reading preferences.
     */
    fun save(value: KioskConfig) {
        val prefs = this.store as PreferenceStore
        val key = this.pending as String
        val json = this.lock as Json
        prefs.saveString(key, json.encodeToString(KioskConfig.serializer(), value))
        // Runs only after the write returns, so if encoding throws, the cache keeps the previous
        // config.
        this.host = value
    }

    /**
     * The finally block clears the cached config even if removeKey throws, so existsBlocking
     * returns null afterwards either way.
     */
    fun release() {
        try {
            (this.store as PreferenceStore).removeKey(this.pending as String)
        } finally {
            this.host = null
        }
    }

    /**
     * Returns only the in-memory config set by save; it is null before any save and after release.
     */
    fun existsBlocking(): KioskConfig? {
        return this.host as KioskConfig?
    }
}
