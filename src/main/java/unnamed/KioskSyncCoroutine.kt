/*
 * Forwards a source's flow or a holder's buffer to the matching KioskSyncService sync method.
 */
package unnamed

private class KioskSyncCoroutine(
    private val service: KioskSyncService
) {
    suspend fun syncFlows(source: FlowSource) {
        service.syncFlow(source.flow)
    }

    suspend fun syncBuffers(buffered: ByteBuffer2Holder) {
        service.syncBuffer(buffered.buffer)
    }
}
