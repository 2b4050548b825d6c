/*
 * Runs first's work, then releases second; all other ByteWriter members delegate to first.
 */
package unnamed

internal class SequentialTask(private val first: BytePipe, private val second: Release) :
	ByteWriter by first {
	override val permanent: Boolean get() = false

	override suspend fun runBoth() {
		first.runBoth()
		second.release()
	}

	override fun await(): Throwable? = first.await()
}
