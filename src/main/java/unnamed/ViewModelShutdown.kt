/*
 * What a cleared view model leaves to stop (a suspend body KioskViewModel launches): the state's
 * demo service, then its session, then the view model's two tracked scopes, which are cancelled
 * whatever the stops do.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class ViewModelShutdown(
    private val capturedC: KioskUiState,
    private val capturedA: CoroutineScope?,
    private val capturedB: CoroutineScope?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The optional service is stopped first, then the optional session is shut down, and
        // both scope handles are cancelled at the end.
        val second = capturedB as CoroutineScope?
        val first = capturedA as CoroutineScope?
        val targets = capturedC as KioskUiState
        try {
            val service = targets.demo
            if (service != null) {
                service.stop()
            }
            val session = targets.session
            if (session != null) {
                session.shutdown()
            }
        } catch (e: Throwable) {
            // Either scope may be null. On any failure both scopes are cancelled with no
            // cause, matching the success path, and then the original error is rethrown.
            if (first != null) {
                first.cancel(null)
            }
            if (second != null) {
                second.cancel(null)
            }
            throw e
        }
        if (first != null) {
            first.cancel(null)
        }
        if (second != null) {
            second.cancel(null)
        }
    }
}
