/*
 * A byte link to a device: the USB serial port of a pin-pad (UsbSerialChannel) or the TCP port of
 * the PC that relays one (TcpTransport). The pin-pad protocol (MsbTransport, TerminalSession) runs
 * over it.
 */
package unnamed

interface Transport {
    val name: String

    suspend fun send(bs: ByteArray)

    /**
     * Reads what arrives within [timeout] milliseconds, at most [type] bytes; an empty array when
     * nothing came.
     */
    suspend fun request(type: Int, timeout: Long): ByteArray

    suspend fun close()
}
