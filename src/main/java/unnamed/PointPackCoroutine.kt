package unnamed

class PointPackCoroutine(
    private val host: PanTarget,
    private val offsetX: Float,
    private val offsetY: Float
) {
    suspend operator fun invoke() {
        // x goes into the high 32 bits, y into the low 32 bits
        val packed = (offsetX.toRawBits().toLong() shl 32) or (offsetY.toRawBits().toLong() and 0xFFFFFFFFL)
        PanGestures.panBy(host.panState, packed)
    }
}
