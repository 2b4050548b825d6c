/*
 * Sets a property of the layout node being emitted (the runtime's Updater.set, whose JVM name Java
 * cannot call): applied when the node is new or the value differs from the one remembered.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater

object NodeUpdates {
    @JvmStatic
    fun <N, T> set(setter: N.(T) -> Unit, composer: Composer, value: T) {
        Updater<N>(composer).set(value, setter)
    }
}
