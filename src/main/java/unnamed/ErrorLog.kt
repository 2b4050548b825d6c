package unnamed

/** The app's outlined failed checks: [log] is a failed require, [report] a failed check. */
object ErrorLog {
    @JvmStatic
    fun log(message: String): Nothing = throw IllegalArgumentException(message)

    @JvmStatic
    fun report(message: String): Nothing = throw IllegalStateException(message)

    /** A when over a sealed or enum value that matched no branch. */
    @JvmStatic
    fun noWhenBranch(): Nothing = throw NoWhenBranchMatchedException()
}
