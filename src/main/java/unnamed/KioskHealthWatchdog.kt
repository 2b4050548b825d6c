/*
 * Runs one check chosen by variant. Variant 0 treats any probe failure as unhealthy and then sets
 * the deep fallback polling config and the recovery flag. Other variants run only for a probeId
 * that differs from the stored one: they call controller's callback with true, wait four seconds,
 * then restore immersive mode on the IO dispatcher and call it with false.
 */
package unnamed

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class KioskHealthWatchdog(
  private val variant: Int,
  private val probeId: Int,
  private val controller: MutableState<Any?>,
  private val recoveryController: MutableState<Any?>,
  private val service: KioskForegroundService
) {
  suspend fun run() {
    when (variant) {
      0 -> {
        // Any failure of the probe counts as unhealthy; cancellation is passed on.
        val healthy = runCatching {
          service.runOnStore { service.isProbeHealthy(probeId) }
        }.onFailure { if (it is CancellationException) throw it }.getOrDefault(false)
        
        if (!healthy) {
          controller.value = KioskPollingConfig.deepFallback()
          recoveryController.value = true
        }
      }
      else -> {
        val pollingState = recoveryController as MutableIntState
        if (probeId == pollingState.intValue) return
        pollingState.intValue = probeId
        
        @Suppress("UNCHECKED_CAST")
        (controller.value as (Boolean) -> Unit)(true)
        try {
          delay(4000L)
        } catch (error: Throwable) {
          withContext(Dispatchers.IO) { service.restoreIndefiniteImmersiveMode() }
          @Suppress("UNCHECKED_CAST")
          (controller.value as (Boolean) -> Unit)(false)
          throw error
        }
        withContext(Dispatchers.IO) { service.restoreIndefiniteImmersiveMode() }
        @Suppress("UNCHECKED_CAST")
        (controller.value as (Boolean) -> Unit)(false)
      }
    }
  }
}
