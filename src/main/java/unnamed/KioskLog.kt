package unnamed

/** The app's tagged log line ("bridge", "app", ...). */
object KioskLog {
    @JvmStatic
    fun log(tag: String, message: String) {
        android.util.Log.i(tag, message)
    }
}
