/*
 * Runs one of three bodies chosen by caseId. Cases 0 and 1 run call.c(); on any Throwable they
 * pass a value built from call.R, plus the error, to handler and rethrow whatever Throwable it
 * returns.
 */
package unnamed

// caseId selects which of the three interceptor bodies this instance runs.
class RecoverLambda(private val handler: suspend (Any?, Any?) -> Any?, private val caseId: Int) : suspend (s55, Any?) -> Unit {
    override suspend fun invoke(call: s55, content: Any?) {
        when (caseId) {
            0 -> {
                try {
                    call.c()
                    return
                } catch (ex: Throwable) {
                    val e = (call.R as ec2).c()
                    // A null result from handler swallows the error, and the call returns
                    // normally.
                    val h = handler.invoke(e, ex) as Throwable?
                    if (h != null) throw h else return
                }
            }

            1 -> {
                try {
                    call.c()
                    return
                } catch (error: Throwable) {
                    val ud = call.R as ud2
                    val h = handler.invoke(zb2(ud), error) as Throwable?
                    if (h != null) throw h else return
                }
            }

            else -> {
                // Any other caseId does not call call.c() itself; it passes call.R and a new fb6
                // to handler and discards the result.
                handler.invoke(call.R, fb6(1, call, s55::class.java, "proceed", "proceed(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 8, 1))
            }
        }
    }
}
