/*
 * Converts an incoming value with either a decoder or an encoder, chosen by kind, then hands the
 * result to the next action and returns Unit.
 */
package unnamed

import java.nio.charset.Charset

class DecodeResponseAction(
    val next: SuspendAction,
    val charset: Charset,
    val sink: TypeInfo,
    val source: ResponseSource,
    val kind: Int,
) : SuspendAction {
    override suspend fun run(value: Any?): Any? {
        // Kind 0 decodes; every other kind encodes.
        val decoded = when (kind) {
            0 -> (value as ResponseDecoder).decodeResponse(charset, sink, source)
            else -> (value as EncoderHolder).encodeBody(charset, sink, source)
        }
        next.run(decoded)
        return Unit
    }
}
