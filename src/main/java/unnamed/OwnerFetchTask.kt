/*
 * Fetches the owner from the session store with the given mode and forced flag and returns the
 * result untyped.
 */
package unnamed

internal class OwnerFetchTask(
  private val runtime: KioskSession,
  private val mode: Int,
  private val forced: Boolean,
) {
  suspend fun run(): Any? {
    return runtime.store.fetchOwner(mode, forced)
  }
}
