package unnamed

/** One state of the default network as NetworkStateCallback reads it: handle, validation, transports, private DNS, DNS servers, interface. */
data class NetworkSnapshot(
    val networkHandle: Long,
    val validated: Boolean,
    val wifi: Boolean,
    val ethernet: Boolean,
    val cellular: Boolean,
    val vpn: Boolean,
    val privateDnsActive: Boolean,
    val dnsServers: List<String>,
    val interfaceName: String?,
)
