/*
 * Converts between JSON text and typed values for HTTP content, giving each registered converter
 * the first chance and falling back to the Json instance's serializers. decodeResponse turns a
 * byte channel into a value, and decodeBody turns a value into TextContent. The converters list is
 * filled once at construction, with one EncoderHolder per CollectionOps item, and each holder uses
 * the same Json config.
 */
package unnamed

import io.ktor.http.ContentType
import io.ktor.http.content.OutgoingContent
import io.ktor.http.content.TextContent
import io.ktor.http.withCharsetIfNeeded
import io.ktor.serialization.JsonConvertException
import io.ktor.serialization.kotlinx.guessSerializer
import io.ktor.serialization.kotlinx.serializerForTypeInfo
import unnamed.TypeInfo
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.core.readText
import io.ktor.utils.io.readRemaining
import java.nio.charset.Charset
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json

class ResponseDecoder(
    val config: Json,
) {
    val converters: ArrayList<EncoderHolder> = arrayListOf<EncoderHolder>().also { list ->
        CollectionOps.items.forEach { list.add(EncoderHolder(config)) }
    }

    suspend fun decodeResponse(charset: Charset, type: TypeInfo, response: ByteReadChannel): Any? {
        // Registered converters get the first chance to decode the content
        val body = converters.asFlow()
            .map { it.deserialize(charset, type, response) }
            .firstOrNull { it != null || response.isClosedForRead }

        // The fallback runs only when there are no converters, or none produced a value while the
        // channel still had data. If the channel is closed, the converters' result is returned
        // even when it is null.
        if (converters.isNotEmpty() && (body != null || response.isClosedForRead)) {
            return body
        }

        var receiveType = config.serializersModule.serializerForTypeInfo(type)
        // Reads everything left on the channel before decoding, so the whole body is buffered in
        // memory.
        val packet = response.readRemaining()
        return try {
            config.decodeFromString(receiveType, packet.readText(charset))
        } catch (e: Throwable) {
            throw JsonConvertException("Illegal input: ${e.message}", e)
        }
    }

    suspend fun decodeBody(contentType: ContentType, charset: Charset, type: TypeInfo, body: Any?): OutgoingContent? {
        val formats: Json = config
        val message: Any? = body
        // Registered converters get the first chance to serialize the value
        val fromConverter = converters.asFlow()
            .map { it.serialize(contentType, charset, type, message) }
            .firstOrNull { it != null }
        // A non-null result from the first converter that can serialize the value wins, and the
        // Json fallback is skipped.
        if (fromConverter != null) {
            return fromConverter
        }
        var serializer: KSerializer<*>
        try {
            serializer = formats.serializersModule.serializerForTypeInfo(type)
        } catch (e: SerializationException) {
            serializer = guessSerializer(message, formats.serializersModule)
        }
        @Suppress("UNCHECKED_CAST")
        val text = formats.encodeToString(serializer as KSerializer<Any?>, message)
        return TextContent(text, contentType.withCharsetIfNeeded(charset))
    }
}
