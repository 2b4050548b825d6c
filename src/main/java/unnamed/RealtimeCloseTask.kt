/*
 * Performs one of three provider steps chosen by caseIndex: a version bump followed by a ping, a
 * full close sequence, or a subscription sync.
 */
package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.cancel

class RealtimeCloseTask(
    private val provider: RealtimeClient,
    private val caseIndex: Int,
) {
    suspend fun run() {
        when (caseIndex) {
            0 -> {
                provider.bumpVersion(false)
                provider.requestPing()
            }
            1 -> {
                try {
                    // Bumps the version, syncs subscriptions only while the provider is enabled,
                    // then completes closeCompletion so anything waiting on it resumes.
                    provider.bumpVersion(true)
                    if (provider.enabled) provider.syncSubscriptions()
                    provider.closeCompletion.complete(Unit)
                } catch (e: CancellationException) {
                    provider.closeCompletion.completeExceptionally(e)
                    throw e
                } catch (e: Exception) {
                    provider.logger.log("Realtime provider close failed: " + e.message)
                    provider.closeCompletion.completeExceptionally(e)
                } finally {
                    // The provider's own scope is torn down whatever the outcome
                    provider.ownScope.cancel()
                }
            }
            else -> provider.syncSubscriptions()
        }
    }
}
