/*
 * ktor's members of the R8-merged SharedHelpers, moved here whole (see README "R8-merged bags"):
 * the CIO engine's request head, body and content writers, the CONNECT tunnel and the parsed
 * headers map.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.os.StrictMode
import android.util.Log
import android.view.KeyEvent
import android.view.View
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import com.bogoslavskiy.calrorel.kiosk.R
import java.io.BufferedInputStream
import java.io.Closeable
import java.io.EOFException
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel
import java.util.AbstractList
import java.util.Properties
import java.util.RandomAccess
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

/**
 * Writes an outgoing body to channel according to its type: byte-array content with one writeFully
 * call, read-channel content by copying from the channel returned by readFrom(), and write-channel
 * content by letting its body write into channel. EmptyContent ends in error(), which throws
 * IllegalStateException, and any other subtype throws NoWhenBranchMatchedException.
 */
suspend fun writeContent(content: OutgoingContent, channel: ByteWriteChannel) {
    if (content is ByteArrayContent) {
        val bytes = content.bytes()
        CommonSupport.writeFully(channel, bytes, 0, bytes.size)
    } else if (content is ReadChannelContent) {
        ActionSupport.copyTo(content.readFrom(), channel)
    } else {
        if (content !is WriteChannelContent) {
            if (content is EmptyContent) {
                error("unreachable code")
            }
            throw NoWhenBranchMatchedException()
        }
        content.body.writeTo(channel)
    }
}

/**
 * Opens an HTTP CONNECT tunnel through a proxy: it sends a CONNECT request for the target
 * host:port with Host, Proxy-Connection and any User-Agent and proxy authentication headers from
 * the original request, then reads the proxy's response. End of input before a response throws
 * ReadFailure. Statuses outside 200..399 fail, since status / 200 equals 1 only in that range (407
 * / 200 = 2). A body announced by Content-Length is discarded, so input then carries only tunnel
 * bytes.
 */
suspend fun connectTunnel(request: HttpRequestData, output: ByteWriteChannel, input: ByteReadChannel) {
    val builder = RequestHeadBuilder(20)
    val packet = builder.packet as PacketBuilder
    val url = request.url as Url
    val headers = request.headers as HeaderValues
    val hostWithPort = PlatformHelpers.hostWithPort(url)
    builder.requestLine(HttpMethod("CONNECT"), hostWithPort, HttpVersions.HTTP_1_1.toString())
    builder.header("Host", hostWithPort)
    builder.header("Proxy-Connection", "Keep-Alive")
    val userAgent = headers.get("User-Agent")
    if (userAgent != null) {
        builder.header("User-Agent", userAgent)
    }
    val proxyAuthenticate = headers.get("Proxy-Authenticate")
    if (proxyAuthenticate != null) {
        builder.header("Proxy-Authenticate", proxyAuthenticate)
    }
    val proxyAuthorization = headers.get("Proxy-Authorization")
    if (proxyAuthorization != null) {
        builder.header("Proxy-Authorization", proxyAuthorization)
    }
    // A bare CRLF after the last header ends the request head.
    packet.writeByte(13.toByte())
    packet.writeByte(10.toByte())
    CommonSupport.writePacket(output, packet)
    output.flush()
    val response = HttpParsing.parseResponse(input) as ParsedResponse?
        ?: throw ReadFailure(EOFException("Failed to parse CONNECT response: unexpected EOF"))
    response.use {
        if (response.status / 200 != 1) {
            throw IOException("Can not establish tunnel connection")
        }
        val contentLength = response.headers.get("Content-Length")
        if (contentLength != null) {
            val length = java.lang.Long.parseLong(contentLength.toString())
            (ActionSupport.discardExact(input, length) as Number).toLong()
        }
    }
}

/**
 * Groups header values by name in first-seen order, keeping repeats as extra list elements, so two
 * lines with the same name become one key with two values. list.add returns true, so only a
 * missing list leads to put with a new one-element list.
 */
fun headersToMap(headers: ParsedHeaders): LinkedHashMap<String, Any?> {
    val map = LinkedHashMap<String, Any?>()
    val indices = CoordinateSupport.intIterator(headers.indexes.table().index as (Any?, Any?) -> Any?)
    while (indices.hasNext()) {
        val index = (indices.next() as Number).toInt()
        val name = headers.nameAt(index).toString()
        val value = headers.valueAt(index).toString()
        val list = map.get(name) as MutableList<Any?>?
        if ((if (list != null) list.add(value) else null) == null) {
            map.put(name, StateSupport.mutableListOf(arrayOf(value)))
        }
    }
    return map
}

/**
 * Starts writing the request body in the background. An empty body only closes output. Without a
 * known length, or when either header says chunked, the body goes through a chunked encoder whose
 * channel is written instead of output. The body writer runs in a coroutine named
 * cio-client-body-writer in a scope built from context.
 */
fun writeRequestBody(request: HttpRequestData, output: ByteWriteChannel, context: CoroutineContext) {
    val body = request.body as OutgoingContent
    val headers = request.headers as HeaderValues
    if (body is EmptyContent) {
        UiExtras.closeOutput(output)
        return
    }
    var contentLength = headers.get("Content-Length")
    if (contentLength == null) {
        val length = body.contentLength()
        if (length != null) {
            contentLength = length.toString()
        } else {
            contentLength = null
        }
    }
    val transferEncoding = headers.get("Transfer-Encoding")
    val bodyTransferEncoding = body.headers().get("Transfer-Encoding")
    val chunkedWriter: ChunkedWriterJob?
    if (contentLength != null && bodyTransferEncoding != "chunked" && transferEncoding != "chunked") {
        chunkedWriter = null
    } else {
        val emptyBytes = ByteConstants.EMPTY
        val encoder = ChunkedEncoder(output, null, 15)
        val chunkChannel = ByteChannelImpl()
        chunkedWriter = ActionSupport.writer(GlobalScopeRef.INSTANCE, context, chunkChannel, encoder)
    }
    val channel = if (chunkedWriter != null) chunkedWriter.channel else output
    PlatformSupport.launch(
        Layouts.scopeOf(context.plus(CoroutineNameElement("cio-client-body-writer"))), null, null,
        BodyWriterTask(request, body, channel, chunkedWriter, output, null), 3
    )
}

/**
 * Writes an HTTP/1.1 request line and headers. A proxied request targets the absolute URL and a
 * direct one the path and query, with an empty path sent as "/". Host is added unless present,
 * without the port when it is the protocol default. Content-Length is sent unless the method is in
 * withoutBody and the body is empty; Transfer-Encoding: chunked is added only when chunking is
 * needed and no header sets it, and Expect only with a body. On failure output is flushed and
 * closed when closeChannel is set, and the error is rethrown.
 */
suspend fun writeRequestHead(request: HttpRequestData, output: ByteWriteChannel, overProxy: Boolean, closeChannel: Boolean) {
    val builder = RequestHeadBuilder(20)
    val packet = builder.packet as PacketBuilder
    val method = request.method as HttpMethod
    val url = BasicSupport.normalizeUrl(request.url as Url)
    val headers = request.headers as HeaderValues
    val body = request.body as OutgoingContent
    var contentLength = headers.get("Content-Length")
    if (contentLength == null) {
        val length = body.contentLength()
        if (length != null) {
            contentLength = length.toString()
        } else {
            contentLength = null
        }
    }
    val transferEncoding = headers.get("Transfer-Encoding")
    val bodyTransferEncoding = body.headers().get("Transfer-Encoding")
    val chunked: Boolean
    if (contentLength != null && bodyTransferEncoding != "chunked" && transferEncoding != "chunked") {
        chunked = false
    } else {
        chunked = true
    }
    val expect = headers.get("Expect")
    try {
        val requestUrl: Url
        if (url.encodedPath.isEmpty()) {
            val urlBuilder = UrlBuilder()
            PlatformHelpers.copyUrlInto(urlBuilder, url)
            GeneralSupport.setEncodedPath(urlBuilder, "/")
            requestUrl = urlBuilder.build()
        } else {
            requestUrl = url
        }
        builder.requestLine(method, if (overProxy) requestUrl.fullUrl else PlatformHelpers.pathAndQuery(requestUrl), HttpVersions.HTTP_1_1.toString())
        if (headers.getAll("Host") == null) {
            builder.header("Host", if (url.protocol.defaultPort == url.port()) url.host else PlatformHelpers.hostWithPort(url))
        }
        val noBody = body is EmptyContent
        if (contentLength != null && (!MethodSets.withoutBody.contains(method) || !noBody)) {
            builder.header("Content-Length", contentLength)
        }
        HeaderMerging.forEach(headers, body, HeaderAppender(6, builder))
        if (chunked && transferEncoding == null && bodyTransferEncoding == null && body !is EmptyContent) {
            builder.header("Transfer-Encoding", "chunked")
        }
        if (expect != null && body !is EmptyContent) {
            builder.header("Expect", expect)
        }
        packet.writeByte(13.toByte())
        packet.writeByte(10.toByte())
        CommonSupport.writePacket(output, packet)
        output.flush()
    } catch (cause: Throwable) {
        if (closeChannel) {
            output.flushAndClose()
        }
        throw cause
    }
}
