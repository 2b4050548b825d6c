package unnamed

import kotlinx.datetime.Instant

/** ISO-8601 instants, as the server writes them (kotlinx-datetime's parser). */
object InstantParser {
    @JvmStatic
    fun parse(text: String): Instant = Instant.parse(text)
}
