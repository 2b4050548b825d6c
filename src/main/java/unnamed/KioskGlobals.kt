package unnamed

/** What the kiosk says about itself process-wide: the app version and the device (maker and model). */
object KioskGlobals {
    @JvmField @Volatile var ANDROID_APP_VERSION: String? = null
    @JvmField @Volatile var sampleTransport: String? = null
}
