/*
 * media3 copy: the analytics collector's media-period queue (split off the R8-merged
 * KioskPrinterManager).
 */
package unnamed

import java.util.Objects

class MediaPeriodQueueTracker {
    @JvmField
    var lock: Any? = null
    @JvmField
    var cache: Any? = null
    @JvmField
    var pending: Any? = null
    @JvmField
    var source: Any? = null
    @JvmField
    var host: Any? = null

    constructor(lock: Any?, cache: Any?, pending: Any?, source: Any?, host: Any?) {
        this.lock = lock
        this.cache = cache
        this.pending = pending
        this.source = source
        this.host = host
    }

    /**
     * Builds a map from period id to timeline. If the queue is non-empty, it covers every queue
     * entry plus pending. If the queue is empty, it covers source, host and pending, skipping
     * repeats. The result replaces cache only after all candidates are added, because addCandidate
     * reads the previous map from cache while building.
     */
    fun buildSelection(timeline: yw8) {
        val builder = qc<gd5, yw8>(4)
        val queue = this.lock as t43<gd5?>
        if (!queue.isEmpty()) {
            for (index in 0 until queue.size) {
                addCandidate(builder, queue[index], timeline)
            }

            // pending is added only when it is not already in the queue, so no id is added twice.
            if (!queue.contains(this.pending as gd5?)) {
                addCandidate(builder, this.pending as gd5?, timeline)
            }
        } else {
            addCandidate(builder, this.source as gd5?, timeline)

            // Objects.equals tolerates nulls; a null id is then skipped inside addCandidate.
            if (!Objects.equals(this.host, this.source)) {
                addCandidate(builder, this.host as gd5?, timeline)
            }

            if (!Objects.equals(this.pending, this.source) && !Objects.equals(this.pending, this.host)) {
                addCandidate(builder, this.pending as gd5?, timeline)
            }
        }

        this.cache = builder.d(true)
    }

    /**
     * Null ids are ignored. An id whose uid the new timeline still knows (b returns anything but
     * -1) is paired with the new timeline. Otherwise it keeps the timeline stored for it by the
     * previous buildSelection, and it is dropped if there is none.
     */
    fun addCandidate(builder: qc<gd5, yw8>, periodId: gd5?, timeline: yw8) {
        if (periodId == null) {
            return
        }
        if (timeline.b(periodId.a) != -1) {
            builder.p(periodId, timeline)
        } else {
            val known = (this.cache as vc7<gd5, yw8>).get(periodId)
            if (known != null) {
                builder.p(periodId, known)
            }
        }
    }

    companion object {
        @JvmStatic
        fun findBestMatch(player: a76, queue: t43<*>, playingPeriod: gd5?, period: ww8): gd5? {
            val exoPlayer = player as f92
            val timeline = exoPlayer.l()
            val periodIndex = exoPlayer.i()
            val periodUid = if (timeline.p()) null else timeline.l(periodIndex)

            val adGroupIndex = if (exoPlayer.x() || timeline.p()) -1 else timeline.f(periodIndex, period, false).b(u89.E(exoPlayer.j()) - period.e)
            for (index in 0 until queue.size) {
                val next = queue[index] as gd5
                if (isMatch(next, periodUid, exoPlayer.x(), exoPlayer.f(), exoPlayer.g(), adGroupIndex)) {
                    return next
                }
            }
            if (queue.isEmpty() && playingPeriod != null && isMatch(playingPeriod, periodUid, exoPlayer.x(), exoPlayer.f(), exoPlayer.g(), adGroupIndex)) {
                return playingPeriod
            }
            return null
        }

        @JvmStatic
        fun isMatch(periodId: gd5, obj: Any?, z: Boolean, i: Int, i2: Int, i3: Int): Boolean {
            val a = periodId.a
            val b = periodId.b
            val c = periodId.c
            if (a == obj) {
                return (z && b == i && c == i2) || !(z || b != -1 || periodId.e != i3)
            }
            return false
        }
    }
}
