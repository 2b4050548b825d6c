package unnamed

/** How the kiosk reaches a Shtrih-M register (ConnectionManager's setting "shtrih_link"). */
enum class UsbModeKind(val value: String) {
    AUTO("auto"),
    USB("usb"),
    NETWORK("network");

    companion object {
        @JvmStatic val all: List<UsbModeKind> get() = entries
    }
}
