/*
 * Requests a refund or a slip reprint for the stored key through the device's connection watcher,
 * and maps each result with PaymentMappers.toTransactionDto.
 */
package unnamed

private class RemoteConfigLoader(
    private val device: KioskDevice,
    private val key: String
) {

    suspend fun startRefund(): Any? {
        val result = device.connectionWatcher.requestRefund(key)
        return PaymentMappers.toTransactionDto(result)
    }

    suspend fun reprintSlip(): Any? {
        val result = device.connectionWatcher.requestReprint(key)
        return PaymentMappers.toTransactionDto(result)
    }

}
