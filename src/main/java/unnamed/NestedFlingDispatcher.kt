package unnamed

import kotlinx.coroutines.CoroutineScope

class NestedFlingDispatcher {

    var primary: FlingTarget? = null
    var secondary: FlingTarget? = null
    var scope: CoroutineScope? = null

    /**
     * Reads scope on every call, so a scope assigned later is still seen, unless this provider is
     * replaced.
     */
    var scopeProvider: () -> CoroutineScope? = { scope }

    suspend fun flingWithFallback(velocityX: Long, velocityY: Long): Velocity {
        // Prefer the parent of the primary target, otherwise hand the fling to the secondary target
        val consumedChild = if (primary?.parent() == null) {
            secondary?.onPostFling(velocityX, velocityY)?.value ?: 0L
        } else {
            primary?.parent()?.onPostFling(velocityX, velocityY)?.value ?: 0L

        }

        return Velocity(consumedChild)
    }

    suspend fun flingPrimary(y: Long): Velocity {
        // offer the velocity to the parent of the primary target
        return Velocity(primary?.parent()?.onPreFling(y)?.value ?: 0L)
    }

    fun nestedScrollScope(): CoroutineScope {
        // Throws rather than returning null when the provider has no scope to give.
        return scopeProvider() ?: throw IllegalStateException(
            "in order to access nested coroutine scope you need to attach " +
                    "dispatcher to the `Modifier.nestedScroll` first."
        )
    }
}
