/*
 * Lazily yields every index stored in an OffsetBitSet into a LongSequenceScope. It yields the
 * extra values first, then the set bits of the two 64-bit masks in ascending order, offset by
 * baseIndex.
 */
package unnamed

import kotlin.coroutines.Continuation

class SetBitsCollector(val host: OffsetBitSet) : RestrictedSuspendLambda2<LongSequenceScope, Continuation<Unit>>(2) {
    var receiver: Any? = null

    override suspend fun v(o: Any?): Any? {
        val upper = host.upperMask
        val base = host.baseIndex
        val lower = host.lowerMask
        val scope = receiver as LongSequenceScope
        val extra = host.extraValues
        if (extra != null) {
            // Extra values come out in their stored order, ahead of and not merged with the mask
            // bits.
            for (value in extra)
                scope.yieldValue(value)
        }
        // Each set bit of the lower mask yields base + bit, of the upper mask base + bit + 64.
        if (lower != 0L) {
            // With baseIndex 10, a lower mask of 0b101 yields 10 and 12, and bit 0 of the upper
            // mask yields 74.
            for (i in 0 until 64) {
                if ((lower and (1L shl i)) != 0L)
                    scope.yieldValue(base + i)
            }
        }
        if (upper != 0L) {
            for (i in 0 until 64) {
                if (((1L shl i) and upper) != 0L)
                    scope.yieldValue(base + i + 64L)
            }
        }
        return Unit
    }
}
