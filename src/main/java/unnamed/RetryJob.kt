/*
 * Runs one action chosen by variant, on a target cast to the type that variant needs. Variants 0,
 * 1 and 3 start an attempt on a CartSynchronizer with the string argument and tags 0, 1 and 2.
 * Variant 2 first needs a pending session id. Any other value drives an ax1 collector. A target or
 * argument of the wrong type throws ClassCastException.
 */
package unnamed

class RetryJob(private val argument: Any?, private val variant: Int) {
    suspend operator fun invoke(target: Any?, count: Int): Any? {
        return when (variant) {
            0 -> {
                val receiver = target as CartSynchronizer
                receiver.runAttempt(count, KioskLoyaltyManagerInput(
                    receiver, argument as String, null, 0))
            }
            1 -> {
                val receiver = target as CartSynchronizer
                receiver.runAttempt(count, KioskLoyaltyManagerInput(
                    receiver, argument as String, null, 1))
            }
            2 -> {
                val receiver = target as CartSynchronizer
                val label = argument as String
                // Read from the current state; if either the session or its pending entry is null,
                // no attempt runs and CODE_EXPIRED is returned.
                val id = receiver.state.value.session?.pending?.id
                if (id != null) {
                    receiver.runAttempt(count, KioskLoyaltyManagerInput2(
                        receiver, id, label, null, 17))
                } else {
                    CodeResult.CODE_EXPIRED
                }
            }
            3 -> {
                val receiver = target as CartSynchronizer
                receiver.runAttempt(count, KioskLoyaltyManagerInput(
                    receiver, argument as String, null, 2))
            }
            else -> {
                val collector = target as ax1
                // A positive count sends START only; zero or negative sends STOP and then
                // STOP_AND_RESET_REPLAY_CACHE, each after a bm7.n call.
                if (count > 0) {
                    collector.g(ph6.START)
                    return Unit
                }
                bm7.n(0L)
                collector.g(ph6.STOP)
                bm7.n(Long.MAX_VALUE)
                collector.g(ph6.STOP_AND_RESET_REPLAY_CACHE)
                Unit
            }
        }
    }
}
