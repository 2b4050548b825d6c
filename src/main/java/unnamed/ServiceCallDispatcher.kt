/*
 * Picks by variant: 0 returns requestHandler's result for name, 1 submits name as a pair code and
 * returns Unit, any other returns client.connect(name).
 */
package unnamed

private class ServiceCallDispatcher(
    private val variant: Int,
    private val service: KioskSetupManager,
    private val name: String,
) {

    suspend operator fun invoke(): Any? {
        return when (variant) {
            0 -> service.requestHandler.invoke(name)
            1 -> {
                service.submitPairCode(name)
                Unit
            }
            else -> service.client.connect(name)
        }
    }
}
