/*
 * Switches the kiosk catalog to a requested locale. It normalizes and validates the tag, then
 * marks the state as loading under the manager's mutex. It reloads the current catalog on the IO
 * dispatcher and commits the result only if no newer switch began. A generation counter taken
 * under the lock decides which concurrent switch wins. The stored locale setting is rolled back
 * when loading throws or is cancelled.
 */
package unnamed

import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.regex.Pattern
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class LocaleSelector(
    private val manager: KioskSessionManager,
    private val requestedLocale: String,
) : suspend () -> Boolean {
    override suspend fun invoke(): Boolean {
        val entry = manager.analytics
        val state = manager.state
        val requested = requestedLocale
        // Logged before validation, so rejected or unchanged tags are still recorded.
        entry?.capture("catalog_locale_selected", mapOf("locale" to requested))

        val tag = requested.trim().lowercase(Locale.ROOT)
        val pattern = Pattern.compile("^[a-z]{2,3}(?:-[a-z0-9]{2,8})*$")
        // Example: " EN-us " becomes "en-us" and passes, while "english" has no 2–3 letter prefix
        // and returns false.
        if (!pattern.matcher(tag).matches()) return false
        val currentCatalog = state.value.catalog ?: return false
        // The same locale, compared ignoring case, counts as success without reloading.
        if (state.value.locale.equals(tag, true)) return true
        val controller = manager.catalogEvents
        // Emitted before the readiness check under the lock, so listeners see it even if the
        // switch is refused below.
        controller.emit(null)

        // Restored if loading the catalog for the new locale fails
        val previousLocale = manager.localeSettings.current as String
        val generation = manager.stateMutex.withLock {
            if (manager.closed || !state.value.isReady) return false
            // Each switch bumps the counter, and a result whose generation no longer matches is
            // discarded.
            manager.catalogGeneration += 1L
            state.value = state.value.copy(status = CatalogStatus.LOADING_CATALOG, error = null)
            manager.catalogGeneration
        }
        manager.localeSettings.current = tag
        try {
            val (data, details) = withContext(manager.ioDispatcher) { manager.loadCatalog(currentCatalog) }
            // Only apply the result if no newer load started in the meantime
            val applied = manager.stateMutex.withLock {
                if (!manager.closed && manager.catalogGeneration == generation) {
                    state.value = state.value.copy(
                        locale = tag,
                        catalogData = data,
                        catalogDetails = details,
                        status = CatalogStatus.IDLE,
                    )
                    true
                } else {
                    false
                }
            }
            if (applied) {
                val currency = data.currency
                manager.catalogEvents.emit(
                    CatalogLocaleChanged(data.store.id, data.version, currency.code, currency.symbol, tag, details)
                )
            }
            return applied
        } catch (e: CancellationException) {
            manager.localeSettings.current = previousLocale
            throw e
        } catch (e: Throwable) {
            manager.localeSettings.current = previousLocale
            manager.onCatalogLoadFailed(generation, e)
            return false
        }
    }
}
