/*
 * A Quick Resto till the kiosk has opened a session with: where it answers, the access level it
 * granted, since when, and its menu, loaded through the given fetch on first use.
 */
package unnamed

class TillSession private constructor(
    val host: String,
    val port: Int,
    val accessLevel: QuickRestoAccessLevel,
    val since: Long,
    private val fetchProducts: suspend () -> List<Any?>,
) {
    private var products: List<Any?>? = null

    suspend fun products(): List<Any?> = products ?: fetchProducts().also { products = it }

    companion object {
        fun open(host: String, port: Int, accessLevel: QuickRestoAccessLevel, since: Long, fetchProducts: suspend () -> List<Any?>) =
            TillSession(host, port, accessLevel, since, fetchProducts)
    }
}
