/*
 * Combines the latest values of several DataStream sources. Each source is forwarded by its own
 * SourceForwarder job into one shared channel as indexed entries. The loop keeps the newest value
 * per index in results and passes the whole array to the collector once every source has reported.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope

internal class ChannelMerger(
    private val context: Function1<Any?, Any?>,
    private val collector: CommandExecutor,
    private val sources: Array<DataStream>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val unset = ListFactory.UNSET
        // With no sources nothing is launched and nothing is emitted.
        if (sources.isEmpty()) return
        val count = sources.size
        val results = arrayOfNulls<Any?>(count)
        // UNSET marks slots that have no value yet, so a slot's first arrival lowers remaining
        // exactly once.
        Sets.fill(0, count, unset, results)
        val channel = ChannelFactory.create(count, 6, null)
        val pending = AtomicInteger(count)
        for (i in 0 until count) {
            JobLauncher.start(scope, null, null, SourceForwarder(sources, i, pending, channel, null, 0), 3)
        }
        val seen = ByteArray(count)
        var remaining = count
        var generation: Byte = 0
        while (true) {
            // Each round gets a new Byte tag, so seen needs no clearing between rounds.
            generation = (generation + 1).toByte()
            // A null result from a closed channel ends the merge.
            var update = channel.receiveResult().valueOrNull() as IndexedEntry? ?: break
            // Take already buffered updates until a source repeats within the same round.
            while (true) {
                val index = update.index
                val oldValue = results[index]
                results[index] = update.value
                if (oldValue === unset) remaining--
                if (seen[index] == generation) break
                // If source 1 sends twice in one batch, its second value is stored and then ends
                // the batch.
                seen[index] = generation
                update = channel.tryReceiveResult().valueOrNull() as IndexedEntry? ?: break
            }
            // Only emit once every source has delivered at least one value.
            if (remaining == 0) {
                collector.execute(context, results)
            }
        }
    }
}
