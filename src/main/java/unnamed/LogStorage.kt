package unnamed

import java.io.ByteArrayOutputStream
import java.util.zip.GZIPOutputStream
import kotlinx.serialization.json.JsonObject

/**
 * Uploads the kiosk's logs on a server command: a time range (or a sale's lines with the context
 * around them) read from the log cache, or a state dump, gzipped to POST /kiosk/logs with the
 * command's metadata (kind, command_id, from, to, sale_id).
 */
class LogStorage(private val cache: KioskLogCache, private val api: ApiClient) {

    suspend fun upload(kind: String, fromMs: Long?, toMs: Long?, saleId: String?, commandId: String?, limit: Long?) {
        val to = toMs ?: System.currentTimeMillis()
        val from = fromMs ?: (to - DEFAULT_RANGE_MS)
        val lines = limit ?: MAX_LINES
        val slice = saleId?.let { cache.findSale(it, from, to, SALE_PADDING_MS, lines) } ?: cache.readLogRange(from, to, lines)
        val metadata = mapOf(
            "kind" to kind,
            "command_id" to commandId,
            "from" to slice.requestedFrom.toString(),
            "to" to slice.requestedTo.toString(),
            "sale_id" to saleId,
        )
        api.uploadLogs(metadata, gzip(slice.bytes))
    }

    suspend fun uploadState(dump: JsonObject, commandId: String?) {
        api.uploadLogs(mapOf("kind" to "state", "command_id" to commandId), gzip(dump.toString().encodeToByteArray()))
    }

    private fun gzip(bytes: ByteArray): ByteArray {
        val out = ByteArrayOutputStream()
        GZIPOutputStream(out).use { it.write(bytes) }
        return out.toByteArray()
    }

    private companion object {
        const val DEFAULT_RANGE_MS = 60L * 60 * 1000
        const val SALE_PADDING_MS = 5L * 60 * 1000
        const val MAX_LINES = 100_000L
    }
}
