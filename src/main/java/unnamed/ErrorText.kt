package unnamed

/** The text a failure shows: the server's error code for an API refusal, else the exception's message. */
object ErrorText {
    @JvmStatic
    fun messageOf(error: Throwable): String = (error as? ApiException)?.code ?: error.message ?: error.javaClass.simpleName
}
