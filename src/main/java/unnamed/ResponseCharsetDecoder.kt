/*
 * Picks a charset for a response and passes it, with the body and parsed Content-Type, to
 * convertResponse. Without a Content-Type header it returns null and converts nothing. The charset
 * comes from the request's Accept-Charset entries rather than the response: a supported name or
 * "*" is used, and UTF-8 when none matches.
 */
package unnamed

import java.nio.charset.Charset
import kotlin.reflect.KClass

internal suspend fun ResponseTransformContext.decodeResponseCharset(
    response: ClientResponse,
    body: ResponseBodyChannel,
    typeInfo: TypeDescriptor,
    ignoredTypes: Set<KClass<*>>,
    registrations: List<ConverterRegistration>,
): Any? {
    val contentType = response.headers["Content-Type"]
        ?.let { MediaType.parse(it) }
        ?: return null
    val requestHeaders = response.call.request.headers
    val fallbackCharset = Charsets.UTF_8
    // Accept-Charset entries are tried in order of preference.
    val responseCharset = parseHeaderValues(requestHeaders["Accept-Charset"])
        .sortedWith(compareByDescending<ParsedHeaderValue> { it.quality })
        .asSequence()
        .map { it.value }
        .firstNotNullOfOrNull { token ->
            when {
                // A wildcard maps to UTF-8, not to any particular supported charset.
                token == "*" -> fallbackCharset
                Charset.isSupported(token) -> Charset.forName(token)
                else -> null
            }
        }
        ?: fallbackCharset

    return convertResponse(
        ignoredTypes,
        registrations,
        response.call.request.url,
        typeInfo,
        body,
        contentType,
        responseCharset,
    )
}
