package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class ClassNameCheck(
    val name: String,
    val id: Int,
    val host: DomNodeWrapper,
    val retries: Int,
    val timeoutMillis: Long,
) : SuspendLambda2<CoroutineScope, Continuation<String?>>(2) {
    override suspend fun v(o: Any?): String? {
        // Candidate name is name and id joined by a dot, e.g. "Foo.3".
        val cls = "$name.$id"
        // Throws ClassCastException unless store is a NameStore.
        host.store as NameStore
        val found = withContext(IoDispatcher, LookupTask(cls, retries, timeoutMillis, null))
        // The name is returned only when the lookup reports true.
        return if (found as Boolean) cls else null
    }
}
