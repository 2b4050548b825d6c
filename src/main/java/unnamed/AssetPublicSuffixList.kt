/*
 * OkHttp copy: the public-suffix list read from assets (split off the R8-merged
 * KioskPrinterManager).
 */
package unnamed

import android.os.Build
import java.io.IOException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean

class AssetPublicSuffixList {
    @JvmField
    var store: Any? = null
    @JvmField
    var lock: Any? = null
    @JvmField
    var cache: Any? = null
    @JvmField
    var pending: Any? = null
    @JvmField
    var host: Any? = null

    constructor() {
            this.store = AtomicBoolean(false)
            // A count of one lets any waiter proceed after the single loadDatabase call, including
            // one that failed, since the countdown sits in a finally block.
            this.lock = CountDownLatch(1)
            this.host = "PublicSuffixDatabase.list"
    }

    /**
     * Returns null after logging when no assets are reachable; the message depends on whether
     * Build.FINGERPRINT is null. Otherwise it opens the asset named in host.
     */
    @Throws(IOException::class)
    fun openSuffixList(): i73? {
        val platform = q56.a as gg1?
        val context = platform?.b()
        val assets = context?.assets
        if (assets == null) {
            if (Build.FINGERPRINT == null) {
                kn1.j("Platform applicationContext not initialized. Possibly running Android unit test without Robolectric. Android tests should run with Robolectric and call OkHttp.initialize before test")
                return null
            }
            kn1.j("Platform applicationContext not initialized. Startup Initializer possibly disabled, call OkHttp.initialize before test.")
            return null
        }
        val stream = assets.open(this.host as String)
        return va3.O(stream)
    }

    /**
     * Reads two blocks, rules then exceptions, each prefixed by an int length, from the suffix
     * asset. Both are published together under this monitor. The latch is counted down in finally,
     * so waiters wake even when reading fails.
     */
    @Throws(IOException::class)
    fun loadDatabase() {
        try {
            val (rules, exceptions) = h67(openSuffixList()).use { suffixSource ->
                val rules = suffixSource.n(suffixSource.readInt().toLong())
                val exceptions = suffixSource.n(suffixSource.readInt().toLong())
                Pair(rules, exceptions)
            }
            // Assigning both inside one synchronized block means readers locking this never see
            // rules without the matching exceptions.
            synchronized(this) {
                this.cache = rules
                this.pending = exceptions
            }
        } finally {
            (this.lock as CountDownLatch).countDown()
        }
    }
}
