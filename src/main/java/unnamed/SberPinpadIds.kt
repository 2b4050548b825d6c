package unnamed

/** Sber pin-pads on USB: vendor ids (hex) of their makers, and the serial speeds MSB runs at. */
object SberPinpadIds {
    /** Verifone, Ingenico, Sagem/Ingenico. */
    @JvmStatic val vendorPrefixes = listOf("11ca", "0b00", "079b")

    @JvmStatic val baudRates = listOf(115200, 57600, 38400, 19200, 9600)
}
