package unnamed

// Calls the API selected by mode with the device id and the given path.
suspend fun stringRequestCoroutine(mode: Int, input: DeviceInfo, client: KioskLoyaltyManager, pathSuffix: String): Any? {
    val api = client.api
    val devId = input.deviceId
    // Modes other than 0 and 1 call registerLoyalty with a fixed extra argument.
    return when (mode) {
        0 -> api.getGuestLoyalty(devId, pathSuffix)
        1 -> api.registerGuestLoyalty(devId, pathSuffix)
        else -> api.registerLoyalty(devId, pathSuffix, "ru-2026-10-28")
    }
}
