package unnamed

/** How the kiosk reaches the card terminal (ConnectionManager's setting "terminal_link"). */
enum class TerminalKind(val value: String) {
    AUTO("auto"),
    USB("usb"),
    PC_RELAY("pc"),
    TTK("ttk"),
    BRIDGE("bridge");

    companion object {
        @JvmStatic val all: List<TerminalKind> get() = entries
    }
}
