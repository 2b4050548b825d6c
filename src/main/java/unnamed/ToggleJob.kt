package unnamed

class ToggleJob(private val finished: y26, private val visible: jn4) {
    // Sets the state only if the work has not finished within 80 ms.
    suspend operator fun invoke() {
        bm7.n(80L)
        // Work that ends within the wait leaves the state unchanged.
        if (!finished.R) {
            visible.setValue(true)
        }
    }
}
