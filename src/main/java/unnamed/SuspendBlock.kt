/*
 * The work FiscalService runs under runBlocking for one request: the op on the open driver.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class SuspendBlock(private val device: FiscalDevice, private val request: FiscalRequest) : suspend (CoroutineScope) -> FiscalResponse {
    override suspend fun invoke(scope: CoroutineScope): FiscalResponse = FiscalDispatcher.execute(device, request)
}
