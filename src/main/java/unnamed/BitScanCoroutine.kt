package unnamed

/**
 * Sequence body that yields the item of every occupied slot of [source]'s map in slot order,
 * storing the slot index in [output] before each yield.
 */
fun bitScanCoroutine(
    source: SlotValues,
    output: SlotCursor,
): suspend SequenceScope<Any?>.() -> Unit = scan@{
    val metadata = source.map.metadata
    val lastIndex = metadata.size - 2

    for (i in 0..lastIndex) {
        var slot = metadata[i]

        // Skip metadata words whose eight slots are all empty or deleted
        if (((slot.inv() shl 7) and slot and 0x8080808080808080uL.toLong()) != 0x8080808080808080uL.toLong()) {
            // The last word holds only seven slots
            val bitCount = 8 - ((i - lastIndex).inv() ushr 31)
            // bitCount is 7 only when i equals lastIndex, because (0).inv() ushr 31 is 1.
            for (j in 0 until bitCount) {
                if ((slot and 0xFFL) < 0x80L) {
                    // Each word holds eight slots, so word 2, byte 3 is index 19. The index is
                    // stored before each yield.
                    val index = (i shl 3) + j
                    output.index = index
                    yield(source.map.slotItems[index])
                }
                slot = slot shr 8
            }
            if (bitCount != 8) return@scan
        }
    }
}
