/*
 * Evicts cache items while holding a shared mutex, then wakes waiters through signal. evictExpired
 * acts only on the current generation: it drops entries whose keys left itemsMap, then evicts each
 * item at its own priority.
 */
package unnamed

import android.content.Context

import androidx.compose.runtime.MutableState

import java.util.LinkedHashMap

import kotlin.math.min

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.withLock

internal suspend fun CacheManager.evictExpired(
    cache: CacheGroup,
    itemsMap: LinkedHashMap<String, Pair<CacheItem, Priority>>,
    appContext: Context,
    settings: CacheSettings,
) {
    // This is a quick exit without the lock. The generation is checked again under the lock, since
    // it may change while waiting.
    if (cache.generation != currentGeneration.get()) return
    var evicted = 0
    mutex.withLock {
        val generation = cache.generation
        if (generation == currentGeneration.get()) {
            val keys = itemsMap.keys
            // Записи этого поколения, ключей которых больше нет в itemsMap
            val stale = entries.values
                .filter { it.generation == generation && it.item.key !in keys }
            // Each stale entry is removed from both DRAWING_CACHE.items and entries, keeping the
            // two in step.
            stale.forEach { ev ->
                DRAWING_CACHE.items.remove(ev)
                entries.remove(ev.item.key)
            }
            itemsMap.values.forEach { (item, priority) ->
                evicted += evictPriority(appContext, settings, item, priority, generation)
            }
        }
    }
    // At most four signals are sent: ten evictions give four, and zero give none.
    repeat(min(4, evicted)) { signal.trySend(Unit) }
}

internal suspend fun CacheManager.evictItems(
    itemsMap: LinkedHashMap<String, CacheItem>,
    appContext: Context,
    settings: CacheSettings,
    priority: Priority,
) {
    var evicted = 0
    mutex.withLock {
        itemsMap.values.forEach { item ->
            evicted += evictPriority(appContext, settings, item, priority, null)
        }
    }
    repeat(min(4, evicted)) { signal.trySend(Unit) }
}

// Обратный отсчёт 3, 2, 1 с шагом в секунду, затем сброс и завершение.
internal suspend fun runCountdown(
    countdown: MutableState<Int?>,
    controller: CountdownController,
    scope: CoroutineScope,
    firstState: MutableState<Boolean>,
    secondState: MutableState<Boolean>,
    thirdState: MutableState<Boolean>,
    fourthState: MutableState<Boolean>,
    firstEffect: CountdownEffect,
    secondEffect: CountdownEffect,
) {
    // Each value is shown for one second, so finishCountdown runs about three seconds after the
    // start.
    for (second in listOf(3, 2, 1)) {
        countdown.value = second
        delay(1000L)
    }
    countdown.value = null
    finishCountdown(controller, scope, firstState, secondState, thirdState, fourthState, firstEffect, secondEffect)
}
