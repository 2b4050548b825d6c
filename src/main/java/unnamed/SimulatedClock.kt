/*
 * Measures and consumes time through the owner's timer only while active is true; when it is
 * false, both methods report zero and leave the timer alone.
 */
package unnamed

class SimulatedClock(val source: Owner, var active: Boolean) : ZeroClockDefaults {
    override suspend fun elapsedSince(tick: Long, start: Long): Elapsed {
        var elapsedMillis = 0L
        if (active) {
            // A stopped source adds zero to Elapsed.combine instead of being awaited.
            val awaitElapsed = if (!source.isStopped) {
                source.awaitElapsed(start).value
            } else {
                0L
            }
            elapsedMillis = Elapsed.combine(start, awaitElapsed)
        }
        return Elapsed(elapsedMillis)
    }

    override fun consume(tick: Long, scale: Int, value: Long): Long {
        return if (!active || source.timer.isPaused()) {
            0L
        } else {
            // The value is converted to ticks and scaled, the timer advances by what it allows,
            // and that amount is scaled and converted back; a paused timer consumes nothing.
            val ticks = source.toTicks(value)
            val scaledTicks = source.scale(ticks)
            val timeToConsume = source.timer.advance(scaledTicks)
            val finalTicks = source.scale(timeToConsume)
            source.fromTicks(finalTicks)
        }
    }
}
