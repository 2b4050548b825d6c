/*
 * The incident outbox: sale-journal incidents kept under a mutex and sent through LogStorage
 * (split off the R8-merged KioskPrinterManager).
 */
package unnamed

import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class IncidentOutbox {
    @JvmField
    var store: Any? = null
    @JvmField
    var lock: Any? = null
    @JvmField
    var cache: Any? = null
    @JvmField
    var pending: Any? = null
    @JvmField
    var source: Any? = null
    @JvmField
    var host: Any? = null

    constructor(store: Any?, lock: Any?, cache: Any?, pending: Any?, source: Any?, host: Any?) {
        this.store = store
        this.lock = lock
        this.cache = cache
        this.pending = pending
        this.source = source
        this.host = host
    }

    /**
     * Under the mutex, it ignores a check already sent or already pending. Otherwise it stores an
     * incident stamped with the clock, whose window starts 15 minutes back when startedAt is null
     * and then 5 more minutes earlier. For occurredAt 1000000000 with no startedAt, since is
     * 999100000 and the stored start is 998800000.
     */
    suspend fun recordIncident(checkId: String, method: String?, startedAt: Long?) {
        val log = this.source as LinkedHashMap<String, PendingIncident>
        (this.pending as Mutex).withLock {
            if ((this.host as LinkedHashSet<String>).contains(checkId) || log.containsKey(checkId)) {
                return
            }

            val occurredAt = (this.lock as () -> Number)().toLong()
            val since = startedAt ?: (occurredAt - 900000L)
            log.put(checkId, PendingIncident(occurredAt, since - 300000L, checkId, method))
            RemoteLogger.logEvent("engine", "incident", null, null, method, null, null, checkId, null, null, 0)
        }

        // The wait and resend run after the lock is released, and resendPendingSales takes the
        // lock itself.
        delay(10000L)
        resendPendingSales()
    }

    /**
     * Works on a copy of the pending values, so entries can be removed during the loop. The whole
     * pass holds the mutex, network sends included, so recordIncident waits for it.
     */
    suspend fun resendPendingSales() {
        val clock = this.lock as () -> Number
        val sentSales = this.host as LinkedHashSet<String>
        val incidentUuids = this.cache as (String) -> Unit
        val errorLog = this.source as LinkedHashMap<String, PendingIncident>
        val outbox = this.pending as Mutex
        outbox.withLock {
            val incomingCalls = errorLog.values.toList()
            for (incident in incomingCalls) {
                val checkId = incident.id
                // 86400000 ms is 24 hours; older incidents are dropped with a message instead of
                // being sent.
                if (clock().toLong() - incident.createdAt > 86400000L) {
                    errorLog.remove(checkId)
                    incidentUuids("журнал продажи $checkId так и\u00A0не\u00A0отправлен")
                    continue
                }

                incident.attempts++
                try {
                    (this.store as LogStorage).upload("incident", incident.since, clock().toLong(), incident.id, null, null)
                    errorLog.remove(incident.id)
                    sentSales.add(incident.id)
                    // LinkedHashSet keeps insertion order, so the oldest sent ids are evicted
                    // first, leaving at most 100.
                    while (sentSales.size > 100) {
                        sentSales.remove(sentSales.first())
                    }
                    incidentUuids("журнал продажи ${incident.id} отправлен (${incident.method ?: "see_cashier"})")
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    // Only the first failure is reported, so later retries do not repeat the
                    // message.
                    if (incident.attempts == 1) {
                        incidentUuids("журнал продажи ${incident.id} не\u00A0отправлен: ${e.message}")
                    }
                }
            }
        }
    }
}

/** A sale journal waiting in the outbox: when it was recorded, the log window's start, the check, its payment method and the send attempts. */
class PendingIncident(@JvmField val createdAt: Long, @JvmField val since: Long, @JvmField val id: String, @JvmField val method: String?) {
    @JvmField var attempts = 0
}
