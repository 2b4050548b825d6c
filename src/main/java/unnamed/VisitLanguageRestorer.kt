/*
 * Runs as a coroutine body launched with a session and a language. Mode 0 switches the session
 * language through applySetting and logs any failure except cancellation. Any other mode reloads
 * the order service for that language.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope

class VisitLanguageRestorer(
    val session: KioskSession,
    val language: String,
    val mode: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (this.mode) {
            0 -> {
                try {
                    this.session.applySetting(LanguageSwitch(this.session, this.language, null, 4))
                } catch (cancellationException: CancellationException) {
                    throw cancellationException
                } catch (th: Throwable) {
                    sessionLog.i("language not reset to " + this.language + " after the visit: " + th.message)
                }
            }

            else -> this.session.orderService.reload(this.language, false)
        }
    }
}
