/*
 * Runs one sync of the counter repository's current order each time it is invoked.
 */
package unnamed

internal class CounterRefreshTask(
  private val counter: QrPaymentRepository,
) {
  suspend fun run() {
    counter.syncCurrentOrder()
  }
}
