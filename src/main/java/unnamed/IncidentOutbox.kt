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
    var clock: Any? = null
    @JvmField
    var report: Any? = null
    @JvmField
    var mutex: Any? = null
    @JvmField
    var incidents: Any? = null
    @JvmField
    var sentIds: Any? = null

    constructor(store: Any?, clock: Any?, report: Any?, mutex: Any?, incidents: Any?, sentIds: Any?) {
        this.store = store
        this.clock = clock
        this.report = report
        this.mutex = mutex
        this.incidents = incidents
        this.sentIds = sentIds
    }

    /**
     * Under the mutex, it ignores a check already sent or already pending. Otherwise it stores an
     * incident stamped with the clock, whose window starts 15 minutes back when startedAt is null
     * and then 5 more minutes earlier. For occurredAt 1000000000 with no startedAt, since is
     * 999100000 and the stored start is 998800000.
     */
    suspend fun recordIncident(checkId: String, method: String?, startedAt: Long?) {
        val incidents = this.incidents as LinkedHashMap<String, PendingIncident>
        (this.mutex as Mutex).withLock {
            if ((this.sentIds as LinkedHashSet<String>).contains(checkId) || incidents.containsKey(checkId)) {
                return
            }

            val occurredAt = (this.clock as () -> Number)().toLong()
            val since = startedAt ?: (occurredAt - 900000L)
            incidents.put(checkId, PendingIncident(occurredAt, since - 300000L, checkId, method))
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
        val clock = this.clock as () -> Number
        val sentSales = this.sentIds as LinkedHashSet<String>
        val report = this.report as (String) -> Unit
        val incidents = this.incidents as LinkedHashMap<String, PendingIncident>
        val mutex = this.mutex as Mutex
        mutex.withLock {
            val snapshot = incidents.values.toList()
            for (incident in snapshot) {
                val checkId = incident.id
                // 86400000 ms is 24 hours; older incidents are dropped with a message instead of
                // being sent.
                if (clock().toLong() - incident.createdAt > 86400000L) {
                    incidents.remove(checkId)
                    report("журнал продажи $checkId так и\u00A0не\u00A0отправлен")
                    continue
                }

                incident.attempts++
                try {
                    (this.store as LogStorage).upload("incident", incident.since, clock().toLong(), incident.id, null, null)
                    incidents.remove(incident.id)
                    sentSales.add(incident.id)
                    // LinkedHashSet keeps insertion order, so the oldest sent ids are evicted
                    // first, leaving at most 100.
                    while (sentSales.size > 100) {
                        sentSales.remove(sentSales.first())
                    }
                    report("журнал продажи ${incident.id} отправлен (${incident.method ?: "see_cashier"})")
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    // Only the first failure is reported, so later retries do not repeat the
                    // message.
                    if (incident.attempts == 1) {
                        report("журнал продажи ${incident.id} не\u00A0отправлен: ${e.message}")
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
