/*
 * Holds one cached float for one of two kinds of target: a LineLayout whose offset positions are
 * memoised under a single key, or a continuation whose results are added to the cached value. The
 * constructor used decides which method may be called, because each method casts target to its own
 * type.
 */
package unnamed

internal class OffsetCache {
    var cachedValue = 0f
    var cachedKey: Int
    val target: Any

    constructor(layout: LineLayout) {
        target = layout
        cachedKey = -1
    }

    constructor(cachedKey: Int, consume: FloatTransformContinuation) {
        this.cachedKey = cachedKey
        target = consume
    }

    fun getCachedOffset(offset: Int, startBox: Boolean, rightAffinity: Boolean, isVertical: Boolean): Float {
        val layout = target as LineLayout
        val atLineBoundary =
            if (startBox) {
                val line = lineForOffset(layout.textLayout, offset, startBox)
                offset == layout.textLayout.getLineStart(line) || offset == layout.lineEnd(line)
            } else false
        val upstream =
            if (isVertical) {
                if (atLineBoundary) 0 else 1
            } else {
                if (atLineBoundary) 2 else 3
            }
        // Packs offset and case into one key; offset 5, horizontal, not at a boundary gives
        // 5*4+3=23.
        val key = offset * 4 + upstream
        if (cachedKey == key) return cachedValue
        val value = if (isVertical) layout.vertical(offset, startBox) else layout.horizontal(offset, startBox)
        // Only right-affinity lookups store their result, but every lookup can hit the cache.
        if (rightAffinity) {
            cachedKey = key
            cachedValue = value
        }
        return value
    }

    suspend fun accumulate(slop: Float) {
        val consume = target as FloatTransformContinuation
        val consumed = consume(slop)
        cachedValue += consumed
    }
}
