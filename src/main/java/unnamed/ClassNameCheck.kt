/*
 * Checks whether a dotted name built from name and id can be found, using LookupTask on the IO
 * dispatcher with the given retries and timeout, and returns that name or null.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ClassNameCheck(
    val name: String,
    val id: Int,
    val host: DomNodeWrapper,
    val retries: Int,
    val timeoutMillis: Long,
) : suspend (CoroutineScope) -> String? {
    override suspend fun invoke(o: CoroutineScope): String? {
        val cls = "$name.$id"
        host.store as NameStore
        val found = withContext(Dispatchers.IO, LookupTask(cls, retries, timeoutMillis, null))
        // The cast throws if LookupTask's result is not a Boolean.
        return if (found as Boolean) cls else null
    }
}
