package unnamed

/** The app's outlined failed checks: [log] is a failed require, [report] a failed check. */
object ErrorLog {
    @JvmStatic
    fun log(message: String): Nothing = throw IllegalArgumentException(message)

    @JvmStatic
    fun report(message: String): Nothing = throw IllegalStateException(message)
}
