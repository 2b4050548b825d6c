/*
 * Under session.l, checks that session.o is current for index and session.s is false. If
 * d.F(index) has k set or a non-empty m, it clears o and takes session.r as the decision.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class SessionReleaser(
    private val session: SessionRef,
    private val index: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val lock = session.l
        lock.f()
        val shouldFree = try {
            val current = session.o
            val d = session.b
            if (current != null && !session.s && current.b == index) {
                if (d.F(index).k || !d.F(index).m.isEmpty()) {
                    session.n(null)
                    session.r
                } else {
                    false
                }
            } else {
                false
            }
        } finally {
            // Runs even on an exception; y is then called only after the lock is released.
            lock.i(null)
        }
        if (shouldFree) session.y(index)
    }
}
