package unnamed

/** The TerminalChannel of a Sber terminal on the LAN (TTK2 over TCP, host:port). */
class TtkClient(private val host: String, private val port: Int, private val scanner: SubnetScanner) : TerminalChannel {

    override suspend fun open(slot: Int, timeoutMs: Long, terminalId: String): Transport = TcpTransport("$host:$port")

    /** Whether the terminal's port takes a connection within 3 s. */
    fun ensureLink(): Boolean = runCatching { scanner.connect(port, 3000L, host).close() }.isSuccess
}
