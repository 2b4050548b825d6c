/*
 * Acts as a payment driver that forwards each call to whatever driver the USB connection currently
 * holds, reading it afresh on every call. Most calls throw `BaseBlock` when no driver is attached.
 * The name and driver queries fall back to "" and "none", and `write` returns null. `transceive`
 * reports error text through `failureHandler`, and reports `DriverException` messages through
 * `errorHandler`.
 */
package unnamed

import java.io.IOException

class UsbDriverDelegate(
    val usbProvider: UsbConnection,
    val errorHandler: TillClosingFunction,
    val failureHandler: TillClosingFunction,
) : PaymentDriver {

    override suspend fun close(): Any? {
        return requireDriver().close()
    }

    override fun getDeviceName(): String {
        return usbProvider.driver.current()?.getDeviceName() ?: ""
    }

    override fun getDriver(): String {
        return usbProvider.driver.current()?.getDriver() ?: "none"
    }

    @Throws(IOException::class, TerminalException::class)
    override suspend fun sendText(text: String): Any? {
        return requireDriver().sendText(text)
    }

    override suspend fun connect(): Any? {
        return requireDriver().connect()
    }

    fun requireDriver(): PaymentDriver {
        // Callers that need a live driver get an exception instead of null.
        return this.usbProvider.driver.current() ?: throw BaseBlock("терминал не подключён по USB", 0)
    }

    @Throws(IOException::class, TerminalException::class)
    override suspend fun readResponse(): Any? {
        return requireDriver().readResponse()
    }

    override suspend fun transceive(request: TerminalRequest): TerminalResponse {
        try {
            val paymentDriver = requireDriver()
            val response = paymentDriver.transceive(request)
            // A response that carries error text is still returned to the caller after being
            // reported.
            if (!response.errorText.isBlank()) {
                failureHandler.invoke(response.errorText)
            }
            return response
        } catch (err: DriverException) {
            // The handler receives "" when the exception has no message, and the exception is then
            // rethrown unchanged.
            this.errorHandler.invoke(err.message ?: "")
            throw err
        }
    }

    override suspend fun write(command: TerminalCommand): Any? {
        val driver = this.usbProvider.driver.current()
        return driver?.write(command)
    }
}
