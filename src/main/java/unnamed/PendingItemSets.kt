/*
 * Library code, family not pinned: two item sets read as one snapshot under one monitor (split off
 * the R8-merged KioskPrinterManager).
 */
package unnamed

import java.util.LinkedHashSet

class PendingItemSets {
    @JvmField
    var lock: Any? = null
    @JvmField
    var cache: Any? = null
    @JvmField
    var source: Any? = null

    constructor(lock: Any?, cache: Any?, source: Any?) {
        this.lock = lock
        this.cache = cache
        this.source = source
    }

    /**
     * Copies under the lock monitor, so callers can iterate without holding it. The
     * LinkedHashSet's insertion order is kept.
     */
    fun currentItems(): ArrayList<Any?> {
        synchronized(this.lock!!) {
            return ArrayList<Any?>(this.cache as LinkedHashSet<*>)
        }
    }

    /**
     * The outer lock makes the current and source copies one consistent snapshot. The nested locks
     * use the same monitor and are reentrant, so they do not deadlock.
     */
    fun allItems(): ArrayList<Any?> {
        return synchronized(this.lock!!) {
            val list = ArrayList<Any?>()
            list.addAll(currentItems())
            val pendingItems = synchronized(this.lock!!) {
                ArrayList<Any?>(this.source as LinkedHashSet<*>)
            }
            list.addAll(pendingItems)
            list
        }
    }
}
